package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module25

/**
 * Table name resolves to "Module25", pairing with CrossRef25 in joins.
 */
@Dao
abstract class ModuleDataDao25 : ModuleBaseDao<Module25>()
