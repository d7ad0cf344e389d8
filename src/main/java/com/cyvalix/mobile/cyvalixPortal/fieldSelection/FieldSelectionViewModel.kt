/*
 * Backs a field-selection screen by serving view types and the first page of a module's records as
 * LiveData bound to viewModelScope, and by wrapping MetaUseCase and UserSelectionUseCase flows.
 * Lookup methods block the calling thread with runBlocking until each flow completes, then return
 * its last value or a default. Saving and clearing a selection run asynchronously in
 * viewModelScope, so a getUserSelection call made right afterwards may not see the change.
 */
package com.cyvalix.mobile.cyvalixPortal.fieldSelection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.dao.UserSelectedFields
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.meta.MetaUseCase
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.userSelection.UserSelectionUseCase
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixCore.v3List.V3ModuleList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FieldSelectionViewModel : ViewModel() {

    /**
     * Never assigned in this class, so reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataList: MediatorLiveData<ResponseWrapper<List<BaseModule>, Error>>

    /**
     * The returned LiveData collects the flow only while it has active observers, using
     * viewModelScope's context.
     */
    fun getViewType(module: String): LiveData<ResponseWrapper<List<ViewType>, Error>> = V2ViewList.getResult(
        module, true
    ).asLiveData(viewModelScope.coroutineContext)

    /**
     * Always requests page 1 with refresh on, so later pages cannot be loaded through this method.
     */
    fun getModuleList(viewName: String, module: String): LiveData<ResponseWrapper<List<BaseModule>, Error>> =
        V3ModuleList.getList(viewName, module, page = 1, isRefresh = true).asLiveData(viewModelScope.coroutineContext)


    /**
     * Meta lookups below block the calling thread until the MetaUseCase flow completes
     * and return the last value it emitted.
     */
    fun getPrimaryMeta(module: String): MetaModel {
        var result = MetaModel()
        runBlocking {
            // A null emission keeps the previous value, so an empty or all-null flow returns a
            // fresh MetaModel().
            MetaUseCase.getPrimaryMetaModel(module).collect { result = it ?: result }
        }
        return result
    }

    fun getDataType(module: String, key:String): Int? {
        // The -1 survives only if the flow emits nothing, because a null emission overwrites it
        // with null.
        var result :Int ?=-1
        runBlocking {
            MetaUseCase.getDataType(module,key).collect { result = it }
        }
        return result
    }

    fun getMeta(module: String?, key: String?): MetaModel {
        var result = MetaModel()
        runBlocking {
            // A null module or key is passed on as an empty string.
            MetaUseCase.getMetaModel(module ?: "", key ?: "").collect { result = it ?: result }
        }
        return result
    }

    fun getAllFields(module: String): List<MetaModel>? {
        var result: List<MetaModel>? = null
        runBlocking {
            // Unlike the meta lookups, a null emission here replaces any list seen earlier.
            MetaUseCase.getFields(module).collect { result = it }
        }
        return result
    }

    fun getAllCustomFields(module: String): List<MetaModel>? {
        var result: List<MetaModel>? = null
        runBlocking {
            MetaUseCase.getCustomFields(module).collect { result = it }
        }
        return result
    }

    fun getUserSelection(
        module: String
    ):List<UserSelectedFields> {
        var result : List<UserSelectedFields> = arrayListOf()
        runBlocking {
            UserSelectionUseCase.getUserSelection(module).collect {
                result = it ?: result
            }
        }
        return result
    }

    fun saveUserSelection(
        userSelectedFields: UserSelectedFields
    ) {
        // Not awaited, and cancelled if the ViewModel is cleared before the save finishes.
        viewModelScope.launch {
            UserSelectionUseCase.saveSelection(userSelectedFields)
        }
    }

    fun clearList(module: String){
        viewModelScope.launch{
            UserSelectionUseCase.clear(module)
        }
    }
}
