/*
 * Base class for Room DAOs that adds whole-table reads and deletes built from raw SQL. A concrete
 * DAO extends it for one entity type. getAll, getTop, find and nukeTable build their SQL from the
 * table name that getTableName derives by reflection, then pass it to the @RawQuery methods that
 * Room implements. clearAndInsertAll relies on nukeTable running before the insert.
 */
package com.cyvalix.mobile.cyvalixCore.util.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType
import java.util.Objects

@Dao
abstract  class BaseDao<T> {

    @RawQuery
    protected abstract fun doFind(checkpoint: SupportSQLiteQuery): T

    @RawQuery
    protected abstract fun doFindTop(checkpoint: SupportSQLiteQuery): T

    @RawQuery
    protected abstract fun doFindAllValid(checkpoint: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun doDeleteAll(checkpoint: SupportSQLiteQuery): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(obj: List<@JvmSuppressWildcards T>):Array<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)

    abstract fun insert(obj: T) : Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll (vararg obj: T):Array<Long>

    @Delete
    abstract fun delete(obj: T )


    fun nukeTable() : Int{
        // Any failure is printed and turned into -1 instead of a deleted-row count, so callers
        // must check for -1.
        return try {
            val query = SimpleSQLiteQuery("DELETE FROM " + getTableName())
            return doDeleteAll(query)
        }//try
        catch (throwable:Exception){
            throwable.printStackTrace()
            -1
        }//catch
    }//nukeTable

    fun clearAndInsertAll(obj: List<T>){
        nukeTable()
        // This insert still runs if the delete failed, since nukeTable swallows errors.
        insertAll(obj)
    }//clearAndInsertAll


    fun getAll():List<T>{
        val query = SimpleSQLiteQuery("SELECT * FROM " + getTableName())

        return doFindAllValid(query)

    }//getAll

    fun getTop() : T?{
        val query = SimpleSQLiteQuery("SELECT * FROM " + getTableName()+" LIMIT 1")

        return doFindTop(query)
    }//getTop
    fun find(id: Long) : T?{
        // The id is bound as a parameter rather than joined into the SQL, and the entity must have
        // a column named id.
        val query = SimpleSQLiteQuery("SELECT * FROM " + getTableName()+ " WHERE id = ?", arrayOf<Any>(
                id
        ))

        return doFind(query)
    }//find


    // The table is named after the entity type argument of the concrete DAO's superclass
    private fun getTableName() : String{
        val mySuperclass = Objects.requireNonNull(javaClass.superclass)
        // javaClass is the class Room generates one level below the concrete DAO, so its
        // superclass's generic superclass is BaseDao<Entity>. The cast below needs that type
        // argument to be a plain class.
        val type = (mySuperclass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return (type as Class<*>).simpleName
    }
}
