/*
 * Loads application details as a cold flow that emits Loading and then one final result. When a
 * cached details row exists and layoutCheck is false, that row is decoded and emitted. Otherwise
 * the details are fetched remotely and stored: the summary row, the local data source, a wipe of
 * the numbered module tables, then fresh web tab group, tab, module, permission and application
 * rows. The whole body runs on Dispatchers.IO through flowOn.
 */
package com.cyvalix.mobile.cyvalixCore.applicationDetailsUseCase

import android.util.Log

import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.util.DaoHelper
import com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper
import com.cyvalix.mobile.cyvalixCore.db.model.application.Application
import com.cyvalix.mobile.cyvalixCore.db.model.application.ApplicationDetail
import com.cyvalix.mobile.cyvalixCore.db.model.application.WebTab
import com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabGroup
import com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabModuleMapper
import com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabPermissionMapper
import com.cyvalix.mobile.cyvalixCore.model.ApplicationDetails
import com.cyvalix.mobile.cyvalixCore.model.ApplicationItem
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Result
import com.cyvalix.mobile.cyvalixCore.model.Type

import com.google.gson.Gson


import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking

/**
 * A true layoutCheck skips the cache and always takes the remote path, and it also stops the
 * fetched summary row from being written.
 */
class ApplicationDetailsUseCase(val layoutCheck: Boolean) {


