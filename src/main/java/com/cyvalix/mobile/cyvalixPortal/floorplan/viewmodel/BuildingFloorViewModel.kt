/*
 * Loads the floor list from DataSourceRemote into floorsList when the model is built and on each
 * refresh. It also holds the chosen floor and search text as LiveData for screens to observe.
 * getFloors reads floorSearchStr, so set that value before calling refresh to filter the list.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixPortal.floorplan.data.DataSourceRemote
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Building
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Floor

import kotlinx.coroutines.launch

class BuildingFloorViewModel(var floorId: Long) : ViewModel() {

    var buildingList: MediatorLiveData<ResponseWrapper<List<Building>, Error>> = MediatorLiveData()
    var floorsList: MutableLiveData<ResponseWrapper<List<Floor>, Error>> = MutableLiveData()
    var selectedBuilding = MutableLiveData<Long>()
    var selectedFloor = MutableLiveData<Floor>()
    var searchString = MutableLiveData<String>()
    var floorSearchStr: MutableLiveData<String> = MutableLiveData()
    var moduleName = ""
    var filter = ""
    var searchStr = ""

    /**
     * Fetching in init means observers of floorsList get data without any explicit call.
     */
    init {
        getFloors()
    }

    /**
     * Loads the floors matching floorSearchStr from the indoor floor plan module into floorsList.
     * */
    fun getFloors() {
        // Defaulting to an empty string keeps the non-null assertion below from throwing when no
        // search has been entered yet.
        if (floorSearchStr.value == null) floorSearchStr.value = ""
        viewModelScope.launch {
            // The -1L argument and the filter JSON are fixed, so only floorSearchStr changes
            // between calls. viewModelScope runs on the main thread, which setting value requires.
            floorsList.value = DataSourceRemote.getFloors(
                -1L,
                floorSearchStr.value!!,
                "{\"indoorFloorPlanId\":{\"operatorId\":2,\"value\":[]}}"
            )
        }
    }

    fun selectedFloor(item: Floor) {
        selectedFloor.value = item
    }

    fun refresh() {
        getFloors()
    }

    @Suppress("UNCHECKED_CAST")
    class BuildingVMFactory constructor(val floorId: Long) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BuildingFloorViewModel(floorId) as T
        }
    }
}
