package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module20

/**
 * Table name resolves to "Module20", pairing with CrossRef20 in joins.
 */
@Dao
abstract class ModuleDataDao20 : ModuleBaseDao<Module20>()
