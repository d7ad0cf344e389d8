package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType1

/**
 * Table name resolves to "ViewType1" from this type argument.
 */
@Dao
abstract class ViewTypeDao1 : ModuleBaseDao<ViewType1>()
