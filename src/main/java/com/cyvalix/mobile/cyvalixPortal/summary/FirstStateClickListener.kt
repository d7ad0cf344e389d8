/*
 * Handles a tap on the first state-transition button. It stores the first state's id on the
 * activity. It then either opens ModuleFormActivity with that state's form or, when the state has
 * no form, patches the transition at once with empty data.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.content.Intent
import android.view.View
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import org.json.JSONObject

class FirstStateClickListener(
    private val activity: SummaryActivity,
    private val states: List<States>
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.stateTransitionId = states[0].id!!
        // A formId of zero or less means there is no form. This throws if states is empty or if id
        // or formId is null.
        if (states[0].formId!! > 0) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    ModuleFormActivity::class.java
                ).apply {
                    putExtra("form", states[0].form)
                    putExtra("buttonName", states[0].name)
                    putExtra("isFromStates", true)
                },
                2
            )
        } else {
            activity.patchStateTransition(JSONObject().apply {
                put("data", JSONObject())
                put("id", activity.id)
                put("stateTransitionId", activity.stateTransitionId)
                put("moduleName", activity.parentModuleName)
            })
        }

    }
}
