/*
 * Chooses and labels graph resolutions. getPeriodBasedOnRange picks a sampling period from the
 * length of a date range in days, and getDataAggrText joins the localized names of a period and an
 * aggregation for display. Both work with constants from GraphFilterInterface, and
 * getStringValueOf resolves each constant to a string resource.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import android.content.Context

import com.cyvalix.mobile.cyvalixPortal.R

object GraphFilterUtil {

    const val MAX_YEAR_DAYS = 90
    private const val ONE_DAY = 1
    private const val ONE_WEEK = 7
    private const val QUARTER_YEAR = 90


    /**
     * Unknown keys return an empty string rather than raising an error.
     */
    fun getStringValueOf(key: Int, context: Context): String {
        return when (key) {
            GraphFilterInterface.HIGH_RESOLUTION -> context.resources.getString(R.string.high_res)
            GraphFilterInterface.HOURLY -> context.resources.getString(R.string.hourly)
            GraphFilterInterface.AVG -> context.resources.getString(R.string.graphfilter_avg)
            GraphFilterInterface.SUM -> context.resources.getString(R.string.graphfilter_sum)
            GraphFilterInterface.MIN -> context.resources.getString(R.string.graphfilter_min)
            GraphFilterInterface.MAX -> context.resources.getString(R.string.graphfilter_max)
            GraphFilterInterface.WEEKLY -> context.resources.getString(R.string.weekly)
            GraphFilterInterface.DAILY -> context.resources.getString(R.string.daily)
            GraphFilterInterface.MONTHLY -> context.resources.getString(R.string.monthly)
            else -> ""
        }
    }

    fun getDataAggrText(context: Context, period: Int, aggr: Int): String {
        // A period of -1 means none was chosen and is shown as high resolution. An aggr of -1
        // drops the aggregation part; otherwise the result is the period label, a comma and space,
        // then the aggregation label.
        val period = if (period == -1) GraphFilterInterface.HIGH_RESOLUTION else period
        return if (aggr != -1) getStringValueOf(period, context) + ", " + getStringValueOf(
            aggr,
            context
        )
        else getStringValueOf(period, context)

    }


    /**
     * Ranges are checked from the top. Over 90 days gives monthly, 7 to 90 gives daily, and 2 to 6
     * gives hourly. Anything of 1 day or less, including zero or negative input, gives high
     * resolution. For example, 30 gives DAILY and 3 gives HOURLY.
     */
    fun getPeriodBasedOnRange(daysDiff: Int): Int {
        return when {
            daysDiff > QUARTER_YEAR -> {
                GraphFilterInterface.MONTHLY
            }
            daysDiff in ONE_WEEK..QUARTER_YEAR -> {
                GraphFilterInterface.DAILY
            }
            daysDiff in (ONE_DAY + 1) until ONE_WEEK -> {
                GraphFilterInterface.HOURLY
            }
            else -> {
                GraphFilterInterface.HIGH_RESOLUTION
            }
        }
    }

}
