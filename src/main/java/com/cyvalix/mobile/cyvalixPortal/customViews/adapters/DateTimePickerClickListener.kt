/*
 * Opens a 24-hour time picker preset to the adapter's stored hour and minute.
 * TimePickerSetListener then writes the chosen time back to the adapter and to timeSelected.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.app.TimePickerDialog
import android.view.View
import android.widget.TextView

class DateTimePickerClickListener(
    val adapter: TaskSectionListAdapter,
    val timeSelected: TextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mTimePicker: TimePickerDialog

        // 24-hour picker
        mTimePicker = TimePickerDialog(adapter.context, TimePickerSetListener(this)
            , adapter.mHour, adapter.mMinute, true)
        mTimePicker.show()

    }
}
