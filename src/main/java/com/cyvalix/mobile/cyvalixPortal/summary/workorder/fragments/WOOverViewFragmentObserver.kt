/*
 * Fills the work-order summary screen when a record load succeeds. It parses the BaseModule
 * response string with Gson and stores the record id, site id and approval flag on the fragment.
 * It then writes header fields into the overview view and hands the JSON to the fragment's
 * card-update methods. Responses other than ResponseWrapper.Success are ignored. Every Success
 * re-attaches the comment click listeners, replacing the earlier ones. The fragment's view must
 * exist when onChanged runs, since every lookup goes through requireView.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixOverviewResourceView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview.CyvalixWOOverviewView
import com.cyvalix.mobile.cyvalixPortal.summary.CommentsAdapter
import com.cyvalix.mobile.cyvalixPortal.util.getInt
import com.cyvalix.mobile.cyvalixPortal.util.getJsonData
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.google.gson.JsonParser

class WOOverViewFragmentObserver<T>(private val fragment: WOOverViewFragment<*>): Observer<T> {
    override fun onChanged(response: T) {

        when (response) {
            is ResponseWrapper.Success<*> -> {

                // body must be a BaseModule, or the cast throws; its response string is parsed
                // into a JsonElement.
                val jsonData =  JsonParser.parseString((response.body as BaseModule).response)
                Log.i("WorkRequestSummary", "onCreateView: response $jsonData")
                fragment.recordId = jsonData.getLong("id")

                // drops the placeholder id 0 before adding the real one
                if (fragment.idArray.size > 0)
                    // remove takes the value 0L, not an index, so only an entry equal to zero is
                    // dropped; the state listeners later send this whole list as the "id" array.
                    fragment.idArray.remove(0L)
                fragment.idArray.add(fragment.recordId!!)

                fragment.idText = jsonData["id"].toString()
                fragment.requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).id = "#${jsonData["localId"]}"
                fragment.requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).primaryField = jsonData.getString("subject")

                Log.i("WorkRequestSummary", "onCreateView: approval ${jsonData.getString("approvalFlowId")}")
                // An approvalFlowId of -1 means there is no approval flow; any other value, such
                // as 8, sets the flag to true, and the online check below reads it again.
                fragment.isApprovalStatusAvailable = jsonData.getLong("approvalFlowId") != -1L
                Log.i("WorkRequestSummary", "onCreateView: ${fragment.isApprovalStatusAvailable}")
                fragment.executeApprovalCard()

                // Without a description, the view keeps whatever primaryFieldDesc it already had.
                if (jsonData.getString("description").isNotEmpty()) {
                    fragment.requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).primaryFieldDesc = jsonData.getString("description")
                }
                val status = jsonData["status"]
                fragment.requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).status = status.getString("displayName")

                // siteId is stored here for the state-transition listeners, which put it in their
                // request body as workorder.siteId.
                fragment.siteId = jsonData.getLong("siteId")

                val sourceType = jsonData.getInt("sourceType")
                val sourceVal = jsonData.getString("sourceTypeVal", "")
                // Non-positive source types fall back to 1: sourceType 0 shows as 1, and
                // sourceType 3 stays 3.
                fragment.requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).sourceType = if (sourceType > 0) sourceType else 1
                fragment.requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).sourceVal = sourceVal

                fragment.requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).dueDate = DateFilterUtil.getDSTCalculatedDateTimeMillis(jsonData.getLong("dueDate"))

                val resource = jsonData.getJsonData("resource")
                Log.i(fragment.TAG, "onCreateView: resource $resource")
                // Resource fields and the resource card are only updated when the record has a
                // resource; otherwise they keep their previous values.
                if (resource != null) {

                    val resourceName = resource.getString("name", "")
                    val spaceType = resource.getString("spaceTypeEnum", "")


                    fragment.requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).resourceType = spaceType
                    fragment.requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).resourceId = resource.getLong("id")
                    fragment.requireView().findViewById<CyvalixWOOverviewView>(R.id.fwoverv).sourceName = resourceName

                    Log.i(fragment.TAG, "onCreateView: $spaceType $resourceName")
                    fragment.requireView().findViewById<CyvalixOverviewResourceView>(R.id.forv).bindResource(spaceType, resourceName)
                    fragment.updateWorkRequestResourceCard(spaceType, resourceName, resource)
                }

                fragment.updateWorkRequestSummaryCard(jsonData)
                fragment.updateWorkRequestCostCard(jsonData)
                fragment.updateWorkRequestTaskCard(jsonData)
                fragment.updateWorkRequestTimeCard(jsonData)

                // State-flow buttons are built only when online and no approval flow exists:
                // approvalFlowId -1 while online builds them, but approvalFlowId 8 does not.
                if (Cyvalix.isOnline()) {
                    if (!fragment.isApprovalStatusAvailable) {
                        fragment.updateWorkRequestStateFlow(jsonData)
                    }
                }

                fragment.updateWorkRequestAttachments(jsonData)

                // commentsList gets a fresh CommentsAdapter on each Success, before getComments is
                // called.
                fragment.commentsList = fragment.requireView().findViewById(R.id.woflvComments)
                fragment.commentsList.setListAdapter(CommentsAdapter())
                fragment.getComments()

                //Comments Work
                fragment.requireView().findViewById<LinearLayout>(R.id.cyvalixLinearComment).setOnClickListener {

                    val linearLayout = fragment.requireView().findViewById<LinearLayout>(R.id.cyvalixLinearComment)
                    linearLayout.apply {
                        alpha = 1f
                        visibility = View.GONE

                        animate()
                            .alpha(0f)
                            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                            .setListener(null)
                    }


                    val addCommentLayout = fragment.requireView().findViewById<LinearLayout>(R.id.cyvalixCommentAddLinear)
                    // The row starts at alpha 0 and fades to 1 over the platform's short animation
                    // time; setListener(null) clears any earlier animation listener.
                    addCommentLayout.apply {
                        alpha = 0f
                        visibility = View.VISIBLE

                        animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                            .setListener(null)
                    }

                    // Focus is requested before showSoftInput, which targets this EditText; the !!
                    // throws if the fragment has no context.
                    fragment.requireView().findViewById<EditText>(R.id.cyvalixEtvComment).requestFocus()
                    val inputMethodManager = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager!!.showSoftInput(fragment.requireView().findViewById<EditText>(R.id.cyvalixEtvComment), InputMethodManager.SHOW_IMPLICIT)

                }

                fragment.requireView().findViewById<ImageButton>(R.id.cyvalixBtnComment).setOnClickListener {
                    fragment.addComment()
                    // After addComment, toggleSoftInput toggles the soft keyboard; this cast is
                    // non-null, so a missing context throws here as well.
                    val inputMethodManager = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(
                        0,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }

            }
        }
    }
}
