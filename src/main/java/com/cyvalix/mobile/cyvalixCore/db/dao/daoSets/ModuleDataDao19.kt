package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module19

/**
 * Table name resolves to "Module19", pairing with CrossRef19 in joins.
 */
@Dao
abstract class ModuleDataDao19 : ModuleBaseDao<Module19>()
