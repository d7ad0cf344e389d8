/*
 * Fetches an indoor floor plan summary for a module and exposes it through one long-lived
 * LiveData. Suspend helpers build the JSON request bodies for facility details and module records.
 * setFloorPlanId stores the id and then calls getFloorPlan, which reads that stored id, so the id
 * must be set first. Each load replaces the upstream source behind a MediatorLiveData rather than
 * the LiveData itself, so observers attached once keep working.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Type
import com.cyvalix.mobile.cyvalixPortal.floorplan.data.DataSourceRemote
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.IndoorFloorPlan

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FloorPlanViewModel(val moduleName: String) : ViewModel() {
    var floorPlanId: MutableLiveData<Long> = MutableLiveData()
    private val floorPlanSource = MediatorLiveData<ResponseWrapper<IndoorFloorPlan, Error>>()
    private var currentFloorPlanSource: LiveData<ResponseWrapper<IndoorFloorPlan, Error>>? = null
    /**
     * This is the same object as floorPlanSource, typed as read-only LiveData so callers cannot
     * set values on it.
     */
    var floorPlanData: LiveData<ResponseWrapper<IndoorFloorPlan, Error>> = floorPlanSource

    fun setFloorPlanId(item: Long) {
        floorPlanId.value = item
        getFloorPlan()
    }

    /**
     * Loads the summary of the selected floor plan into floorPlanData.
     * */
    fun getFloorPlan() {
        // Each call swaps the source feeding floorPlanData inside the coroutine, so existing
        // observers keep receiving data for the newly selected floor plan.
        viewModelScope.launch {
            // asLiveData keeps the flow collected for 10000 ms after the last observer goes
            // inactive, so a quick configuration change does not restart the request.
            val source =
                DataSourceRemote.getFloorPlanSummary(moduleName, floorPlanId.value)
                    .asLiveData(coroutineContext, 10000L)
            // Detaching the old source stops a slower earlier request from overwriting the newly
            // selected plan.
            currentFloorPlanSource?.let { floorPlanSource.removeSource(it) }
            currentFloorPlanSource = source
            // The previous plan is not replayed to an observer that subscribes for the new one.
            floorPlanSource.value = ResponseWrapper.Loading()
            floorPlanSource.addSource(source) { floorPlanSource.value = it }
        }
    }

    @Throws(JSONException::class)
    suspend fun getFacilityDetails(
        spaceIds: List<Long>,
        startTime: Long,
        endTime: Long
    ): ResponseWrapper<out ResponseBody, Error> {
        val bodyJson = JSONObject()
        // For spaceIds [5, 7] the body becomes {"spaceIds":[5,7],"startTime":…,"endTime":…} with
        // the two times as given.
        bodyJson.put("spaceIds", JSONArray(spaceIds))
        bodyJson.put("startTime", startTime)
        bodyJson.put("endTime", endTime)
        return DataSourceRemote.getFacilityDetails(bodyJson)
    }

    suspend fun getModuleData(
        moduleName: String,
        spaceIds: List<String>
    ): ResponseWrapper<out List<BaseModule>, Error> {
        val idArr = JSONArray()
        spaceIds.forEach {
            idArr.put(it)
        }
        val jsonBody = JSONObject()
        val criteria = JSONObject()
        // For spaceIds ["a", "b"] the body has the shape
        // {"id":{"operatorId":9,"value":["a","b"]}}.
        criteria.put("operatorId", 9)
        criteria.put("value", idArr)
        jsonBody.put("id", criteria)
        val filterStr = jsonBody.toString()
        // Loading and Success are rebuilt with the same contents. Any other result is replaced by
        // a generic API error naming the module, so the original error detail is not passed on.
        return when (val response = DataSourceRemote.getV3ModuleData(moduleName, filterStr)) {
            is ResponseWrapper.Loading -> {
                ResponseWrapper.Loading()
            }
            is ResponseWrapper.Success -> {
                ResponseWrapper.Success(response.body)
            }
            else -> {
                getErrorResponseWrapper(moduleName)
            }
        }
    }

    private fun getErrorResponseWrapper(module: String): ResponseWrapper<List<BaseModule>, Error> {
        return ResponseWrapper.Error(
            Error(
                Type.API,
                "Error in  module api calls for module - $module"
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * create ignores modelClass and always builds a FloorPlanViewModel, so this factory only suits
     * requests for that class.
     */
    @Suppress("UNCHECKED_CAST")
    class FloorModelVMFactory constructor(val moduleName: String) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FloorPlanViewModel(moduleName) as T
        }
    }
}
