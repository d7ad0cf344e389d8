/*
 * Handles a click on the state-transition option at a fixed index. It stores that option's id on
 * the fragment, then starts ModuleFormActivity for result under the fragment's
 * STATEFLOW_REQUEST_CODE when the option has a form. Otherwise it submits the transition directly
 * through patchStateTransition.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.content.Intent
import android.view.View
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * index is fixed at construction and must be within states, so each option view needs its own
 * listener instance.
 */
internal class StateOptionClickListener(private val outer: UpdateStateFlowListener,private val states: ArrayList<States>,private val index: Int): View.OnClickListener{
    override fun onClick(v: View?) {
                    outer.fragment.stateTransitionId = states[index].id!!

                    // A formId of 0 or less means there is no form: formId 0 takes the else
                    // branch, while formId 15 opens the form.
                    if (states[index].formId!! > 0) {
                        val intent = Intent(outer.fragment.activity, ModuleFormActivity::class.java)
                        intent.putExtra("form", states[index].form)
                        intent.putExtra("buttonName", states[index].name)
                        intent.putExtra("isFromStates", true)
                        outer.fragment.startActivityForResult(intent, outer.fragment.STATEFLOW_REQUEST_CODE)
                    } else {
                        val postBody = JSONObject()
                        // idArray and siteId are filled in by WOOverViewFragmentObserver;
                        // stateTransitionId is read back from the fragment just after being set
                        // above.
                        postBody.putOpt("id", JSONArray(outer.fragment.idArray))
                        postBody.put("stateTransitionId", outer.fragment.stateTransitionId)
                        postBody.put("workorder", JSONObject().put("siteId",outer.fragment.siteId))
                        postBody.put("moduleName", "workorder")

                        outer.fragment.patchStateTransition(postBody)
                    }
                }
}
