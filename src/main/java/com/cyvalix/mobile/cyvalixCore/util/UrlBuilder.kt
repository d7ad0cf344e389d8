/*
 * Builds server-relative paths for the portal API. Nearly every member prefixes the path with
 * Cyvalix.getPortalAppType(), read again on each call, and inserts its arguments into a string
 * template as given. The two V3 builders at the top instead take appType as a parameter and use
 * Uri.Builder, which percent-encodes each segment and query value. Several members return
 * identical paths under different names, such as attachmentsUrl() and postAttachmentUrl().
 */
package com.cyvalix.mobile.cyvalixCore.util

import android.net.Uri
import android.text.TextUtils
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix

object UrlBuilder {

    /**
     * Both branches produce the same path and parameters, except for the casing of the view
     * parameter. For example, ("app", "all", "workorder") gives
     * "/app/api/v3/modules/data/list?viewName=all&page=1&perPage=50&withCount=true&moduleName=workorder".
     */
    fun getV3TrailingUrl(appType: String, viewName: String, moduleName: String,
                         page: Int = 1, perPage: Int = 50, withCount: Boolean = true
    ): String {

        val uriBuilder = Uri.Builder()

        // Visitor modules use a lowercase "viewname" query parameter
        if (moduleName == "invitevisitor" || moduleName == "visitorlog") {
            uriBuilder.appendPath(appType)
                .appendPath("api")
                .appendPath("v3")
                .appendPath("modules")
                .appendPath("data")
                .appendPath("list")
                .appendQueryParameter("viewname", viewName)
                .appendQueryParameter("page",  page.toString())
                .appendQueryParameter("perPage", perPage.toString())
                .appendQueryParameter("withCount", withCount.toString())
                .appendQueryParameter("moduleName", moduleName)
        } else {
            uriBuilder.appendPath(appType)
                .appendPath("api")
                .appendPath("v3")
                .appendPath("modules")
                .appendPath("data")
                .appendPath("list")
                .appendQueryParameter("viewName",viewName)
                .appendQueryParameter("page", page.toString())
                .appendQueryParameter("perPage", perPage.toString())
                .appendQueryParameter("withCount",withCount.toString())
                .appendQueryParameter("moduleName", moduleName)
        }

        // With no scheme or authority set, the result is only the path and query, beginning with
        // "/" before appType.
        return uriBuilder.build().toString()
    }

    /**
     * For example, ("app", "workorder", 7) gives
     * "/app/api/v3/modules/data/summary?id=7&moduleName=workorder".
     */
    fun getV3Summary(appType: String, moduleName: String, id: Long) : String {
        val uriBuilder = Uri.Builder()

        uriBuilder.appendPath(appType)
            .appendPath("api")
            .appendPath("v3")
            .appendPath("modules")
            .appendPath("data")
            .appendPath("summary")
            .appendQueryParameter("id", id.toString())
            .appendQueryParameter("moduleName", moduleName)

        return uriBuilder.build().toString()
    }

    fun viewListUrl(
        appType: String,
        moduleName: String
    ): String {
        // The appType parameter is ignored; the prefix always comes from
        // Cyvalix.getPortalAppType().
        return "/${Cyvalix.getPortalAppType()}/api/v2/views/viewList?moduleName=$moduleName&groupStatus=false"
    }

    /**
     * Lists the attachments of one record under its parent module. The no-argument overload below
     * instead returns the add endpoint.
     */
    fun attachmentsUrl(
        moduleName: String,
        recordId: Long,
        parentModuleName: String
    ): String {
        return "/${Cyvalix.getPortalAppType()}/api/attachment?module=$moduleName&recordId=$recordId&parentModuleName=$parentModuleName"
    }

    /**
     * Uses the same endpoint as attachmentsUrl but omits parentModuleName.
     */
    fun taskAttachmentsUrl(
        moduleName: String,
        recordId: Long
    ): String {
        return "/${Cyvalix.getPortalAppType()}/api/attachment?module=$moduleName&recordId=$recordId"
    }

