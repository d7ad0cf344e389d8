package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module4

/**
 * Table name resolves to "Module4", pairing with CrossRef4 in joins.
 */
@Dao
abstract class ModuleDataDao4 : ModuleBaseDao<Module4>()
