package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData6
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType6

/**
 * Reads "ViewType6" rows with their Module6 records, joined through CrossRef6.
 */
@Dao
abstract class RelationDao6 : RelationBaseDao<ViewType6, ViewModuleWithModuleData6>()
