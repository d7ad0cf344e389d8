package com.cyvalix.mobile.cyvalixCore.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The type Date filter util for the Get dates based on range date
 */
object DateFilterUtil {

    /**
     * The constant TAG
     */
    private const val TAG = "DateFilterUtil"

    /**
     * The constant QUARTER_MONTHS
     */
    private const val QUARTER_MONTHS = 3

    /**
     * The Time zone str
     */
    private var timeZoneStr: String = ""

    private var orgTimeZoneCyvalix: TimeZone

    /**
     * Date pattern
     */
    var datePattern = "MMM dd, yyyy"

    /**
     * Simple date format
     */
    private var simpleDateFormat = SimpleDateFormat(datePattern, Locale.getDefault())

    private var dateTimePattern = "MMM dd, yyyy hh:mm a"

    /**
     * Simple date time format
     */
    private var simpleDateTimeFormat = SimpleDateFormat(dateTimePattern, Locale.getDefault())

    /**
     * Quarter hash
     */
    private val quarterHash = HashMap<Int, List<Int>>()

    init {
        // All values are read once when this object is first used; later changes to the stored org
        // time zone are not picked up here.
        if (Cyvalix.getPreferenceHelper()?.orgTimeZone != null) {
            timeZoneStr = Cyvalix.getPreferenceHelper()?.orgTimeZone.toString()
            // An unknown zone ID makes TimeZone.getTimeZone fall back to GMT without an error.
            orgTimeZoneCyvalix = TimeZone.getTimeZone(timeZoneStr)
        } else {
            timeZoneStr = TimeZone.getDefault().toString()
            orgTimeZoneCyvalix = TimeZone.getDefault()
        }
        simpleDateFormat.timeZone = orgTimeZoneCyvalix

        quarterHash[1] = listOf(0, 1, 2)
        quarterHash[2] = listOf(3, 4, 5)
        quarterHash[3] = listOf(6, 7, 8)
        quarterHash[4] = listOf(9, 10, 11)
    }


