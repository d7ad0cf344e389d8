package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType30

/**
 * Table name resolves to "ViewType30" from this type argument.
 */
@Dao
abstract class ViewTypeDao30 : ModuleBaseDao<ViewType30>()
