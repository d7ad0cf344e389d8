/*
 * Generic Room DAO that each table-specific DAO extends, with its entity class as T. The finder
 * and delete helpers build SQL text around tableName, which is worked out once by reflection. They
 * pass that SQL to abstract @RawQuery methods, which Room implements to map rows to T, CrossRef or
 * BaseModule. Insert, upsert and delete are plain annotated methods; the three inserts and upsert
 * replace rows on conflict. A subclass must give a concrete entity class as the type argument, or
 * tableName cannot be resolved.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao.base

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Base DAO which other model DAO'S are extended.
 *
 */

@Dao
abstract class ModuleBaseDao<T> {

    /**
     * Room maps every result row to T; getAll is the only caller here.
     */
    @RawQuery
    @Transaction
    protected abstract fun doFindAllValid(query: SupportSQLiteQuery?): List<T>

    /**
     * Maps the first result row to T, or returns null when there is none; find, findByModuleId and
     * getViewByName all go through it.
     */
    @RawQuery
    @Transaction
    protected abstract fun doFind(query: SupportSQLiteQuery?): T?

    @RawQuery
    @Transaction
    protected abstract fun crossRef(query: SupportSQLiteQuery?): List<CrossRef>

    /**
     * The overload below builds the join query it runs.
     */
    @RawQuery
    @Transaction
    abstract fun getModuleData(rawQuery: SupportSQLiteQuery?): List<BaseModule>

    /**
     * Backs getTop, which limits the query to one row.
     */
    @RawQuery
    protected abstract fun doFindTop(query: SupportSQLiteQuery?): T?

    @RawQuery
    protected abstract fun doDeleteAll(query: SupportSQLiteQuery?): Int

    /**
     * REPLACE deletes any row whose key collides and then inserts the new one; Room returns the
     * new row IDs in argument order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(vararg obj: T?): Array<Long>?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllList(obj: List<T?>?): Array<Long>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insert(obj: T?): Long

    /**
     * Room finds the row to delete by the primary key of obj.
     */
    @Delete
    abstract fun delete(obj: T?)

    /**
     * This is an insert with REPLACE, so a clashing row is removed and inserted again rather than
     * updated in place.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsert(obj: T): Long

    // Table name is the simple name of the entity type argument of the generated DAO's parent
    val tableName: String by lazy {
        // For a Room-generated CrossRefDao1_Impl, the superclass is CrossRefDao1, and its generic
        // superclass is ModuleBaseDao<CrossRef1>.
        val tType: Type? = (this.javaClass.superclass)?.genericSuperclass
        // Throws ClassCastException if that parent is not parameterized or its argument is not a
        // concrete class.
        val classType: Class<*> = ((tType as ParameterizedType).actualTypeArguments[0] as Class<*>)
        val className = classType.simpleName
        if (className.isNullOrEmpty()) {
            return@lazy ""
        }
        return@lazy className
    }

    @Transaction
    fun nukeTable(): Int {
        // Stays -1 only when the first doDeleteAll call throws.
        var response = -1
        try {
            var query = SimpleSQLiteQuery("DELETE FROM $tableName")
            // The sequence reset runs first; the table name can be bound as a value here, but in
            // the DELETE it has to be written into the SQL text.
            response = doDeleteAll(
                SimpleSQLiteQuery(
                    "UPDATE sqlite_sequence SET seq = 0 WHERE name = ?;",
                    arrayOf(tableName)
                )
            )
            // Its result overwrites the UPDATE's result in response.
            response = doDeleteAll(query)
        } catch (e: Exception) {
            // Errors are only printed, so the caller gets -1 or the UPDATE's result, never an
            // exception.
            e.printStackTrace()
        }

        return response
    }


    @Transaction
    fun getAll(): List<T> {
        // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
        return doFindAllValid(SimpleSQLiteQuery("SELECT * FROM $tableName"))
    }

    @Transaction
    fun getTop(): T? {
        // With no ORDER BY, the row returned is whichever SQLite reads first; on an empty table
        // the result is null.
        return doFindTop(SimpleSQLiteQuery("SELECT * FROM $tableName LIMIT 1"))
    }

    @Transaction
    fun find(id: Long): T? {
        // Needs an id column in the table; the id is bound as a parameter, not written into the
        // SQL.
        val sqLiteQuery: SupportSQLiteQuery =
            SimpleSQLiteQuery(
                "SELECT * FROM $tableName WHERE id = ?",
                arrayOf<Any?>(id)
            )
        return doFind(sqLiteQuery)
    }

    /**
     * When several rows share a moduleDataID, only the first one is returned, because doFind maps
     * a single row.
     */
    @Transaction
    fun findByModuleId(id: Long): T? {
        val sqLiteQuery: SupportSQLiteQuery =
            SimpleSQLiteQuery(
                "SELECT * FROM $tableName WHERE moduleDataID = ?",
                arrayOf<Any?>(id)
            )
        return doFind(sqLiteQuery)
    }
    /**
     * Gives back only the first matching row as T; getByViewName below gives back every match as
     * CrossRef.
     */
    @Transaction
    suspend fun getViewByName(id: String?): T? {
        // Expects a "viewTypeName" column (the ViewType tables). A null argument binds SQL NULL,
        // and "= NULL" matches no row.
        val sqLiteQuery: SupportSQLiteQuery =
            SimpleSQLiteQuery(
                "SELECT * FROM $tableName WHERE viewTypeName = ?",
                arrayOf<Any?>(id)
            )
        return doFind(sqLiteQuery)
    }

    /**
     * Same filter as getViewByName, but each matching row is mapped to CrossRef, so the table's
     * columns must fit that class.
     */
    @Transaction
    fun getByViewName(id: String): List<CrossRef> {
        val sqLiteQuery: SupportSQLiteQuery =
            SimpleSQLiteQuery(
                "SELECT * FROM $tableName WHERE viewTypeName = ?",
                arrayOf<Any?>(id)
            )
        return crossRef(sqLiteQuery)
    }

    /**
     * Does not use tableName: tableNo picks the table pair, so tableNo 3 joins Module3 to
     * CrossRef3 on moduleDataID, keeps rows whose CrossRef3.viewTypeName equals id, and orders
     * them by rowid.
     */
    @Transaction
    fun getModuleData(id: String, tableNo: Int): List<BaseModule> {
        val sqLiteQuery: SupportSQLiteQuery =
            SimpleSQLiteQuery(
                "SELECT * FROM Module$tableNo INNER JOIN CrossRef$tableNo ON CrossRef$tableNo.moduleDataID = Module$tableNo.moduleDataID WHERE CrossRef$tableNo.viewTypeName = ? ORDER BY rowid",
                arrayOf<Any?>(id)
            )
        // Resolves to the abstract @RawQuery overload because the argument is a
        // SupportSQLiteQuery, so this is not a recursive call.
        return getModuleData(sqLiteQuery)
    }
}
