/*
 * Drives a floor-plan search screen. It turns a module name, a filter fragment and a search text
 * into remote list queries, then publishes the parsed rows through moduleResultMap as Loading,
 * Success or Error. getData picks the path: "all" runs three concurrent queries and merges their
 * non-empty results into one map, while a single module goes through getModuleList, which builds
 * the query and drops rows that itemAllowed rejects. Both paths turn each record's JSON into a
 * ResultItem whose description is a small JSON object of space and module details. setGlobalSearch
 * and setGlobalFilter store the new state before calling getData, so refresh repeats the last
 * stored request.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Type
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixPortal.floorplan.data.DataSourceRemote
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.ResultItem
import com.cyvalix.mobile.cyvalixPortal.util.getObject
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * moduleName is a var because the setters and getModuleList overwrite it, and getData branches on
 * its current value.
 */
class SearchViewModel(var moduleName: String): ViewModel() {

    /**
     * The page size is passed only on the "all" path; the single-module call in getModuleList
     * passes none.
     */
    private val TEN_PER_PAGE = 10
    /**
     * Expected to be an opening JSON fragment without its closing brace, because getModuleList
     * appends the "}" itself.
     */
    var filter  = ""
    /**
     * Starts at 1; it is stored and read here but never used in a query.
     */
    var capacity: MutableLiveData<Int>
    /**
     * Read by itemAllowed and copied into every ResultItem through filterType.value!!, so it must
     * never be set to null; the initial 0 keeps every row.
     */
    var filterType: MutableLiveData<Int>
    /**
     * On success the map is keyed by module name, so the "all" search can carry several modules in
     * one emission.
     */
    var moduleResultMap : MutableLiveData<ResponseWrapper<ArrayMap<String, List<ResultItem>>, Error>>
    var searchStr  = ""
    init {
        capacity = MutableLiveData(1)
        filterType = MutableLiveData(0)
        moduleResultMap = MutableLiveData()
        // Runs after the LiveData fields exist, because both fetch paths write moduleResultMap and
        // read filterType; constructing the model therefore starts a request at once.
        getData()
    }
    class SearchVMFactory(val moduleName: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a SearchViewModel, so the unchecked cast holds
            // only when this factory is asked for that class.
            return SearchViewModel(moduleName) as T
        }
    }
    private fun getData(){
        if(moduleName.equals("all", ignoreCase = true)) {
            getAllModuleList(searchStr)
        }
        else if(moduleName != "space" && moduleName != "desks")
            getModuleList(moduleName,filter,searchStr)
    }

    /*
    * search is only supported on name
    * */
    private fun getAllModuleList(search : String){
        val moduleList = ArrayList<String>()
        moduleList.add("employee")
        moduleList.add("lockers")
        moduleList.add("parkingstall")

        var searchParam = ""
        if(search.isNotEmpty()){
            // This path wraps the name clause in its own braces, while getModuleList adds the
            // braces later when it combines the clause with a filter.
            searchParam = "{\"name\":{\"operatorId\":5,\"value\":[\"$search\"]}}"
        }
        viewModelScope.launch {
            val resultMap = ArrayMap<String, List<ResultItem>> ()
            try {
                // Inside coroutineScope, a call that throws cancels the other two and rethrows
                // into the catch below, so one failure reports an error for the whole "all"
                // search.
                coroutineScope {
                    val deferredEmployeeResponse = async { DataSourceRemote.getModuleList(moduleList[0], searchParam, TEN_PER_PAGE) }
                    val deferredLockersResponse = async { DataSourceRemote.getModuleList(moduleList[1], searchParam, TEN_PER_PAGE) }
                    val deferredParkingResponse = async { DataSourceRemote.getModuleList(moduleList[2], searchParam, TEN_PER_PAGE) }
                    val employeeResponse = deferredEmployeeResponse.await()
                    val lockersResponse = deferredLockersResponse.await()
                    val parkingResponse = deferredParkingResponse.await()

                    // Error responses fall into else and just leave that module out. Loading posts
                    // a Loading value, but the final Success below replaces it.
                    when(employeeResponse) {
                        is ResponseWrapper.Success -> {
                           val items = getItemsFromResult(employeeResponse.body, moduleList[0])
                            // Modules with no rows are left out of the map; if all three are
                            // empty, the result is Success with an empty map.
                            if(items.isNotEmpty())
                                resultMap[moduleList[0]] = items
                        }
                        is ResponseWrapper.Loading -> {
                            moduleResultMap.value = ResponseWrapper.Loading()
                        }
                        else -> {}
                    }
                    when(lockersResponse) {
                        is ResponseWrapper.Success -> {
                            val items = getItemsFromResult(lockersResponse.body, moduleList[1])
                            if(items.isNotEmpty())
                                resultMap[moduleList[1]] = items
                        }
                        is ResponseWrapper.Loading -> {
                            moduleResultMap.value = ResponseWrapper.Loading()
                        }
                        else -> {}
                    }
                    when(parkingResponse) {
                        is ResponseWrapper.Success -> {
                            val items = getItemsFromResult(parkingResponse.body, moduleList[1])
                            if(items.isNotEmpty())
                                resultMap[moduleList[2]] = items
                        }
                        is ResponseWrapper.Loading -> {
                            moduleResultMap.value = ResponseWrapper.Loading()
                        }
                        else -> {}
                    }

                }
            } catch (ex: Exception) {
               moduleResultMap.value =  getErrorResponseWrapper("all")
               return@launch
            }
            // Runs only when all three calls completed without throwing.
            moduleResultMap.value = ResponseWrapper.Success(resultMap)
        }
    }

    /**
     * The message names the module passed in; the "all" path passes "all" itself.
     */
    private fun getErrorResponseWrapper(module: String): ResponseWrapper<ArrayMap<String, List<ResultItem>>, Error> {
       return ResponseWrapper.Error(Error(Type.API,"Error in ALL module api calls for module - $module"))
    }

    /**
     * For each record, the title and subtitle both come from "name". The description JSON gets
     * spaceName, floorId and spaceId from a non-null "space" object, plus the department name for
     * employees or the employee name for lockers from the "data" object.
     */
    private fun getItemsFromResult(responseList : List<BaseModule>, module : String): List<ResultItem>{
        val resultList =  ArrayList<ResultItem>()
        responseList?.let {
            responseList.forEach { item ->
                val obj = JsonParser.parseString(item.response)
                val title: String = obj.getString("name")
                val subtitle: String = obj.getString("name")
                val id: Long = obj.getLong("id")
                var spaceName: String = ""
                val jsonObjectDes = JSONObject()
                if (obj.contains("space") && !obj["space"].isJsonNull && obj["space"] != null) {
                    val spaceObj = obj.getObject("space")
                    if (!spaceObj.isJsonNull && spaceObj.contains("name") && spaceObj["name"] != null) {
                        spaceName = spaceObj["name"].toString()
                        jsonObjectDes.putOpt("spaceName", spaceName)
                    }
                    if (!spaceObj.isJsonNull && spaceObj.contains("floorId") && spaceObj["floorId"] != null) {
                        jsonObjectDes.putOpt("floorId", spaceObj.getLong("floorId"))
                    }
                    if (!spaceObj.isJsonNull && spaceObj.contains("id") && spaceObj["id"] != null) {
                        jsonObjectDes.putOpt("spaceId", spaceObj.getLong("id"))
                    }
                }
                when(module){
                    "employee" -> {
                        if (obj.contains("data") && !obj["data"].isJsonNull &&  obj["data"] != null && obj["data"].contains("department")) {
                            val member = obj["data"]["department"]
                            if (member != null && !member.isJsonNull) jsonObjectDes.putOpt("department", member["name"])
                        }
                    }
                    "lockers" ->{
                        if (obj.contains("data") && !obj["data"].isJsonNull &&  obj["data"] != null && obj["data"].contains("employee")) {
                            val member = obj["data"]["employee"]
                            if (member != null && !member.isJsonNull) jsonObjectDes.putOpt("employee", member["name"])
                        }
                    }
                }

                val jsonObjectStr = jsonObjectDes.toString()
                val item =
                    ResultItem(title, subtitle, id, jsonObjectStr, filterType.value!! , spaceName)
                resultList.add(item)
            }
        }
        return resultList

    }

    fun getModuleList(moduleName : String, filter:  String, search:String){
        this.moduleName = moduleName
        this.filter = filter
        this.searchStr = search
        // Only the bare "name" clause with no braces; the branches below decide how it is wrapped.
        val searchStr = if(search.isNullOrEmpty())
            ""
        else
            "\"name\":{\"operatorId\":5,\"value\":[\"$search\"]}"

        // These modules never send a filter, and this.filter is cleared as well, so a later
        // refresh also sends none.
        if(moduleName == "parkingstall" || moduleName == "lockers" || moduleName == "space" || moduleName == "desks")
            this.filter = ""

        var queryParam = if (search.isNullOrEmpty()) ""
        else {
            searchStr
        }

        // Example with search "bob": with no filter the query is {"name":{...["bob"]}}. With
        // filter {"floorId":3 it becomes {"floorId":3,"name":{...}}. With that filter and no
        // search it is {"floorId":3}. With neither, it is the empty string.
        if (this.filter.isNullOrEmpty() && !search.isNullOrEmpty()) {
            queryParam = "{$searchStr}"
        } else if (!this.filter.isNullOrEmpty() && !queryParam.isNullOrEmpty()) {
            // Uses the filter parameter rather than this.filter; it is reached only when
            // this.filter was not cleared above, so the two are equal here.
            queryParam =
                "$filter,$queryParam}"
        } else if (!this.filter.isNullOrEmpty() && search.isNullOrEmpty()) {
            queryParam = "$filter}"
        }

        viewModelScope.launch {
            val result = DataSourceRemote.getModuleList(moduleName, queryParam)
            when (result){
                is ResponseWrapper.Loading->{
                    moduleResultMap.value = ResponseWrapper.Loading()
                }
                is ResponseWrapper.Success->{
                    val responseList = result.body
                    val resultList =  ArrayList<ResultItem>()
                    responseList?.let {
                        responseList.forEach {item ->
                            val obj = JsonParser.parseString(item.response)

                            // Rows are screened against the current filterType before any fields
                            // are read, so rejected records are never parsed further.
                            val isItemAllowed = itemAllowed(moduleName, obj)
                            if(isItemAllowed){
                                val title: String = obj.getString("name")
                                val subtitle: String = obj.getString("name")
                                val id: Long = obj.getLong("id")
                                val jsonObjectDes = JSONObject()
                                if (obj.contains("space") && !obj["space"].isJsonNull && obj["space"] != null) {
                                    val spaceObj = obj.getObject("space")

                                    if (!spaceObj.isJsonNull && spaceObj.contains("name") && spaceObj["name"] != null) {
                                        val spaceNameLocal = spaceObj["name"].toString()
                                        jsonObjectDes.putOpt("spaceName", spaceNameLocal)
                                    }

                                    if (!spaceObj.isJsonNull && spaceObj.contains("floorId") && spaceObj["floorId"] != null) {
                                        jsonObjectDes.putOpt("floorId", spaceObj.getLong("floorId"))
                                    }

                                    if (!spaceObj.isJsonNull && spaceObj.contains("id") && spaceObj["id"] != null) {
                                        jsonObjectDes.putOpt("spaceId", spaceObj.getLong("id"))
                                    }
                                }

                                val jsonObjectStr = jsonObjectDes.toString()
                                val item =
                                    ResultItem(title, subtitle, id, jsonObjectStr, filterType.value!!)
                                resultList.add(item)
                            }
                        }
                    }

                    val moduleMap = ArrayMap<String, List<ResultItem>> ()
                    // Unlike the "all" path, the module is put in the map even when no row passed,
                    // so the screen gets an empty list for it.
                    moduleMap[moduleName] = resultList
                    moduleResultMap.value = ResponseWrapper.Success(moduleMap)
                }
                else -> {
                    // Any result other than Loading or Success is reported as an error for this
                    // module.
                    moduleResultMap.value = getErrorResponseWrapper(moduleName)
                }
            }

        }

    }

    private fun itemAllowed(module: String, jsonObject : JsonElement) : Boolean {
        // Modules other than lockers and parkingstall keep false, so filter types 6 and 4 show all
        // their rows and 7 and 5 show none.
        var ocupied = false
        when(module){
            "lockers" -> {
                // A locker counts as occupied whenever the record has a top-level "employee" key,
                // whatever its value.
                ocupied = jsonObject.contains("employee")
            }
            "parkingstall" -> {
                // A stall with no moduleState key stays unoccupied.
                if(jsonObject.contains("moduleState")){
                    val moduleStateObj = jsonObject["moduleState"]
                    // a state without a name is always shown
                    if (moduleStateObj == null || !moduleStateObj.contains("name")) return true
                    // The plain state name is read, so a "vacant" stall counts as free and any
                    // other named state as occupied.
                    val status = moduleStateObj.getString("name")
                    ocupied = status != "vacant"
                }
            }
        }
        // filter types 6 and 4 keep only free items, 7 and 5 only occupied ones
        return when(filterType.value){
            // Example: with type 6, a stall whose state name is "reserved" is occupied and
            // dropped, while a "vacant" one is kept.
            6, 4 -> {
                !ocupied
            }
            7, 5 -> {
                ocupied
            }
            else -> true
        }
    }

    fun setGlobalSearch(moduleName: String, currentSearchStr: String) {
      this.searchStr = currentSearchStr
      this.moduleName = moduleName
      getData()
    }

    fun setGlobalFilter(module: String, filterStr: String, type: Int, cap: Int) {
        this.moduleName = module
        this.filter = filterStr
        // Set before getData so that itemAllowed and the ResultItems of the new request see the
        // new type.
        this.filterType.value = type
        this.capacity.value = cap
        getData()
    }
    fun refresh(){
        getData()
    }
    fun setCapacity(count: Int){
        // Only updates the LiveData; no request is started.
        this.capacity.value = count
    }
    fun getCapacity(): Int?{
        return capacity.value
    }

}
