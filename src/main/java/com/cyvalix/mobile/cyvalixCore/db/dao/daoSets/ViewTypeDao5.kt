package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType5

/**
 * Table name resolves to "ViewType5" from this type argument.
 */
@Dao
abstract class ViewTypeDao5 : ModuleBaseDao<ViewType5>()
