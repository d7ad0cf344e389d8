/*
 * Shows a date field whose value is picked from a DatePickerDialog and submitted as epoch
 * milliseconds. mapData binds the label and chooser views, shows an "Enter" prompt and, when a
 * stored content value exists, shows it formatted and copies it into dateLong. onClick opens the
 * picker, and a chosen date updates dateLong and the text, then notifies observers. getSubmitData
 * and getFormData both read dateLong and write it at the top level when isDefault is set, or under
 * the nested "data" object otherwise; only getSubmitData enforces the mandatory check.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.app.DatePickerDialog
import android.content.Intent
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import java.text.SimpleDateFormat
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Both constructor arguments are nullable but are forced with !!, so a null id or data throws
 * before the base class runs.
 */
class FormDateVH(uniqueID: Long?, data: JSONObject?) : FormViewHolder(uniqueID!!, data!!) {

    protected var input: TextView? = null
    protected var label: TextView? = null
    /**
     * Each date field holds its own selected value, the one it submits.
     */
    var dateLong: Long? = null

    companion object {
        private const val TAG = "FormDateVH"
        /**
         * Held in the companion object, so every date field shares this one formatter; it turns
         * milliseconds into a four-digit year, two-digit month and two-digit day joined by
         * hyphens.
         */
        var formate = SimpleDateFormat("yyyy-MM-dd")
    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_chooser
    }

    override fun mapData() {
        label = getItemView()!!.findViewById(R.id.label)
        label?.text = labelName
        this.input = getItemView()!!.findViewById(R.id.chooser)
        input?.text = getDefaultString()
        setTextColor(input!!, true)
        setRightDrawable(R.drawable.ic_calendar)

        if(isDisabled) disableItemView()

        // The stored content value must be a plain millisecond count, because toLong throws
        // NumberFormatException on any other text.
        if (getContentValue()?.isNotEmpty() == true) {
            input?.text = formate.format(contentValue?.toLong())
            dateLong = contentValue?.toLong()
        }
    }

    override fun setIntentData(data: Intent?) {
        TODO("Not yet implemented")
    }

    /**
     * Only the displayed text changes here; dateLong, which both data builders read, keeps its
     * previous value.
     */
    override fun setActionData(value: String) {
        input?.text = formate.format(value.toLong())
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

    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        // With no date chosen, a mandatory field shows a toast and returns null, while an optional
        // field stores JSON null under fieldName at the top level even when isDefault is false.
        when (dateLong == null) {
            true -> {
                if(isMandate) {
                    Toast.makeText(context!!, "Enter $labelName", Toast.LENGTH_SHORT).show()
                    return null
                }
                else return jsonObject?.putOpt(fieldName, JSONObject.NULL)
            }
            false -> {
                return if (isDefault) {
                    jsonObject?.put(fieldName, dateLong!!)
                } else {
                    // Non-default fields go into the nested "data" object, and getJSONObject
                    // throws JSONException if the object has no "data" key.
                    jsonObject?.getJSONObject("data")?.putOpt(fieldName, dateLong)
                }
            }
        }
    }

    override fun getFormData(jsonObject: JSONObject?):JSONObject?{
        // Unlike getSubmitData, this skips the mandatory check and returns the object unchanged
        // when no date was picked.
        if(dateLong == null) return jsonObject
        else
            when (isDefault){
                true -> return jsonObject?.put(fieldName,dateLong!!)
                false -> return jsonObject?.getJSONObject("data")?.putOpt(fieldName,dateLong)
            }
    }

    fun getDefaultString(): String {
        return String.format("Enter %s", labelName)
    }

    protected fun setRightDrawable(drawable: Int) {
        input!!.setCompoundDrawablesWithIntrinsicBounds(0,0,drawable,0)
    }

    override fun updateValue(d: JSONObject) {
        super.updateValue(d)
        mapData()
    }

    override fun getObservers(): FormEngineObserver<ArrayMap<String, String>>? {
        return null
    }

    override fun onClick(v: View) {
        if (v.id == R.id.chooser){
            // The picker always opens on today's date, not on the date already held in dateLong.
            val today = Calendar.getInstance()

            val datePickerDialog = DatePickerDialog(context!!, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val myCalendar = Calendar.getInstance()
                // The fresh Calendar keeps the current time of day, so dateLong carries the pick
                // moment's hours and minutes rather than midnight; the month arrives zero-based,
                // as Calendar expects.
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val formattedDate = formate.format(myCalendar.time)
                dateLong = myCalendar.timeInMillis
                Log.i(TAG, "onClick: $dateLong")
                input?.setText(formattedDate)
                this.notifyObserver(this)
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))

            datePickerDialog.show()

            // The rule request is posted as soon as the picker opens, before the user has chosen a
            // date.
            if (ruleFields.contains(keyId)) {
                EventBus.getDefault().post(GetRules(keyId))
            }

            onInteraction(object : ActivityRunnable() {
                override fun run() {
                    onClickLogic(activity)
                }
            })
        }
    }

    // No extra action after the picker has been opened
    protected fun onClickLogic(activity: AppCompatActivity?) {
    }

    override fun setMargin(spacing: Spacing?) {
        // The cast requires the item view's parent to be a LinearLayout; the four margins are
        // applied in left, top, right, bottom order.
        val layoutParams:LinearLayout.LayoutParams = getItemView()!!.layoutParams as LinearLayout.LayoutParams
        val margins = getDP(spacing!!)
        layoutParams.setMargins(margins[0],margins[1],margins[2],margins[3])
        getItemView()!!.layoutParams = layoutParams
    }

}
