/*
 * Fetches the work order's available next states and turns them into buttons on the overview
 * screen. A JSON request with the module name and record id goes to
 * WORelatedList.getAvailableStates. On success with a non-empty list, the first state goes on the
 * main action button and any further states get generated buttons. Every button and toggle gets a
 * listener that wraps this fragment in UpdateStateFlowListener, and the two toggle listeners share
 * one BooleanRef flag.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.data.WORelatedList
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal suspend fun WOOverViewFragment<*>.updateWorkRequestStateFlow() {

    // The request body names the module and the record whose states are fetched.
    val mainObject = JSONObject()
    mainObject.put("moduleName", "workorder")
    mainObject.put("id", recordId)
    // Shared with the "more" click listeners, which may update it
    val isStateFlowAvailable = Ref.BooleanRef()
    // A new flag is made on each call, so listeners from earlier calls never share it with the
    // listeners attached here.
    isStateFlowAvailable.element = false
    when (val result = WORelatedList.getAvailableStates(mainObject)) {
        is ResponseWrapper.Success -> {
            val model = result.body.toMutableList()

                // An empty list hides the whole button row instead of showing a blank main button.
                if (model.size != 0) {
                    requireView().findViewById<LinearLayout>(R.id.faciliobtnLL).visibility = View.VISIBLE

                    val initParam =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    val dynParam =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)


                    // Clearing the extra layout stops repeated calls from adding a second set of
                    // buttons next to the ones from the previous result.
                    requireView().findViewById<Button>(R.id.facilioactionBtn).layoutParams = initParam
                    requireView().findViewById<LinearLayout>(R.id.facilioextraBtnLayout).removeAllViews()

                    if (model.size > 1) {
                        requireView().findViewById<Button>(R.id.facilioactionBtn).apply {
                            // Being online and having no approval status are checked once, when
                            // the button is built, not again on click.
                            isEnabled = Cyvalix.isOnline() && !isApprovalStatusAvailable
                            text = model[0].name
                        }

                        requireView().findViewById<RelativeLayout>(R.id.faciliomoreBtnLayout).visibility = View.VISIBLE
                        // The first state goes on the main button, the rest get their own buttons
                        for (i in 1 until model.size) {
                            // With three states, this loop creates buttons for indices 1 and 2
                            // only, because index 0 is already on the main button.
                            val dynamicButton: Button = Button(requireContext())
                            dynamicButton.setBackgroundResource(R.drawable.rounded_rect_border)
                            dynamicButton.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.overviewSubjectColor))
                            dynamicButton.layoutParams = dynParam
                            dynamicButton.apply {
                                isEnabled = Cyvalix.isOnline() && !isApprovalStatusAvailable
                                text = model[i].name
                                isAllCaps = false
                                // Each listener gets its own copy of the list plus the index i,
                                // which ties the click to model[i].
                                setOnClickListener(StateOptionClickListener(UpdateStateFlowListener(this@updateWorkRequestStateFlow),
                                    ArrayList(model),
                                    i
                                ))
                            }
                            requireView().findViewById<LinearLayout>(R.id.facilioextraBtnLayout)
                                .addView(dynamicButton)
                        }
                    } else {
                        requireView().findViewById<Button>(R.id.facilioactionBtn).apply {
                            isEnabled = Cyvalix.isOnline() && !isApprovalStatusAvailable
                            text = model[0].name
                        }
                        // With exactly one state there is nothing to expand, so the more control
                        // is hidden.
                        requireView().findViewById<RelativeLayout>(R.id.faciliomoreBtnLayout).visibility = View.GONE
                    }

                    // This is attached in both branches, so the main button always gets a listener
                    // built from the current list.
                    requireView().findViewById<Button>(R.id.facilioactionBtn)
                        .setOnClickListener(FirstStateClickListener(UpdateStateFlowListener(this), ArrayList(model)))
                    requireView().findViewById<Button>(R.id.faciliomoreActionBtn).setOnClickListener(
                        ExtraButtonsToggleListener(UpdateStateFlowListener(this), isStateFlowAvailable)
                    )
                    requireView().findViewById<RelativeLayout>(R.id.faciliomoreBtnLayout).setOnClickListener(
                        ExtraButtonsToggleAltListener(UpdateStateFlowListener(this), isStateFlowAvailable)
                    )
                } else {
                    requireView().findViewById<LinearLayout>(R.id.faciliobtnLL).visibility = View.GONE
                }
        }
        is ResponseWrapper.Error -> {}
        else -> {}
    }
}
