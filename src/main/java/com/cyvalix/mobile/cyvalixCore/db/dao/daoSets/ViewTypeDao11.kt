package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType11

/**
 * Table name resolves to "ViewType11" from this type argument.
 */
@Dao
abstract class ViewTypeDao11 : ModuleBaseDao<ViewType11>()
