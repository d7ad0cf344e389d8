package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module8

/**
 * Table name resolves to "Module8", pairing with CrossRef8 in joins.
 */
@Dao
abstract class ModuleDataDao8 : ModuleBaseDao<Module8>()
