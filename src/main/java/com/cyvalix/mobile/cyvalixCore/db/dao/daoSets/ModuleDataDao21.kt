package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module21

/**
 * Table name resolves to "Module21", pairing with CrossRef21 in joins.
 */
@Dao
abstract class ModuleDataDao21 : ModuleBaseDao<Module21>()
