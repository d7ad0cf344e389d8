/*
 * Callbacks a work-order overview host implements: open a file chooser, or update an approval from
 * a state or a JSON payload.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview

import com.cyvalix.mobile.cyvalixCore.model.ApprovalState
import org.json.JSONObject

interface CyvalixWOOverviewListener {
    fun showFileChooser()
    fun updateApprovalViaForm(state: ApprovalState?)
    fun updateApprovalTransition(requestPayload: JSONObject?)
}
