package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData30
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType30

/**
 * Reads "ViewType30" rows with their Module30 records, joined through CrossRef30.
 */
@Dao
abstract class RelationDao30 : RelationBaseDao<ViewType30, ViewModuleWithModuleData30>()
