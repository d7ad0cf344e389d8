package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType13

/**
 * Table name resolves to "ViewType13" from this type argument.
 */
@Dao
abstract class ViewTypeDao13 : ModuleBaseDao<ViewType13>()
