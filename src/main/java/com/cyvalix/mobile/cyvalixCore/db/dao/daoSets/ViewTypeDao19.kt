package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType19

/**
 * Table name resolves to "ViewType19" from this type argument.
 */
@Dao
abstract class ViewTypeDao19 : ModuleBaseDao<ViewType19>()
