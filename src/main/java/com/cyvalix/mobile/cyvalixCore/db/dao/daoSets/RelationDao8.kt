package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData8
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType8

/**
 * Reads "ViewType8" rows with their Module8 records, joined through CrossRef8.
 */
@Dao
abstract class RelationDao8 : RelationBaseDao<ViewType8, ViewModuleWithModuleData8>()
