package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData9
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType9

/**
 * Reads "ViewType9" rows with their Module9 records, joined through CrossRef9.
 */
@Dao
abstract class RelationDao9 : RelationBaseDao<ViewType9, ViewModuleWithModuleData9>()
