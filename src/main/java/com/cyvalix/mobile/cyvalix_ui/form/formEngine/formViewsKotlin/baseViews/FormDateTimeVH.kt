/*
 * A form row that lets the user pick a date and a time in two separate text views and combines
 * them into one epoch-millisecond value. mapData binds the views, shows placeholder text, fills
 * both views from a stored millisecond value and attaches the picker listeners. getSubmitData and
 * getFormData later join the two texts and parse them with the pattern "yyyy-MM-dd HH:mm:ss". The
 * placeholder strings serve as the empty marker, so those methods depend on mapData setting
 * exactly those strings. The companion fields are shared by every instance.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.app.DatePickerDialog
import android.app.TimePickerDialog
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
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Both constructor arguments are force-unwrapped, so a null uniqueID or data throws
 * NullPointerException before the superclass constructor runs.
 */
class FormDateTimeVH(uniqueID: Long?, data: JSONObject?) : FormViewHolder(uniqueID!!, data!!) {

    protected var label: TextView? = null
    protected var inputDate: TextView? = null
    protected var inputTime: TextView? = null


    companion object {

        private val TAG: String = "FormDateTimeVH"
        /**
         * Companion fields belong to the class, so the last picker confirmed on any row of this
         * type overwrites dateLong and timeLong.
         */
        var dateLong: Long? = null
        var timeLong: Long? = null
        var fieldLong: Long? = null
        /**
         * These patterns are the two halves of the combined pattern parsed in getSubmitData and
         * getFormData, so changing one means changing the other.
         */
        var dateformat: SimpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd"
        )
        var timeFormat: SimpleDateFormat = SimpleDateFormat(
            "HH:mm:ss"
        )

    }


    override fun mapData() {
        label = itemView!!.findViewById(R.id.label)
        label?.text = labelName
        inputDate = itemView!!.findViewById(R.id.date)
        // getSubmitData and getFormData compare the text against this exact placeholder, and
        // against "Enter Time" below, to decide whether a value was chosen.
        inputDate?.text = "Enter Date"
        setTextColor(inputDate!!, true)
        inputTime = itemView!!.findViewById(R.id.time)
        inputTime?.text = "Enter Time"
        setTextColor(inputTime!!, true)
        if (isDisabled) {
            disableItemView()
        }
        // contentValue holds epoch milliseconds as text, and toLong throws NumberFormatException
        // on non-numeric content. For example, "86400000" renders as "1970-01-02" and "00:00:00"
        // when the default zone is UTC.
        val contentValue = this.contentValue
        if (!contentValue.isNullOrEmpty()) {
            inputDate?.text = dateformat.format(contentValue.toLong())
            inputTime?.text = timeFormat.format(contentValue.toLong())
        }
        inputDate?.setOnClickListener {
            // The calendar starts at the current moment rather than the shown value, so the dialog
            // always opens on today.
            val calendar: Calendar = Calendar.getInstance()

            val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                dateLong = calendar.timeInMillis

                val d = dateformat.format(calendar.time)
                Log.i(Companion.TAG, "$d $dateLong")
                inputDate?.text = d
            }

            DatePickerDialog(
                context!!, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()

            // show() does not block, so the rule event is posted as soon as the dialog opens,
            // before the user picks anything.
            if (ruleFields.contains(keyId)) {
                val getRules = GetRules(keyId)
                EventBus.getDefault().post(getRules)
            }

        }

        inputTime?.setOnClickListener {
            val mcurrentTime: Calendar = Calendar.getInstance()
            // Only the hour and minute are replaced, so the current seconds stay in the calendar
            // and are printed by the HH:mm:ss format. Picking 09:15 at 10:42:37 shows "09:15:37".
            val timeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                mcurrentTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                mcurrentTime.set(Calendar.MINUTE, minute)
                timeLong = mcurrentTime.timeInMillis
                inputTime?.text = timeFormat.format(mcurrentTime.time)
                Log.i(Companion.TAG, "${inputTime?.text} $timeLong")
            }

            // The final true requests a 24-hour picker, which matches the HH pattern.
            TimePickerDialog(
                context!!, timeListener,
                mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), true
            ).show()

            if (ruleFields.contains(keyId)) {
                val getRules = GetRules(keyId)
                EventBus.getDefault().post(getRules)
            }
        }
    }

    override fun setIntentData(data: Intent?) {
        TODO("Not yet implemented")
    }

    /**
     * Uses the same millisecond-to-text conversion as mapData, and the same NumberFormatException
     * applies to non-numeric input.
     */
    override fun setActionData(value: String) {
        inputDate?.text = dateformat.format(value.toLong())
        inputTime?.text = timeFormat.format(value.toLong())
    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }

    override fun setisMandate(value: Boolean) {
        isMandate = value
    }


    override fun enableItemView() {
        inputDate?.isClickable = true
        inputTime?.isClickable = true
        inputDate?.isEnabled = true
        inputTime?.isEnabled = true
        // Removes the indicator that disableItemView puts on the label.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

    }

    override fun disableItemView() {
        inputDate?.isClickable = false
        inputTime?.isClickable = false
        inputDate?.isEnabled = false
        inputTime?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

    protected fun setRightDrawable(id: Int) {
        inputDate!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0)
    }

    /**
     * mapData resets the texts and replaces the click listeners, so the view reflects the newly
     * merged data.
     */
    override fun updateValue(d: JSONObject) {
        super.updateValue(d)
        mapData()
    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_date_time
    }

    /**
     * When isDefault is true, the value goes at the top level. Otherwise it goes into the nested
     * "data" object, and getJSONObject throws JSONException if that object is absent. A mandatory
     * empty field shows a toast and returns null, while an optional empty field writes
     * JSONObject.NULL at the top level regardless of isDefault.
     */
    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {

        if (inputDate?.text != null && inputTime?.text != null &&
            inputDate?.text.toString() != "Enter Date" && inputTime?.text.toString() != "Enter Time") {

            val date = "${inputDate?.text} ${inputTime?.text}"
            val mDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date)
            val millis = mDate.time

            Log.i(Companion.TAG, "date $date $millis")
            return if (isDefault) {
                jsonObject?.put(fieldName, millis)
            } else {
                jsonObject?.getJSONObject("data")?.putOpt(fieldName, millis)
            }
        } else {
            if (isMandate) {
                Toast.makeText(context!!, "Enter $labelName", Toast.LENGTH_SHORT).show()
                return null
            } else {
                return jsonObject?.putOpt(fieldName, JSONObject.NULL)
            }
        }

    }

    /**
     * Same parsing and placement as getSubmitData, but an empty field leaves the object unchanged
     * and shows no toast.
     */
    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        if (inputDate?.text != null && inputTime?.text != null &&
            inputDate?.text.toString() != "Enter Date" && inputTime?.text.toString() != "Enter Time") {

            val date = "${inputDate?.text} ${inputTime?.text}"
            val mDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date)
            val millis = mDate.time

            Log.i(Companion.TAG, "date $date $millis")
            return if (isDefault) {
                jsonObject?.put(fieldName, millis)
            } else {
                jsonObject?.getJSONObject("data")?.putOpt(fieldName, millis)
            }
        } else return jsonObject
    }

    override fun setMargin(spacing: Spacing?) {
        // The cast throws ClassCastException unless the parent layout supplies LinearLayout
        // params. The four margin entries are passed in setMargins order: left, top, right,
        // bottom.
        val param = itemView!!.layoutParams as LinearLayout.LayoutParams
        val margin = getDP(spacing!!)
        param.setMargins(margin[0], margin[1], margin[2], margin[3])
        itemView!!.layoutParams = param
    }

    override fun getObservers(): FormEngineObserver<ArrayMap<String, String>>? {
        return null
    }

    override fun onClick(view: View) {
        // Only a view with the spinner id is handled, and its logic is run through onInteraction
        // with the current activity.
        when (view.id) {
            R.id.spinner -> onInteraction(object : ActivityRunnable() {
                override fun run() {
                    onClickLogic(activity)
                }
            })
        }
    }

    protected fun onClickLogic(mActivity: AppCompatActivity?) {}

}
