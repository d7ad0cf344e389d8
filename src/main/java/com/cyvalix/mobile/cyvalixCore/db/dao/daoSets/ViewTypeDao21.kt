package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType21

/**
 * Table name resolves to "ViewType21" from this type argument.
 */
@Dao
abstract class ViewTypeDao21 : ModuleBaseDao<ViewType21>()
