package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType29

/**
 * Table name resolves to "ViewType29" from this type argument.
 */
@Dao
abstract class ViewTypeDao29 : ModuleBaseDao<ViewType29>()
