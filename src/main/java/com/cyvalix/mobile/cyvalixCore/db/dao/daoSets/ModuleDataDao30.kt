package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module30

/**
 * Table name resolves to "Module30", pairing with CrossRef30 in joins.
 */
@Dao
abstract class ModuleDataDao30 : ModuleBaseDao<Module30>()
