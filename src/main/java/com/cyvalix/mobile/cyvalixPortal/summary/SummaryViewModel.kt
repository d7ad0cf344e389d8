/*
 * Backs a record summary screen. Creating it starts loading the summary for the navigator's module
 * and record id. Most other methods pass straight through to V2ViewList or MetaUseCase. The
 * suspend methods must be called from a coroutine, while the meta methods block the calling thread
 * with runBlocking until their flow completes.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.meta.MetaUseCase
import com.cyvalix.mobile.cyvalixCore.model.ApprovalWOStates
import com.cyvalix.mobile.cyvalixCore.model.CurrentState
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixCore.summary.V3Summary
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException

class SummaryViewModel <T : BaseItem> (val navigator: Navigator<T>?) : ViewModel(){

    /**
     * Assigned inside the coroutine launched in init, not in the constructor itself, so reading it
     * before that coroutine has run throws.
     */
    lateinit var summaryData : LiveData<ResponseWrapper<BaseModule, Error>>

    init {
        Log.i("API", ": " + navigator?.viewType?.moduleName+" " + navigator?.data?.id )

        viewModelScope.launch {
            // A null navigator, view type or data passes null module or id to getSummary. The
            // LiveData collects the flow using this coroutine's context.
            summaryData = V3Summary().getSummary(navigator?.viewType?.moduleName,  navigator?.data?.id).asLiveData(coroutineContext)
        }
    }

    class SummaryVMFactory<T : BaseItem, U : Navigator<T>>(private val navigator: U) : ViewModelProvider.NewInstanceFactory() {

        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            // The cast is unchecked, so this factory returns a SummaryViewModel whatever
            // modelClass is requested.
            return SummaryViewModel<T>(navigator) as VM
        }
    }

    /**
     * recordId must parse as a Long or toLong throws NumberFormatException, and a null parent
     * module name is sent as an empty string.
     */
    suspend fun getAttachments(module : String, recordId:String, parentModuleName:String?) =  V2ViewList.getAttachment(module, recordId.toLong(), parentModuleName ?: "")

    suspend fun getPortalUsers() = V2ViewList.getPortalUsers()

    /**
     * Like getAttachments, a non-numeric recordId throws NumberFormatException before any request
     * is made.
     */
    suspend fun getActivities(recordId: String) : JsonArray = V2ViewList.getActivities(recordId.toLong())

    // Blocks until the flow completes and keeps its last emitted value
    @Throws(InterruptedException::class)
    fun getMeta() : List<MetaModel>? {
        // Starts as an empty list, so a flow that emits nothing yields an empty list, and a null
        // emission yields null.
        var metaList : List<MetaModel>? = listOf()
        runBlocking {
            // Falls back to an empty module name when the navigator or its view type is null.
            MetaUseCase.getFields(navigator?.viewType?.moduleName ?: "").collect {
                metaList = it
            }
        }
        return metaList
    }

    @Throws(InterruptedException::class)
    fun getMeta(moduleName: String) : List<MetaModel>? {
        // Same blocking collection as getMeta(), but for an explicitly given module.
        var metaList : List<MetaModel>? = listOf()
        runBlocking {
            MetaUseCase.getFields(moduleName).collect {
                metaList = it
            }
        }
        return metaList
    }

    @Throws(InterruptedException::class)
    fun getMetaModel(name: String) : MetaModel? {
        // Returns this blank MetaModel if the flow completes without emitting.
        var meta: MetaModel? = MetaModel()
        runBlocking {
            MetaUseCase.getMetaModel(navigator?.viewType?.moduleName ?: "", name).collect {
                meta = it
            }
        }
        return meta
    }

    /**
     * Nothing is cached, so every read of this property runs a fresh blocking query.
     */
    val primaryMeta : MetaModel? get() {
        var meta: MetaModel? = MetaModel()
        runBlocking {
            MetaUseCase.getPrimaryMetaModel(navigator?.viewType?.moduleName ?: "").collect {
                meta = it
            }
        }
        return meta
    }

    suspend fun postNotes(jsonObject: JSONObject) = V2ViewList.postNotes(jsonObject = jsonObject)

    suspend fun postAttachments(requestBody: RequestBody) = V2ViewList.postAttachments(requestBody)

    @Throws(IOException::class)
    suspend fun getAvailableStates(jsonObject: JSONObject) = V2ViewList.getAvailableStates(jsonObject)

    @Throws(IOException::class)
    suspend fun getCurrentState(jsonObject: JSONObject) = V2ViewList.getCurrentState(jsonObject)

    @Throws(IOException::class)
    suspend fun getAvailableTransitions(jsonObject: JSONObject) = V2ViewList.getAvailableTransitions(jsonObject)

    suspend fun updateApprovalTransition(jsonObject: JSONObject) = V2ViewList.updateApprovalTransition(jsonObject)

    /**
     * Both the default and a null parent module name reach V2ViewList as an empty string.
     */
    suspend fun getNotes(notesName: String, id: String, parentModuleName:String?="") = V2ViewList.getNotes(notesName, id, parentModuleName ?: "")

}
