/*
 * Reacts to form-engine notifications, and only FormTimeSlotsVH payloads lead to any work. The
 * date, selected facility id and fetch flag are read from the view holder's data, and the time
 * window is worked out in the organisation's time zone. A coroutine in the activity's
 * lifecycleScope then asks FormList for facility slots and turns the JSON reply into
 * FacilityTimeSlot items. The results go back to the same view holder through setIntentData. The
 * progress bar is shown while the request runs and hidden on error or success.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity.activities

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.formactivity.model.FacilityTimeSlot
import com.cyvalix.mobile.cyvalixPortal.formactivity.views.FormTimeSlotsVH
import com.cyvalix.mobile.cyvalixPortal.util.getInt
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import java.util.Calendar

class FormObserver(private val activity: ModuleFormActivity) : FormEngineObserver<Any?>() {

    /**
     * Every notification is logged, and any payload that is not a FormTimeSlotsVH is ignored.
     */
    override fun update(data: Any?) {
        Log.i("ModuleFormActivity", "Got the notification with data $data")
        if (data is FormTimeSlotsVH) {
            fetchTimeSlotsForDate(data)
        }
    }

    private fun fetchTimeSlotsForDate(formData: FormTimeSlotsVH) {
        val timeSlotItems = mutableListOf<FacilityTimeSlot>()
        val date: Long = formData.data.getLong("date")
        val selectedId: Long = formData.data.getLong("selectedId")
        val fetchTimeSlots = formData.data.getBoolean("fetch_time_slots")
        // For any day other than today, the window starts at the given date value itself.
        var startTime = date
        val cal = Calendar.getInstance()
        cal.timeZone = DateFilterUtil.getOrgTimeZone()
        cal.timeInMillis = date
        // For today, only slots starting after the current time are requested
        if (DateFilterUtil.isToday(cal)) {
            // The extra 5000 ms is a margin: at current time 10:00:00.000, the window opens at
            // 10:00:05.000.
            startTime = DateFilterUtil.getCurrentTime() + 5000
        }

        // If the flag is false or selectedId is below 0, no request is made and the view holder
        // never gets an intent.
        if (fetchTimeSlots && selectedId > -1) {
            activity.lifecycleScope.launch {
                activity.progressBar?.show()
                // The window ends 86,400,000 ms after date, not after startTime, so for today it
                // still closes one day after the given date.
                val responseWrapper =
                    FormList.getTimeSlots("facility", startTime, date + 24 * 60 * 60 * 1000, selectedId)

                when (responseWrapper) {
                    is ResponseWrapper.Error -> {
                        // On error only the spinner is hidden, and nothing is sent back to the
                        // view holder.
                        activity.progressBar?.hide()
                    }
                    is ResponseWrapper.Loading -> {
                        activity.progressBar?.show()
                    }
                    is ResponseWrapper.Success -> {
                        // The reply body is read once as a string and must parse as a JSON object.
                        val data = JsonParser.parseString(responseWrapper.body.string()).asJsonObject
                        Log.i("ModuleFormActivity", "getSlots: $data")
                        // The reply must hold data.facility, because the !! below throws when
                        // either level is missing.
                        val dataObject = data.getAsJsonObject("data")?.getAsJsonObject("facility")
                        // These defaults apply when the reply leaves the fields out: price 0.0 and
                        // at most 1 slot per booking.
                        var pricePerSlot = 0.0
                        var maxSlots = 1
                        if (dataObject!!.has("slots")) {
                            if (dataObject.has("pricePerSlot")) {
                                pricePerSlot = dataObject.get("pricePerSlot").asDouble
                            }

                            if (dataObject.has("maxSlotBookingAllowed")) {
                                maxSlots = dataObject.getInt("maxSlotBookingAllowed")
                            }
                            val slots: JsonArray = dataObject.getAsJsonArray("slots")
                            if (slots.isJsonArray) {
                                slots.asJsonArray.forEach { slotElement ->
                                    if (slotElement is JsonObject) {
                                        // Each slot is built with the facility-wide price, and
                                        // entries that are not objects are skipped.
                                        val slot = FacilityTimeSlot().fromJson(
                                            slotElement,
                                            pricePerSlot
                                        )
                                        timeSlotItems.add(slot!!)
                                    }
                                }
                            }
                        }
                        // The intent is still delivered when there is no slots array, carrying an
                        // empty list and the default maximum.
                        val intent = Intent()
                        // mutableListOf gives an ArrayList on the JVM, so the cast works and picks
                        // the Serializable putExtra overload.
                        intent.putExtra("time_slots", timeSlotItems as ArrayList<FacilityTimeSlot>)
                        intent.putExtra("selectedId", selectedId)
                        intent.putExtra("maxBooking", maxSlots)
                        formData.setIntentData(intent)
                        activity.progressBar?.hide()
                    }
                }
            }
        }
    }
}
