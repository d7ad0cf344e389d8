package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType2

/**
 * Table name resolves to "ViewType2" from this type argument.
 */
@Dao
abstract class ViewTypeDao2 : ModuleBaseDao<ViewType2>()
