/*
 * Runs a booking-slot field as a chain of steps. mapData wires the picker's date and duration
 * buttons. pickDate records the chosen day, and requestSlots clears the old choice and notifies
 * observers; the observer from getObservers triggers the same path when a facility lookup changes.
 * setIntentData later fills timeSlots, which pickSlots offers in a multi-choice dialog capped at
 * maxBooking. timeSlots, selectedSlots, maxBooking and the shared data object carry state between
 * these steps, and getSubmitData and getFormData turn selectedSlots into the field's value.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity.views

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.DateTimeSlotPickerView
import com.cyvalix.mobile.cyvalixPortal.formactivity.model.FacilityTimeSlot
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews.FormLookUpBaseVH
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The facility booking slots field. The facility comes from the form's facility lookup and the day
 * from the date button; with both known, the field asks FormObserver (through its observers) for
 * that day's slots, which come back through setIntentData. The slots picked are submitted as
 * [{"id": slotId}, ...].
 *
 * data keys read by FormObserver: "date" (start of the day, ms), "selectedId" (facility id, -1
 * until chosen), "fetch_time_slots".
 */
class FormTimeSlotsVH(uniqueID: Long?, data: JSONObject?, var activity: AppCompatActivity?) :
    FormViewHolder(uniqueID!!, data!!) {

    var label: TextView? = null
    var slotPicker: DateTimeSlotPickerView? = null
    var timeSlots: List<FacilityTimeSlot> = emptyList()
    /**
     * The slots currently chosen, a subset of timeSlots; replaced as a whole only by the dialog's
     * OK button, and emptied whenever a new fetch starts.
     */
    val selectedSlots = mutableListOf<FacilityTimeSlot>()
    var maxBooking = 1

    /**
     * Both formats use the organisation's time zone, the same zone pickDate builds its Calendar
     * in, so the shown day matches the stored milliseconds.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = DateFilterUtil.getOrgTimeZone() }
    private val timeFormat = SimpleDateFormat("HH:mm").apply { timeZone = DateFilterUtil.getOrgTimeZone() }

    init {
        // Seeded here so both keys exist in data before any observer reads them; fetch_time_slots
        // false means no request is outstanding.
        this.data.put("selectedId", -1L)
        this.data.put("fetch_time_slots", false)
    }

    override fun getLayoutID(): Int = R.layout.form_view_time_slots

    override fun mapData() {
        label = getItemView().findViewById(R.id.label)
        label?.text = labelName
        slotPicker = getItemView().findViewById(R.id.slotPicker)
        slotPicker?.date = "Select Date"
        slotPicker?.startTime = "Select Slots"
        slotPicker?.setDateListener { pickDate() }
        slotPicker?.setDurationListener { pickSlots() }
        if (isDisabled) disableItemView()
    }

    private fun pickDate() {
        val today = Calendar.getInstance(DateFilterUtil.getOrgTimeZone())
        DatePickerDialog(context!!, { _, year, month, day ->
            val cal = Calendar.getInstance(DateFilterUtil.getOrgTimeZone())
            // clear() drops the time of day, so the stored value is midnight of the picked day;
            // DatePickerDialog's month is zero-based like Calendar's, so it passes through
            // unchanged.
            cal.clear()
            cal.set(year, month, day)
            slotPicker?.date = dateFormat.format(cal.time)
            data.put("date", cal.timeInMillis)
            requestSlots()
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Drops the slots of the previous facility or day and, once a day is chosen, asks for new ones.
     */
    private fun requestSlots() {
        // Clearing first means slots from the previous facility or day can never be kept alongside
        // new ones, and showSelection restores the placeholder labels.
        timeSlots = emptyList()
        selectedSlots.clear()
        showSelection()
        // A facility pick made before any day only clears; the fetch happens later, when pickDate
        // calls this again.
        if (data.has("date")) {
            data.put("fetch_time_slots", true)
            notifyObserver(this)
        }
    }

    private fun pickSlots() {
        if (timeSlots.isEmpty()) {
            Toast.makeText(context, "No slots for this facility and date", Toast.LENGTH_SHORT).show()
            return
        }
        val names = timeSlots.map { "${timeFormat.format(it.slotStartTime)} - ${timeFormat.format(it.slotEndTime)}" }
        // Pre-ticks rows already selected, matched by equality of FacilityTimeSlot; the listener
        // below edits this same array, and OK reads it.
        val checked = timeSlots.map { it in selectedSlots }.toBooleanArray()
        AlertDialog.Builder(activity ?: context)
            .setTitle(labelName)
            .setMultiChoiceItems(names.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton("OK") { _, _ ->
                val picked = timeSlots.filterIndexed { i, _ -> checked[i] }
                // With maxBooking 1 and two rows ticked, OK only shows the toast and the earlier
                // selection stays; Cancel likewise leaves it untouched.
                if (picked.size > maxBooking) {
                    Toast.makeText(context, "At most $maxBooking slots can be booked", Toast.LENGTH_SHORT).show()
                } else {
                    selectedSlots.clear()
                    selectedSlots.addAll(picked)
                    showSelection()
                    // The rule event is posted only when keyId is among ruleFields, after the new
                    // selection is in place.
                    if (ruleFields.contains(keyId)) {
                        EventBus.getDefault().post(GetRules(keyId))
                    }
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showSelection() {
        // Slots 09:00-10:00 and 11:00-12:00 show start 09:00, end 12:00 and duration "2", because
        // duration holds a count of slots rather than a length of time. The end comes from the
        // slot with the latest start.
        val sorted = selectedSlots.sortedBy { it.slotStartTime }
        slotPicker?.startTime = sorted.firstOrNull()?.let { timeFormat.format(it.slotStartTime) } ?: "Select Slots"
        slotPicker?.endTime = sorted.lastOrNull()?.let { timeFormat.format(it.slotEndTime) } ?: ""
        slotPicker?.duration = "${sorted.size}"
    }

    /**
     * Receives the day's slots from FormObserver: "time_slots", "selectedId" and "maxBooking".
     */
    override fun setIntentData(data: Intent?) {
        // An intent without time_slots, or with another type under that key, leaves an empty list,
        // and a missing maxBooking falls back to 1. Resetting fetch_time_slots marks the request
        // answered.
        timeSlots = (data?.getSerializableExtra("time_slots") as? ArrayList<FacilityTimeSlot>) ?: emptyList()
        maxBooking = data?.getIntExtra("maxBooking", 1) ?: 1
        this.data.put("fetch_time_slots", false)
    }

    override fun getObservers(): FormEngineObserver<*>? {
        // Updates from any holder other than a facility lookup with a selectedId are ignored.
        return object : FormEngineObserver<Any?>() {
            override fun update(data: Any?) {
                // The facility is the one picked in the facility lookup field
                if (data is FormLookUpBaseVH && data.moduleName == "facility" && data.data.has("selectedId")) {
                    // Stores the facility id where the fetch reads it, then drops the old slots
                    // and refetches if a day is already set.
                    this@FormTimeSlotsVH.data.put("selectedId", data.data.getLong("selectedId"))
                    requestSlots()
                }
            }
        }
    }

    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        // With nothing selected, a mandatory field shows a toast and returns null. An optional one
        // writes JSON null under fieldName at the top level, whatever isDefault is.
        if (selectedSlots.isEmpty()) {
            if (isMandate) {
                Toast.makeText(context!!, "Select $labelName", Toast.LENGTH_SHORT).show()
                return null
            }
            return jsonObject?.putOpt(fieldName, JSONObject.NULL)
        }
        return getFormData(jsonObject)
    }

    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        if (selectedSlots.isEmpty()) return jsonObject
        val slots = JSONArray(selectedSlots.map { JSONObject().put("id", it.id) })
        // Fields with isDefault go at the top level, the rest go into the nested "data" object;
        // org.json's getJSONObject throws JSONException if that object is missing.
        return if (isDefault) {
            jsonObject?.putOpt(fieldName, slots)
        } else {
            jsonObject?.getJSONObject("data")?.putOpt(fieldName, slots)
        }
    }

    override fun setActionData(data: String) {}

    override fun setFilterRule(jsonObject: String) {}

    override fun setisMandate(mandate: Boolean) {
        isMandate = mandate
    }

    override fun enableItemView() {
        slotPicker?.isEnabled = true
    }

    override fun disableItemView() {
        slotPicker?.isEnabled = false
    }

    override fun setMargin(padding: Spacing?) {
        // Assumes the item view sits in a LinearLayout; the four getDP values are applied as left,
        // top, right and bottom margins.
        val params = getItemView().layoutParams as LinearLayout.LayoutParams
        val margin = getDP(padding!!)
        params.setMargins(margin[0], margin[1], margin[2], margin[3])
        getItemView().layoutParams = params
    }

    override fun onClick(v: View) {}
}
