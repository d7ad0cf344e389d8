/*
 * Handles a tap on the state-transition button at a given index, the same way the first-state
 * listener does but for states[index]. The chosen id is written to activity.stateTransitionId. The
 * patch payload then reads that field, not the list.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.content.Intent
import android.view.View
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import org.json.JSONObject

class IndexedStateClickListener(
    private val activity: SummaryActivity,
    private val states: List<States>,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.stateTransitionId = states[index].id!!
        // index must lie within states and formId must be non-null, or this throws. When a form is
        // opened, its result comes back to the activity under STATEFLOW_REQUEST_CODE.
        if (states[index].formId!! > 0) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    ModuleFormActivity::class.java
                ).apply {
                    putExtra("form", states[index].form)
                    putExtra("buttonName", states[index].name)
                    putExtra("isFromStates", true)
                },
                activity.STATEFLOW_REQUEST_CODE)
        } else {
            activity.patchStateTransition(JSONObject().apply {
                put("data", JSONObject())
                put("id", activity.id)
                put("stateTransitionId", activity.stateTransitionId)
                // The module name comes from the activity's parentModuleName, as in
                // FirstStateClickListener.
                put("moduleName", activity.parentModuleName)
            })
        }
    }
}