    /**
     * Get string with diff size string
     *
     * @param origStr the orig str
     * @param startIndex the start index
     * @param endIndex the end index
     * @return the string with diff size string
     */
    fun getStringWithDiffSize(origStr: String, startIndex: Int, endIndex: Int): String {
        // The size span is lost because only the plain text of the spannable is returned.
        val spannable = SpannableString(origStr)
        spannable.setSpan(
            RelativeSizeSpan(0.50f), startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable.toString()
    }

    /**
     * Get todays date string
     *
     * @return the todays date string
     */
    fun getTodaysDate(): String {
        return simpleDateFormat.format(Date())
    }

    /**
     * Get yesterdays date string
     *
     * @return the yesterdays date string
     */
    fun getYesterdaysDate(): String {
        val date = getDate(-1)
        return simpleDateFormat.format(date)
    }

    /**
     * Gets the date
     *
     * @param dayDiff difference in days
     * @return the date
     */
    private fun getDate(dayDiff: Int): Date {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        val date = Date()
        cal.time = date
        cal.add(Calendar.DATE, dayDiff)
        return cal.time
    }

    /**
     * Get last 7 day start date string
     *
     * @return the last 7 day start date string
     */
    fun getLast7DayStartDate(): String {
        // Six days back plus today makes a seven-day inclusive range.
        val date = getDate(-6)
        return simpleDateFormat.format(date)
    }

    /**
     * Get last 7 day end date string
     *
     * @return the last 7 day end date string
     */
    fun getLast7DayEndDate(): String {
        return getTodaysDate()
    }

    /**
     * Get lastN days frm start date string
     *
     * @return the last N days frm start date string
     */
    fun getLastNDayStartDate(n: Int): String {
        // The current day counts as one of the n days, so n = 7 steps back 6 days and the range is
        // today plus the six days before it.
        val date = getDate((n - 1) * -1)
        return simpleDateFormat.format(date)
    }

    /**
     * Get lastN days end date string
     *
     * @return the last N days end date string
     */
    fun getLastNDayEndDate(): String {
        return getTodaysDate()
    }

    /**
     * Get this week start date string
     *
     * @return the this week start date string
     */
    fun getThisWeekStartDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.firstDayOfWeek = Calendar.SUNDAY
        // Setting DAY_OF_WEEK with SUNDAY as first day moves to the Sunday on or before today,
        // which is the start of the current week.
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get this week end date string
     *
     * @return the this week end date string
     */
    fun getThisWeekEndDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.firstDayOfWeek = Calendar.SUNDAY
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        // Adds 6 days to that Sunday, so the result is the Saturday ending this week.
        cal.add(Calendar.DATE, 6)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get last week start date string
     *
     * @return the last week start date string
     */
    fun getLastWeekStartDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.firstDayOfWeek = Calendar.SUNDAY
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        cal.add(Calendar.DATE, -7)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get last week end date string
     *
     * @return the last week end date string
     */
    fun getLastWeekEndDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.firstDayOfWeek = Calendar.SUNDAY
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        // One day before this week's Sunday is the Saturday that ends last week.
        cal.add(Calendar.DATE, -1)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get the start date of nth last week
     *
     * @param n number of weeks, counting the current week as the first
     * @return the start date string
     */
    fun getLastNthWeekStartDate(n: Int): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.firstDayOfWeek = Calendar.SUNDAY
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        // n counts the current week as the first, so n = 1 gives this week's Sunday and n = 3
        // gives the Sunday two weeks back.
        cal.add(Calendar.DATE, (n - 1) * -7)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get week day date string, or the given string if it cannot be parsed
     *
     * @return the week day date string
     */
    fun getWeekDayDate(dateStr: String): String {
        var dateStr = dateStr
        val d: Date? = getDateFromString(dateStr)
        // An unparsable string is returned unchanged.
        if (d != null) {
            // No locale is passed, so the day and month names follow the device default locale.
            val format = SimpleDateFormat("EEEE, MMM dd")
            format.timeZone = orgTimeZoneCyvalix
            dateStr = format.format(d)
        }
        return dateStr
    }

    /**
     * Get Date From Date String
     *
     * @return the parsed date, or null if parsing fails
     */
    fun getDateFromString(dateStr: String): Date? {
        var date: Date? = null
        try {
            // Parsing uses the org time zone, so the returned instant is midnight of that day in
            // the org zone.
            date = simpleDateFormat.parse(dateStr)
        } catch (e: ParseException) {
            Log.d(TAG, "Date Parse Exception $dateStr")
            e.printStackTrace()
        }
        return date
    }

    fun getDateTimeFromString(dateStr: String): Date? {
        var date: Date? = null
        try {
            date = simpleDateTimeFormat.parse(dateStr)
        } catch (e: ParseException) {
            Log.d(TAG, "Date Parse Exception $dateStr")
            e.printStackTrace()
        }
        return date
    }

    /**
     * Get last 30 day start date string
     *
     * @return the last 30 day start date string
     */
    fun getLast30DayStartDate(): String {
        // 29 days back plus today makes a 30-day inclusive range, matching the end date of today.
        val date = getDate(-29)
        return simpleDateFormat.format(date)
    }

    /**
     * Get last 30 day end date string
     *
     * @return the last 30 day end date string
     */
    fun getLast30DayEndDate(): String {
        return getTodaysDate()
    }

    /**
     * Get this month start date string
     *
     * @return the this month start date string
     */
    fun getThisMonthStartDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal[Calendar.DATE] = 1
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get this month end date string
     *
     * @return the this month end date string
     */
    fun getThisMonthEndDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        // getActualMaximum is read after the time zone is set, so the month length is that of the
        // current month in the org zone, e.g. 29 for February of a leap year.
        cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get last month start date string
     *
     * @return the last month start date string
     */
    fun getLastMonthStartDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.add(Calendar.MONTH, -1)
        cal[Calendar.DATE] = 1
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get last month end date string
     *
     * @return the last month end date string
     */
    fun getLastMonthEndDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.add(Calendar.MONTH, -1)
        // The month is stepped back before the last day is read, so the maximum belongs to the
        // previous month; from March 31 the add lands on the last day of February and the day is
        // then reset to 28 or 29.
        cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get the start date of nth last month
     *
     * @param n number of months, counting the current month as the first
     * @return the start date string
     */
    fun getLastNthMonthStartDate(n: Int): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        // n counts the current month as the first, so n = 1 gives the first of this month and n =
        // 3 the first of the month two back.
        cal.add(Calendar.MONTH, (n - 1) * -1)
        cal[Calendar.DATE] = 1
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get this quarter start date string
     *
     * @return the this quarter start date string
     */
    fun getThisQuarterStartDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        var i = findCurrentQuarter()
        // The quarter key is always 1 to 4, and index 0 is its first month, e.g. Q2 gives April
        // (3).
        i = quarterHash[i]!![0]
        cal[Calendar.MONTH] = i
        cal[Calendar.DATE] = 1
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get this quarter end date string
     *
     * @return the this quarter end date string
     */
    fun getThisQuarterEndDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        var i = findCurrentQuarter()
        i = quarterHash[i]!![2]
        // Reset the day first so a day like the 31st cannot roll the new month over
        cal[Calendar.DATE] = 1
        cal[Calendar.MONTH] = i
        cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get last quarter start date string
     *
     * @return the last quarter start date string
     */
    fun getLastQuarterStartDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        var i = findCurrentQuarter()
        i = quarterHash[i]!![0]
        // The day is reset to 1 before moving the month for the same rollover reason, and the
        // three-month step then crosses year boundaries, e.g. Q1 start (January) minus 3 gives
        // October of the previous year.
        cal[Calendar.DATE] = 1
        cal[Calendar.MONTH] = i
        cal.add(Calendar.MONTH, -1 * QUARTER_MONTHS)
        cal[Calendar.DATE] = 1
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get last quarter end date string
     *
     * @return the last quarter end date string
     */
    fun getLastQuarterEndDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        var i = findCurrentQuarter()
        i = quarterHash[i]!![2]
        // Day 1 is kept through the month change and the quarter step, so getActualMaximum below
        // reads the length of the last month of the previous quarter, e.g. December 31 when the
        // current quarter is Q1.
        cal[Calendar.DATE] = 1
        cal[Calendar.MONTH] = i
        cal.add(Calendar.MONTH, -1 * QUARTER_MONTHS)
        cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Find current quarter int
     *
     * @return the int
     */
    private fun findCurrentQuarter(): Int {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        val month = cal[Calendar.MONTH]
        // Every month 0 to 11 is in one of the lists, so the fallback to quarter 1 is only a
        // default.
        for (i in quarterHash.keys) {
            val tempList = quarterHash[i]
            if (tempList!!.contains(month)) {
                return i
            }
        }
        return 1
    }

    /**
     * Gets month name.
     *
     * @param dateVal the date val
     * @return the month name
     */
    fun getMonthName(dateVal: Date?): String {
        val sdf = SimpleDateFormat("MMMM", Locale.getDefault())
        sdf.timeZone = orgTimeZoneCyvalix
        return sdf.format(dateVal)
    }

    /**
     * Remove Year In Format
     *
     * @param date String
     *
     * @return String
     */
    fun removeYearInFormat(date: String?): String {
        // A null argument throws at the non-null assertion before any parsing.
        val parseddate = getDateFromString(date!!)
        val format = SimpleDateFormat("MMM dd", Locale.getDefault())
        format.timeZone = orgTimeZoneCyvalix
        return format.format(parseddate)
    }

    /**
     * Get Current Year
     *
     * @return String
     */
    fun getCurrentYear(): String {
        val format = SimpleDateFormat("yyyy", Locale.getDefault())
        format.timeZone = orgTimeZoneCyvalix
        return format.format(Date())
    }

    /**
     * Get Previous Year
     *
     * @return String
     */
    fun getPreviousYear(): String {
        val format = SimpleDateFormat("yyyy", Locale.getDefault())
        format.timeZone = orgTimeZoneCyvalix
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.add(Calendar.YEAR, -1)
        return format.format(cal.time)
    }

    /**
     * Get this year start date string
     *
     * @return the this year start date string
     */
    fun getThisYearStartDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal[Calendar.MONTH] = Calendar.JANUARY
        cal[Calendar.DATE] = 1
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get this year end date string
     *
     * @return the this year end date string
     */
    fun getThisYearEndDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal[Calendar.MONTH] = Calendar.DECEMBER
        // December always has 31 days, so a fixed day is enough here.
        cal[Calendar.DATE] = 31
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get last year start date string
     *
     * @return the last Year start date string
     */
    fun getLastYearStartDate(): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        // The year step is taken first, then January 1 is set, giving the first day of the
        // previous year.
        cal.add(Calendar.YEAR, -1)
        cal[Calendar.MONTH] = Calendar.JANUARY
        cal[Calendar.DATE] = 1
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Get last year end date string
     *
     * @return the last year end date string
     */
    fun getLastYearEndDate(): String? {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.add(Calendar.YEAR, -1)
        cal[Calendar.MONTH] = Calendar.DECEMBER
        // The year step comes first, so the result is December 31 of the previous year.
        cal[Calendar.DATE] = 31
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Gets string date in the current date pattern
     *
     * @return String
     */
    fun getStringDate(date: Date?): String {
        val format = simpleDateFormat
        return format.format(date)
    }

    /**
     * Method used to return the highlighted passed date string as long with date set to start time 12am
     *
     * @param prefFromDateStr date of form MMM dd, yyyy
     * @return Long date
     */
    fun getDateWithStartTime(prefFromDateStr: String): Long {
        val dateFrom: Date? = getDateFromString(prefFromDateStr)
        val c = Calendar.getInstance(orgTimeZoneCyvalix)
        // If the string fails to parse, dateFrom is null and assigning it to the Calendar throws.
        c.time = dateFrom
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        val date: Date = c.time
        return date.time
    }

    /**
     * Method used to return the highlighted passed date string as long with date set to end time 23:59:59
     *
     * @param prefFromDateStr date of form MMM dd, yyyy
     * @return Long date
     */
    fun getDateWithEndTime(prefFromDateStr: String): Long {
        val dateFrom: Date? = getDateFromString(prefFromDateStr)
        val c = Calendar.getInstance(orgTimeZoneCyvalix)
        // Same null case as above: an unparsable string makes this assignment throw.
        c.time = dateFrom
        c[Calendar.HOUR_OF_DAY] = 23
        c[Calendar.MINUTE] = 59
        c[Calendar.SECOND] = 59
        c[Calendar.MILLISECOND] = 999
        val date: Date = c.time
        return date.time
    }

    /**
     * Method to add number of days from a given date; months and years are not applied
     *
     * @param fromDate from date
     * @param days to be added
     * @return string date
     */
    fun addDays(fromDate: Date?, days: Int, months: Int, years: Int): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.time = fromDate
        cal.add(Calendar.DATE, days)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Method to add number of days to a given date
     *
     * @param date from date
     * @param days number of days to add
     * @return string date
     */
    fun addDays(date: Date?, days: Int): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.time = date
        cal.add(Calendar.DATE, days)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Method to add months to a given date. Setdate value is used to set a particular day for the new date.
     *
     * @param date addition of months required from date
     * @param months number of months to add
     * @param setDate setting specific day for the month added date, -1 for the last day
     * @return string date
     */
    fun addMonths(date: Date?, months: Int, setDate: Int): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.time = date
        // Adding months clamps the day when the target month is shorter, e.g. January 31 plus 1
        // month gives February 28 or 29 before setDate is applied.
        cal.add(Calendar.MONTH, months)
        if (setDate == -1) {
            cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DATE)
        } else {
            // A setDate past the month's length rolls over leniently, e.g. 31 in a 30-day month
            // gives the 1st of the next month; -1 is the only sentinel handled.
            cal[Calendar.DAY_OF_MONTH] = setDate
        }
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Method to add years to a given date
     *
     * @param date date from which years to be added
     * @param yrs number of years
     * @return string date
     */
    fun addYears(date: Date?, yrs: Int): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.time = date
        cal.add(Calendar.YEAR, yrs)
        return simpleDateFormat.format(cal.time)
    }

