/*
 * Reads and writes field metadata through the DAOs of Cyvalix.coreDataBase, and each DAO call is
 * skipped when that database is null. Primary keys and data types go through two in-memory
 * LocalCache instances, so a repeated lookup returns the cached value without a query while
 * shouldFetch reports false. Misses are cached as sentinel values, not null. MetaUseCase wraps
 * these suspend functions in flows.
 */
package com.cyvalix.mobile.cyvalixCore.meta

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.LocalCache

object LocalDataSource {

    private const val TAG = "LocalDataSource"

    /**
     * Maps a module name to its primary field name and is filled only by getPrimaryKey.
     */
    private val cache = LocalCache<String, String>()
    /**
     * Maps a "module:name" key to a field's data type code and is filled only by getDataType.
     */
    private val dataTypeCache = LocalCache<String, Int>()

    suspend fun insert(metaModel: MetaModel) {
        Cyvalix.coreDataBase?.metaModelDao()?.insert(metaModel)
    }

    suspend fun insert(metaModel: List<MetaModel>) {
        Cyvalix.coreDataBase?.metaModelDao()?.insertAll(metaModel)
    }

    suspend fun getPrimaryKey(module: String): String {
        if (!cache.shouldFetch(module)){
            return cache.fetch(module)
        }
        val primaryKey = Cyvalix.coreDataBase?.metaModelDao()?.getPrimaryField(module)
        // A missing primary field or an absent database is cached as "", so callers get an empty
        // string and never null.
        cache.put(module, primaryKey ?: "")
        return cache.fetch(module)
    }

    suspend fun getPrimaryMetaModel(module: String): MetaModel?{
        return Cyvalix.coreDataBase?.metaModelDao()?.getPrimaryMetaModel(module)
    }

    suspend fun getMetaModel(module: String, key: String): MetaModel? {
        return Cyvalix.coreDataBase?.metaModelDao()?.getMetaModel(module,key)
    }

    suspend fun getAllByModule(module: String): List<MetaModel>? {
        return Cyvalix.coreDataBase?.metaModelDao()?.getAllByModule(module)
    }
    suspend fun getDataType(module: String, name:String): Int {
        // data types are per field, so the cache key covers module and field name
        val cacheKey = "$module:$name"
        if (!dataTypeCache.shouldFetch(cacheKey)){
            return dataTypeCache.fetch(cacheKey)
        }
        val dataType = Cyvalix.coreDataBase?.metaModelDao()?.getDataType(module,name)
        // -1 stands for an unknown field or an absent database and is cached like a real type
        // code, so getDataType("m", "x") keeps returning -1 from the cache.
        dataTypeCache.put(cacheKey, dataType ?: -1)
        return dataTypeCache.fetch(cacheKey)
    }

    suspend fun getUserSelectedFields(module: String){

        val data = Cyvalix.coreDataBase?.userSelectedFieldsDao()?.getData(module)
    }

    suspend fun getCustomField(module: String): List<MetaModel>? {
        return Cyvalix.coreDataBase?.metaModelDao()?.getAllCustom(module)
    }
}
