package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData21
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType21

/**
 * Reads "ViewType21" rows with their Module21 records, joined through CrossRef21.
 */
@Dao
abstract class RelationDao21 : RelationBaseDao<ViewType21, ViewModuleWithModuleData21>()
