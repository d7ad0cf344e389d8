package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData16
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType16

/**
 * Reads "ViewType16" rows with their Module16 records, joined through CrossRef16.
 */
@Dao
abstract class RelationDao16 : RelationBaseDao<ViewType16, ViewModuleWithModuleData16>()
