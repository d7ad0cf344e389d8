/*
 * Backs a paged, searchable module list. It holds the current view type and a growing item list,
 * and sends each list fetch through one MediatorLiveData that observers watch. setViewType,
 * refresh and searchFilter each clear the list and then call getModuleList, which attaches a
 * flow-backed source, posts its first value and detaches it. The meta, field and user-selection
 * lookups block the calling thread with runBlocking until their flows complete.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.dao.UserSelectedFields
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.meta.MetaUseCase
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.summary.V3Summary
import com.cyvalix.mobile.cyvalixCore.userSelection.UserSelectionUseCase
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixCore.v3List.V3ModuleList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect

class BaseListViewModel: ViewModel() {
    /**
     * getModuleList and getSummary both read this, so it should be set through setViewType first;
     * until then a default ViewType() is used.
     */
    var viewType: ViewType = ViewType()
    /**
     * Grows only through addItems and is emptied before each new fetch, so pages added by the
     * caller build up until the view type changes, a refresh runs or a search runs.
     */
    val list: MutableList<BaseModule> = ArrayList()
    var moduleData : MediatorLiveData<ResponseWrapper<List<BaseModule>, Error>> = MediatorLiveData()

    fun getViewType(module: String, fetchFromAPI: Boolean =  false):
            LiveData<ResponseWrapper<List<ViewType>, Error>> {
            // Collecting in viewModelScope's context ties the flow's lifetime to this ViewModel.
            return V2ViewList.getResult(module, fetchFromAPI).asLiveData(viewModelScope.coroutineContext)
    }

    fun getSummary(id: Long) {
        viewModelScope.launch {
            // The summary is collected but its result is not used here
            V3Summary().getSummary(viewType.moduleName,id).collect {
            }
        }

    }

    fun setViewType(viewType: ViewType, pageNumber: Int) {
        this.viewType = viewType
        list.clear()
        getModuleList(pageNumber)
    }

    fun refresh() {
        Log.i("TAG", "refresh: close refresh")
        list.clear()
        getModuleList(fetchFromAPI = true)
    }

    fun searchFilter(field: String, searchString: String) {
        list.clear()
        getModuleList(fetchFromAPI = true, searchField = field, search = searchString)
    }

    /**
     * pageNumber defaults to 1, and refresh and searchFilter rely on that while forcing
     * fetchFromAPI to true.
     */
    fun getModuleList(pageNumber: Int = 1, fetchFromAPI : Boolean = false, searchField: String = "", search: String = "") {
        // Visitor invites are listed from the visitor logging module
        val liveData =
            V3ModuleList.getList(
                viewType.viewTypeName,
                if (viewType.moduleName.equals(
                        "visitorinvite",
                        true
                    )
                ) "visitorlogging" else viewType.moduleName,
                pageNumber,
                fetchFromAPI,
                searchField,
                search
            )
                .asLiveData(viewModelScope.coroutineContext)
        // Only the first value of each fetch reaches moduleData, because the source is removed
        // right after posting; every call adds a fresh source.
        moduleData.addSource(liveData) {
            moduleData.postValue(it)
            moduleData.removeSource(liveData)
        }
    }

    /**
     * A null emission keeps the previous value, so a blank MetaModel comes back only if nothing
     * non-null was emitted.
     */
    fun getPrimaryMeta(module: String): MetaModel {
        var name: MetaModel = MetaModel()
        runBlocking {
            MetaUseCase.getPrimaryMetaModel(module).collect { primaryMetaModel ->
                name = primaryMetaModel ?: name
            }
        }
        return name
    }

    fun addItems(body: List<BaseModule>) {
        this@BaseListViewModel.list.addAll(body)
    }

    /**
     * Null arguments are passed on as empty strings, and unlike getPrimaryMeta a null emission
     * resets the result to a blank MetaModel.
     */
    fun getMeta(module: String?, key: String?): MetaModel {
        var name: MetaModel = MetaModel()
        runBlocking {
            MetaUseCase.getMetaModel(module ?: "", key ?: "").collect { value ->
                name = value ?: MetaModel()
            }
        }
        return name
    }

    /**
     * Keeps the last non-null emission and returns an empty list if there was none.
     */
    fun getMetaList(moduleName: String): List<MetaModel> {
        var metaList : List<MetaModel> = emptyList()
        runBlocking {
            MetaUseCase.getFields(moduleName).collect { value ->
               metaList = value ?: metaList
            }
        }
        return metaList
    }

    /**
     * Uses the same pattern, returning the last non-null selection or an empty list.
     */
    fun getUserSelection(module: String): List<UserSelectedFields> {
        var list : List<UserSelectedFields> = ArrayList()
        runBlocking {
            UserSelectionUseCase.getUserSelection(module).collect { value ->
                list = value ?: list
            }
        }
        return list
    }
}
