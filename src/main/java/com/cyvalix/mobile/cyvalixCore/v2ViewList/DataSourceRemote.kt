/*
 * Wraps the app's remote REST calls for module view lists, attachments, comments, users, activity,
 * workflow states and transitions, tasks, costs, inventory, stores, resources, service catalogs,
 * dashboard folders, visitor forms and files. Every method follows the same path: some first test
 * connectivity, those that send data serialize a JSONObject into a JSON request body, one get,
 * getG, getAttachments, post or patch call is made, and the returned wrapper is mapped. Mapping
 * takes one of three forms: pass the raw ResponseBody on, parse it with JsonParser, Gson or
 * org.json into models, or collapse failure into an empty list, empty JsonArray or null. Calls
 * share no state with each other beyond what they read from Cyvalix (online status, app type,
 * request headers). A wrapper that is neither Success nor Error becomes Loading in
 * wrapper-returning methods and an empty or null value elsewhere, so callers must handle Loading
 * as a final answer too.
 */
package com.cyvalix.mobile.cyvalixCore.v2ViewList

import android.util.Log

import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.db.util.BaseModuleUtil
import com.cyvalix.mobile.cyvalixCore.model.ApprovalWOStates
import com.cyvalix.mobile.cyvalixCore.model.CatalogView
import com.cyvalix.mobile.cyvalixCore.model.CurrentState
import com.cyvalix.mobile.cyvalixCore.model.DashboardFolder
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Resources
import com.cyvalix.mobile.cyvalixCore.model.ServiceCatalog
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixCore.model.Type
import com.cyvalix.mobile.cyvalixCore.model.VisitorType
import com.cyvalix.mobile.cyvalixCore.util.UrlBuilder
import com.cyvalix.mobile.cyvalixCore.util.get
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Each call builds a fresh API source, and every result is either a ResponseWrapper, a list or a
 * raw body. Calls that check Cyvalix.isOnline() answer offline with a Type.DB_ERROR error or an
 * empty result, without sending a request.
 */
object DataSourceRemote : IDataSource {
    /**
     * Loads the view list for one module and turns each server view entry into a ViewType through
     * BaseModuleUtil.getViewData. A Success whose responseCode is 0 yields the built list; any
     * other code yields a Type.API error carrying the server's message; a transport Error is
     * passed through; any other wrapper variant falls to the Loading at the end.
     */
    override suspend fun getData(
        module: String, moduleMapper: ModuleMapper?
    ): ResponseWrapper<List<ViewType>, Error> {
        // Stays empty when result.views is missing or not an array, so a zero responseCode with no
        // views still gives Success with an empty list.
        val viewTypeList = mutableListOf<ViewType>()
        if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            // Uses the getG call, and the URL depends on both Cyvalix.appType and the module name.
            when (val responseWrapper = apiSource.getG(UrlBuilder.viewListUrl(Cyvalix.appType, module))) {
                is ResponseWrapper.Success -> {
                    // The whole body is read into a string once here; OkHttp bodies can be read
                    // only once, so nothing later may read responseWrapper.body again.
                    val json = JsonParser.parseString(responseWrapper.body.string())
                    // Fields are read through the imported get indexer; only a responseCode of
                    // exactly 0 counts as success.
                    return if (json["responseCode"].asInt == 0) {
                        val result = json["result"]["views"]
                        if (result.isJsonArray) {
                            val views = result.asJsonArray
                            for (view in views) {
                                // The fourth argument is built from the mapper id: an id of 7
                                // gives "ViewType7", and a null moduleMapper gives "ViewTypenull"
                                // through Kotlin string templating.
                                val viewData = BaseModuleUtil.getViewData(
                                    view["name"].asString,
                                    module,
                                    view["displayName"].asString,
                                    "ViewType${moduleMapper?.id}",
                                )
                                // The cast requires getViewData to return a ViewType for these
                                // arguments; any other runtime type throws ClassCastException here
                                // and aborts the whole list.
                                viewTypeList.add(viewData as ViewType)
                            }
                        }
                        ResponseWrapper.Success(viewTypeList)
                    } else {
                        // Type.API marks a server-side refusal, which callers can tell apart from
                        // the Type.DB_ERROR used when offline.
                        ResponseWrapper.Error(
                            Error(
                                Type.API,
                                json["message"].asString,
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    // The error is re-wrapped because the incoming wrapper's success type is a raw
                    // body, not a ViewType list.
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}

            }
        } else {
            return ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }

        // Reached only when the online call returned something other than Success or Error.
        return ResponseWrapper.Loading()
    }

    /**
     * Fetches attachments for a record within a parent module. On success the ResponseBody is
     * handed over unread, so the caller owns it and must read or close it.
     */
    suspend fun getAttachmentData(
        module: String,
        recordId: Long,
        parentModuleName: String
    ): ResponseWrapper<ResponseBody, Error> {
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper =
                apiSource.getAttachments(UrlBuilder.attachmentsUrl(module, recordId, parentModuleName))) {
                is ResponseWrapper.Success -> {
                    return ResponseWrapper.Success(responseWrapper.body)
                }

                is ResponseWrapper.Error -> {
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}
            }
            // Returned only for a wrapper variant that is neither Success nor Error.
            return ResponseWrapper.Loading()
        } else {
            ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
    }


    /**
     * Same flow as getAttachmentData, but the URL comes from taskAttachmentsUrl and takes no
     * parent module name.
     */
    suspend fun getTaskAttachmentData(
        module: String,
        recordId: Long
    ): ResponseWrapper<ResponseBody, Error> {
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper =
                apiSource.getAttachments(UrlBuilder.taskAttachmentsUrl(module, recordId))) {
                is ResponseWrapper.Success -> {
                    return ResponseWrapper.Success(responseWrapper.body)
                }

                is ResponseWrapper.Error -> {
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}
            }
            return ResponseWrapper.Loading()
        } else {
            ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
    }

