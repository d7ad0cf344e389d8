package com.cyvalix.mobile.cyvalixPortal.summary

import android.view.View
import org.json.JSONObject
import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixCore.model.ApprovalWOStates
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixApprovalCardView

/**
 * Fills the approval card of SummaryActivity and SummaryOverviewFragment: the approve/reject
 * buttons and the rule's "pending" text naming the approvers (tenant and vendor approvers by their
 * type). With no current approval state the card is hidden.
 */
fun CyvalixApprovalCardView.bindApproval(approval: ApprovalWOStates) {
    // With no current approval state there is nothing to act on, so the card is hidden.
    if (approval.currentState?.id == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    bindApprovalState(approval.states)
    val approvers = approval.pendingApprovalList.orEmpty().flatMap { pending ->
        val value = pending.value
        when {
            // Tenant and vendor approvers have no named person, so their type is shown instead.
            pending.type == Constants.ApproverTypes.TENANT || pending.type == Constants.ApproverTypes.VENDOR -> listOf(pending.type.toString())
            value == null || value.isJsonNull -> listOf()
            // The value is either an array of people or a single object, and each contributes its
            // name.
            value.isJsonArray -> value.asJsonArray.map { it.getString("name") }
            else -> listOf(value.getString("name"))
        }
    }
    // Approver names are joined with ", ". An empty list gives an empty text.
    bindData(approval.approvalRule?.name, approvers.joinToString(", "), approval.currentState?.typeCode == 5)
}

/**
 * The PATCH payload for a state or approval form's result: the form screen returns its values as a
 * JSON string under "data"; formId and siteId are not record fields.
 */
fun formResultPayload(data: String, id: Long, moduleName: String?): JSONObject {
    val values = JSONObject(data)
    // The remaining values are wrapped under "data" together with the record id and module name.
    values.remove("formId")
    values.remove("siteId")
    return JSONObject().put("data", values).put("id", id).put("moduleName", moduleName)
}
