package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType25

/**
 * Table name resolves to "ViewType25" from this type argument.
 */
@Dao
abstract class ViewTypeDao25 : ModuleBaseDao<ViewType25>()
