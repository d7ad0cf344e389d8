package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData12
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType12

/**
 * Reads "ViewType12" rows with their Module12 records, joined through CrossRef12.
 */
@Dao
abstract class RelationDao12 : RelationBaseDao<ViewType12, ViewModuleWithModuleData12>()
