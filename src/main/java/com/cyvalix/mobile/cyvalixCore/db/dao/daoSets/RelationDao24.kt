package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData24
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType24

/**
 * Reads "ViewType24" rows with their Module24 records, joined through CrossRef24.
 */
@Dao
abstract class RelationDao24 : RelationBaseDao<ViewType24, ViewModuleWithModuleData24>()
