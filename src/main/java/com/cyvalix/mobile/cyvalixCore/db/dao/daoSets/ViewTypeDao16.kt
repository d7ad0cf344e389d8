package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType16

/**
 * Table name resolves to "ViewType16" from this type argument.
 */
@Dao
abstract class ViewTypeDao16 : ModuleBaseDao<ViewType16>()
