/*
 * Room DAO for CrossRef11, whose simple class name the inherited queries use as table name.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets

import androidx.room.Dao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef11

@Dao
abstract class CrossRefDao11 : ModuleBaseDao<CrossRef11>()
