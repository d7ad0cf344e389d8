@file:Suppress("CONFLICTING_OVERLOADS") // the suspend inserts below overload BaseDao's blocking ones; their JVM signatures differ

package com.cyvalix.mobile.cyvalixCore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.cyvalix.mobile.cyvalixCore.util.database.BaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.application.Application

@Dao
abstract class ApplicationDao : BaseDao<Application>() {

    /**
     * REPLACE deletes any row with a clashing key and inserts this one, so the returned value is
     * the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(obj: Application): Long
}