    /**
     * Method to get the number of days in a particular month of previous or next years.
     *
     * @param date date value
     * @return number of days in month (eg: FEB 2017 will have 28 days)
     */
    fun getNumberOfDaysInMonth(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.time = date
        return cal.getActualMaximum(Calendar.DATE)
    }

    /**
     * Method to find the difference in days between two given dates
     *
     * @param fromDate from date
     * @param toDate to date
     * @return Number of days between two dates
     */
    fun findNumDaysBetween(fromDate: Date, toDate: Date): Int {
        val different = toDate.time - fromDate.time
        val daySeconds: Long = 24 * 60 * 60 * 1000
        // The span is converted to float before dividing, so it rounds to the nearest whole day;
        // 23 hours gives 1 day.
        return Math.round(different.toFloat() / daySeconds)
    }

    fun getYear(date: Date?): String {
        val cal = Calendar.getInstance()
        cal.timeZone = orgTimeZoneCyvalix
        cal.time = date
        // The formatter uses the org zone, the same as the Calendar.
        val dateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        dateFormat.timeZone = orgTimeZoneCyvalix
        return dateFormat.format(cal.time)
    }

    fun getMonthNameWithYear(date: Date?): String {
        val sdf = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        sdf.timeZone = orgTimeZoneCyvalix
        return sdf.format(date)
    }

