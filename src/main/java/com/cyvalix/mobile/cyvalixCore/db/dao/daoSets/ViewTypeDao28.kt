package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType28

/**
 * Table name resolves to "ViewType28" from this type argument.
 */
@Dao
abstract class ViewTypeDao28 : ModuleBaseDao<ViewType28>()
