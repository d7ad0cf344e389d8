package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType9

/**
 * Table name resolves to "ViewType9" from this type argument.
 */
@Dao
abstract class ViewTypeDao9 : ModuleBaseDao<ViewType9>()
