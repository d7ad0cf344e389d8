/*
 * Handles a click on the first state-transition option. It stores that option's transition id on
 * the fragment, then opens ModuleFormActivity for the option's form. When the option has no form,
 * it sends the transition straight through patchStateTransition.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.content.Intent
import android.view.View
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import org.json.JSONArray
import org.json.JSONObject

internal class FirstStateClickListener(private val outer: UpdateStateFlowListener,private val states: ArrayList<States>): View.OnClickListener{
    override fun onClick(v: View?) {
            // states must hold at least one entry whose id and formId are non-null, or this line
            // or the next throws.
            outer.fragment.stateTransitionId = states[0].id!!

            if (states[0].formId!! > 0) {
                val intent = Intent(outer.fragment.activity, ModuleFormActivity::class.java)
                intent.putExtra("form", states[0].form)
                intent.putExtra("buttonName", states[0].name)
                intent.putExtra("isFromStates", true)
                outer.fragment.startActivityForResult(intent, 2)
            } else {
                // The body has this shape: {"id":[ids], "stateTransitionId":t,
                // "workorder":{"siteId":s}, "moduleName":"workorder"}, with ids and siteId read
                // from the fragment at click time.
                val postBody = JSONObject()
                postBody.putOpt("id", JSONArray(outer.fragment.idArray))
                postBody.put("stateTransitionId", outer.fragment.stateTransitionId)
                postBody.put("workorder", JSONObject().put("siteId",outer.fragment.siteId))
                postBody.put("moduleName", "workorder")

                outer.fragment.patchStateTransition(postBody)
            }
        }
}
