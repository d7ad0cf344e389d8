package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData17
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType17

/**
 * Reads "ViewType17" rows with their Module17 records, joined through CrossRef17.
 */
@Dao
abstract class RelationDao17 : RelationBaseDao<ViewType17, ViewModuleWithModuleData17>()
