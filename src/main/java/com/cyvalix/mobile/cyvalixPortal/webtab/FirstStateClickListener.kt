/*
 * Handles a click on the first state-transition button. It records that transition's id on the
 * fragment, then either opens ModuleFormActivity to collect the transition's form or patches the
 * transition straight away.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.content.Intent
import android.view.View
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import org.json.JSONObject

internal class FirstStateClickListener(private val builder: WorkorderStateFlowBuilder, private val states: ArrayList<States>) : View.OnClickListener {

    override fun onClick(view: View) {

        // Throws on an empty list or a null id; it is set before branching so that both paths use
        // the same stateTransitionId.
        builder.fragment.stateTransitionId = states[0].id!!

        // A formId of 0 or less means no form, so formId 0 sends the patch immediately; a null
        // formId throws.
        if (states[0].formId!! > 0) {
            val intent = Intent(builder.fragment.activity, ModuleFormActivity::class.java)
            intent.putExtra("form", states[0].form)
            intent.putExtra("buttonName", states[0].name)
            intent.putExtra("isFromStates", true)
            builder.fragment.startActivityForResult(intent, 2)
        } else {
            // The patch body holds the fragment's requestId, the chosen transition id and
            // moduleName workorder.
            val sendData = JSONObject()
            sendData.put("id", builder.fragment.requestId)
            sendData.put("stateTransitionId", builder.fragment.stateTransitionId)
            sendData.put("moduleName", "workorder")

            builder.fragment.patchStateTransition(sendData)
        }
    }
}
