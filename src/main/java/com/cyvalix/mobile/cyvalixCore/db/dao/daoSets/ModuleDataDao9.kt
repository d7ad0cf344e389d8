package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module9

/**
 * Table name resolves to "Module9", pairing with CrossRef9 in joins.
 */
@Dao
abstract class ModuleDataDao9 : ModuleBaseDao<Module9>()
