package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData25
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType25

/**
 * Reads "ViewType25" rows with their Module25 records, joined through CrossRef25.
 */
@Dao
abstract class RelationDao25 : RelationBaseDao<ViewType25, ViewModuleWithModuleData25>()
