package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType4

/**
 * Table name resolves to "ViewType4" from this type argument.
 */
@Dao
abstract class ViewTypeDao4 : ModuleBaseDao<ViewType4>()
