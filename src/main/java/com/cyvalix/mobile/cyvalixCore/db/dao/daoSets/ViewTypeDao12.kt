package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType12

/**
 * Table name resolves to "ViewType12" from this type argument.
 */
@Dao
abstract class ViewTypeDao12 : ModuleBaseDao<ViewType12>()