    /**
     * The page comes from the caller, while perPage is fixed at 50.
     */
    fun serviceCataloglistsUrl(page: Int,groupID: Long): String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/servicecatalog/list?page=$page&perPage=50&groupId=$groupID"
    }

    fun dashboardFolderUrl(): String {
        return "/${Cyvalix.getPortalAppType()}/api/dashboardWithFolder"
    }

    /**
     * Always requests the first page of 50 groups, ordered by the group order flag.
     */
    fun serviceCatalogGroupUrl() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/servicecataloggroup/list" +
                "?serviceCatalogGroupOrderBy=true&page=1&perPage=50"
    }

    fun serviceCatalogSummaryUrl(id: Long): String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/servicecatalog/detail?id=$id"
    }

    fun workRequestActivityUrl(recordId: Long): String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/workorders/activity?workOrderId=$recordId"
    }

    fun portalUsersUrl(): String {
        return "/${Cyvalix.getPortalAppType()}/api/setup/allPortalUsers"
    }

    fun commentsUrl(): String {
        return "/${Cyvalix.getPortalAppType()}/api/note/add"
    }

    /**
     * Returns the same path as postAttachmentUrl.
     */
    fun attachmentsUrl(): String {
        return "/${Cyvalix.getPortalAppType()}/api/attachment/add"
    }

    fun formListUrl(moduleName: String, formType: String): String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/forms?moduleName=$moduleName&formType=$formType"
    }

    fun formActionsUrl(): String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/form/rule/executeFormActionRules"
    }

    /**
     * Fetches a form by its numeric id, with the fields used by form rules included.
     */
    fun formId(moduleName: String,id:Long):String{
        return "/${Cyvalix.getPortalAppType()}/api/v2/forms/$moduleName?formId=$id&fetchFormRuleFields=true"
    }

    /**
     * The record id and the form id are both needed so the fields match that form's layout.
     */
    fun summaryFieldsUrl(moduleName: String, recordId: Long,formId:Long):String{
        return "/${Cyvalix.getPortalAppType()}/api/v3/summary/fields/$moduleName?id=$recordId&formId=$formId"
    }

    fun pickList(moduleName: String):String{
        return "/${Cyvalix.getPortalAppType()}/api/v3/picklist/$moduleName"
    }
    fun assetsList():String{
        return "/${Cyvalix.getPortalAppType()}/api/v2/assets/view/all"
    }
    fun spaceList():String{
        return "/${Cyvalix.getPortalAppType()}/api/v2/module/data/list?moduleName=basespace"
    }

    fun postFileUrl(): String {
        return "/${Cyvalix.getPortalAppType()}/api/v3/modules/data/files"
    }

    fun postAttachmentUrl(): String {
        return "/${Cyvalix.getPortalAppType()}/api/attachment/add"
    }

    /**
     * These getters rebuild the string on each access, so a change in the portal app type takes
     * effect at once.
     */
    val availableStatesUrl: String get() {
        return "/${Cyvalix.getPortalAppType()}/api/v2/statetransition/getAvailableState"
    }

    val approvalTransitionsUrl: String get() {
        return "/${Cyvalix.getPortalAppType()}/api/v2/approval/availableTransitions"
    }

    fun postRequestUrl() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v3/modules/data/create"
    }

    fun patchStateTransitionUrl() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v3/modules/data/patch"
    }

    fun updateWOTranstionUrl() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/workorders/update"
    }

    /**
     * Returns the same path as patchStateTransitionUrl. Both send to the generic patch endpoint.
     */
    fun updateApprovalTransitionUrl() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v3/modules/data/patch"
    }

    /**
     * Here the parent id is a String and is inserted as given.
     */
    fun getNOtes(notesName: String, id: String, parentModuleName: String) : String{
        return "/${Cyvalix.getPortalAppType()}/api/note/get?module=${notesName}&parentId=${id}&parentModuleName=${parentModuleName}"
    }

    /**
     * startTime and endTime are passed as the raw Long values the caller supplies, with no
     * conversion.
     */
    fun fetchTimeSlotsURL(moduleName:String,startTime:Long,endTime : Long,id:Long) : String{
        return "/${Cyvalix.getPortalAppType()}/api/v3/modules/data/summary?id=$id&startTime=$startTime&endTime=$endTime&moduleName=$moduleName"
    }

    fun woVendorSummary(id:Long):String{
        return "/${Cyvalix.getPortalAppType()}/api/workorder/summary/$id"
    }

    /**
     * The path is built from id alone.
     */
    fun woTaskListURL(moduleName:String,id:Long) : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/tasks/parent/$id"
    }

    /**
     * subModule becomes a path segment, so ("m", 5, "x") gives "/<appType>/api/v2/x/parent/5".
     */
    fun woItemsLabourURL(moduleName:String,id:Long,subModule: String) : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/$subModule/parent/$id"
    }

    /**
     * The query string is fixed and cannot be changed by the caller.
     */
    fun updateTaskInputUrl() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/tasks/updateAllTask?doValidation=null&skipValidation=true"
    }

    fun updateTaskStatusUrl() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/tasks/updatestatus"
    }

    fun addTaskUrl() : String {
        return "/${Cyvalix.getPortalAppType()}/api/task/add"
    }

    fun closeAllTasksUrl() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/tasks/closeAllTask"
    }

    fun addCostUrl() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/workorderCosts/add"
    }

    /**
     * key chooses the resource segment, so the same builder serves each inventory kind. The delete
     * endpoint below uses the same convention.
     */
    fun addUpdateInventoryUrl(key: String) : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/$key/addOrUpdate"
    }

    fun removeInventoryUrl(key: String) : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/$key/delete"

    }
    fun getResourcesUrl(spaceId: Long): String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/basespaces/$spaceId"
    }
    fun getStoresUrl(siteId: Long): String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/storeRoom/view/all?page=1&perPage=50" +
                "&siteId=$siteId"
    }
    /**
     * filterParams follows "?" verbatim. An empty value leaves the path ending in "?".
     */
    fun getInventoryUrl(filterParams : String) : String {
        return "/${Cyvalix.getPortalAppType()}/api/asset/all?$filterParams"
    }

    /**
     * The "&" is appended only when filterParams is non-empty, so an empty filter gives no
     * trailing separator.
     */
    fun getInventoryItemUrl(filterParams : String) : String {
        return if(!TextUtils.isEmpty(filterParams)) {
            "/${Cyvalix.getPortalAppType()}/api/v2/item/view/all?page=1&perPage=50" +
                    "&showForWorkorder=true&includeServingSite=true&$filterParams"
        } else {
            "/${Cyvalix.getPortalAppType()}/api/v2/item/view/all?page=1&perPage=50" +
                    "&showForWorkorder=true&includeServingSite=true"
        }
    }

    fun getInventoryToolsUrl(filterParams : String) : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/tool/view/all?&$filterParams"
    }

    val inventoryLaborUrl: String get() {
        return "/${Cyvalix.getPortalAppType()}/api/v2/labour/labourList"
    }

    val inventoryServiceUrl: String get() {
        return "/${Cyvalix.getPortalAppType()}/api/v2/service/all"
    }

    fun getFacilityDetailsURL() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v3/floorplan/getFacilityDetails"
    }

    /**
     * search is appended only when non-empty and is inserted without encoding, so callers must
     * pass a URL-ready value.
     */
    fun getAllBuildingsURL(search: String) : String {
        if (search.isNotEmpty())
        return "/${Cyvalix.getPortalAppType()}/api/v2/building/list?viewName=all&search="+search
        else return "/${Cyvalix.getPortalAppType()}/api/v2/building/list?viewName=all"
    }

    fun getFloorsInBuildingURL() : String {
        return "/${Cyvalix.getPortalAppType()}/api/v2/module/data/list?moduleName=floor&viewName=all"
    }

    fun getFormWithName(moduleName: String, formName:String):String{
        return "/${Cyvalix.getPortalAppType()}/api/v2/forms/$moduleName?formName=$formName&fetchFormRuleFields=true"
    }

    fun groupsUrl(): String{
        return "/${Cyvalix.getPortalAppType()}/api/v2/getGroups"
    }

    fun getFormTypesUrl(moduleName:String) :String{
        return "/${Cyvalix.getPortalAppType()}/api/v3/modules/data/list?moduleName=$moduleName"
    }

    val visitorTypeFormUrl: String get() {
        return "/${Cyvalix.getPortalAppType()}/api/v2/visitorSettings/get"
    }

    /**
     * Always requests page 1 with the caller's page size and includeParentFilter set to true.
     */
    fun getModuleListURL(moduleName:String,perPage: Int) : String{
        return "/${Cyvalix.getPortalAppType()}/api/v2/module/data/list?moduleName=$moduleName&page=1&perPage=$perPage&includeParentFilter=true"
    }

    /**
     * Requests only desk data, with count fixed at 1.
     */
    fun getFloorPlanForEmployeeURL() : String{
        return "/${Cyvalix.getPortalAppType()}/api/v2/servicePortalHome?fetchOnlyDesk=true&count=1"
    }
}
