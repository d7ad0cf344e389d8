/*
 * Fetches the states a workorder can move to and turns them into buttons on the summary view. It
 * sends the module name and request id to the view model. On success, the first state goes on the
 * main action button. Each further state gets its own button in the extra layout, bound to a
 * StateClickListener that holds the full list and that button's index. The more button and the
 * more layout get separate toggle listeners that share one BooleanRef flag. Any response other
 * than Success leaves the view as it was.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixPortal.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject

suspend fun SummaryOverviewFragment.updateWorkorderStateFlow() {
    val bodyJsonObj = JSONObject()
    bodyJsonObj.put("moduleName", "workorder")
    bodyJsonObj.put("id", requestId)

    // Shared between the "more" button and the "more" layout listeners
    val nextClicked = Ref.BooleanRef()
    // The flag starts false on every call, so an open extra-button area from an earlier run is not
    // carried over.
    nextClicked.element = false
    when (val response = summaryViewModel.getAvailableStates(bodyJsonObj)) {
        is ResponseWrapper.Success -> {
            // The body is copied into a list and treated below as a list of States.
            val states = ArrayList(response.body as Collection<*>)
            // An empty list hides the whole button row.
            if (states.size != 0) {
                requireView().findViewById<LinearLayout>(R.id.btnLL).visibility = View.VISIBLE
                /*Initializing layout parameters*/
                val thisParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                // The main button wraps its content with weight 1, while the extra buttons below
                // fill the parent width.
                requireView().findViewById<Button>(R.id.actionBtn).layoutParams = thisParams
                // Clearing first stops buttons from an earlier call from piling up when this runs
                // again.
                requireView().findViewById<LinearLayout>(R.id.extraBtnLayout).removeAllViews()
                if (states.size > 1) {
                    requireView().findViewById<Button>(R.id.actionBtn).isEnabled =
                        Cyvalix.isOnline() && (!isApprovalStatusAvailable)
                    requireView().findViewById<Button>(R.id.actionBtn).text =
                        (states[0] as States).name
                    requireView().findViewById<RelativeLayout>(R.id.moreBtnLayout).visibility = View.VISIBLE

                    // Example: with three states, buttons are made for indices 1 and 2, and index
                    // 0 stays on actionBtn.
                    for (i in 1 until states.size) {
                        val newButton = Button(context)
                        newButton.setBackgroundResource(R.drawable.rounded_rect_border)
                        newButton.setTextColor(ContextCompat.getColor(newButton.context, R.color.overviewSubjectColor))
                        newButton.layoutParams = params
                        // Like the main button, it is enabled only when online and when no
                        // approval status is present.
                        newButton.isEnabled = Cyvalix.isOnline() && (!isApprovalStatusAvailable)
                        newButton.text =(states[i] as States).name
                        newButton.isAllCaps = false
                        newButton.setOnClickListener(
                            StateClickListener(WorkorderStateFlowBuilder(this), states as ArrayList<States>, i),
                        )
                        requireView().findViewById<LinearLayout>(R.id.extraBtnLayout).addView(newButton)
                    }
                } else {
                    requireView().findViewById<Button>(R.id.actionBtn).apply {
                        isEnabled = Cyvalix.isOnline() && (!isApprovalStatusAvailable)
                        text = (states[0] as States).name
                    }
                    // With a single state there is nothing extra to show, so the more control is
                    // hidden.
                    requireView().findViewById<RelativeLayout>(R.id.moreBtnLayout).visibility = View.GONE
                }

                requireView().findViewById<Button>(R.id.actionBtn).setOnClickListener(
                    FirstStateClickListener(WorkorderStateFlowBuilder(this), states as ArrayList<States>))
                requireView().findViewById<Button>(R.id.moreActionBtn).setOnClickListener(
                    ExtraButtonToggleListener(WorkorderStateFlowBuilder(this), nextClicked))
                requireView().findViewById<RelativeLayout>(R.id.moreBtnLayout).apply {
                    // The this@ label is needed because, inside apply, this is the RelativeLayout
                    // and not the fragment.
                    setOnClickListener(ExtraButtonToggleListenerTwo(WorkorderStateFlowBuilder(this@updateWorkorderStateFlow),nextClicked))
                }
            }else {
                requireView().findViewById<LinearLayout>(R.id.btnLL).visibility = View.GONE
            }
        }
        else -> {}
    }
}
