package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData26
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType26

/**
 * Reads "ViewType26" rows with their Module26 records, joined through CrossRef26.
 */
@Dao
abstract class RelationDao26 : RelationBaseDao<ViewType26, ViewModuleWithModuleData26>()
