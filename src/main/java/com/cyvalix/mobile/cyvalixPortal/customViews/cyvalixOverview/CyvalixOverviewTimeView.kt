package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.R

/**
 * The time card of the work order overview: estimated and actual start and end, resumed start and
 * the estimated and actual work durations. Times are epoch milliseconds, durations seconds; zero
 * or less shows "---". The actual-duration row shows only for work orders with the timer on.
 */
class CyvalixOverviewTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val view: View = LayoutInflater.from(context).inflate(R.layout.layout_time_card, this, true)

    private fun setTime(id: Int, millis: Long) {
        view.findViewById<TextView>(id).text =
            if (millis > 0) DateFilterUtil.getFormattedDateTimeText("dd MMM yyyy HH:mm", millis) else "---"
    }

    private fun setDuration(id: Int, seconds: Long) {
        view.findViewById<TextView>(id).text =
            if (seconds > 0) String.format("%d hr %02d min", seconds / 3600, seconds % 3600 / 60) else "---"
    }

    fun setActualWorkStartTime(millis: Long) = setTime(R.id.timeActualStart, millis)

    fun setActualWorkEndTime(millis: Long) = setTime(R.id.timeActualEnd, millis)

    fun setEstimatedStartTime(millis: Long) = setTime(R.id.timeEstimatedStart, millis)

    fun setEstimatedEndTime(millis: Long) = setTime(R.id.timeEstimatedEnd, millis)

    fun setResumedWorkStartTime(millis: Long) = setTime(R.id.timeResumedStart, millis)

    fun setActualWorkDuration(seconds: Long) = setDuration(R.id.timeActualDuration, seconds)

    fun setEstimatedWorkDuration(seconds: Long) = setDuration(R.id.timeEstimatedDuration, seconds)

    fun bindWorkOrderData(isTimerEnabled: Boolean) {
        view.findViewById<View>(R.id.timeActualDurationRow).visibility = if (isTimerEnabled) View.VISIBLE else View.GONE
    }
}
