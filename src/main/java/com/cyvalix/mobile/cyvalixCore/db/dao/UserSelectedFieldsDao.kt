/*
 * Suspend Room access to UserSelectedFields rows: inserts that keep existing rows, a filtered read
 * per module, and deletes by module or by id.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class UserSelectedFieldsDao  {

    /**
     * IGNORE drops a row whose key (id, orgId, userID, moduleName) already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(userSelectedFields: UserSelectedFields)

    /**
     * Skips custom-object rows and rows whose fieldId is 0 or -1, then returns the highest id
     * first.
     */
    @Query("SELECT * FROM userSelectedFields  WHERE isCustomObject == 0 AND  moduleName == :module  AND fieldId != 0 AND fieldId != -1 ORDER BY id DESC")
    abstract suspend fun getData(module: String): List<UserSelectedFields>

    /**
     * Clears only the module's non-custom rows, the same set that getData can read.
     */
    @Query("DELETE FROM userSelectedFields WHERE moduleName == :module AND isCustomObject == 0")
    abstract suspend fun deleteByModule(module: String)

    /**
     * Matches on id alone, so it removes that id under every org, user and module.
     */
    @Query("DELETE FROM userSelectedFields WHERE id == :id")
    abstract suspend fun deleteDataById(id: Int)
}
