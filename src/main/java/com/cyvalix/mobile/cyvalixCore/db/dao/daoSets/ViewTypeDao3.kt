package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType3

/**
 * Table name resolves to "ViewType3" from this type argument.
 */
@Dao
abstract class ViewTypeDao3 : ModuleBaseDao<ViewType3>()
