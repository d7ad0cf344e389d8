/*
 * Shows one decimal form entry, described by the JSON held by the base class, as a label and an
 * input, and writes the typed text back into a JSON payload on request. mapData must run once the
 * item view exists, because it looks up both views, fills the hint and saved content, and wires
 * the Done key. getSubmitData, getFormData and the enable and disable methods force-unwrap a view
 * that mapData sets, so calling them before it throws.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class FormNumberDecimalVH(uniqueID: Long?, data: JSONObject?) : FormViewHolder(uniqueID!!, data!!) {
    companion object {
        private const val TAG = "FormTextVH"

    }

    var label: TextView? = null
    var input: EditText? = null
    /**
     * A negative value means unset, and mapData then falls back to one line; zero or more is
     * passed to the input unchanged.
     */
    var maxLines: Int = -1


    override fun mapData() {
        label = getItemView()!!.findViewById(R.id.label)
        label?.text = getLabelName()
        input = getItemView()!!.findViewById(R.id.etContent)
        input?.maxLines = if (maxLines < 0) 1 else maxLines
        input?.hint = defaultString
        input?.setHintTextColor(ContextCompat.getColor(context!!, R.color.task_input_heading))
        // Content is only copied in when non-empty, so when mapData reruns with empty content the
        // field keeps whatever text it already holds.
        if (!TextUtils.isEmpty(getContentValue()))
            input?.setText(getContentValue())
        input?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView,
                i: Int,
                event: KeyEvent?
            ): Boolean {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // A GetRules event carrying this field's key goes to the default EventBus only
                    // for keys listed in ruleFields.
                    if (ruleFields.contains(keyId)) {
                        val rules: GetRules = GetRules(keyId)
                        EventBus.getDefault().post(rules)
                    }

                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    return true
                }
                return false
            }
        })
        if (isDisabled)
            disableItemView()
    }


    override fun setIntentData(data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun setActionData(value: String) {
        input?.setText(value)
    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }

    override fun setisMandate(value: Boolean) {
        setMandate(value)
    }

    override fun enableItemView() {
        input?.isClickable = true
        input?.isEnabled = true
        label!!.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0)

    }

    override fun disableItemView() {
        input?.isClickable = false
        input?.isEnabled = false
        // ic_disable sits at the label's end; enableItemView clears all four compound drawables,
        // which also removes any other drawable on the label.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

    override fun getLayoutID(): Int = R.layout.form_view_decimal


    override fun onClick(v: View) {
        when (v.id) {
            R.id.formSampleItem -> {
                notifyObserver(this@FormNumberDecimalVH)

                onInteraction(object : ActivityRunnable() {
                    override fun run() {
                    }
                })
            }
        }
    }


    override fun getObservers(): FormEngineObserver<*> = object : FormEngineObserver<Any?>() {
            override fun update(data: Any?) {
                if (data is FormTextAreaVH && data.uniqueID == 2L) {
                }
            }
        }

    /**
     * Built on each read from the current label, so a label of Amount gives the hint Enter Amount.
     */
    val defaultString: String
        get() = String.format("Enter %s", getLabelName())


    /**
     * Returns null only when the field is empty and mandatory, after a toast; every other path
     * returns putOpt's result, which is the passed JSONObject, or null if that argument was null.
     */
    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {

        return if ((TextUtils.isEmpty(input!!.text) && input!!.text.toString() == "")) {
            if (isMandate) {
                Toast.makeText(context!!, "Enter " + getLabelName(), Toast.LENGTH_SHORT)
                    .show()
                null
            } else {
                // An empty optional field is written as JSONObject.NULL, so its key still appears
                // in the payload.
                jsonObject?.putOpt(getFieldName(), JSONObject.NULL)
            }
        } else {
            // With isDefault the value goes on the top level; otherwise it goes into the nested
            // data object, and getJSONObject throws JSONException if data is absent.
            if (isDefault) jsonObject?.putOpt(
                getFieldName(),
                input!!.text.toString()
            ) else jsonObject?.getJSONObject("data")
                ?.putOpt(getFieldName(), input!!.text.toString())
        }
    }



    /**
     * Uses the same placement rules as getSubmitData, but an empty field just returns jsonObject
     * unchanged, with no toast and no mandatory check.
     */
    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        return if ((TextUtils.isEmpty(input!!.text) && input!!.text.toString() == "")) {
            jsonObject
        } else {
            if (isDefault) jsonObject?.putOpt(
                getFieldName(),
                input!!.text.toString()
            ) else jsonObject?.getJSONObject("data")
                ?.putOpt(getFieldName(), input!!.text.toString())
        }
    }



    override fun updateValue(data: JSONObject) {
        super.updateValue(data)
        mapData()

    }

    override fun setMargin(spacing: Spacing?) {
        // The cast assumes a LinearLayout parent and throws ClassCastException otherwise; getDP's
        // four values are used in setMargins order: left, top, right, bottom.
        val layoutParams = getItemView()!!.layoutParams as LinearLayout.LayoutParams
        val dp = getDP(spacing!!)
        layoutParams.setMargins(
            dp[0],
            dp[1],
            dp[2],
            dp[3]
        )
        getItemView()!!.layoutParams = layoutParams

    }


}
