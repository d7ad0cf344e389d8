package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData4
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType4

/**
 * Reads "ViewType4" rows with their Module4 records, joined through CrossRef4.
 */
@Dao
abstract class RelationDao4 : RelationBaseDao<ViewType4, ViewModuleWithModuleData4>()
