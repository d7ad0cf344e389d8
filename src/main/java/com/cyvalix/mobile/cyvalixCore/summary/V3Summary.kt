/*
 * Serves one module record by id as a cold flow on the IO dispatcher, emitting the locally stored
 * copy and then the remote one. The network check comes first, so offline callers get only an
 * error even when a cached record exists. A successful remote result is upserted into the table
 * from getTable before being emitted, so the next local read sees it.
 */
package com.cyvalix.mobile.cyvalixCore.summary

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Type
import com.cyvalix.mobile.cyvalixCore.v3List.DataSourceLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class V3Summary {

    fun getSummary(
        moduleName: String? = "",
        id: Long?
    ): Flow<ResponseWrapper<BaseModule, Error>> =
        flow {
            if (!Cyvalix.isOnline()) {
                emit(ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available")))
                return@flow
            }
            // A null moduleName or id throws here or at the id!! below, before anything is
            // emitted.
            val mapper = DataSourceLocal.getTable(moduleName!!)

            // Emit the cached record first, then refresh it from the server
            var localData: BaseModule? = null
            val response = DataSourceLocal.getSummaryById(mapper, id!!)
            if (response.body != "null") {
                localData = (response.body as BaseModule)
                emit(ResponseWrapper.Success(localData))
            }
            // Remote failures are dropped when a cached value was emitted, leaving it as the last emission.
            when (val cyvalixResponseWrapper =
                SummarySourceRemote.getData(moduleName ?: "", id ?: 1)) {
                is ResponseWrapper.Success -> {
                    val data = cyvalixResponseWrapper.body
                    DataSourceLocal.upsertSummary(mapper, data)
                    // Compared with equals, so a refresh identical to the cache emits nothing and
                    // the collector sees just one value.
                    if (localData == null || localData != data)
                        emit(cyvalixResponseWrapper)
                }
                else -> {
                    if (localData == null)
                        emit(cyvalixResponseWrapper)
                }
            }
        }.flowOn(Dispatchers.IO)
}
