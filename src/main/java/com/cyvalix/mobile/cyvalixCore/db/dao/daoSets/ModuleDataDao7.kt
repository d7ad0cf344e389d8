package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module7

/**
 * Table name resolves to "Module7", pairing with CrossRef7 in joins.
 */
@Dao
abstract class ModuleDataDao7 : ModuleBaseDao<Module7>()
