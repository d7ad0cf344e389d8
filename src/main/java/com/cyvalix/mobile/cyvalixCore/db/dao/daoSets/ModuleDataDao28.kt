package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module28

/**
 * Table name resolves to "Module28", pairing with CrossRef28 in joins.
 */
@Dao
abstract class ModuleDataDao28 : ModuleBaseDao<Module28>()
