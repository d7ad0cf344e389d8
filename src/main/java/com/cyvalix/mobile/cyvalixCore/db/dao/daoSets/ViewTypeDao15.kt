package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType15

/**
 * Table name resolves to "ViewType15" from this type argument.
 */
@Dao
abstract class ViewTypeDao15 : ModuleBaseDao<ViewType15>()
