package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData3
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType3

/**
 * Reads "ViewType3" rows with their Module3 records, joined through CrossRef3.
 */
@Dao
abstract class RelationDao3 : RelationBaseDao<ViewType3, ViewModuleWithModuleData3>()
