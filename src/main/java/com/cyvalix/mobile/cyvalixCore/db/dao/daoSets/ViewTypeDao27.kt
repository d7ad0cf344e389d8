package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType27

/**
 * Table name resolves to "ViewType27" from this type argument.
 */
@Dao
abstract class ViewTypeDao27 : ModuleBaseDao<ViewType27>()
