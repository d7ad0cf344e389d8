package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module29

/**
 * Table name resolves to "Module29", pairing with CrossRef29 in joins.
 */
@Dao
abstract class ModuleDataDao29 : ModuleBaseDao<Module29>()
