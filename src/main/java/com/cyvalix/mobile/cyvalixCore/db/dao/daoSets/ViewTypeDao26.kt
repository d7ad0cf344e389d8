package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType26

/**
 * Table name resolves to "ViewType26" from this type argument.
 */
@Dao
abstract class ViewTypeDao26 : ModuleBaseDao<ViewType26>()
