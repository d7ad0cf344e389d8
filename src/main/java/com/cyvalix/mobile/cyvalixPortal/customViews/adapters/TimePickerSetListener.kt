/*
 * Receives the picked time and stores its hour and minute on the adapter, so the next picker opens
 * there. It then shows the time zero-padded in timeSelected.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.app.TimePickerDialog
import android.util.Log
import android.widget.TimePicker

class TimePickerSetListener(
    private val listener: DateTimePickerClickListener
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        Log.e("timeOfReadTime", hourOfDay.toString() + ":" + minute)
        // Single digits are padded, so 7:5 becomes 07:05 while 14:30 stays 14:30.
        val minuteText = if(minute < 10) "0$minute" else minute.toString()
        val selectedValue: String = if (hourOfDay < 10)
            "0$hourOfDay:$minuteText"
        else "$hourOfDay:$minuteText"
        listener.adapter.mHour = hourOfDay
        listener.adapter.mMinute = minute
        listener.timeSelected.text = selectedValue
    }
}
