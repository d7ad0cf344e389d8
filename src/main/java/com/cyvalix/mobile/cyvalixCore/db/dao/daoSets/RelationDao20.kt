package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData20
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType20

/**
 * Reads "ViewType20" rows with their Module20 records, joined through CrossRef20.
 */
@Dao
abstract class RelationDao20 : RelationBaseDao<ViewType20, ViewModuleWithModuleData20>()
