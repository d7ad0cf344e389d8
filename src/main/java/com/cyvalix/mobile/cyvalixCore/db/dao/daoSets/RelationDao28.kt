package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData28
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType28

/**
 * Reads "ViewType28" rows with their Module28 records, joined through CrossRef28.
 */
@Dao
abstract class RelationDao28 : RelationBaseDao<ViewType28, ViewModuleWithModuleData28>()
