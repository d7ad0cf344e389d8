/*
 * Binds a labelled text input in a JSON-driven form and writes its text back into a JSON payload.
 * mapData fills the label, hint and stored content value, and sets up the keyboard Done action to
 * post a GetRules event when this field's key is in ruleFields. getSubmitData enforces the
 * mandatory flag, while getFormData skips empty input. Both write at the top level when
 * isDefault() holds and otherwise into the nested "data" object. mapData must run before the
 * enable, disable and read methods, because they dereference the bound views.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.ArrayMap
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

/**
 * Both constructor arguments are force-unwrapped before they reach FormViewHolder, so passing null
 * for either throws during construction.
 */
class FormTextAreaVH(uniqueID: Long?, data: JSONObject?): FormViewHolder(uniqueID!!, data!!) {
    var label : TextView? = null
    var input : EditText? = null
    var maxLines : Int = -1
    override fun getLayoutID(): Int {
        return R.layout.form_view_input
    }

    override fun mapData() {
        label = itemView!!.findViewById(R.id.label)
        label?.text = labelName

        input = itemView!!.findViewById(R.id.etContentText)
        // A negative maxLines, including the initial -1, gives a one-line input. A positive value
        // such as 4 is passed through unchanged.
        input?.maxLines = if(maxLines < 0) 1 else maxLines
        input?.hint = getDefaultString()
        input?.setHintTextColor(ContextCompat.getColor(context!!,R.color.task_input_heading))

        if (!TextUtils.isEmpty(contentValue)) {
            input?.setText(contentValue)
        }

        input?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the Done action. Any other action returns false, so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Rule evaluation is posted before the keyboard is hidden, and only for keys
                    // listed in ruleFields.
                    if(ruleFields.contains(keyId)){
                        val rule = GetRules(keyId)
                        EventBus.getDefault().post(rule)
                    }
                    val imm = v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v?.windowToken, 0)

                    return true
                }
                return false
            }
        })

        // Disabled
        if(isDisabled) disableItemView()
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
        // Clearing all four compound drawables removes the disabled marker that disableItemView
        // puts at the label's end.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
    }

    override fun disableItemView() {
        input?.isClickable = false
        input?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_disable,0)
    }

    override fun setMargin(spacing: Spacing?) {
        // The cast assumes the item sits in a LinearLayout. The four values from getDP are used in
        // setMargins's left, top, right, bottom order.
        val layoutParams = itemView!!.layoutParams as LinearLayout.LayoutParams
        val margins = getDP(spacing!!)
        layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
        itemView!!.layoutParams = layoutParams
    }

    override fun onClick(v: View) {
        if (v.id == R.id.etContentText) {
            notifyObserver(this@FormTextAreaVH)
            onInteraction(object : ActivityRunnable() {
                override fun run() {
                    Log.i(TAG, "run: $activity")

                }

            })
        }
    }

    companion object{
        private const val TAG = "FormTextVH"
    }

    /**
     * Returns defaultString
     */
    fun getDefaultString(): String {
        return String.format("Enter %s",getLabelName())
    }

    /**
     *  FormViewHolder Implementation : Returns Mapped Data
     */
    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        Log.i("isMandate:", "mapData: $isMandate")
        // For empty input, a mandatory field shows a toast and returns null. Otherwise
        // JSONObject.NULL is stored explicitly, so the key is present even when the text is blank.
        if(TextUtils.isEmpty(input!!.text) || input!!.text.toString() == ""){
            return if (isMandate) {
                Toast.makeText(context!!, "Enter $labelName", Toast.LENGTH_SHORT).show()
                null
            } else {
                jsonObject?.putOpt(fieldName, JSONObject.NULL)
            }
        }
        return if(isDefault()) {
            jsonObject?.putOpt(fieldName, input!!.text.toString())
        } else {
            // getJSONObject throws JSONException when the payload has no "data" object, so
            // non-default fields need that object to exist already.
            val moduleDataJson: JSONObject? = jsonObject?.getJSONObject("data")
            moduleDataJson?.putOpt(fieldName, input!!.text.toString())
        }

    }

    override fun getObservers(): FormEngineObserver<ArrayMap<String, String>>? {
        return null
    }

    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        // Unlike getSubmitData, empty input leaves the payload untouched here, with no mandatory
        // check and no NULL entry.
        if(TextUtils.isEmpty(input!!.text) || input!!.text.toString() == ""){
            return jsonObject
        }
        return if(isDefault()) {
            jsonObject?.putOpt(fieldName, input!!.text.toString())
        } else {
            val moduleDataJson: JSONObject? = jsonObject?.getJSONObject("data")
            moduleDataJson?.putOpt(fieldName, input!!.text.toString())
        }
    }

    override fun updateValue(data: JSONObject) {
        // The base update stores the new content value first, so mapData shows it.
        super.updateValue(data)
        // Re-running mapData also re-attaches the editor listener and applies the disabled state
        // again.
        this.mapData()
    }

}
