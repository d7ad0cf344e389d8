package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType23

/**
 * Table name resolves to "ViewType23" from this type argument.
 */
@Dao
abstract class ViewTypeDao23 : ModuleBaseDao<ViewType23>()
