package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType8

/**
 * Table name resolves to "ViewType8" from this type argument.
 */
@Dao
abstract class ViewTypeDao8 : ModuleBaseDao<ViewType8>()
