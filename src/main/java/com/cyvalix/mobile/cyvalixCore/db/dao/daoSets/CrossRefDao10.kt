/*
 * Room DAO for CrossRef10, whose simple class name the inherited queries use as table name.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef10

@Dao
abstract class CrossRefDao10 : ModuleBaseDao<CrossRef10>()
