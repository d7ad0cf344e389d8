/*
 * Shows one form entry as a label and an input from the form_view_number layout, loading its hint
 * and saved content from the JSON the base class holds and writing the typed text back on request.
 * mapData has to run before the other methods use the views. It also wires the Done key to post a
 * GetRules event for listed rule keys and then close the keyboard. getSubmitData enforces the
 * mandatory flag with a toast, while getFormData only copies non-empty text.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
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

class FormNumberVH(uniqueID: Long?, data: JSONObject?) : FormViewHolder(uniqueID!!, data!!) {
    companion object {
        private const val TAG = "FormTextVH"

    }

    var label: TextView? = null
    var input: EditText? = null
    /**
     * Stays -1 unless set; mapData turns any negative value into a single line before applying it.
     */
    var maxLines: Int = -1


    override fun mapData() {

        label = getItemView()!!.findViewById(R.id.label)
        label?.text = getLabelName()
        input = getItemView()!!.findViewById(R.id.etContent)
        input?.maxLines = if (maxLines < 0) 1 else maxLines
        input?.hint = defaultString
        input?.setHintTextColor(ContextCompat.getColor(context!!, R.color.task_input_heading))
        // Skipping setText on empty content means a rerun through updateValue does not clear text
        // already typed.
        if (!TextUtils.isEmpty(getContentValue()))
            input?.setText(getContentValue())
        input?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView,
                i: Int,
                event: KeyEvent?
            ): Boolean {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // Only keys found in ruleFields trigger a rules request, posted as a GetRules
                    // event with keyId on the default EventBus.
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
        // Clearing all four compound drawables removes the ic_disable icon that disableItemView
        // places at the label's end.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

    }

    override fun disableItemView() {
        input?.isClickable = false
        input?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

    override fun getLayoutID(): Int = R.layout.form_view_number


    override fun onClick(v: View) {
        when (v.id) {
            R.id.formSampleItem -> {
                notifyObserver(this@FormNumberVH)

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
     * Recomputed on each access, so after a label change the hint reads Enter followed by the new
     * label once mapData reruns.
     */
    val defaultString: String
        get() = String.format("Enter %s", getLabelName())


    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        // Logs the current isMandate value on every call, before the emptiness check.
        Log.i("isMandate:", "mapData: " + isMandate)

        // Both conditions test the same emptiness, so a field holding only spaces counts as filled
        // and is submitted as typed.
        return if ((TextUtils.isEmpty(input!!.text) && input!!.text.toString() == "")) {
            if (isMandate) {
                Toast.makeText(
                    context!!,
                    "Enter " + getLabelName(),
                    Toast.LENGTH_SHORT
                ).show()
                // Null tells the caller a mandatory value is missing; jsonObject is left
                // untouched.
                null
            } else {
                jsonObject?.putOpt(getFieldName(), JSONObject.NULL)
            }
        } else {
            // isDefault selects the top level of jsonObject; otherwise the value is put into its
            // data child, which must exist or getJSONObject throws JSONException.
            if (isDefault) jsonObject?.putOpt(
                getFieldName(),
                input!!.text.toString()
            ) else jsonObject?.getJSONObject("data")
                ?.putOpt(getFieldName(), input!!.text.toString())
        }
    }


    /**
     * No mandatory check or toast here: an empty field returns jsonObject as received.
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
        // mapData re-finds the views and reloads the content value after the base class applies
        // the update.
        super.updateValue(data)
        mapData()

    }

    override fun setMargin(spacing: Spacing?) {
        // Requires the item view's params to be LinearLayout.LayoutParams; getDP must return at
        // least four values, read as left, top, right and bottom.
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
