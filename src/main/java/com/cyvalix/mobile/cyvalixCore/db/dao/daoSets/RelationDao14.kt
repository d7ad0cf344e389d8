package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData14
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType14

/**
 * Reads "ViewType14" rows with their Module14 records, joined through CrossRef14.
 */
@Dao
abstract class RelationDao14 : RelationBaseDao<ViewType14, ViewModuleWithModuleData14>()
