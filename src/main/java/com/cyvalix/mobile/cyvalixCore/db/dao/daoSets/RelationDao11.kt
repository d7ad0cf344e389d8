package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData11
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType11

/**
 * Reads "ViewType11" rows with their Module11 records, joined through CrossRef11.
 */
@Dao
abstract class RelationDao11 : RelationBaseDao<ViewType11, ViewModuleWithModuleData11>()
