package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module22

/**
 * Table name resolves to "Module22", pairing with CrossRef22 in joins.
 */
@Dao
abstract class ModuleDataDao22 : ModuleBaseDao<Module22>()
