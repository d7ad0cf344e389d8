@file:Suppress("CONFLICTING_OVERLOADS") // the suspend inserts below overload BaseDao's blocking ones; their JVM signatures differ

package com.cyvalix.mobile.cyvalixCore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.cyvalix.mobile.cyvalixCore.util.database.BaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.application.ApplicationDetail

@Dao
abstract class ApplicationDetailDao : BaseDao<ApplicationDetail>() {

    /**
     * REPLACE removes a row with the same key first, so a stored detail is overwritten whole,
     * never merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(obj: ApplicationDetail): Long
}
