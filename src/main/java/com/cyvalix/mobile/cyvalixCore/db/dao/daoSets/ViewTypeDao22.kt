package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType22

/**
 * Table name resolves to "ViewType22" from this type argument.
 */
@Dao
abstract class ViewTypeDao22 : ModuleBaseDao<ViewType22>()
