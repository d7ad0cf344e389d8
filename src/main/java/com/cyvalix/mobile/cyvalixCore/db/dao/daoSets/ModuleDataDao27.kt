package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module27

/**
 * Table name resolves to "Module27", pairing with CrossRef27 in joins.
 */
@Dao
abstract class ModuleDataDao27 : ModuleBaseDao<Module27>()
