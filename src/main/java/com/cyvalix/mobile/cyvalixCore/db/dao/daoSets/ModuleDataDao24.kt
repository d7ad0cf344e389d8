package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module24

/**
 * Table name resolves to "Module24", pairing with CrossRef24 in joins.
 */
@Dao
abstract class ModuleDataDao24 : ModuleBaseDao<Module24>()
