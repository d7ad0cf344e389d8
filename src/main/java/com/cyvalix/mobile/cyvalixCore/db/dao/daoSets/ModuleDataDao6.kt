package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module6

/**
 * Table name resolves to "Module6", pairing with CrossRef6 in joins.
 */
@Dao
abstract class ModuleDataDao6 : ModuleBaseDao<Module6>()
