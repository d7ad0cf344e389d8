/*
 * Shows a multi-line text field and submits its typed text. mapData binds the label and the
 * EditText, sets the line limit, the hint and any stored content, and installs a Done-key listener
 * that posts a GetRules request for rule fields and hides the keyboard. getSubmitData and
 * getFormData read the live EditText text and place it at the top level when isDefault is set, or
 * under the nested "data" object otherwise; only getSubmitData enforces the mandatory check.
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
 * The !! on both constructor arguments throws if either one is null.
 */
class FormLargeAreaVH(uniqueID: Long?, datum: JSONObject?) : FormViewHolder(uniqueID!!, datum!!) {

    var input: EditText? = null
    /**
     * A negative value means no limit was set, and mapData then falls back to a single line; for
     * example, -1 gives maxLines 1 while 5 gives 5.
     */
    var maxLines: Int = -1
    var label: TextView? = null

    override fun getLayoutID(): Int {
        return R.layout.form_view_large_input
    }


    override fun mapData() {
        label = getItemView()!!.findViewById(R.id.label)
        label?.text = labelName

        input = getItemView()!!.findViewById(R.id.etContentText)
        input?.maxLines = if (maxLines < 0) 1 else maxLines

        input?.hint = getDefaultString()
        input?.setHintTextColor(ContextCompat.getColor(context!!, R.color.task_input_heading))
        // Only non-empty content replaces the text, so an empty contentValue leaves whatever the
        // EditText already shows.
        if (TextUtils.isEmpty(contentValue).not()) {
            input?.setText(contentValue)
        }

        // setOnEditorActionListener replaces any earlier listener, so calling mapData again
        // through updateValue does not stack handlers.
        input?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (ruleFields.contains(keyId)) {
                        EventBus.getDefault().post(GetRules(keyId))
                    }

                    val imm: InputMethodManager =
                        v!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)

                    // Returning true consumes the Done action, so the IME does not also run its
                    // default handling; any other action returns false and keeps the default
                    // behaviour.
                    return true
                }
                return false
            }
        })

        if(isDisabled)  disableItemView()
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
        isMandate = value
    }

    override fun enableItemView() {
        input?.isClickable = true
        input?.isEnabled = true
        label!!.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
    }

    override fun disableItemView() {
        input?.isClickable = false
        input?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_disable,0)
    }

    fun getDefaultString(): String {
        return String.format("Enter %s", labelName)
    }

    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        Log.i("isMandate:", "mapData: ${isMandate}")
        // TextUtils.isEmpty already implies the string equals "", so the check means "no
        // characters"; text made only of spaces counts as a value and is submitted as typed.
        when (TextUtils.isEmpty(input!!.text) && input!!.text.toString() == "") {
            true -> {
                // A mandatory empty field shows a toast and returns null, while an optional one
                // stores JSON null under fieldName at the top level regardless of isDefault.
                if (isMandate) {
                    Toast.makeText(context!!, "Enter $labelName", Toast.LENGTH_SHORT).show()
                    return null
                } else return jsonObject?.putOpt(fieldName, JSONObject.NULL)
            }
            false -> {
                return if (isDefault) {
                    jsonObject?.putOpt(fieldName, input!!.text.toString())
                } else {
                    // getJSONObject throws JSONException if the passed object has no "data" key.
                    jsonObject?.getJSONObject("data")?.putOpt(fieldName, input!!.text.toString())
                }
            }
        }
    }

    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        // Unlike getSubmitData, this has no mandatory check and leaves the object untouched when
        // the field is empty.
        when (TextUtils.isEmpty(input!!.text) && input!!.text.toString() == "") {
            true -> {
                return jsonObject
            }
            false -> {
                return if (isDefault) {
                    jsonObject?.putOpt(fieldName, input!!.text.toString())
                } else {
                    jsonObject?.getJSONObject("data")?.putOpt(fieldName, input!!.text.toString())
                }
            }
        }
    }

    override fun updateValue(data: JSONObject) {
        // The base update stores the new content value first, so mapData shows it.
        super.updateValue(data)
        mapData()
    }

    override fun setMargin(spacing: Spacing?) {
        // The cast requires a LinearLayout parent; the margins are applied in left, top, right,
        // bottom order.
        val layoutParams:LinearLayout.LayoutParams = getItemView()!!.layoutParams as LinearLayout.LayoutParams
        val margins = getDP(spacing!!)
        layoutParams.setMargins(margins[0],margins[1],margins[2],margins[3])
        getItemView()!!.layoutParams = layoutParams
    }

    override fun getObservers(): FormEngineObserver<ArrayMap<String, String>>? {
        return null
    }

    override fun onClick(v: View) {
        // A tap on the text box notifies observers, and the runnable passed to onInteraction only
        // logs the activity it runs with.
        if (v.id == R.id.etContentText){
            this.notifyObserver(this)
            onInteraction(object : ActivityRunnable() {
                override fun run() {
                    Log.i(TAG, "run: $activity")
                }
            })
        }
    }

    companion object {
        private const val TAG = "FormLargeAreaVH"
    }
}
