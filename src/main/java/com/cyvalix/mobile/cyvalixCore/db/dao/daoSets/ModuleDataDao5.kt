package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module5

/**
 * Table name resolves to "Module5", pairing with CrossRef5 in joins.
 */
@Dao
abstract class ModuleDataDao5 : ModuleBaseDao<Module5>()
