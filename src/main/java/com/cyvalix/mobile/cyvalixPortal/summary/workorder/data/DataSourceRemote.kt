/*
 * Fetches work order data from the remote API: a vendor summary parsed into a BaseModule, plus
 * task and items/labour lists returned as raw response bodies. Each suspend function first checks
 * Cyvalix.isOnline() and, if offline, returns a NO_NETWORK Error without sending a request. When
 * online, it creates a new API source, sends a GET to a URL built by UrlBuilder, and maps the
 * resulting ResponseWrapper into one of the caller's type. Errors pass through as they are, and
 * Loading is re-created with no content. The calls keep no shared state.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.data

import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.util.BaseModuleUtil
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Type
import com.cyvalix.mobile.cyvalixCore.util.UrlBuilder
import com.cyvalix.mobile.cyvalixCore.util.get
import com.google.gson.JsonParser
import okhttp3.ResponseBody

object DataSourceRemote {

    suspend fun getWOVendorSummary(
        moduleName : String,
        recordId :  Long
    ):ResponseWrapper<BaseModule,Error>{
        return if (Cyvalix.isOnline()){
            val apiSource = API.newApiSource()
            val res = apiSource.get(UrlBuilder.woVendorSummary(recordId))
            when (res){
                is ResponseWrapper.Success ->{
                    // string() reads the whole OkHttp body and uses it up, so the body can be read
                    // only once here; the parsed tree is then indexed by moduleName.
                    val jsonData =  JsonParser.parseString(res.body.string())
                    Logger.d(jsonData[moduleName].toString())
                   // The subtree is turned back into JSON text because getModuleData parses from a
                   // string; the cast fails at runtime if it returns anything other than a
                   // BaseModule.
                   val listData = jsonData[moduleName].toString()
                    val workOrderData =  BaseModuleUtil.getModuleData(listData, moduleName) as BaseModule
                    ResponseWrapper.Success(workOrderData)
                }
                is ResponseWrapper.Error -> {
                    ResponseWrapper.Error(res.error)
                }
                is ResponseWrapper.Loading ->{
                    ResponseWrapper.Loading()
                }
            }
        }else{
            ResponseWrapper.Error(Error(Type.NO_NETWORK,"No Network Available"))
        }

    }

    suspend fun getTaskList(
        module : String,
        recordId :  Long
    ):ResponseWrapper<ResponseBody,Error>{
        return if (Cyvalix.isOnline()){
            val apiSource = API.newApiSource()
            val res = apiSource.get(UrlBuilder.woTaskListURL(module,recordId))
            when (res){
                is ResponseWrapper.Success ->{
                    // The body is handed back unread, so the caller must read and close it.
                    ResponseWrapper.Success(res.body)
                }
                is ResponseWrapper.Error -> {
                    ResponseWrapper.Error(res.error)
                }
                is ResponseWrapper.Loading ->{
                    ResponseWrapper.Loading()
                }
            }
        }else{
            ResponseWrapper.Error(Error(Type.NO_NETWORK,"No Network Available"))
        }

    }
    /**
     * Works like getTaskList, except that subModule is also passed into the URL.
     */
    suspend fun  getItemsLabourList(
        module : String,
        recordId :  Long,
        subModule : String
    ):
            ResponseWrapper<ResponseBody, com.cyvalix.mobile.cyvalixCore.model.Error>{
        return if (Cyvalix.isOnline()){
            val apiSource = API.newApiSource()
            val res = apiSource.get(UrlBuilder.woItemsLabourURL(module,recordId,subModule))
            when (res){
                is ResponseWrapper.Success ->{
                    ResponseWrapper.Success(res.body)
                }
                is ResponseWrapper.Error -> {
                    ResponseWrapper.Error(res.error)
                }
                is ResponseWrapper.Loading ->{
                    ResponseWrapper.Loading()
                }
            }
        }else{
            ResponseWrapper.Error(com.cyvalix.mobile.cyvalixCore.model.Error(
                Type.NO_NETWORK,"No Network Available"))
        }

    }
}
