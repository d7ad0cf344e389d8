package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType6

/**
 * Table name resolves to "ViewType6" from this type argument.
 */
@Dao
abstract class ViewTypeDao6 : ModuleBaseDao<ViewType6>()
