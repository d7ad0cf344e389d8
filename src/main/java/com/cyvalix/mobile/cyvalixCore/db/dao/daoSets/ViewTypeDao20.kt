package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType20

/**
 * Table name resolves to "ViewType20" from this type argument.
 */
@Dao
abstract class ViewTypeDao20 : ModuleBaseDao<ViewType20>()
