package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData22
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType22

/**
 * Reads "ViewType22" rows with their Module22 records, joined through CrossRef22.
 */
@Dao
abstract class RelationDao22 : RelationBaseDao<ViewType22, ViewModuleWithModuleData22>()
