/*
 * Provides one entry point for module view lists and for many server requests. getResult first
 * runs the module's metadata flow to completion and looks up the module's ModuleMapper row. It
 * then serves the view list from local storage, unless that list is empty or a refresh is asked
 * for. A successful server result is saved locally before it is emitted. getView reads a single
 * view type from local storage only, and every other method is a suspend function that passes its
 * arguments to DataSourceRemote and returns that result unchanged; the object holds no state of
 * its own.
 */
package com.cyvalix.mobile.cyvalixCore.v2ViewList

import android.util.Log

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.dao.ModuleMapperDao
import com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.db.util.DaoHelper
import com.cyvalix.mobile.cyvalixCore.meta.MetaUseCase
import com.cyvalix.mobile.cyvalixCore.model.ApprovalWOStates
import com.cyvalix.mobile.cyvalixCore.model.CatalogView
import com.cyvalix.mobile.cyvalixCore.model.CurrentState
import com.cyvalix.mobile.cyvalixCore.model.DashboardFolder
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Resources
import com.cyvalix.mobile.cyvalixCore.model.ServiceCatalog
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixCore.model.VisitorType
import com.google.gson.JsonArray

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

object V2ViewList {

    /**
     * Emits exactly one wrapper each time the flow is collected, and runs upstream on
     * Dispatchers.IO because of flowOn.
     */
    fun getResult(
        module: String,
        fetchFromAPI: Boolean
    ): Flow<ResponseWrapper<List<ViewType>, Error>> = flow {
        // collect() with no action runs the metadata flow to its end and discards its values, so
        // the mapper lookup below starts only after that flow finishes.
        MetaUseCase.metaResult(module).collect()
        // The !! throws if no DAO is registered under the ModuleMapper class name, while as?
        // yields null if a DAO of another type is found, so moduleMapper may be null and is passed
        // on as such.
        val moduleMapper =
            (DaoHelper.getDaoByName(ModuleMapper::class.simpleName!!)!! as? ModuleMapperDao)?.let {
                it.getTable(
                    module
                )
            }
        // This log line calls DataSourceLocal.getData once more, so the local store is read twice
        // before the branch, and a third time when the cached path is taken.
        Log.i("TAG", "getResult: $fetchFromAPI ${DataSourceLocal.getData(module, moduleMapper)}")
        // An empty local cache, or an explicit request, goes to the server instead
        if (DataSourceLocal.getData(module, moduleMapper)
                .toString() != "Success(body=[])" && !fetchFromAPI
        ) {
            // The test compares the wrapper's string form, so both a non-empty Success and any
            // non-Success wrapper from local storage differ from the literal. Either one is
            // emitted from a fresh getData call unless fetchFromAPI is true.
            emit(DataSourceLocal.getData(module, moduleMapper))
        } else {
            // Only a ResponseWrapper.Success updates local storage. Any other result is emitted
            // without touching the cache, so a failed refresh leaves the stored list unchanged.
            val result =
                (DataSourceRemote.getData(module, moduleMapper))
            when (result) {
                is ResponseWrapper.Success -> {
                    DataSourceLocal.saveData(
                        result.body,
                        moduleMapper
                    )
                }
                else -> {}
            }
            emit(result)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * There is no flowOn here, so the lookup runs in the collector's context. A missing mapper is
     * replaced by a default ModuleMapper(), and the emitted view may be null.
     */
    fun getView(module: String, view: String): Flow<ViewType?> = flow {
        val moduleMapper =
            (DaoHelper.getDaoByName(ModuleMapper::class.simpleName!!)!! as? ModuleMapperDao)?.let {
                it.getTable(
                    module
                )
            }
        emit(DataSourceLocal.getViewType(view, moduleMapper ?: ModuleMapper()))
    }

    suspend fun getAttachment(
        module: String, id: Long,
        parentModuleName: String,
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getAttachmentData(module, id, parentModuleName)
    }

    suspend fun getTaskAttachment(
        module: String, id: Long,
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getTaskAttachmentData(module, id)
    }

    suspend fun getPortalUsers(): ResponseWrapper<JsonArray, Error> {
        return DataSourceRemote.getUsersData()
    }

    /**
     * Returns a bare JsonArray rather than a wrapper, so failures surface only as DataSourceRemote
     * produces them.
     */
    suspend fun getActivities(id: Long): JsonArray {
        return DataSourceRemote.getActivityData(id)
    }

    suspend fun postNotes(
        jsonObject: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.postCommentData(jsonObject)
    }

    suspend fun postAttachments(
        requestBody: RequestBody,
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.postAttachmentData(requestBody)
    }

    @Throws(IOException::class)
    suspend fun getAvailableStates(
        jsonObject: JSONObject
    ): ResponseWrapper<List<States>, Error> {
        return DataSourceRemote.getAvailableStates(jsonObject)
    }


    @Throws(IOException::class)
    suspend fun getAvailableTransitions(
        jsonObject: JSONObject
    ): ResponseWrapper<ApprovalWOStates, Error> {
        return DataSourceRemote.getAvailableTransitions(jsonObject)
    }

    /**
     * Returns a plain list with no error wrapper, as do getDashboardFolders,
     * getServiceCatalogLists and getFormTypes.
     */
    suspend fun getServiceCatalogGroups(): List<CatalogView> {
        return DataSourceRemote.getServicecatalogGroup()
    }

     suspend fun getDashboardFolders(): List<DashboardFolder> {
       return DataSourceRemote.getDashboardFolders()
    }

    suspend fun getServiceCatalogLists(
        page: Int,
        groupId: Long,
    ): List<ServiceCatalog> {
        return DataSourceRemote.getServicecatalogList(page, groupId)
    }

    /**
     * The body may be null, and callers must handle that without an Error value to explain it.
     */
    suspend fun getServiceCatalogSummary(
        id: Long,
    ): ResponseBody? {
        return DataSourceRemote.getServicecatalogSummary(id)
    }


    suspend fun getNotes(
        notesName: String,
        id: String,
        parentModuleName: String
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getNotes(notesName, id, parentModuleName)
    }

    suspend fun updateApprovalTransition(
        jsonObject: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.updateApprovalTransition(jsonObject)
    }


    @Throws(IOException::class)
    suspend fun getCurrentState(
        jsonObject: JSONObject
    ): ResponseWrapper<CurrentState, Error> {
        return DataSourceRemote.getCurrentState(jsonObject)
    }

    suspend fun updateTaskData(
        jsonObject: JSONObject,
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.updateTaskData(jsonObject)
    }

    suspend fun updateTaskStatus(
        jsonObject: JSONObject,
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.updateTaskStatus(jsonObject)
    }

    suspend fun addTask(
        jsonObject: JSONObject,
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.addTaskData(jsonObject)
    }

    suspend fun closeAllTask(
        jsonObject: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.closeAllTask(jsonObject)
    }

    /**
     * Forwards to updateCostData, so adding and updating cost data go through the same remote
     * call.
     */
    suspend fun addCostData(
        requestPayload: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.updateCostData(requestPayload)
    }

    /**
     * key is passed through unchanged, as it is in removeInventory.
     */
    suspend fun addUpdateInventory(
        requestPayload: JSONObject,
        key: String
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.addUpdateInventory(requestPayload, key)
    }

    suspend fun removeInventory(
        requestPayload: JSONObject,
        key: String
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.removeInventory(requestPayload, key)
    }

    suspend fun getResources(
        spaceId: Long
    ): ResponseWrapper<Resources, Error> {
        return DataSourceRemote.getResources(spaceId)
    }

    suspend fun getStores(
        siteId: Long
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getStores(siteId)
    }

    /**
     * filterParams is passed as one string, and the same pattern holds for getInventoryItem and
     * getInventoryTool.
     */
    suspend fun getInventory(
        filterParams: String
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getInventory(filterParams)
    }

    suspend fun getInventoryItem(
        filterParams: String
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getInventoryItem(filterParams)
    }

    suspend fun getInventoryTool(
        filterParams: String
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getInventoryTool(filterParams)
    }


    /**
     * Takes no filter, unlike the item and tool lookups above.
     */
    suspend fun getInventoryLabor(
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getInventoryLabor()
    }

    suspend fun getInventoryService(
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getInventoryService()
    }
    /**
     * The url goes straight to DataSourceRemote.getFile with no change here.
     */
    suspend fun getFile(
        url: String
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getFile(url)
    }

    suspend fun getFormTypes(
        moduleName: String
    ) :List<VisitorType>{
        return DataSourceRemote.getFormTypes(moduleName)
    }
    suspend fun getVisitorTypeForm(
        requestPayload: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.getVisitorTypeForm(requestPayload)
    }
    /**
     * The payload is forwarded as is, with the same ResponseBody wrapper as
     * updateApprovalTransition.
     */
    suspend fun updateWOTransition(
        requestPayload: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {
        return DataSourceRemote.updateWOTransition(requestPayload)
    }
}
