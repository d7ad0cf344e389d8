package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType18

/**
 * Table name resolves to "ViewType18" from this type argument.
 */
@Dao
abstract class ViewTypeDao18 : ModuleBaseDao<ViewType18>()
