package com.cyvalix.mobile.cyvalixCore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.cyvalix.mobile.cyvalixCore.auth.dataBase.BaseDao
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
