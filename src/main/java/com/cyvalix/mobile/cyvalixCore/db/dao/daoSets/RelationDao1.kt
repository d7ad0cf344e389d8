package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData1
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType1

/**
 * Reads "ViewType1" rows with their Module1 records, joined through CrossRef1.
 */
@Dao
abstract class RelationDao1 : RelationBaseDao<ViewType1, ViewModuleWithModuleData1>()
