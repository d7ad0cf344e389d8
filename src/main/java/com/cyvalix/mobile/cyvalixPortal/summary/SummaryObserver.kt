/*
 * Fills the summary screen once a record load succeeds and wires up its comment and attachment
 * controls. onChanged ignores every emission except ResponseWrapper.Success. It parses the body's
 * response string as JSON, copies id and siteId onto the activity, and fills the fsv view's
 * number, heading, description and status. It then sets the approval flag and asks the activity,
 * in order, for the approval card, the custom card, the state flow when allowed, comments and
 * attachments, before hiding the loader.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixSummaryView
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.google.gson.JsonParser

class SummaryObserver<T>(private val activity: SummaryActivity) : Observer<T> {

    override fun onChanged(it: T) {
        // The cast throws if the observed value is not a ResponseWrapper, because T itself is
        // never checked.
        val response = it as ResponseWrapper<*, *>
        if (response is ResponseWrapper.Success<*>) {
            // The body must be a BaseModule whose response holds the record as a JSON string.
            val json = JsonParser.parseString((response.body as BaseModule).response)
            activity.id = json.getLong("id")
            activity.idText = json.get("id").toString()
            activity.siteId = json.getLong("siteId")
            // The displayed number uses localId only when it is positive. For example, localId 0
            // and id 42 give "#42".
            if (json.getLong("localId") > 0) {
                activity.findViewById<CyvalixSummaryView>(R.id.fsv).id = "#" + json.get("localId")
            } else {
                activity.findViewById<CyvalixSummaryView>(R.id.fsv).id = "#" + json.get("id")
            }
            // The heading is the first non-empty field in this order, falling back to name. For
            // example, an empty visitorName and a set contactName show contactName, even when
            // title is also set.
            activity.findViewById<CyvalixSummaryView>(R.id.fsv).primaryField = (when {
                json.getString("visitorName") != "" -> json.getString("visitorName")
                json.getString("contactName") != "" -> json.getString("contactName")
                json.getString("title") != "" -> json.getString("title")
                json.getString("subject") != "" -> json.getString("subject")
                json.getString("companyName") != "" -> json.getString("companyName")
                else -> json.getString("name")
            })

            Log.i("SummaryActivity", "onCreate: PrimaryMeta ${activity.summaryViewModel.primaryMeta}")
            // A null or empty description shows "---" rather than a blank line.
            if (json.getString("description").isNullOrEmpty()) {
                activity.findViewById<CyvalixSummaryView>(R.id.fsv).primaryFieldDesc = "---"
            } else {
                activity.findViewById<CyvalixSummaryView>(R.id.fsv).primaryFieldDesc = json.getString("description")
            }
            // The status text comes from primaryValue inside the nested moduleState object.
            activity.findViewById<CyvalixSummaryView>(R.id.fsv).status = json.get("moduleState").getString("primaryValue")
            Log.i("SummaryActivity", "onCreate:" +
                    "${activity.findViewById<CyvalixSummaryView>(R.id.fsv).status}-- $json - ${activity.findViewById<CyvalixSummaryView>(R.id.fsv).status}")

            // Any non-empty approvalFlowId counts as an approval flow. This flag must be set
            // before the state-flow check below reads it.
            activity.isApprovalStatusAvailable = json.getString("approvalFlowId") != ""
            Log.i("WorkRequestSummary", "onCreateView: ${activity.isApprovalStatusAvailable}")

            activity.executeApprovalCard()
            activity.updateCustomSummaryCard(json)
            // State-transition buttons are built only when the device is online and the record has
            // no approval flow.
            if (Cyvalix.isOnline() && !activity.isApprovalStatusAvailable) {
                activity.updateWorkRequestStateFlow(json)
            }
            activity.getComments()
            activity.getAttachments()

            activity.findViewById<CyvalixSummaryView>(R.id.fsv).hideLoading()
            // These listeners are set inside each successful emission, so a later emission
            // replaces them instead of stacking new ones.
            activity.findViewById<CyvalixSummaryView>(R.id.fsv).apply {
                findViewById<LinearLayout>(R.id.linearAttachment).setOnClickListener {
                    activity.showFileChooser()
                }
            }

            // Tapping the comment prompt hides it and fades the entry row in, then focuses the
            // text box and requests the soft keyboard.
            activity.findViewById<LinearLayout>(R.id.linearCommentCustom).setOnClickListener {
                activity.findViewById<LinearLayout>(R.id.linearCommentCustom).also { layout ->
                    layout.alpha = 1f
                    layout.visibility = View.GONE
                    layout.animate()
                        .alpha(0f)
                        .setDuration(layout.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                        .setListener(null)
                }
                activity.findViewById<LinearLayout>(R.id.commentAddLinearCustom).also {
                    it.alpha = 0f
                    it.visibility = View.VISIBLE
                    it.animate()
                        .alpha(1f)
                        .setDuration(it.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                        .setListener(null)
                }

                activity.findViewById<EditText>(R.id.etvCommentCustom).requestFocus()
                val imm: InputMethodManager =
                    Cyvalix.context!!.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(activity.findViewById<EditText>(R.id.etvCommentCustom), InputMethodManager.SHOW_IMPLICIT)
            }
            // Sending passes the comment to the activity, then toggles the soft keyboard to close
            // it.
            activity.findViewById<ImageButton>(R.id.btnCommentCustom).setOnClickListener {
                activity.addComment()
                val imm =
                    Cyvalix.context!!.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

    }
}
