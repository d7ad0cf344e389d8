/*
 * Shows one approval rule as a card: a message line, a row of up to two buttons for approval
 * states, and a progress spinner. bindData picks the message text. bindApprovalState shows the
 * button row and wires each of the first two states to the listener. A tap either opens a form for
 * that state or sends a JSON transition payload built from idArray and the state. The listener is
 * called only if it is set, so it and idArray should be filled before the buttons are used.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyvalix.mobile.cyvalixCore.model.ApprovalState
import com.cyvalix.mobile.cyvalixPortal.R

import org.json.JSONObject

class CyvalixApprovalCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    var ruleName: String = ""
    /**
     * Only the first element is read, as the "id" of transition payloads, so it must hold at least
     * one id before a state without a form is tapped.
     */
    var idArray = ArrayList<Long>()
    var siteId: Long? = -1
    /**
     * Gets the form or transition requests from button taps; while it is null, taps do nothing.
     */
    var listener: CyvalixWOOverviewListener? = null
    var progressBar: ProgressBar? = null
    var descTxt: TextView? = null
    var button1: TextView? = null
    var button2: TextView? = null
    var stateLayout: LinearLayout? = null
    var topll: RelativeLayout? = null

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixApprovalCardView, 0, 0)
        try {
            val mInflater = LayoutInflater.from(context)
            val view = mInflater.inflate(R.layout.layout_approval_card, this, true)
            progressBar = view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.progressBar)
            descTxt = view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.approval_desc)
            button1 = view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.approve)
            button2 = view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.reject)
            stateLayout = view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.stateLayout)
            topll = view.findViewById(R.id.topll)
            // The state row stays hidden until bindApprovalState gets at least one state.
            stateLayout?.visibility = View.GONE
        } finally {
            invalidate()
            requestLayout()
            attributes.recycle()
        }
    }

    /**
     * The message is chosen in priority order: rejected beats an approvers list, which beats plain
     * pending text. For example, isRejected false and approversList "A, B" give approval_card_msg
     * filled with ruleName and "A, B". ruleName must be non-null or the assertion throws.
     */
    fun bindData(ruleName: String?, approversList: String?, isRejected: Boolean) {
        this.ruleName = ruleName!!
        var msg: String? = context.resources.getString(R.string.approval_pending, ruleName)
        if (isRejected) {
            msg = context.resources.getString(R.string.approval_rejected, ruleName)
        } else if (!TextUtils.isEmpty(approversList)) {
            msg = context.resources.getString(R.string.approval_card_msg, ruleName, approversList)
        }
        // An empty message leaves the text already shown in place.
        if (msg != null && msg.isNotEmpty()) {
            descTxt!!.text = msg
        }
    }

    /**
     * A null or empty list hides the whole row; otherwise only the first two states are used and
     * any more are ignored.
     */
    fun bindApprovalState(woStates: List<ApprovalState>?) {
        if (woStates != null && !woStates.isEmpty()) {
            if (!woStates.isEmpty()) {
                stateLayout!!.visibility = View.VISIBLE
                // Both buttons are hidden first so that rebinding with one state does not leave an
                // earlier second button visible.
                button1!!.visibility = View.GONE
                button2!!.visibility = View.GONE
                val state1 = woStates[0]
                button1?.text = state1.name
                // The tag carries the bound state so code holding only the view can recover it.
                button1!!.tag = state1
                button1!!.visibility = View.VISIBLE
                button1?.setOnClickListener {
                    // A positive formId sends the state to a form; zero or less posts the
                    // transition directly.
                    if (state1.formId!! > 0) {
                        listener?.updateApprovalViaForm(state1)
                    } else {
                        // The payload becomes {"id": idArray[0], "approvalTransitionId": state id,
                        // "moduleName": "workorder", "data": {}}.
                        val ob1 = JSONObject()
                        ob1.putOpt("id", idArray[0])
                        ob1.put("approvalTransitionId", state1.id)
                        ob1.put("moduleName", "workorder")
                        ob1.put("data", JSONObject())
                        JSONObject().put("siteId", siteId)
                        listener?.updateApprovalTransition(ob1)
                    }
                }
                // With exactly one state button2 stays hidden; with two or more it shows the
                // second state.
                if (woStates.size >= 2) {
                    val state2 = woStates[1]
                    button2?.text = state2.name
                    button2!!.tag = state2
                    button2!!.visibility = View.VISIBLE
                    button2?.setOnClickListener {
                        if (state2.formId!! > 0) {
                            listener?.updateApprovalViaForm(state2)
                        } else {
                            val ob1 = JSONObject()
                            ob1.putOpt("id", idArray[0])
                            ob1.put("approvalTransitionId", state2.id)
                            ob1.put("moduleName", "workorder")
                            ob1.put("data", JSONObject())
                            JSONObject().put("siteId", siteId)
                            listener?.updateApprovalTransition(ob1)
                        }
                    }
                }
            }
        } else stateLayout!!.visibility = View.GONE
    }

    fun showProgressIndication() {
        progressBar!!.visibility = View.VISIBLE
    }

    /**
     * Toggles only the spinner; the buttons keep their visibility and click handlers while it
     * shows.
     */
    fun hideProgressIndication() {
        progressBar!!.visibility = View.GONE
    }
}