    /**
     * Fetches portal users through the same getAttachments call used for attachment downloads,
     * then returns only the users array.
     */
    suspend fun getUsersData(): ResponseWrapper<JsonArray, Error> {
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.getAttachments(UrlBuilder.portalUsersUrl())) {
                is ResponseWrapper.Success -> {
                    val rawData = JsonParser.parseString(responseWrapper.body.string())
                    // Reads "users" at the top level of the response, not under "result" as most
                    // other parsers here do.
                    val jasonArray = rawData["users"] as JsonArray
                    return ResponseWrapper.Success(jasonArray)
                }

                is ResponseWrapper.Error -> {
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}
            }
            return ResponseWrapper.Loading()
        } else {
            ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
    }

    /**
     * Returns a bare JsonArray rather than a wrapper: offline, transport error and any other
     * variant all produce an empty array, so callers cannot tell a failure from a record with no
     * activity.
     */
    suspend fun getActivityData(
        recordId: Long,
    ): JsonArray {
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.getAttachments(UrlBuilder.workRequestActivityUrl(recordId))) {
                is ResponseWrapper.Success -> {
                    val rawData = JsonParser.parseString(responseWrapper.body.string())
                    // The activity list sits under result.activity in the response.
                    val activity = rawData["result"]["activity"]
                    return activity as JsonArray
                }

                is ResponseWrapper.Error -> {
                    // The error is only logged under the tag "TAG" and then discarded.
                    Log.i("TAG", "getActivityData: ${responseWrapper.error}")
                    return JsonArray()
                }

                else -> {
                    return JsonArray()
                }
            }

        } else {
            JsonArray()
        }
    }

    /**
     * Posts a comment payload to commentsUrl(). The request body is built before the connectivity
     * check, so serialization runs even when the method then answers offline.
     */
    suspend fun postCommentData(
        jsonObject: JSONObject,
    ): ResponseWrapper<ResponseBody, Error> {
        // Declares the payload as UTF-8 JSON; the same media type string is repeated in every
        // method that posts a JSONObject.
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.post(UrlBuilder.commentsUrl(), requestBody)) {
                is ResponseWrapper.Success -> {
                    return ResponseWrapper.Success(responseWrapper.body)
                }

                is ResponseWrapper.Error -> {
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}
            }
            return ResponseWrapper.Loading()
        } else {
            ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
    }

    /**
     * Posts a caller-built RequestBody as is, so the caller chooses its media type and layout; the
     * URL is the no-argument attachmentsUrl() overload, unlike the three-argument one used for
     * fetching.
     */
    suspend fun postAttachmentData(
        requestBody: RequestBody,
    ): ResponseWrapper<ResponseBody, Error> {
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.post(UrlBuilder.attachmentsUrl(), requestBody)) {
                is ResponseWrapper.Success -> {
                    return ResponseWrapper.Success(responseWrapper.body)
                }

                is ResponseWrapper.Error -> {
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}
            }
            return ResponseWrapper.Loading()
        } else {
            ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
    }

    /**
     * Asks the server for the workflow states available to the record described by jsonObject and
     * maps result.states into a list. Reading the body can throw IOException, which the annotation
     * declares for Java callers.
     */
    @Throws(IOException::class)
    suspend fun getAvailableStates(
        jsonObject: JSONObject
    ): ResponseWrapper<List<States>, Error> {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.post(UrlBuilder.availableStatesUrl, requestBody)) {
                is ResponseWrapper.Success -> {
                    val rawData = JsonParser.parseString(responseWrapper.body.string())
                    var statesList: MutableList<States> = mutableListOf()
                    Log.i(
                        "TAG",
                        "getAvailableStates: ${rawData["result"]["states"].toString()}"
                    )
                    // Treats a JSON null or a states value that serializes to exactly "{}" as no
                    // states. For example "states": {} gives an empty list, while "states": [ {…},
                    // {…} ] gives two States.
                    if (!rawData["result"]["states"].isJsonNull && !rawData["result"][
                            "states"
                        ].toString().equals("{}")
                    ) {
                        val jasonArray = rawData["result"]["states"] as JsonArray
                        // Gson first builds an array of States, which is then copied into a
                        // mutable list.
                        statesList = Gson().fromJson(jasonArray, Array<States>::class.java)
                            .toMutableList()
                    }
                    return ResponseWrapper.Success(statesList)
                }

                is ResponseWrapper.Error -> {
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}
            }
            // This Loading is the value of the if expression, so it is returned without an
            // explicit return.
            ResponseWrapper.Loading()
        } else {
            ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
    }

    /**
     * Posts to approvalTransitionsUrl and maps the whole result object, not a sub-field, into one
     * ApprovalWOStates.
     */
    @Throws(IOException::class)
    suspend fun getAvailableTransitions(
        jsonObject: JSONObject
    ):ResponseWrapper<ApprovalWOStates, Error>{
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.post(UrlBuilder.approvalTransitionsUrl, requestBody)) {
                is ResponseWrapper.Success -> {
                    val json = JsonParser.parseString(responseWrapper.body.string())
                    val dataList = Gson().fromJson(json["result"], ApprovalWOStates::class.java)
                    return ResponseWrapper.Success(dataList)
                }

                is ResponseWrapper.Error -> {
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}
            }
            ResponseWrapper.Loading()
        } else {
            ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
    }



    /**
     * Fetches one page of service catalogs for a group. Only a list comes back, so offline, error
     * and unknown outcomes all look like an empty page.
     */
    suspend fun getServicecatalogList(
        page: Int, groupId: Long
    ): List<ServiceCatalog> {
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.get(UrlBuilder.serviceCataloglistsUrl(page, groupId))) {
                is ResponseWrapper.Success -> {
                    val dataList = mutableListOf<ServiceCatalog>()

                    val json = JSONObject(responseWrapper.body.string())
                    // org.json optInt returns 0 when the key is absent or not a number, so a
                    // response without responseCode is handled as a success.
                    if (json.optInt("responseCode") == 0) {
                        var result = json.optJSONObject("result")
                        Log.i("ServiceView", "getServicecatalogList: $result")
                        // optJSONArray gives null when serviceCatalogs is missing or not an array,
                        // which the null check below turns into an empty list.
                        val itemArray = result.optJSONArray("serviceCatalogs")
                        Log.i("ServiceView",
                            "getServicecatalogList: $groupId ${itemArray?.length()} $itemArray")
                        if (itemArray != null) {

                            // Walks the items by index; for three items i runs 0, 1, 2.
                            for (i in 0 until itemArray.length()) {
                                // Each element is taken from the org.json array and re-serialized
                                // to a string so Gson can map it into ServiceCatalog.
                                val jsonObject = itemArray[i]
                                val insData =
                                    Gson().fromJson(jsonObject.toString(), ServiceCatalog::class.java)
                                Log.i("ServiceView", "getServicecatalogList: ${insData}}")
                                dataList.add(insData!!)
                            }
                        }
                    }
                    Log.i("ServiceView", "getServicecatalogList: ${dataList.size}")

                    return dataList
                }

                else -> {}
            }
            // Any non-Success wrapper, including Error, ends here with an empty list.
            return mutableListOf<ServiceCatalog>()
        } else {
            emptyList()
        }
    }

    /**
     * Fetches service catalog groups. Offline gives an empty list, a Success with a non-zero
     * responseCode also gives an empty list, but any non-Success wrapper gives a one-item list
     * holding CatalogView(0, "All").
     */
    suspend fun getServicecatalogGroup(
    ): List<CatalogView> {
        return if (Cyvalix.isOnline()) {
            // Logs only the header names from Cyvalix.getHeaders(), never their values.
            for (itr in Cyvalix.getHeaders().entries) {

                    Log.i("TAG", "getServicecatalogGroup: ${itr.key}")
            }
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.get(UrlBuilder.serviceCatalogGroupUrl())) {
                is ResponseWrapper.Success -> {
                    val dataList = mutableListOf<CatalogView>()
                    val json = JSONObject(responseWrapper.body.string())
                    if (json.optInt("responseCode") == 0) {
                        var result = json.optJSONObject("result")
                        val itemArray = result.optJSONArray("serviceCatalogGroups");
                        if (itemArray != null) {
                            for (i in 0 until itemArray.length()) {
                                val insData = CatalogView()
                                // Each group is built by a fresh CatalogView filling itself
                                // through fromJSON, and whatever fromJSON returns is what is
                                // stored.
                                dataList.add(insData.fromJSON(itemArray.optJSONObject(i)))
                            }
                        }
                    }
                    return dataList
                }
                else -> {
                    Log.i("TAG", "getServicecatalogGroup: $responseWrapper")
                }
            }
            // Fallback for an Error or other non-Success wrapper: a single entry with id 0 named
            // "All".
            return mutableListOf<CatalogView>().apply {
                add(CatalogView(0, "All"))
            }
        } else {
            emptyList()
        }
    }

    /**
     * Returns the summary body for one catalog id, or null when offline or when the call did not
     * succeed; no error detail reaches the caller.
     */
    suspend fun getServicecatalogSummary(
        id: Long,
    ): ResponseBody? {
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.get(UrlBuilder.serviceCatalogSummaryUrl(id))) {
                is ResponseWrapper.Success -> {
                    // The body is returned unread, so the caller must read or close it.
                    return responseWrapper?.body
                }
                else -> {}
            }
            return null
        } else {
            return null
        }
    }

    /**
     * Fetches notes for a record, with the URL from UrlBuilder.getNOtes built from the notes name,
     * the record id as a string and the parent module name.
     */
    suspend fun getNotes(
        notesName: String, id: String, parentModuleName: String
    ): ResponseWrapper<ResponseBody, Error> {
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.get(
                UrlBuilder.getNOtes(
                    notesName, id, parentModuleName
                )
            )) {
                is ResponseWrapper.Success -> {
                    return ResponseWrapper.Success(responseWrapper.body)
                }

                is ResponseWrapper.Error -> {
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}
            }
            return ResponseWrapper.Loading()
        } else {
            ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
    }

    /**
     * Sends the approval transition payload with PATCH. There is no Cyvalix.isOnline() check here,
     * so the request is attempted regardless of connectivity and failures come only from
     * apiSource.
     */
    suspend fun updateApprovalTransition(
        jsonObject: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.patch(UrlBuilder.updateApprovalTransitionUrl(), requestBody)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Reads result.currentState from the same endpoint as getAvailableStates, so a caller needing
     * both states and current state posts the same payload twice.
     */
    @Throws(IOException::class)
    suspend fun getCurrentState(
        jsonObject: JSONObject
    ): ResponseWrapper<CurrentState, Error> {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            // The current state is read from the available-states response
            when (val responseWrapper = apiSource.post(UrlBuilder.availableStatesUrl, requestBody)) {
                is ResponseWrapper.Success -> {
                    val rawData = JsonParser.parseString(responseWrapper.body.string())
                    // A default CurrentState is returned when currentState is JSON null or
                    // serializes to "{}"; for "currentState": {} the caller gets this default, not
                    // an error.
                    var currentState = CurrentState()
                    if (!rawData["result"]["currentState"].isJsonNull && !rawData["result"][
                            "currentState"
                        ].toString().equals("{}")
                    ) {
                        // The value must be a JSON object here; it is re-serialized to a string
                        // before Gson maps it.
                        val jasonObject =
                            rawData["result"]["currentState"] as JsonObject
                        currentState =
                            Gson().fromJson(jasonObject.toString(), CurrentState::class.java)
                    }
                    return ResponseWrapper.Success(currentState)
                }

                is ResponseWrapper.Error -> {
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}
            }
            // Value of the if expression for a wrapper that is neither Success nor Error.
            ResponseWrapper.Loading()
        } else {
            ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
    }

    /**
     * Fetches dashboard folders. Unlike the catalog calls, it reads dashboardFolders from the top
     * level and checks no responseCode.
     */
    suspend fun getDashboardFolders(): List<DashboardFolder> {
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.get(UrlBuilder.dashboardFolderUrl())) {
                is ResponseWrapper.Success -> {
                    val dataList = mutableListOf<DashboardFolder>()

                    val json = JSONObject(responseWrapper.body.string())
                    // A missing or non-array dashboardFolders key gives null here, which leads to
                    // an empty list.
                    val itemArray = json.optJSONArray("dashboardFolders");
                    if (itemArray != null) {
                        for (i in 0 until itemArray.length()) {
                            val jsonObject = itemArray.optJSONObject(i);
                            val insData: DashboardFolder =
                                Gson().fromJson(jsonObject.toString(), DashboardFolder::class.java)
                            dataList.add(insData)
                        }
                    }
                    return dataList
                }

                else -> {}
            }
            return mutableListOf<DashboardFolder>()
        } else {
            emptyList()
        }
    }

    /**
     * Posts task input updates to updateTaskInputUrl(). Like the other write calls below, it sends
     * without checking Cyvalix.isOnline().
     */
    suspend fun updateTaskData(
        jsonObject: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {

        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.post(UrlBuilder.updateTaskInputUrl(), requestBody)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Posts a task status change to updateTaskStatusUrl(), passing the raw body or error back
     * unchanged.
     */
    suspend fun updateTaskStatus(
        jsonObject: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.post(UrlBuilder.updateTaskStatusUrl(), requestBody)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Posts a new task payload to addTaskUrl(); the caller parses the returned body.
     */
    suspend fun addTaskData(
        jsonObject: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {

        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.post(UrlBuilder.addTaskUrl(), requestBody)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Posts to closeAllTasksUrl(); which tasks close is decided entirely by the payload.
     */
    suspend fun closeAllTask(
        jsonObject: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.post(UrlBuilder.closeAllTasksUrl(), requestBody)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Posts cost data to addCostUrl(), even though the method name says update.
     */
    suspend fun updateCostData(
        jsonObject: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {

        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.post(UrlBuilder.addCostUrl(), requestBody)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Posts an inventory add or update; key is passed to addUpdateInventoryUrl and so selects the
     * target URL.
     */
    suspend fun addUpdateInventory(
        jsonObject: JSONObject, key: String
    ): ResponseWrapper<ResponseBody, Error> {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.post(UrlBuilder.addUpdateInventoryUrl(key), requestBody)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Removes inventory with a POST, not a DELETE, to the URL built from key.
     */
    suspend fun removeInventory(
        jsonObject: JSONObject, key: String
    ): ResponseWrapper<ResponseBody, Error> {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.post(UrlBuilder.removeInventoryUrl(key), requestBody)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Fetches stores for a site id and returns the raw body; no connectivity check is made.
     */
    suspend fun getStores(siteId: Long): ResponseWrapper<ResponseBody, Error> {
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.get(UrlBuilder.getStoresUrl(siteId))) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Parses the body and maps result.basespace into Resources with Gson; no connectivity check is
     * made, and the raw JSON is logged in full.
     */
    suspend fun getResources(spaceId: Long): ResponseWrapper<Resources, Error> {
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.get(UrlBuilder.getResourcesUrl(spaceId))) {
            is ResponseWrapper.Success -> {
                val rawData = JsonParser.parseString(responseWrapper.body.string())
                Log.i("DataSourceRemote", "getResources: Resources $rawData")
                return ResponseWrapper.Success(
                    Gson().fromJson(
                        rawData["result"]["basespace"], Resources::class.java
                    )
                )
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * filterParams is a ready-made string handed to getInventoryUrl; this method does no encoding
     * of its own.
     */
    suspend fun getInventory(filterParams: String): ResponseWrapper<ResponseBody, Error> {
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.get(UrlBuilder.getInventoryUrl(filterParams))) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Same pattern as getInventory, using getInventoryItemUrl with the caller's filter string.
     */
    suspend fun getInventoryItem(filterParams: String): ResponseWrapper<ResponseBody, Error> {
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.get(UrlBuilder.getInventoryItemUrl(filterParams))) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Same pattern, using getInventoryToolsUrl with the caller's filter string.
     */
    suspend fun getInventoryTool(filterParams: String): ResponseWrapper<ResponseBody, Error> {
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.get(UrlBuilder.getInventoryToolsUrl(filterParams))) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Uses the fixed inventoryLaborUrl property, so it takes no parameters.
     */
    suspend fun getInventoryLabor(): ResponseWrapper<ResponseBody, Error> {
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.get(UrlBuilder.inventoryLaborUrl)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Uses the fixed inventoryServiceUrl property and returns the raw body or error.
     */
    suspend fun getInventoryService(): ResponseWrapper<ResponseBody, Error> {
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.get(UrlBuilder.inventoryServiceUrl)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Passes url straight to apiSource.get instead of building it through UrlBuilder, so the
     * caller supplies the full address.
     */
    suspend fun getFile(url: String): ResponseWrapper<ResponseBody, Error> {
        if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.get(url)) {
                is ResponseWrapper.Success -> {
                    return ResponseWrapper.Success(responseWrapper.body)
                }

                is ResponseWrapper.Error -> {
                    return ResponseWrapper.Error(responseWrapper.error)
                }

                else -> {}
            }
            return ResponseWrapper.Loading()
        } else {
            return ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
    }

    /**
     * Fetches form types for a module. It reads data.visitorType with getJSONObject and
     * getJSONArray, which throw JSONException when a key is missing, unlike the opt lookups used
     * elsewhere, so a malformed body escapes this method as an exception.
     */
    suspend fun getFormTypes(moduleName: String): List<VisitorType> {
        return if (Cyvalix.isOnline()) {
            val apiSource = API.newApiSource()
            when (val responseWrapper = apiSource.get(UrlBuilder.getFormTypesUrl(moduleName))) {
                is ResponseWrapper.Success -> {
                    val dataList = mutableListOf<VisitorType>()

                    val json = JSONObject(responseWrapper.body.string())
                    Log.i("TAG", "getFormTypes: $json")
                    val jsonArray = json.getJSONObject("data").getJSONArray("visitorType")

                    for (i in 0 until jsonArray.length()) {
                        // Each entry is re-serialized and mapped by Gson into a VisitorType.
                        val jsonObject = jsonArray.optJSONObject(i);
                        val insData: VisitorType =
                            Gson().fromJson(jsonObject.toString(), VisitorType::class.java)
                        dataList.add(insData)
                    }

                    return dataList
                }

                else -> {}
            }
            return mutableListOf<VisitorType>()
        } else {
            return emptyList()
        }
    }

    /**
     * Posts the request payload to the fixed visitorTypeFormUrl and returns the raw body; there is
     * no connectivity check.
     */
    suspend fun getVisitorTypeForm(requestPayload: JSONObject): ResponseWrapper<ResponseBody, Error> {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = requestPayload.toString().toRequestBody(JSON)
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.post(UrlBuilder.visitorTypeFormUrl, requestBody)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

    /**
     * Sends a work order transition with PATCH to updateWOTranstionUrl(), without a connectivity
     * check, and returns the raw body or error.
     */
    suspend fun updateWOTransition(
        jsonObject: JSONObject
    ): ResponseWrapper<ResponseBody, Error> {

        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(JSON)
        val apiSource = API.newApiSource()
        when (val responseWrapper = apiSource.patch(UrlBuilder.updateWOTranstionUrl(), requestBody)) {
            is ResponseWrapper.Success -> {
                return ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(responseWrapper.error)
            }

            else -> {}
        }
        return ResponseWrapper.Loading()
    }

}
