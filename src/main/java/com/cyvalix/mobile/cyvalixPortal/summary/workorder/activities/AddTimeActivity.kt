/*
 * Edits the time span of a work order line and keeps its three fields in step. Picking a start or
 * end with the date-then-time pickers stores the millisecond value and recomputes the duration
 * when the end falls after a positive start. Tapping the duration field makes it editable. Done
 * accepts the duration only when it is empty or matches durationPattern, then returns it with the
 * current start and end. The activity is both the AddTimeView and its Listener, so the click
 * handlers call straight into its own update methods.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.AddTimeView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import java.util.Calendar

/**
 * Start time, end time and duration (decimal hours) of a work order line. Extras in: startTime,
 * endTime, duration, toolName, toolId; the result carries startTime, endTime and duration.
 */
class AddTimeActivity : AppCompatActivity(), AddTimeView, AddTimeView.Listener {

    /**
     * -1 means unset; updateDuration and the pickers treat any value of 0 or less as unset.
     */
    private var startTime: Long = -1
    private var endTime: Long = -1
    private var dateTimeFormat = "dd MMM yyyy, HH:mm"
    /**
     * Pattern a typed duration must match; setDurationFormatPattern can replace it.
     */
    private var durationPattern = CyvalixCostVHListener.patternStr

    /**
     * Looked up on every read; valid once setContentView has run.
     */
    private val startTimeTv: TextView get() = findViewById(R.id.addTimeStart)
    private val endTimeTv: TextView get() = findViewById(R.id.addTimeEnd)
    private val durationEt: EditText get() = findViewById(R.id.addTimeDuration)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_time)
        // A missing duration extra arrives as 0.0, which bindData leaves blank.
        bindData(
            intent.getLongExtra("startTime", -1), intent.getLongExtra("endTime", -1),
            intent.getDoubleExtra("duration", 0.0), intent.getStringExtra("toolName") ?: "",
            intent.getStringExtra("toolId") ?: ""
        )
        startTimeTv.setOnClickListener { onStartTimeClicked(startTime) }
        endTimeTv.setOnClickListener { onEndTimeClicked(endTime) }
        durationEt.setOnClickListener { onDurationClicked(durationEt.text.toString().toDoubleOrNull() ?: 0.0) }
        findViewById<Button>(R.id.addTimeDone).setOnClickListener {
            val duration = durationEt.text.toString().trim()
            // An empty duration is accepted and sent as 0.0. Any other text must match
            // durationPattern, or a toast is shown and the screen stays open.
            if (duration.isEmpty() || CyvalixListUtil.isValidPattern(duration, durationPattern)) {
                onDoneBtnClicked(startTime, endTime, duration.toDoubleOrNull() ?: 0.0)
            } else {
                Toast.makeText(this, getString(R.string.add_time_invalid_duration), Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<Button>(R.id.addTimeClose).setOnClickListener { onCloseBtnClicked() }
    }

    override fun bindData(startTimeInMills: Long, endTimeInMills: Long, duration: Double, name: String, tooldIdStr: String) {
        findViewById<TextView>(R.id.addTimeName).text = name
        updateStartTime(startTimeInMills)
        updateEndTime(endTimeInMills)
        // updateStartTime and updateEndTime may already have set a computed duration; a positive
        // passed-in duration then overwrites it.
        if (duration > 0) durationEt.setText(duration.toString())
    }

    override fun setDateTimeFormat(dateTimeFormat: String) {
        this.dateTimeFormat = dateTimeFormat
    }

    override fun setDurationFormatPattern(pattern: String) {
        durationPattern = pattern
    }

    override fun updateStartTime(timeInMills: Long) {
        startTime = timeInMills
        startTimeTv.text = DateFilterUtil.getFormattedDateTimeText(dateTimeFormat, timeInMills)
        updateDuration()
    }

    override fun updateEndTime(timeInMills: Long) {
        endTime = timeInMills
        endTimeTv.text = DateFilterUtil.getFormattedDateTimeText(dateTimeFormat, timeInMills)
        updateDuration()
    }

    // A valid start and end give the duration in hours, e.g. 90 minutes give 1.5.
    private fun updateDuration() {
        // Needs a positive start and an end strictly after it, otherwise the field keeps its text.
        // For example, 10:00 to 11:30 hands 5,400,000 ms to getDurationInDecimalFormat.
        if (startTime > 0 && endTime > startTime) {
            durationEt.setText(CyvalixListUtil.getDurationInDecimalFormat((endTime - startTime).toDouble()).toString())
        }
    }

    override fun setDurationEditable() {
        // Made focusable in touch mode so that requestFocus can move focus to the field on a tap.
        durationEt.isFocusableInTouchMode = true
        durationEt.requestFocus()
    }

    override fun onDoneBtnClicked(startTimeInMills: Long, endTimeInMills: Long, duration: Double) {
        // The duration returned is the one passed in; it is not recomputed from start and end.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("startTime", startTimeInMills)
            putExtra("endTime", endTimeInMills)
            putExtra("duration", duration)
        })
        finish()
    }

    override fun onCloseBtnClicked() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onStartTimeClicked(timeInMills: Long) {
        pickDateTime(timeInMills) { updateStartTime(it) }
    }

    override fun onEndTimeClicked(timeInMills: Long) {
        // An unset end opens the picker at the start time, or at the current time when the start
        // is unset too.
        pickDateTime(if (timeInMills > 0) timeInMills else startTime) { updateEndTime(it) }
    }

    override fun onDurationClicked(duration: Double) {
        setDurationEditable()
    }

    // A date picker followed by a 24-hour time picker, opened at the given time or now.
    private fun pickDateTime(timeInMills: Long, onPicked: (Long) -> Unit) {
        val cal = Calendar.getInstance()
        // Only a positive time moves the calendar; otherwise it stays at the current time.
        if (timeInMills > 0) cal.timeInMillis = timeInMills
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                cal.set(year, month, day, hour, minute, 0)
                // Seconds and milliseconds are zeroed, so picked times are whole minutes.
                cal.set(Calendar.MILLISECOND, 0)
                onPicked(cal.timeInMillis)
            }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true).show()
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
    }
}
