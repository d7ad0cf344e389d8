/*
 * Fetches one record's summary from the server and turns it into a BaseModule. The URL is built by
 * UrlBuilder from the app type, module name and id. When Cyvalix reports being online, a new
 * ApiSource performs the GET. The JSON body is then parsed, and the object under data and
 * moduleName is handed to BaseModuleUtil.getModuleData. Error and Loading results are rewrapped
 * unchanged, and offline calls return an Error without sending any request.
 */
package com.cyvalix.mobile.cyvalixCore.summary

import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ApiSource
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

object SummarySourceRemote {
    suspend fun getData(
        moduleName: String?, id: Long,
    ): ResponseWrapper<out BaseModule, Error> {
        val api = Cyvalix.getAppType()
        // A null moduleName throws here, before the online check.
        val url = UrlBuilder.getV3Summary(api, moduleName!!, id)
        if (Cyvalix.isOnline()) {
            val apiClient: ApiSource = API.newApiSource()

            val data: ResponseWrapper<ResponseBody, Error> = apiClient.get(url)

            return when (data) {
                is ResponseWrapper.Success -> {
                    // string() reads the whole body into memory before Gson parses it.
                    val j = JsonParser.parseString(data.body.string())
                    Logger.d(j["data"][moduleName].toString())
                    // This uses the imported get operator to walk two levels down. For example,
                    // {"data":{"Leads":{"id":5}}} with moduleName "Leads" yields the text
                    // {"id":5}.
                    val json = j["data"][moduleName].toString()
                    // A cast failure throws instead of returning an Error.
                    val success = BaseModuleUtil.getModuleData(
                        json, moduleName
                    ) as BaseModule
                    ResponseWrapper.Success(success)
                }

                is ResponseWrapper.Error -> {
                    ResponseWrapper.Error(data.error)
                }

                is ResponseWrapper.Loading -> {

                    ResponseWrapper.Loading()
                }
            }
        } else {

            // Being offline is reported with Type.DB_ERROR and a fixed message.
            return ResponseWrapper.Error(
                Error(
                    Type.DB_ERROR, "No Network Available"
                )
            )
        }
    }
}
