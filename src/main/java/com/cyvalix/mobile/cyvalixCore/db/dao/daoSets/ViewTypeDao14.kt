package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType14

/**
 * Table name resolves to "ViewType14" from this type argument.
 */
@Dao
abstract class ViewTypeDao14 : ModuleBaseDao<ViewType14>()
