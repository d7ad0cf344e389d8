/*
 * Stores and reads the data payload of sub-module records, keyed by id and module name. Inserts
 * replace any existing row with the same key.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyvalix.mobile.cyvalixCore.db.model.SubModuleData
import com.cyvalix.mobile.cyvalixCore.util.database.BaseDao

@Dao
abstract class SubModuleDao : BaseDao<SubModuleData>() {

    /**
     * id and moduleName are the table's key (SubModuleData), so at most one row matches.
     */
    @Transaction
    @Query("SELECT data FROM subModuleData WHERE id = :id  " +
            "AND moduleName = :moduleName" )
    /**
     * Returns only the data column, not the whole SubModuleData row.
     */
    abstract fun getResponse(moduleName: String, id: String) : String

    /**
     * Overrides BaseDao's insert so that single inserts here replace a conflicting row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: SubModuleData) : Long

    /**
     * Batch form of insert with the same REPLACE rule; it returns one value per element, in list
     * order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: List<SubModuleData>) : Array<Long>
}
