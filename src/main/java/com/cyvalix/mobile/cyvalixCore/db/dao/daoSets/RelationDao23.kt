package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData23
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType23

/**
 * Reads "ViewType23" rows with their Module23 records, joined through CrossRef23.
 */
@Dao
abstract class RelationDao23 : RelationBaseDao<ViewType23, ViewModuleWithModuleData23>()
