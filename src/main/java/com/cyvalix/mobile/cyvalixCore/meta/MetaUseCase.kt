/*
 * Exposes meta operations as cold flows that each emit one value per collection. metaResult
 * downloads a module's meta over the API and stores each field as a MetaModel through
 * LocalDataSource. The other functions emit lookups read back from that local store. Most flows
 * move to Dispatchers.IO with flowOn, but getFields and getCustomFields run in the collector's
 * context.
 */
package com.cyvalix.mobile.cyvalixCore.meta

import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.RateLimiter
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

private const val TAG = "MetaUseCase"

object MetaUseCase {

    /**
     * metaResult builds the key from the module name, so the 30-minute window is tracked
     * separately for each module.
     */
    private val repoListRateLimit = RateLimiter<String>(30, TimeUnit.MINUTES)

    // Fetches the module's meta from the server at most once per rate-limit window,
    // caching its fields locally; emits null when the fetch is skipped.
    fun metaResult(
        moduleName: String,
    ) = flow {
        if (repoListRateLimit.shouldFetch("meta_$moduleName")) {
            val apiSource = API.newApiSource()
            val responseWrapper = apiSource.get(Constants.meta + moduleName)
            if (responseWrapper is ResponseWrapper.Success) {
                val bodyJson = JsonParser.parseString(responseWrapper.body.string())
                val meta = bodyJson["meta"]
                val fields = meta["fields"]
                // Fields are stored only when "fields" is an array, and each one is tagged with
                // meta's "name" rather than the moduleName argument.
                if (fields.isJsonArray) {
                    LocalDataSource.insert(fields.asJsonArray.map {
                        MetaModel().fromJson(it.toString(), meta.getString("name"))
                    })
                }
            }
            // Failure wrappers are emitted as well, so a collector can tell a failed fetch from a
            // skipped one, which emits null.
            emit(responseWrapper)
        } else {
            emit(null)
        }
    }.flowOn(Dispatchers.IO)

    fun getPrimaryKey(module: String) = flow {
        emit(LocalDataSource.getPrimaryKey(module))
    }.flowOn(Dispatchers.IO)

    fun getPrimaryMetaModel(module: String) = flow {
        emit(LocalDataSource.getPrimaryMetaModel(module))
    }.flowOn(Dispatchers.IO)

    fun getDataType(module: String, name: String) = flow {
        emit(LocalDataSource.getDataType(module, name))
    }.flowOn(Dispatchers.IO)

    fun getMetaModel(
        module: String,
        name: String,
    ) = flow {
        emit(LocalDataSource.getMetaModel(module, name))
    }.flowOn(Dispatchers.IO)

    fun getFields(
        module: String,
    ) = flow {
        emit(LocalDataSource.getAllByModule(module))
    }

    fun getCustomFields(
        module: String,
    ) = flow {
        emit(LocalDataSource.getCustomField(module))
    }

}
