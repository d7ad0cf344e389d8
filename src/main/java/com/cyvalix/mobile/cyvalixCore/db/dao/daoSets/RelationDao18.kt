package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData18
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType18

/**
 * Reads "ViewType18" rows with their Module18 records, joined through CrossRef18.
 */
@Dao
abstract class RelationDao18 : RelationBaseDao<ViewType18, ViewModuleWithModuleData18>()
