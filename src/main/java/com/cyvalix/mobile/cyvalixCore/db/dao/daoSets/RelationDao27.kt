package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData27
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType27

/**
 * Reads "ViewType27" rows with their Module27 records, joined through CrossRef27.
 */
@Dao
abstract class RelationDao27 : RelationBaseDao<ViewType27, ViewModuleWithModuleData27>()
