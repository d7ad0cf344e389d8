/*
 * Works like the first-state listener, but for the state button at a given index. It stores that
 * transition's id, then either opens the form activity under the fragment's STATEFLOW_REQUEST_CODE
 * or patches the transition directly.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.content.Intent
import android.view.View
import com.cyvalix.mobile.cyvalixCore.model.States
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import org.json.JSONObject

/**
 * index must lie within states when clicked; states is read at click time, not copied when the
 * listener is built.
 */
internal class StateClickListener(private val builder: WorkorderStateFlowBuilder, private val states: ArrayList<States>, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        builder.fragment.stateTransitionId = states[index].id!!

        // A formId above 0 routes through the form, and 0 or less patches at once; a null id or
        // formId throws.
        if (states[index].formId!! > 0) {
            val intent = Intent(builder.fragment.activity, ModuleFormActivity::class.java)
            intent.putExtra("form", states[index].form)
            intent.putExtra("buttonName", states[index].name)
            intent.putExtra("isFromStates", true)
            builder.fragment.startActivityForResult(intent, builder.fragment.STATEFLOW_REQUEST_CODE)
        } else {

            val sendData = JSONObject()
            sendData.put("id", builder.fragment.requestId)
            sendData.put("stateTransitionId", builder.fragment.stateTransitionId)
            sendData.put("moduleName", "workorder")

            builder.fragment.patchStateTransition(sendData)
        }

    }
}
