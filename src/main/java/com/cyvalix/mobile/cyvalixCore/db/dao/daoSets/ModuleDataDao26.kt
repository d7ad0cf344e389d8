package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module26

/**
 * Table name resolves to "Module26", pairing with CrossRef26 in joins.
 */
@Dao
abstract class ModuleDataDao26 : ModuleBaseDao<Module26>()
