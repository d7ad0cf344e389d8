/*
 * Gathers the data a work-order summary screen needs and exposes each fetch either as a cold Flow
 * or as a plain suspend call. The Flow-based list fetches call DataSourceRemote and emit only
 * successful responses. They run on Dispatchers.IO through flowOn, so a failed request completes
 * the flow without emitting anything. The vendor summary combines the DataSourceLocal cache with
 * the remote call and writes server results back into the same table. The remaining methods
 * delegate directly to V2ViewList and keep no state of their own.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.data

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.ApprovalWOStates
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixCore.model.Type
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixCore.v3List.DataSourceLocal
import com.google.gson.JsonArray
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

object WORelatedList {

    /**
     * Collectors receive either exactly one Success or nothing, because an error response is
     * dropped rather than emitted.
     */
    suspend fun getWORelatedData(moduleName: String, id: Long) = flow<ResponseWrapper.Success<ResponseBody>> {
        val response = DataSourceRemote.getTaskList(moduleName, id)

        if (response is ResponseWrapper.Success)
            emit(response)
    }.flowOn(Dispatchers.IO)

    // Emits the cached summary first, then refreshes it from the server and emits again only if it changed
    suspend fun getWOVendorSummaryData(moduleName: String, id: Long) = flow<ResponseWrapper<BaseModule, Error>> {
        // The connectivity check runs before the cache is read, so an offline caller gets this
        // DB_ERROR even when a cached summary exists for the id.
        if (!Cyvalix.isOnline()) {
            emit(ResponseWrapper.Error(Error(type = Type.DB_ERROR, message = "No Network Available")))
            return@flow
        }
        val table = DataSourceLocal.getTable(moduleName)
        val localResponse = DataSourceLocal.getSummaryById(table, id)

        // A body equal to the text "null" marks a cache miss and sends control to the network-only
        // branch below.
        if (localResponse.body != "null") {
            val response = localResponse.body as BaseModule
            val responseBody: ResponseWrapper<BaseModule, Error> =
                ResponseWrapper.Success(response)
            emit(responseBody)
            // The cached value has already been emitted, so the UI can render before this network
            // round trip finishes.
            val apiResponse = DataSourceRemote.getWOVendorSummary(moduleName, id)

            // If the refresh fails, the cached summary stays the flow's only emission.
            if (apiResponse is ResponseWrapper.Success) {
                val apiBody = apiResponse.body as BaseModule?
                DataSourceLocal.upsertSummary(table, apiResponse.body as BaseModule?)

                // The fresh result is written to the cache even when its response field matches
                // the cached one, but it is emitted only when the two differ.
                if (response.response != apiBody!!.response)
                    emit(apiResponse)
            }
        } else {
            // On a cache miss there is at most one emission, and it comes after the result is
            // saved locally.
            val apiResponse = DataSourceRemote.getWOVendorSummary(moduleName, id)
            if (apiResponse is ResponseWrapper.Success) {
                DataSourceLocal.upsertSummary(table, apiResponse.body as BaseModule?)
                emit(apiResponse)
            }
        }

    }.flowOn(Dispatchers.IO)

    suspend fun getWOCostData(moduleName: String, id: Long) = flow<ResponseWrapper.Success<ResponseBody>> {
        // The costs, items, tools, labour and service methods differ only in the list name passed
        // to getItemsLabourList, so a new list type needs another method with its own name.
        val response = DataSourceRemote.getItemsLabourList(moduleName, id, "workorderCostsList")

        if (response is ResponseWrapper.Success)
            emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun getWOItemsData(moduleName: String, id: Long) = flow<ResponseWrapper.Success<ResponseBody>> {
        val response = DataSourceRemote.getItemsLabourList(moduleName, id, "workorderItemsList")

        if (response is ResponseWrapper.Success)
            emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun getWOToolsData(moduleName: String, id: Long) = flow<ResponseWrapper.Success<ResponseBody>> {
        val response = DataSourceRemote.getItemsLabourList(moduleName, id, "workorderToolsList")

        if (response is ResponseWrapper.Success)
            emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun getWOLabourData(moduleName: String, id: Long) = flow<ResponseWrapper.Success<ResponseBody>> {
        val response = DataSourceRemote.getItemsLabourList(moduleName, id, "workorderLabourList")

        if (response is ResponseWrapper.Success)
            emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun getWOServiceData(moduleName: String, id: Long) = flow<ResponseWrapper.Success<ResponseBody>> {
        val response = DataSourceRemote.getItemsLabourList(moduleName, id, "workorderServiceList")

        if (response is ResponseWrapper.Success)
            emit(response)
    }.flowOn(Dispatchers.IO)

    @Throws(IOException::class)
    suspend fun getAvailableStates(jsonObject: JSONObject): ResponseWrapper<List<States>, Error> {
        return V2ViewList.getAvailableStates(jsonObject)
    }

    @Throws(IOException::class)
    suspend fun getAvailableTransitions(jsonObject: JSONObject): ResponseWrapper<ApprovalWOStates, Error> {
        return V2ViewList.getAvailableTransitions(jsonObject)
    }

    suspend fun getNotes(notesName: String, id: String, parentModuleName: String): ResponseWrapper<ResponseBody, Error> {
        return V2ViewList.getNotes(notesName, id, parentModuleName)
    }

    suspend fun postNotes(jsonObject: JSONObject): ResponseWrapper<ResponseBody, Error> {
        return V2ViewList.postNotes(jsonObject)
    }

    suspend fun getAttachments(
        module: String,
        recordId: String,
        parentModuleName: String
    ): ResponseWrapper<ResponseBody, Error> {
        // recordId is parsed with toLong, so a non-numeric id throws NumberFormatException before
        // any request is made.
        return V2ViewList.getAttachment(module, recordId.toLong(), parentModuleName)
    }

    suspend fun postAttachments(requestBody: RequestBody): ResponseWrapper<ResponseBody, Error> {
        return V2ViewList.postAttachments(requestBody)
    }

    /**
     * recordId is converted with toLong here too, so it follows the same NumberFormatException
     * rule, and the raw JsonArray is returned without a ResponseWrapper.
     */
    suspend fun getActivities(recordId: String): JsonArray = V2ViewList.getActivities(recordId.toLong())

    suspend fun getPortalUsers(): ResponseWrapper<JsonArray, Error> {
        return V2ViewList.getPortalUsers()
    }
}