    fun getDifferenceDays(startDate: Date, endDate: Date): Int {
        val diff: Long = endDate.time - startDate.time
        // Truncated whole days plus one, so both ends count: the same instant gives 1, and exactly
        // 24 hours apart gives 2.
        val diffDays = (diff / (24 * 60 * 60 * 1000) + 1)
        return diffDays.toInt()
    }

    fun getOrgTimeZone(): TimeZone {
        return orgTimeZoneCyvalix
    }

    fun getDateStringFromTimeMs(startTime: Long): String {
        return simpleDateFormat.format(startTime)
    }

    fun isSameDay(time1: Calendar?, time2: Calendar?): Boolean {
        // Two Calendars in different zones are compared by their own local fields, so one instant
        // can match on one day and differ on another.
        return time2 != null && time1 != null && time1[Calendar.DAY_OF_MONTH] == time2[Calendar.DAY_OF_MONTH] && time1[Calendar.MONTH] == time2[Calendar.MONTH] && time1[Calendar.YEAR] == time2[Calendar.YEAR]
    }

    fun isSameMonth(time1: Calendar?, time2: Calendar?): Boolean {
        return time1 != null && time2 != null && time1[Calendar.MONTH] == time2[Calendar.MONTH] && time1[Calendar.YEAR] == time2[Calendar.YEAR]
    }

