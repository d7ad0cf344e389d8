package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module2

/**
 * Table name resolves to "Module2", pairing with CrossRef2 in joins.
 */
@Dao
abstract class ModuleDataDao2 : ModuleBaseDao<Module2>()
