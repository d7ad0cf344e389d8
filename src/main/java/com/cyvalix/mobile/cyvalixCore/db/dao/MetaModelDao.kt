/*
 * Room queries and upserts over the MetaModel table, which holds one row per named field of a
 * module. Lookups filter by module and, where given, by field name; the primary-field lookups use
 * the row flagged primaryField. Inserts use REPLACE, so writing a row whose key already exists
 * swaps it for the new one. Every method suspends, so callers must run them from a coroutine.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel

@Dao
abstract class MetaModelDao {

    /**
     * Returns one MetaModel for the module and field-name pair.
     */
    @Transaction
    @Query("SELECT * FROM ${MetaModel.TABLE_NAME} WHERE module = :moduleName AND name = :name")
    abstract suspend fun getMetaModel(moduleName: String, name: String): MetaModel

    /**
     * Returns the field's dataType column; with no matching row Room cannot produce a non-null Int.
     */
    @Query("select dataType From ${MetaModel.TABLE_NAME} where name == :name AND module == :moduleName LIMIT 1")
    abstract suspend fun getDataType(moduleName: String, name: String): Int

    /**
     * Returns only the name column of the module's primary field; getPrimaryMetaModel below reads
     * the same row with all columns.
     */
    @Query("select name From ${MetaModel.TABLE_NAME} where primaryField == true AND module =:moduleName LIMIT 1")
    abstract suspend fun getPrimaryField(moduleName: String): String

    @Query("select * From ${MetaModel.TABLE_NAME} where primaryField == true AND module =:moduleName LIMIT 1")
    abstract suspend fun getPrimaryMetaModel(moduleName: String): MetaModel

    @Transaction
    @Query("SELECT * FROM ${MetaModel.TABLE_NAME} WHERE module = :moduleName")
    abstract suspend fun getAllByModule(moduleName: String): List<MetaModel>

    @Transaction
    @Query("SELECT * FROM ${MetaModel.TABLE_NAME}")
    abstract suspend fun getAll(): List<MetaModel>

    /**
     * Matches rows with customField stored as 1, that is, the module's custom fields.
     */
    @Transaction
    @Query("SELECT * FROM ${MetaModel.TABLE_NAME} Where `customField` = 1 AND `module` =:module")
    abstract suspend fun getAllCustom(module: String): List<MetaModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(obj: MetaModel): Long

    /**
     * Returns one value per list element, in the same order as the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(obj: List<MetaModel>): Array<Long>
}
