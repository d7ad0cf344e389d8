package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData19
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType19

/**
 * Reads "ViewType19" rows with their Module19 records, joined through CrossRef19.
 */
@Dao
abstract class RelationDao19 : RelationBaseDao<ViewType19, ViewModuleWithModuleData19>()
