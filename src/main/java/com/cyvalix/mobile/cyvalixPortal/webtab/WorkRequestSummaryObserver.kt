/*
 * Fills the work-request summary screen from each value given to this androidx lifecycle Observer.
 * On a ResponseWrapper.Success, the BaseModule response is parsed as JSON and copied field by
 * field into the CyvalixSummaryWorkRequestView and into fragment state. requestId and the approval
 * flag are written to the fragment before its approval, state-flow, attachment and comment methods
 * are called. Next the observer attaches the attachment and comment click listeners, passing
 * itself so they can reach summaryFragment, and finally hides the view's loading state. Any other
 * value is ignored.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixSummaryWorkRequestView
import com.cyvalix.mobile.cyvalixPortal.summary.CommentsAdapter
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.TimeZone

class WorkRequestSummaryObserver<T>(val summaryFragment: SummaryOverviewFragment) : Observer<T> {
    /**
     * requireView() is used throughout, so values must only arrive while the fragment has a view;
     * otherwise this throws.
     */
    override fun onChanged(wrapper: T) {
        if (wrapper is ResponseWrapper.Success<*>) {
            // The cast assumes each Success body here is a BaseModule; its response string holds
            // the work request JSON parsed next.
            val body = wrapper.body as BaseModule

            val jsonElement = JsonParser.parseString(body.response)
            Log.i("WorkRequestSummary", "onCreateView: $jsonElement")
            // requestId is the value the state-transition listeners later send in their patch
            // body.
            summaryFragment.requestId = jsonElement.getLong("id")
            summaryFragment.setIdText(jsonElement["id"].toString())
            // The JSON text of localId is prefixed with #, so 42 becomes #42.
            summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).id = "#" + jsonElement["localId"].toString()
            summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).primaryField =
                jsonElement.getString("subject")
            Log.i("WorkRequestSummary", "onCreateView: ${jsonElement.getString("approvalFlowId")}")
            // A non-empty approvalFlowId shows the approval card and sets
            // isApprovalStatusAvailable, which later causes updateWorkorderStateFlow to be
            // skipped.
            if (jsonElement.getString("approvalFlowId") != "") {
                summaryFragment.isApprovalStatusAvailable = true
                val approvalCard: CardView =
                    summaryFragment.requireView().findViewById(R.id.approval_card)
                approvalCard.visibility = View.VISIBLE
            } else {
                summaryFragment.isApprovalStatusAvailable = false
                val approvalCard: CardView =
                    summaryFragment.requireView().findViewById(R.id.approval_card)
                approvalCard.visibility = View.GONE
            }
            Log.i("WorkRequestSummary", "onCreateView: ${summaryFragment.isApprovalStatusAvailable}")
            if (jsonElement.getString("description").isNotEmpty()) {
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).primaryFieldDesc =
                    jsonElement.getString("description")
            } else {
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).primaryFieldDesc = "---"
            }

            val resource = jsonElement["resource"]
            summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).location =
                resource.getString("primaryValue")
            val requester = jsonElement["requester"]
            val status = jsonElement["status"]
            val priority = jsonElement["priority"]
            summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).status =
                status.getString("displayName")
            summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).priority =
                priority.getString("priority")
            // createdTime is millisecond text parsed with toLong; non-numeric text throws, and the
            // rest of the method, including hideLoading, does not run.
            summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).time =
                CyvalixListUtil.dateDiffFormatter(jsonElement.getString("createdTime").toLong())


            // A JSON null requester gets placeholder text and an empty icon; otherwise the name
            // also serves as the icon source.
            if (requester.isJsonNull) {
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).requester =
                    "-"
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).requesterMail =
                    "---"
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).requesterIcon =
                    ""

                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).requesterNumber =
                    "---"
            } else {
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).requester =
                    requester.getString("name")
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).requesterMail =
                    requester.getString("email")
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).requesterIcon =
                    requester.getString("name")
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).requesterNumber =
                    requester.getString("phone")
            }

            // hh with aa gives 12-hour times with an AM/PM marker, formatted in the organisation
            // time zone taken from preferences.
            val dateTimeFormat =
                SimpleDateFormat("dd-MMM-yyyy hh:mm aa")
            dateTimeFormat.timeZone = TimeZone.getTimeZone(Cyvalix.preferenceHelper?.orgTimeZone ?: "")

            // This reads back the status just set from status.displayName, so resolvedTime is
            // filled only when that name is exactly Resolved; otherwise the field keeps its
            // previous value.
            if (summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).status == "Resolved") {
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).resolvedTime =
                    dateTimeFormat.format(jsonElement.getString("modifiedTime").toLong())
            }

            // The same createdTime appears twice: as a relative time above and as an absolute date
            // here.
            summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).createdTime =
                dateTimeFormat.format(jsonElement.getString("createdTime").toLong())

            val assigner = jsonElement["assignedTo"]
            // A null assignee only hides the assigned section; the assigner fields keep whatever
            // they held before.
            if (!assigner.isJsonNull) {
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).showAssigned =
                    true
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).assigner =
                    assigner.getString("name")
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).assignerIcon =
                    assigner.getString("name")
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).assignerMail =
                    assigner.getString("email")
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).assignerNumber =
                    assigner.getString("phone")
            } else {
                summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).showAssigned =
                    false
            }
            summaryFragment.updateWorkRequestSummaryCard(jsonElement)
            summaryFragment.executeApprovalCard()

            // The state flow is built only when online and when there is no approval flow; the
            // flag is set earlier in this method, so this check must stay after it.
            if (Cyvalix.isOnline() && !summaryFragment.isApprovalStatusAvailable) {
                summaryFragment.updateWorkorderStateFlow(jsonElement)
            }
            summaryFragment.getAttachments()
            // The fragment's comment list is rebound to a new CommentsAdapter on every value,
            // before getComments is called.
            summaryFragment.commentsList =
                summaryFragment.requireView().findViewById(R.id.flvComments)
            summaryFragment.commentsList.setListAdapter(CommentsAdapter())
            summaryFragment.getComments()

            // The listeners are reattached on every value; each holds this observer so it can
            // reach summaryFragment.
            summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).findViewById<LinearLayout>(R.id.linearAttachment)
                .setOnClickListener(AttachmentClickListener(this))
            summaryFragment.requireView().findViewById<LinearLayout>(R.id.linearComment)
                .setOnClickListener(CommentClickListener(this))
            summaryFragment.requireView().findViewById<ImageButton>(R.id.btnComment)
                .setOnClickListener(CommentButtonClickListener(this))

            // Reached only if every step above succeeds, so a parse or lookup failure leaves the
            // loading state showing.
            summaryFragment.requireView().findViewById<CyvalixSummaryWorkRequestView>(R.id.fswrv).hideLoading()
        }
    }
}
