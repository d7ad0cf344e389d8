package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType17

/**
 * Table name resolves to "ViewType17" from this type argument.
 */
@Dao
abstract class ViewTypeDao17 : ModuleBaseDao<ViewType17>()
