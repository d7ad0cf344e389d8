package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData2
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType2

/**
 * Reads "ViewType2" rows with their Module2 records, joined through CrossRef2.
 */
@Dao
abstract class RelationDao2 : RelationBaseDao<ViewType2, ViewModuleWithModuleData2>()
