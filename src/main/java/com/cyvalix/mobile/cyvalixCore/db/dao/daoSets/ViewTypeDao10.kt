package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType10

/**
 * Table name resolves to "ViewType10" from this type argument.
 */
@Dao
abstract class ViewTypeDao10 : ModuleBaseDao<ViewType10>()