    fun getFormattedDateTimeText(
        pattern: String?,
        timeInMillis: Long,
        default: String = "---"
    ): String {
        // Negative times or a null pattern return the default text, "---" unless the caller gives
        // another.
        return if (timeInMillis >= 0 && pattern != null) {
            var dateStr: String
            // The formatter gets the org time zone, unlike getFormattedDateTimeTextLocal, which
            // formats in the device zone.
            val df = SimpleDateFormat(pattern)
            df.timeZone = orgTimeZoneCyvalix
            try {
                dateStr = df.format(timeInMillis)
            } catch (e: Exception) {
                // The fallback repeats the same format call, so if it fails again the result stays
                // an empty string rather than the default.
                e.printStackTrace()
                dateStr = ""
                try {
                    dateStr = df.format(timeInMillis)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            dateStr
        } else {
            default
        }
    }

    fun getDSTCalculatedDateTimeMillis(timeInMillis: Long): Long {
        if (timeInMillis == 0L) return 0L
        var l = timeInMillis
        val timeZone = getOrgTimeZone()

        try {
            if (timeZone.useDaylightTime()) {
                if (timeZone.inDaylightTime(Date(l))) {
                    // The daylight saving offset is subtracted only for instants the org zone
                    // reports as in daylight time; zero is passed through unchanged.
                    l -= timeZone.dstSavings
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return l
    }

    fun addDaysToMs(timeInMs: Long, days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeZone = orgTimeZoneCyvalix
        calendar.timeInMillis = timeInMs
        calendar.add(Calendar.DATE, days)
        return calendar.timeInMillis
    }

    fun getDateWithStartTime(timeInMs: Long): Long {
        val c = Calendar.getInstance(orgTimeZoneCyvalix)
        c.timeInMillis = timeInMs
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        val date: Date = c.time
        return date.time
    }

    fun getDateWithEndTime(timeInMs: Long): Long {
        val c = Calendar.getInstance(orgTimeZoneCyvalix)
        c.timeInMillis = timeInMs
        c[Calendar.HOUR_OF_DAY] = 23
        c[Calendar.MINUTE] = 59
        c[Calendar.SECOND] = 59
        c[Calendar.MILLISECOND] = 999
        val date: Date = c.time
        return date.time
    }

    /**
     * Formats the given time in milliseconds with the date time pattern
     *
     * @return formatted date time
     */
    fun getDateTimeStringFromTimeMs(dateTimeInMs: Long): String {
        return simpleDateTimeFormat.format(dateTimeInMs)
    }

    /**
     * isToday
     *
     * @return true if date is today, else false
     */
    fun isToday(cal: Calendar): Boolean {
        val now = Calendar.getInstance()
        // The reference Calendar uses the device zone, and fields are compared as each Calendar
        // reports them in its own zone.
        return isSameDay(cal, now)
    }

    fun convertMillisToHHMM(millis: Long, format: String?): String {
        return String.format(
            format!!,
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
        )
    }

    fun getTimeString(hourOfDay: Int, minuteinhr: Int): String {
        // Values below 10 get a leading zero, e.g. 9 and 5 give "09:05"; a negative minute leaves
        // only the hour.
        val hourStr = if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()
        return if (minuteinhr > -1) {
            val minutes = if (minuteinhr < 10) "0$minuteinhr" else minuteinhr.toString()
            "$hourStr:$minutes"
        } else {
            hourStr
        }
    }

    /**
     * Get current time in milliseconds in the org timezone, less the DST savings when in daylight time
     *
     * @return an Long
     */
    fun getCurrentTime(): Long {
        val timeZone = getOrgTimeZone()
        val cal: Calendar = Calendar.getInstance()
        cal.setTimeZone(timeZone)
        if (timeZone.inDaylightTime(cal.getTime())) {
            val dstTime = timeZone.dstSavings
            // The current instant is moved back by the zone's savings, e.g. one hour when a zone
            // with 3600000 ms savings is in daylight time.
            if (dstTime > 0) {
                cal.setTimeInMillis(cal.getTimeInMillis() - dstTime)
            }
        }
        return cal.getTimeInMillis()
    }

    fun getFormattedDateTimeTextLocal(
        pattern: String?,
        timeInMillis: Long,
        default: String = "---"
    ): String {
        return if (timeInMillis >= 0 && pattern != null) {
            // No time zone is set, so this formats in the device's default zone; negative times or
            // a null pattern return the default.
            val df = SimpleDateFormat(pattern, Locale.getDefault())
            try {
                df.format(timeInMillis)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    df.format(timeInMillis)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    ""
                }
            }
        } else {
            default
        }
    }

    fun returnDST(): Long {
        val timeZone = getOrgTimeZone()
        var dstTime: Long = 0
        try {
            // The zone is only checked at the present instant, so the result is 0 outside daylight
            // time.
            if (timeZone!!.inDaylightTime(Date())) {
                dstTime = timeZone.dstSavings.toLong()
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
        return dstTime
    }
}
