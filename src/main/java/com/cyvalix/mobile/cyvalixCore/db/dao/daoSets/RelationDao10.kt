package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData10
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType10

/**
 * Reads "ViewType10" rows with their Module10 records, joined through CrossRef10.
 */
@Dao
abstract class RelationDao10 : RelationBaseDao<ViewType10, ViewModuleWithModuleData10>()
