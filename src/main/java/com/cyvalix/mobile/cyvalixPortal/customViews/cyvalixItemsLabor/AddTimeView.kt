/*
 * Contract for a time-entry editor. The presenter binds start, end, duration and name, then pushes
 * time updates and formats into it. The nested Listener reports taps and, on done, the final
 * start, end and duration.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor

interface AddTimeView {

    fun bindData(startTimeInMills: Long, endTimeInMills: Long, duration: Double, name: String, tooldIdStr: String)
    fun setDateTimeFormat(dateTimeFormat: String)
    fun setDurationFormatPattern(pattern: String)
    fun updateStartTime(timeInMills: Long)
    fun updateEndTime(timeInMills: Long)
    fun setDurationEditable()

    interface Listener {

        fun onDoneBtnClicked(startTimeInMills: Long, endTimeInMills: Long, duration: Double)
        fun onCloseBtnClicked()
        fun onStartTimeClicked(timeInMills: Long)
        fun onEndTimeClicked(timeInMills: Long)
        fun onDurationClicked(duration: Double)

    }

}