    /**
     * The flow is cold, so each collector runs the whole body again, including the remote fetch
     * and table rewrites when the cache is bypassed.
     */
    var result: Flow<ResponseWrapper<ApplicationDetails, Error>> = flow {
        emit(ResponseWrapper.Loading())

        val dataLocal = DataSourceLocal.getApplicationData()
        val dba = Cyvalix.coreDataBase?.applicationDetailsDao()
        // d is null when there is no cached row and also when coreDataBase is null, because of the
        // safe calls.
        val d = dba?.getTop()
        val emitData: ResponseWrapper<ApplicationDetails, Error>
            // For example, a cached row with layoutCheck false is served from cache; the same row
            // with layoutCheck true is ignored and the data is refetched.
            if (d != null && !layoutCheck) {
                // d.result holds the JSON text of the result object, as saved by the remote branch
                // through optString, so Gson can rebuild a Result from it.
                Log.i("TAG", ": emitData ${d.result.toString()}")

            // Use the cached application details
            emitData = ResponseWrapper.Success(ApplicationDetails(Gson().fromJson(d.result.toString(),Result::class.java ), d.responseCode, d.message))
            Log.i("TAG", ": emitDataResponse $emitData")

        } else {
            // runBlocking holds the current IO thread until fetching and storing finish, and its
            // last expression becomes emitData.
            emitData = runBlocking {
                val response = DataSourceRemote(API.newApiSource()).getData()
                Log.i("TAG", ": $response ")
                // Any wrapper other than Success becomes an API error with a fixed message, and
                // nothing is written or cleared.
                if (response !is ResponseWrapper.Success) {
                    return@runBlocking ResponseWrapper.Error(Error(Type.API, "Unable to load application details"))
                }
                val jsonObject = if (response is ResponseWrapper.Success) {
                    val httpResponseBody = response.body
                    // The body is read once as text; text that is not a JSON object makes the
                    // JSONObject constructor throw, which ends the flow with that exception.
                    val bodyString = httpResponseBody.string()
                    JSONObject(bodyString)
                } else JSONObject()

                val mdlResponse = Gson().fromJson<ApplicationDetails>(
                    jsonObject.toString(),
                    ApplicationDetails::class.java
                )

                val detailsResponse = ResponseWrapper.Success(mdlResponse)

                // For a nested object, optString returns its JSON text, which is what the cache
                // branch later decodes. Missing keys give empty text and 0 instead of failing.
                val result = jsonObject.optString("result")
                val responseCode = jsonObject.optInt("responseCode")
                val message = jsonObject.optString("message")
                Log.i("TAG", " :  $result")
                if (!layoutCheck)
                    // When layoutCheck is true, the summary row is not written, so the next normal
                    // run still sees the older cached row, if there is one.
                    dba?.insert(ApplicationDetail(result, responseCode, message))
                DataSourceLocal.saveData(detailsResponse)

                val mapperDao = Cyvalix.coreDataBase?.moduleMapperDao()

                // Clear the cached module tables before storing the new layout
                for (i in 1..30){
                    // Tables are looked up by built names: i = 7 gives Module7, CrossRef7 and
                    // ViewType7. Thirty passes clear ninety tables in all.
                    DaoHelper.getDaoByName("Module$i").nukeTable()
                    DaoHelper.getDaoByName("CrossRef$i").nukeTable()
                    DaoHelper.getDaoByName("ViewType$i").nukeTable()
                }

                mapperDao?.nukeTable()

                val webTabGroupDao = Cyvalix.coreDataBase?.webTabGroupDao()
                val webTabDao = Cyvalix.coreDataBase?.webTabDao()
                val webTabModuleDao = Cyvalix.coreDataBase?.webTabModuleDao()
                val webTabPermissionDao = Cyvalix.coreDataBase?.webTabPermissionDao()
                val response1 = detailsResponse
                // The !! throws if result or application is missing; by then the module tables
                // have already been cleared.
                val application: ApplicationItem = response1.body.result?.application!!
                application.layouts?.forEach { layoutModel ->
                    layoutModel.webTabGroupList.forEach { webTabGroupModel ->
                        if (webTabGroupModel.webTabs != null) {
                            // Routes are compared case-insensitively: "VisitorInvites" maps to
                            // visitorinvite, "Visits" maps to visitorlogging, and any other route
                            // is used as it is.
                            webTabGroupModel.webTabs?.forEach { webTabModel ->
                                val moduleName = if(  webTabModel.route.equals("visitorinvites",true)) {
                                    ModuleMapper("visitorinvite")
                                }else if(  webTabModel.route.equals("visits",true)) {
                                    ModuleMapper("visitorlogging")
                                }else{
                                    ModuleMapper(webTabModel.route)
                                }
                                val tabId =  webTabModel.id

                                // Modules are stored only when the first list entry is non-null;
                                // after that, each entry goes through !!, so a null later in the
                                // list throws.
                                if (webTabModel.modules?.getOrNull(0) != null) {
                                    webTabModel.modules?.forEach {
                                        Log.i("TAG", "${it?.moduleId}: ${it?.name} -- ${it?.displayName}")

                                        if (webTabModuleDao != null) {
                                            webTabModuleDao.insert(WebTabModuleMapper().fromJSON(tabId,it!!))
                                        }

                                    }
                                }

                                if (webTabModel.permission != null) {
                                    for (permissionMapperModel in webTabModel.permission!!) {
                                        // A permission entry that has nested permissions is stored
                                        // as one row per nested item, for example three rows for
                                        // three items; an entry with none is stored as a single
                                        // row itself.
                                        if (permissionMapperModel.permissions.isNotEmpty()) {
                                            for (permission in permissionMapperModel.permissions) {
                                                if (webTabPermissionDao != null) {
                                                    webTabPermissionDao.insert(WebTabPermissionMapper().fromJSON(tabId,permission))
                                                }
                                            }
                                        } else {
                                            if (webTabPermissionDao != null) {
                                                webTabPermissionDao.insert(WebTabPermissionMapper().fromJSON(tabId,permissionMapperModel))
                                            }
                                        }
                                    }
                                }


                                if (webTabDao != null) {
                                    // Each tab row is inserted after its modules and permissions,
                                    // and each group row after all of its tabs.
                                    webTabDao.insert(WebTab().fromJSON(webTabModel))
                                }
                            }
                            if (webTabGroupDao != null) {
                                webTabGroupDao.insert(WebTabGroup().fromJSON(webTabGroupModel))
                            }
                        }
                    }
                }
                val applicationDao = Cyvalix.coreDataBase?.applicationDao()

                response1.body.result?.application?.let { Application().fromJSON(it) }

                Application()

                if (applicationDao != null) {

                    // The application row is built from the same ApplicationItem that was
                    // dereferenced above.
                    val applicationAdd = Application().fromJSON(
                            application
                    )


                    applicationDao.insert(applicationAdd)
                }



                // Code 0 returns the Success wrapper. Any other code becomes an API error carrying
                // the body's message, which throws if the message is null. All the rows are
                // already stored at this point.
                when(response1.body.responseCode) {
                    0 ->  response1
                    else -> ResponseWrapper.Error(Error(Type.API, response1.body.message!!))
                }


            }
        }
        // Exactly one result follows the Loading emission on each collection.
        emit(emitData)

    }.flowOn(Dispatchers.IO)

    /**
     * Returns true for any argument without reading it.
     */
    private fun shouldFetch(data: ResponseWrapper<ApplicationDetails, *>): Boolean {

        return true

    }
}
