/*
 * Room DAO for WebTab rows that adds suspend single and list inserts with the REPLACE strategy to
 * BaseDao's operations. A conflicting key deletes the old row before the new one is written.
 */
@file:Suppress("CONFLICTING_OVERLOADS") // the suspend inserts below overload BaseDao's blocking ones; their JVM signatures differ

package com.cyvalix.mobile.cyvalixCore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.cyvalix.mobile.cyvalixCore.util.database.BaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.application.WebTab

@Dao
abstract class WebTabDao : BaseDao<WebTab>() {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(obj: WebTab): Long

    /**
     * Returns one value per list element, in the same order as the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(obj: List<WebTab>): Array<Long>
}
