package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType24

/**
 * Table name resolves to "ViewType24" from this type argument.
 */
@Dao
abstract class ViewTypeDao24 : ModuleBaseDao<ViewType24>()
