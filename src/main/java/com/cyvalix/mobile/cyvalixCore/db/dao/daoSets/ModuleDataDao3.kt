package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module3

/**
 * Table name resolves to "Module3", pairing with CrossRef3 in joins.
 */
@Dao
abstract class ModuleDataDao3 : ModuleBaseDao<Module3>()
