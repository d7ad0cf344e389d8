package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData5
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType5

/**
 * Reads "ViewType5" rows with their Module5 records, joined through CrossRef5.
 */
@Dao
abstract class RelationDao5 : RelationBaseDao<ViewType5, ViewModuleWithModuleData5>()
