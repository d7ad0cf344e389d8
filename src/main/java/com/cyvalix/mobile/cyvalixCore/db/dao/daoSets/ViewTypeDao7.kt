package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType7

/**
 * Table name resolves to "ViewType7" from this type argument.
 */
@Dao
abstract class ViewTypeDao7 : ModuleBaseDao<ViewType7>()
