/*
 * Shows a form field as a yes/no radio pair and turns the choice into JSON for the form engine.
 * mapData binds the views, sets the starting selection from contentValue and wires the click
 * handlers. getSubmitData and getFormData later read rBtnTrue to build the output. Clicking either
 * button posts a GetRules event on the default EventBus, so rules tied to this key can be run
 * again.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Both constructor arguments are force-unwrapped, so passing null throws at construction time.
 */
class FormRadioVH(uniqueID: Long?, data: JSONObject?) : FormViewHolder(uniqueID!!, data!!),
    RadioGroup.OnCheckedChangeListener {

    companion object {
        private const val TAG: String = "FormRadioVH"
    }

    protected var rBtnTrue: RadioButton? = null
    protected var rBtnFalse: RadioButton? = null
    protected var rGroup: RadioGroup? = null
    protected var label: TextView? = null

    override fun mapData() {
        label = itemView!!.findViewById(R.id.label)
        rBtnTrue = itemView!!.findViewById(R.id.rTrue)
        rBtnFalse = itemView!!.findViewById(R.id.rFalse)
        rGroup = itemView!!.findViewById(R.id.rGroup)
        label?.text = labelName

        rGroup?.setOnCheckedChangeListener(this)

        // Only the exact string "1" selects the true button. Any other value, including an empty
        // one, selects false, so one button is always checked after binding.
        if (contentValue == "1"){
            rBtnTrue?.isChecked = true
        } else {
            rBtnFalse?.isChecked = true
        }

        // Both buttons post GetRules only when keyId is in ruleFields. Setting the selection in
        // code, as setActionData does, triggers no click and so posts no event.
        rBtnFalse?.setOnClickListener {
            if (ruleFields.contains(keyId)) {
                val rules = GetRules(keyId)
                EventBus.getDefault().post(rules)
            }
        }
        rBtnTrue?.setOnClickListener {
            if (ruleFields.contains(keyId)) {
                val rules = GetRules(keyId)
                EventBus.getDefault().post(rules)
            }
        }

        // The field is disabled after the starting selection is set, so a disabled field still
        // shows its stored value.
        if (isDisabled) {
            disableItemView()
        }
    }


    override fun onClick(v: View) {

    }

    override fun setIntentData(data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun setActionData(value: String) {
        // Only the exact strings "true" and "false" change the selection. Any other value leaves
        // it as it is.
        when (value) {
            "true" -> rBtnTrue?.isChecked = true
            "false" -> rBtnFalse?.isChecked = true
        }
    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }

    override fun setisMandate(value: Boolean) {
        this.isMandate = value
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

    }

    override fun enableItemView() {
        rBtnTrue?.isClickable = true
        rBtnFalse?.isClickable = true
        rBtnTrue?.isEnabled = true
        rBtnFalse?.isEnabled = true
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * The ic_disable drawable is placed at the end of the label as the disabled marker.
     * enableItemView clears it by passing 0 for every side.
     */
    override fun disableItemView() {
        rBtnTrue?.isClickable = false
        rBtnFalse?.isClickable = false
        rBtnTrue?.isEnabled = false
        rBtnFalse?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_radio
    }

    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        // The text "true" or "false" of rBtnTrue is compared with contentValue. For example, if
        // contentValue is "1" and true is checked, "true" differs from "1", so the boolean true is
        // written. If contentValue is "true", the strings match and contentValue.toBoolean() is
        // written instead. A default field writes at the top level, and others write into the
        // nested "data" object.
        if (contentValue != rBtnTrue?.isChecked.toString()){
            if (isDefault) {
               return jsonObject?.putOpt(fieldName, rBtnTrue?.isChecked)
            } else {
                return jsonObject?.getJSONObject("data")?.putOpt(fieldName, rBtnTrue?.isChecked)
            }
        } else {
            if (contentValue.isNotEmpty()) {
                if (isDefault) {
                    return jsonObject?.putOpt(fieldName, contentValue.toBoolean())
                } else {
                    return jsonObject?.getJSONObject("data")?.putOpt(fieldName, contentValue.toBoolean())
                }
            } else {
                // A mandatory field shows a toast and returns null. Otherwise JSONObject.NULL is
                // written at the top level, even for fields that are not default.
                if (isMandate){
                    Toast.makeText(context!!, "Enter $labelName", Toast.LENGTH_SHORT).show()
                    return null
                } else {
                    return jsonObject?.putOpt(fieldName, JSONObject.NULL)
                }
            }
        }
    }

    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        // This uses the same comparison as getSubmitData. On an empty value, though, it returns
        // the input unchanged and does no mandatory check.
        if (contentValue != rBtnTrue?.isChecked.toString()){
            if (isDefault) {
                return jsonObject?.putOpt(fieldName, rBtnTrue?.isChecked)
            } else {
                return jsonObject?.getJSONObject("data")?.putOpt(fieldName, rBtnTrue?.isChecked)
            }
        } else {
            if (contentValue.isNotEmpty()) {
                if (isDefault) {
                    return jsonObject?.putOpt(fieldName, contentValue.toBoolean())
                } else {
                    return jsonObject?.getJSONObject("data")?.putOpt(fieldName, contentValue.toBoolean())
                }
            } else {
                return jsonObject
            }
        }
    }

    override fun setMargin(spacing: Spacing?) {
        (itemView!!.layoutParams as LinearLayout.LayoutParams).apply {
            // getDP supplies left, top, right and bottom in setMargins order. The layoutParams are
            // assigned back so that the new margins take effect.
            val dp = getDP(spacing!!)
            setMargins(dp[0], dp[1], dp[2], dp[3])
            itemView!!.layoutParams = this
        }
    }

    override fun getObservers(): FormEngineObserver<*>? {
        return null
    }

}
