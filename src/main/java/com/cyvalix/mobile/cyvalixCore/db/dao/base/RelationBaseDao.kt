package com.cyvalix.mobile.cyvalixCore.db.dao.base

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Base DAO which other RelationalEntity model DAO'S are extended.
 *
 * Relation Between Model and another model(entity)
 */

@Dao
abstract class RelationBaseDao<T, U> {

    /**
     * U is the result type, which can differ from the entity T whose table is queried.
     */
    @Transaction
    @RawQuery
    abstract fun getViewModuleWithModuleData(query: SupportSQLiteQuery?) : List<U>

    // Table name is the simple name of the entity type argument of the generated DAO's parent
    val tableName: String by lazy {
        // Resolved the same way as in ModuleBaseDao: from the generated class's superclass, then
        // its type argument.
        val tType: Type? = (this.javaClass.superclass)?.genericSuperclass
        // Reads only the first type argument, T; U never affects the table name.
        val classType: Class<*> = ((tType as ParameterizedType).actualTypeArguments[0] as Class<*>)
        val className = classType.simpleName
        if (className.isNullOrEmpty()) {
            return@lazy ""
        }
        return@lazy className
    }

    /**
     * Returns the rows of the table whose viewTypeName is the given one.
     */
    @Transaction
    fun getViewModuleData(viewTypeName: String): List<U>? {
        val sqLiteQuery: SimpleSQLiteQuery =
            SimpleSQLiteQuery("SELECT * FROM ${this.tableName} WHERE viewTypeName = ?", arrayOf(viewTypeName))
        return getViewModuleWithModuleData(sqLiteQuery)
    }

}
