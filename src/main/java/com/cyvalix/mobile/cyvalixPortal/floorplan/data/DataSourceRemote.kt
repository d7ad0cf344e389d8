/*
 * Fetches floor plan data over the network and converts the JSON replies into floor plans, floors,
 * marker types, employee desk details and generic module records. Every method first checks
 * Cyvalix.isOnline() and, when offline, returns an error of Type.DB_ERROR with the message "No
 * Network Available" instead of making a request. Each request gets a new source from
 * API.newApiSource(), and Error and Loading results from it are passed back unchanged, except in
 * getFloorPlanSummary. Only getFloorPlanSummary writes anything locally: it stores the fetched
 * summary through DataSourceLocal before parsing it.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.data

import android.util.Log
import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Type
import com.cyvalix.mobile.cyvalixCore.summary.SummarySourceRemote
import com.cyvalix.mobile.cyvalixCore.util.UrlBuilder
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.v3List.DataSourceLocal
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Floor
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.IndoorFloorPlan
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.MarkerType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

/**
 * Holds no fields, so calls share no state and can run in any order.
 */
object DataSourceRemote {

    /**
     * Returns a cold flow that runs on the IO dispatcher when collected and emits one result.
     * moduleName must not be null, because getTable is called with it through !!, which throws
     * NullPointerException on null. A null id asks for record 1.
     */
    fun getFloorPlanSummary(moduleName: String? = "", id: Long?): Flow<ResponseWrapper<IndoorFloorPlan, Error>> {
        return flow {
            if (!Cyvalix.isOnline()) {
                emit(ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available")))
                return@flow
            }
            val table = DataSourceLocal.getTable(moduleName!!)
            // A summary error is passed on as Type.API, keeping only its message.
            when (val data = SummarySourceRemote.getData(moduleName ?: "", id ?: 1)) {
                is ResponseWrapper.Success -> {
                    // The summary body is stored before it is parsed, so the local table is
                    // updated even if the mapping below throws.
                    DataSourceLocal.upsertSummary(table, data.body)
                    val response = data.body.response
                    // The summary's response string is parsed into a JSON tree and then mapped by
                    // Gson onto IndoorFloorPlan.
                    val jsonElement = JsonParser.parseString(response)
                    val gson = Gson()
                    val resultObject = gson.fromJson(jsonElement, IndoorFloorPlan::class.java)
                    emit(ResponseWrapper.Success(resultObject))
                }

                is ResponseWrapper.Error -> emit(ResponseWrapper.Error(Error(Type.API, data.error.message)))
                is ResponseWrapper.Loading -> emit(ResponseWrapper.Loading())
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Posts the JSON object as a UTF-8 JSON body and returns the raw ResponseBody on success, so
     * the caller reads it. The body is built before the online check.
     */
    suspend fun getFacilityDetails(jsonObject: JSONObject): ResponseWrapper<ResponseBody, Error> {
        val postBody: RequestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        // Start time for the elapsed-time log. For example, a start of 1000 ms and a result at
        // 1350 ms logs 350.
        val s = System.currentTimeMillis();
        Log.d("DSR", "***********************FAC DETAILS *************** loaded now " + s)
        return if (!Cyvalix.isOnline()) {
            ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        } else when (val data = API.newApiSource().post(UrlBuilder.getFacilityDetailsURL(),postBody)) {
            is ResponseWrapper.Success -> {
                Log.d("DSR", "***********************FAC DETAILS *************** result now " + System.currentTimeMillis())
                Log.d("DSR", "***********************FAC DETAILS *************** time taken =  " + (System.currentTimeMillis() - s))
                ResponseWrapper.Success(data.body)
            }

            is ResponseWrapper.Error ->  {
                val error = data.error
                Log.d("DSR", "***********************FAC DETAILS *************** " + error + " *** )}")
                ResponseWrapper.Error(error)
            }

            is ResponseWrapper.Loading -> ResponseWrapper.Loading()
        }
    }

    /**
     * Loads the floors of a building, optionally narrowed by search text. A filter that is null or
     * empty is replaced by the building's default filter.
     */
    suspend fun getFloors(buildingId: Long, search: String = "", filter: String? =""): ResponseWrapper<List<Floor>, Error> {
        if (!Cyvalix.isOnline()) {
            return ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
        val builder = UrlBuilder.getFloorsInBuildingURL()
        var filters = filter;
        // Without a filter, fall back to the default filter for this building
        if (filter.isNullOrEmpty()) {
            // With buildingId 7 this gives
            // {"building":{"operatorId":36,"value":["7"]},"indoorFloorPlanId":{"operatorId":2}}.
            // The id is placed inside quotes as a string.
            filters = ("{\"building\":{\"operatorId\":36,"
                    + "\"value\":[\""+buildingId+"\"]},"
                    + "\"indoorFloorPlanId\":{\"operatorId\":2}"
                    + "}"
                    )
        }
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+'. The search parameter is added only for non-empty text.
        var urlString = builder + "&filters=" + URLEncoder.encode(filters)
        search.takeIf { it.isNotEmpty() }?.let { urlString += "&search=" + URLEncoder.encode(it) }
        val response = API.newApiSource().get(urlString)
        when (response) {
            is ResponseWrapper.Success -> {
                // The body can be read only once, so its string is kept and parsed from here on.
                val responseFloorListString = response.body.string()
                val jsonElement = JsonParser.parseString(responseFloorListString)
                var data: List<Floor> = emptyList()
                Logger.d(jsonElement.toString())
                // If moduleDatas prints as an empty object, the empty list is returned as success.
                // Otherwise it is cast to JsonArray, and that cast throws for any other non-array
                // value.
                if(jsonElement["result"]["moduleDatas"].toString()!= "{}") {
                    val moduleDatas: JsonArray = jsonElement["result"]["moduleDatas"] as JsonArray
                    val gson = Gson()
                    // Gson maps each array element onto Floor, and the result is turned into a
                    // list.
                    data = gson.fromJson(moduleDatas, Array<Floor>::class.java).toMutableList()
                    ResponseWrapper.Success(data)
                    Log.d("FloorPlan", "Got the response for floors as " + data.size)
                }
                return ResponseWrapper.Success(data)
            }
            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(response.error)
            }
            is ResponseWrapper.Loading -> {
                return ResponseWrapper.Loading()
            }
        }
    }

    /**
     * Lists records of the named module, at most perPage of them (50 by default). Each record is
     * wrapped in a BaseModule that keeps its raw JSON.
     */
    suspend fun getModuleList(
        moduleName: String,
        filter: String? = "",
        perPage: Int = 50
    ): ResponseWrapper<List<BaseModule>, Error> {
        if (!Cyvalix.isOnline()) {
            return ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
        var urlString = ""
        val builder = UrlBuilder.getModuleListURL(moduleName, perPage)
        Log.d("DSR", "**** Get Module list url before encoding = " + builder+"&filters=" + filter)
        // Encoding a null or empty filter gives "", so no filters parameter is added.
        val filterEncoded = URLEncoder.encode(filter ?: "")
        urlString = builder.toString()
        if (filterEncoded.isNotEmpty()) {
            urlString += "&filters=" + filterEncoded
        }
        Log.d("DSR", "Get Module list url " + urlString)
        val response = API.newApiSource().get(urlString)
        when (response) {
            is ResponseWrapper.Success -> {
                val responseStockListString = response.body.string()
                val jsonElement = JsonParser.parseString(responseStockListString)
                var data: MutableList<BaseModule> = mutableListOf()
                // The same empty-object check as in getFloors: for "{}" the result is an empty
                // success.
                if(jsonElement["result"]["moduleDatas"].toString()!= "{}") {
                    val moduleDatas: JsonArray = jsonElement["result"]["moduleDatas"] as JsonArray
                    val gson = Gson()
                    for (modeData in moduleDatas) {
                        // Each item becomes a BaseModule carrying its id and moduleId as ints, the
                        // requested module name and the item's full JSON text.
                        var module: BaseModule = BaseModule()
                        module.moduleDataID = modeData.get("id").asInt
                        module.moduleID = modeData.get("moduleId").asInt
                        module.moduleName = moduleName
                        module.response = modeData.toString()
                        data.add(module)
                    }
                    ResponseWrapper.Success(data)
                }
                return ResponseWrapper.Success(data)
            }

            is ResponseWrapper.Error -> {

                return ResponseWrapper.Error(response.error)
            }

            is ResponseWrapper.Loading -> {
                return ResponseWrapper.Loading()
            }
        }
    }

    /**
     * Returns the employee floor plan reply as the raw string. It is parsed first only for
     * logging, and JsonParser throws JsonSyntaxException if the body is not valid JSON.
     */
    suspend fun getEmployeeDeskDetails(): ResponseWrapper<String, Error> {
        if (!Cyvalix.isOnline()) {
            return ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
        var urlString = ""
        val builder = UrlBuilder.getFloorPlanForEmployeeURL()
        urlString = builder.toString()
        val response = API.newApiSource().get(urlString)
        when (response) {
            is ResponseWrapper.Success -> {
                val responseStockListString = response.body.string()
                val jsonElement = JsonParser.parseString(responseStockListString)
                Logger.d(jsonElement.toString())
                return ResponseWrapper.Success(responseStockListString)
            }
            is ResponseWrapper.Error -> {

                return ResponseWrapper.Error(response.error)
            }
            is ResponseWrapper.Loading -> {
                return ResponseWrapper.Loading()
            }
        }
    }

    /**
     * Builds marker types from the module's records. moduleName must not be null, because it goes
     * through !!.
     */
    suspend fun getDefaultMarkerTypes(moduleName: String?): ResponseWrapper<List<MarkerType>, Error> {
        if (!Cyvalix.isOnline()) {
            return ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
        val urlString = UrlBuilder.getV3TrailingUrl(Cyvalix.getAppType(), "", moduleName!!, 1, 50, true)
        val response = API.newApiSource().get(urlString)
        when (response) {
            is ResponseWrapper.Success -> {
                val responseBody = response.body.string()
                val jsonElement = JsonParser.parseString(responseBody)
                val markerTypeList: MutableList<MarkerType> = mutableListOf()
                // Records are read from data.<moduleName>. If that value is not an array, the
                // result is an empty success.
                val data = jsonElement["data"][moduleName]
                if (data.isJsonArray) {
                    for (item in data.asJsonArray) {
                        // Each item must have name, id and type. type is read as a Long, like id.
                        val type = MarkerType(
                            name = item["name"].asString,
                            id = item["id"].asLong,
                            type = item["type"].asLong
                        )
                        markerTypeList.add(type)
                    }
                }
                return ResponseWrapper.Success(markerTypeList)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(response.error)
            }

            is ResponseWrapper.Loading -> {
                return ResponseWrapper.Loading()
            }
        }
    }

    @Throws(IOException::class)
    suspend fun getV3ModuleData(moduleName: String, filter: String): ResponseWrapper<List<BaseModule>, Error> {

        var urlString = ""
        val builder = UrlBuilder.getFormTypesUrl(moduleName)
        val filterEncoded = URLEncoder.encode(filter)
        urlString = builder.toString()
        if (filterEncoded.isNotEmpty()) {
            urlString += "&filters=" + filterEncoded
        }
        Log.d("DataSourceRemote", "get module data "+ urlString)
        if (!Cyvalix.isOnline()) {
            return ResponseWrapper.Error(Error(Type.DB_ERROR, "No Network Available"))
        }
        when (val response = API.newApiSource().get(urlString)) {
            is ResponseWrapper.Success -> {
                val responseBody = response.body.string()
                val jsonElement = JsonParser.parseString(responseBody)
                Log.d("DataSourceRemote", "get module data response "+ jsonElement)
                val modules: MutableList<BaseModule> = mutableListOf()
                // Records come from data.<moduleName>, as in getDefaultMarkerTypes. A non-array
                // value gives an empty success.
                val data = jsonElement["data"][moduleName]
                if (data.isJsonArray) {
                    for (item in data.asJsonArray) {
                        val moduleDataID = item.getInt("id")
                        val moduleID = item.getInt("moduleId")
                        // Unlike getModuleList, this method also keeps each record's orgId.
                        val orgID = item.getInt("orgId")
                        // The item's full JSON is kept in response, so later code can read fields
                        // that are not copied into BaseModule.
                        val module = BaseModule(
                            moduleDataID = moduleDataID,
                            moduleID = moduleID,
                            orgId = orgID,
                            moduleName = moduleName,
                            response = item.toString()
                        )
                        modules.add(module)
                    }
                }
                return ResponseWrapper.Success(modules)
            }

            is ResponseWrapper.Error -> {
                return ResponseWrapper.Error(response.error)
            }

            is ResponseWrapper.Loading -> {
                return ResponseWrapper.Loading()
            }
        }
    }
}
