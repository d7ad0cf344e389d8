package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData15
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType15

/**
 * Reads "ViewType15" rows with their Module15 records, joined through CrossRef15.
 */
@Dao
abstract class RelationDao15 : RelationBaseDao<ViewType15, ViewModuleWithModuleData15>()
