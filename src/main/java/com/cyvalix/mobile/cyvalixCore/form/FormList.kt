/*
 * Wraps the server calls for forms, picklists, assets, spaces, groups, file uploads, form rules
 * and state transitions, each built from a UrlBuilder URL and sent through a source fetched afresh
 * from API.newApiSource(). Methods that return ResponseWrapper pass the Success, Error or Loading
 * variant straight through, parsing the body with JsonParser and the imported get extension when a
 * nested form or field list is wanted. Lookup methods that return JsonArray turn every non-success
 * result, and an empty "{}" payload, into an empty array, so callers see failure and no rows the
 * same way. The only shared state is skipSiteIdModules, which getPickList reads.
 */
package com.cyvalix.mobile.cyvalixCore.form

import android.util.Log
import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Form
import com.cyvalix.mobile.cyvalixCore.model.FormAction
import com.cyvalix.mobile.cyvalixCore.model.FormField
import com.cyvalix.mobile.cyvalixCore.util.UrlBuilder
import com.cyvalix.mobile.cyvalixCore.util.get
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class FormList {
    companion object {
        private const val TAG = "FormList"

        /**
         * Posts the body to postFileUrl and re-wraps the result. The ResponseBody is returned
         * unread, so reading and closing it is left to the caller.
         */
        suspend fun postFile(body: RequestBody): ResponseWrapper<ResponseBody, Error> {
            val url = UrlBuilder.postFileUrl()
            return when (val responseWrapper = API.newApiSource().postFile(url, body)) {
                is ResponseWrapper.Success -> {
                    val response = responseWrapper.body
                    ResponseWrapper.Success(response)
                }
                is ResponseWrapper.Error -> {
                    val response = responseWrapper.error
                    ResponseWrapper.Error(response)
                }

                is ResponseWrapper.Loading -> {
                    ResponseWrapper.Loading()
                }
            }
        }

        /**
         * Same flow as postFile, and it also goes through the source's postFile call, but the
         * target is postAttachmentUrl.
         */
        suspend fun postAttachment(body: RequestBody): ResponseWrapper<ResponseBody, Error> {
            val url = UrlBuilder.postAttachmentUrl()
            return when (val responseWrapper = API.newApiSource().postFile(url, body)) {
                is ResponseWrapper.Success -> {
                    val response = responseWrapper.body
                    ResponseWrapper.Success(response)
                }
                is ResponseWrapper.Error -> {
                    val response = responseWrapper.error
                    ResponseWrapper.Error(response)
                }

                is ResponseWrapper.Loading -> {
                    ResponseWrapper.Loading()
                }
            }
        }


        /**
         * All four arguments go to fetchTimeSlotsURL unchanged, and the GET body comes back raw
         * for the caller to parse.
         */
        suspend fun getTimeSlots(
            moduleName: String,
            startTime: Long,
            endTime: Long,
            id: Long
        ): ResponseWrapper<ResponseBody, Error> {
            val url = UrlBuilder.fetchTimeSlotsURL(
                moduleName,
                startTime,
                endTime,
                id
            )
            return when (val responseWrapper = API.newApiSource().get(url)) {
                is ResponseWrapper.Success -> {
                    val response = responseWrapper.body
                    ResponseWrapper.Success(response)
                }
                is ResponseWrapper.Error -> {
                    val response = responseWrapper.error
                    ResponseWrapper.Error(response)
                }

                is ResponseWrapper.Loading -> {
                    ResponseWrapper.Loading()
                }
            }
        }
    }

    /**
     * Modules named here never get a siteId filter in getPickList, whatever siteId the caller
     * passes.
     */
    val skipSiteIdModules = listOf("people")
    /**
     * formType defaults to 3 and is sent as its string form. The body must have the shape
     * {"result":{"forms":[...]}}; if forms is not an array, the cast throws ClassCastException
     * instead of returning an Error.
     */
    suspend fun getForms(moduleName:String,formType:Int = 3): ResponseWrapper<List<Form>, Error> {
        val url = UrlBuilder.formListUrl(moduleName, formType.toString())
        return when (val responseWrapper = API.newApiSource().get(url)) {
            is ResponseWrapper.Success -> {
                // body.string() drains the response stream, so the parsed element is the only copy
                // of the payload.
                val jsonObjectMain = JsonParser.parseString(responseWrapper.body.string())
                Logger.d(jsonObjectMain.toString())
                // The whole response is logged at error level here, on top of the Logger.d line
                // above.
                Log.e(TAG, "getForms: $jsonObjectMain")
                val jsonArray = jsonObjectMain["result"]["forms"] as JsonArray
                Log.e(TAG, "JSONArray: $jsonArray")
                val formListModel = Gson().fromJson(jsonArray, Array<Form>::class.java).toMutableList()
                ResponseWrapper.Success(formListModel)
            }
            is ResponseWrapper.Error -> {
                ResponseWrapper.Error(responseWrapper.error)
            }

            is ResponseWrapper.Loading -> {
                ResponseWrapper.Loading()
            }
        }
    }

    /**
     * Unlike the form lookups, this reads data.fields rather than result.*. The TypeToken keeps
     * the List<FormField> element type, which a plain class literal would lose.
     */
    suspend fun getSummaryFields(moduleName: String,recordId:Long,formId: Long): ResponseWrapper<List<FormField>, Error> {
        val url = UrlBuilder.summaryFieldsUrl(moduleName,recordId, formId)
        return when (val response = API.newApiSource().get(url)) {
            is ResponseWrapper.Success -> {
                val jsonString = response.body.string()
                val jsonObjectMain = JsonParser.parseString(jsonString)
                Log.i(TAG, "getSummaryFields: $jsonString // $jsonObjectMain")
                val type = object : TypeToken<List<FormField>>() {}.type
                val fieldsListModel: List<FormField> =
                    Gson().fromJson(jsonObjectMain["data"]["fields"], type)
                ResponseWrapper.Success(fieldsListModel)
            }

            is ResponseWrapper.Error -> {
                ResponseWrapper.Error(response.error)
            }

            is ResponseWrapper.Loading -> {
                ResponseWrapper.Loading()
            }
        }
    }

    /**
     * Reads result.form into a single Form. getFormWithName does the same; only the URL differs.
     */
    suspend fun getForm(moduleName:String,formId: Long): ResponseWrapper<Form, Error> {
        val url = UrlBuilder.formId(moduleName,formId)
        return when (val responseWrapper = API.newApiSource().get(url)) {
            is ResponseWrapper.Success -> {
                val jsonObjectMain = JsonParser.parseString(responseWrapper.body.string())
                val jsonObjectResult = jsonObjectMain["result"]
                val form = Gson().fromJson(jsonObjectResult["form"], Form::class.java)
                ResponseWrapper.Success(form)
            }

            is ResponseWrapper.Error -> {
                ResponseWrapper.Error(responseWrapper.error)
            }

            is ResponseWrapper.Loading -> {
                ResponseWrapper.Loading()
            }
        }
    }

    /**
     * Same parsing as getForm, with the form picked by name instead of by id.
     */
    suspend fun getFormWithName(moduleName:String,formName: String): ResponseWrapper<Form, Error> {
        val url = UrlBuilder.getFormWithName(moduleName,formName)
        return when (val responseWrapper = API.newApiSource().get(url)) {
            is ResponseWrapper.Success -> {
                val jsonObjectMain = JsonParser.parseString(responseWrapper.body.string())
                val jsonObjectResult = jsonObjectMain["result"]
                val form = Gson().fromJson(jsonObjectResult["form"], Form::class.java)
                ResponseWrapper.Success(form)
            }

            is ResponseWrapper.Error -> {
                ResponseWrapper.Error(responseWrapper.error)
            }

            is ResponseWrapper.Loading -> {
                ResponseWrapper.Loading()
            }
        }
    }

    /**
     * Builds a URL-encoded filters JSON for the picklist, and returns an empty array on any
     * non-success result. For example, siteId=7 and search="ab" on a module not in
     * skipSiteIdModules send {"siteId":{"operatorId":36,"value":["7"]},
     * "name":{"operatorId":5,"value":["ab"]} }.
     */
    suspend fun getPickList(moduleName: String, siteId: Long = -1, search: String = "", id:Long = -1, params:String = ""): JsonArray {
        var url = UrlBuilder.pickList(moduleName)
        // true when no site filter should be applied
        val flag = if(skipSiteIdModules.contains(moduleName) || siteId<0) true else false
        var filters = ""
        // An id above zero wins over search and siteId. The defaults of -1, and also 0, skip this
        // branch.
        if(id>0){
            // A lookup by id sends the id filter alone, as the only filters parameter.
            filters = "?filters=" + URLEncoder.encode("{\"id\":{\"operatorId\":5,\"value\":[\"" +id +"\"]}}")
        }else if(search.isNotEmpty()){
            filters = if(flag) "?filters=" + URLEncoder.encode("{\"name\":{\"operatorId\":5,\"value\":[\"" + search +"\"]} }")
            else "?filters=" + URLEncoder.encode("{\"siteId\":{\"operatorId\":36,\"value\":[\"" + siteId +"\"]}, \"name\":{\"operatorId\":5,\"value\":[\"" + search +"\"]} }")
        }else{
            // With no id and no search, a site filter is sent only when flag is false. Otherwise
            // filters stays empty and no filters parameter is added.
            if(!flag) filters = "?filters="+ URLEncoder.encode("{\"siteId\":{\"operatorId\":36,\"value\":[\"" + siteId +"\"]}}")
        }
        url += filters
        // clientCriteria is joined with & only when a filters parameter has already opened the
        // query string; otherwise it opens the query string with ?.
        if(params.isNotEmpty()) {
            if (filters.isNotEmpty()) {
                url += "&clientCriteria=" + URLEncoder.encode(params)
            } else {
                url += "?clientCriteria=" + URLEncoder.encode(params)
            }
        }
        Log.i(TAG, "PICKLIST_URL $url")
        return when (val response = API.newApiSource().get(url)) {
            is ResponseWrapper.Success -> {
                val jsonObjectMain = JsonParser.parseString(response.body.string())
                // An empty JSON object in pickList is treated as no results. Any other value is
                // cast to JsonArray, which throws if it is neither "{}" nor an array.
                if(jsonObjectMain["data"]["pickList"].toString() != "{}") {
                    jsonObjectMain["data"]["pickList"] as JsonArray
                } else JsonArray()
            }
            else -> {
                JsonArray()
            }
        }
    }

    /**
     * Builds the asset query the same way as getPickList, but without id lookup or module
     * skipping. A site clause is included only when siteId is 0 or more.
     */
    suspend fun getAssets(siteId: Long = -1, search: String = "" , params:String=""): JsonArray {
        var url = UrlBuilder.assetsList()
        var siteIdquery = "\"siteId\":{\"operatorId\":36,\"value\":[\"" +siteId +"\"]}"
        var filters = ""
        var prefixWord = ","
        // Clearing both the site clause and the comma keeps the JSON valid when there is no site.
        // For example, siteId=-1 and search="pump" give {"name":{"operatorId":5,"value":["pump"]}
        // }.
        if(siteId<0){
            siteIdquery = ""
            prefixWord =""
        }
        if(search.isNotEmpty()){
            filters = "?filters=" + URLEncoder.encode("{" + siteIdquery + prefixWord + "\"name\":{\"operatorId\":5,\"value\":[\"" + search +"\"]} }")
            url += filters
        }else{
            // With no search and a negative siteId, no filters parameter is added at all. With
            // siteId=4, the filter is {"siteId":{"operatorId":36,"value":["4"]}}.
            if(siteIdquery.isNotEmpty()) {
                filters = "?filters=" + URLEncoder.encode("{" + siteIdquery + "}")
                url += filters
            }
        }
        if(params.isNotEmpty()) {
            if (filters.isNotEmpty()) {
                url += "&clientCriteria=" + URLEncoder.encode(params)
            } else {
                url += "?clientCriteria=" + URLEncoder.encode(params)
            }
        }
        return when (val response = API.newApiSource().get(url)) {
            is ResponseWrapper.Success -> {
                val jsonObjectMain = JsonParser.parseString(response.body.string())
                Logger.d(jsonObjectMain.toString())
                if(jsonObjectMain["result"]["assets"].toString() != "{}") {
                    jsonObjectMain["result"]["assets"] as JsonArray
                } else JsonArray()
            }
            else -> {
                JsonArray()
            }
        }
    }

    /**
     * Same filter building as getAssets, except that filters and clientCriteria always start with
     * &. The parameters therefore join correctly only if the URL from spaceList() already has a
     * query part.
     */
    suspend fun getSpace(siteId: Long = -1, search: String = "", params:String=""): JsonArray {
        var url = UrlBuilder.spaceList()
        var siteIdquery = "\"siteId\":{\"operatorId\":36,\"value\":[\"" +siteId +"\"]}"
        var filters = ""
        var prefixWord = ","
        if(siteId<0){
            siteIdquery = ""
            prefixWord = ""
        }
        if(search.isNotEmpty()){
            filters = "&filters=" + URLEncoder.encode("{" + siteIdquery + prefixWord + "\"name\":{\"operatorId\":5,\"value\":[\"" + search +"\"]} }")
            url += filters
        }else{
            if(siteIdquery.isNotEmpty()) {
                filters = "&filters=" + URLEncoder.encode("{" + siteIdquery + "}")
                url += filters
            }
        }
        if(params.isNotEmpty()) {
            url += "&clientCriteria=" + URLEncoder.encode(params)
        }
        return when (val response = API.newApiSource().get(url)) {
            is ResponseWrapper.Success -> {
                val jsonObjectMain = JsonParser.parseString(response.body.string())
                Logger.d(jsonObjectMain.toString())
                // Spaces are read from result.moduleDatas, with "{}" treated as empty.
                if(jsonObjectMain["result"]["moduleDatas"].toString() != "{}") {
                    jsonObjectMain["result"]["moduleDatas"] as JsonArray
                } else JsonArray()
            }
            else -> {
                JsonArray()
            }
        }
    }

    /**
     * Serializes the Gson object as UTF-8 JSON and posts it to postRequestUrl. The response body
     * is passed back unread.
     */
    suspend fun postWorkOrder(addWorkOrderRequest: JsonObject): ResponseWrapper<ResponseBody, Error> {
        val JSON = "application/json; charset=utf-8".toMediaType()
        val body = addWorkOrderRequest.toString().toRequestBody(JSON)
        return when (val responseWrapper = API.newApiSource().post(UrlBuilder.postRequestUrl(), body)) {
            is ResponseWrapper.Success -> {
                ResponseWrapper.Success(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                ResponseWrapper.Error(responseWrapper.error)
            }

            is ResponseWrapper.Loading -> {
                ResponseWrapper.Loading()
            }
        }
    }

    /**
     * Sends the form state to formActionsUrl and maps result.formRuleResultJSON to FormAction
     * objects. The return type allows null, but every branch returns a list, which is empty on a
     * non-success result or a "{}" payload.
     */
    @Throws(IOException::class)
    suspend fun executeFormActionRules(requestContent: JsonObject): List<FormAction>? {
        val MediaType = "application/json; charset=utf-8".toMediaType()
        val body = requestContent.toString().toRequestBody(MediaType)
        val responseWrapper = API.newApiSource().post(UrlBuilder.formActionsUrl(), body)
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                val jsonObjectMain = JsonParser.parseString(responseWrapper.body.string())
                Logger.d(jsonObjectMain.toString())
                if(jsonObjectMain["result"]["formRuleResultJSON"].toString() != "{}") {
                    // The cast to JsonArray throws if formRuleResultJSON is neither "{}" nor an
                    // array.
                    val formActions = Gson().fromJson(jsonObjectMain["result"]["formRuleResultJSON"] as JsonArray, Array<FormAction>::class.java)
                    formActions.toList()
                } else emptyList()
            }
            else -> {
                emptyList()
            }
        }
    }

    /**
     * Takes an org.json JSONObject rather than a Gson one, and sends it as a PATCH to
     * patchStateTransitionUrl. The body is returned unread.
     */
    suspend fun patchStateTransition(jsonObject: JSONObject): ResponseWrapper<ResponseBody, Error> {
        val JSON = "application/json; charset=utf-8".toMediaType()
        val body = jsonObject.toString().toRequestBody(JSON)
        return when (val responseWrapper = API.newApiSource().patch(UrlBuilder.patchStateTransitionUrl(), body)) {
            is ResponseWrapper.Success -> {
                val response = responseWrapper.body
                ResponseWrapper.Success(response)
            }
            is ResponseWrapper.Error -> {
                ResponseWrapper.Error(responseWrapper.error)
            }

            is ResponseWrapper.Loading -> {
                ResponseWrapper.Loading()
            }
        }
    }

    /**
     * Fetches result.groups with no filters. It returns an empty array on a non-success result or
     * a "{}" payload, the same as the other list lookups.
     */
    suspend fun getGroups(): JsonArray {
        return when (val response = API.newApiSource().get(UrlBuilder.groupsUrl())) {
            is ResponseWrapper.Success -> {
                val jsonObjectMain = JsonParser.parseString(response.body.string())
                Logger.d(jsonObjectMain.toString())
                if(jsonObjectMain["result"]["groups"].toString() != "{}") {
                    jsonObjectMain["result"]["groups"] as JsonArray
                } else JsonArray()
            }
            else -> {
                JsonArray()
            }
        }
    }
}
