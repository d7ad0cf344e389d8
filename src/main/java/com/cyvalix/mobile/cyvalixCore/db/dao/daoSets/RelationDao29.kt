package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData29
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType29

/**
 * Reads "ViewType29" rows with their Module29 records, joined through CrossRef29.
 */
@Dao
abstract class RelationDao29 : RelationBaseDao<ViewType29, ViewModuleWithModuleData29>()
