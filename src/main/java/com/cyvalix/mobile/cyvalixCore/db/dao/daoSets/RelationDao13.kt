package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData13
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType13

/**
 * Reads "ViewType13" rows with their Module13 records, joined through CrossRef13.
 */
@Dao
abstract class RelationDao13 : RelationBaseDao<ViewType13, ViewModuleWithModuleData13>()
