package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module23

/**
 * Table name resolves to "Module23", pairing with CrossRef23 in joins.
 */
@Dao
abstract class ModuleDataDao23 : ModuleBaseDao<Module23>()
