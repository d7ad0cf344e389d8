package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData7
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType7

/**
 * Reads "ViewType7" rows with their Module7 records, joined through CrossRef7.
 */
@Dao
abstract class RelationDao7 : RelationBaseDao<ViewType7, ViewModuleWithModuleData7>()
