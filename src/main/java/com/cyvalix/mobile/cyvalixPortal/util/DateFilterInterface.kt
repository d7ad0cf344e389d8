package com.cyvalix.mobile.cyvalixPortal.util

interface DateFilterInterface {
    fun setOptionSelected(option: Int, dateValue: Int)
    fun setDate(fromDate: String, toDate: String)
    fun setDataAggregation(txt: String, period: Int, aggr: Int)
    fun getDateValue(): Int
    fun getOptionSelected(): Int
    fun getTabId(): Int
    fun getFromDate(): String
    fun getToDate(): String

    companion object {
        /**
         * Tab ids; the tab constants share values with option constants, so which family a value
         * belongs to depends on context.
         */
        const val DAY_TAB = 0
        const val WEEK_TAB = 1
        const val MONTH_TAB = 2
        const val YEAR_TAB = 3
        const val QUARTER_TAB = 4
        const val CUSTOM_TAB = 5

        const val RANGE = 20
        const val TODAY = 22
        const val YESTERDAY = 25
        const val LAST_MONTH = 27
        const val THIS_MONTH = 28
        const val LAST_WEEK = 30
        const val THIS_WEEK = 31
        /**
         * Day, week and month counts reuse numbers, for example TWO_DAYS, TWO_MONTHS and TWO_WEEKS
         * are all 2, and THIRTY_DAYS equals LAST_WEEK at 30.
         */
        const val TWO_DAYS = 2
        const val SEVEN_DAYS = 7
        const val FIFTEEN_DAYS = 15
        const val THIRTY_DAYS = 30
        const val LAST_N_DAYS = 49
        const val LAST_N_WEEKS = 50
        const val LAST_N_MONTHS = 51
        const val LAST_YEAR = 45
        const val THIS_YEAR = 44
        const val LAST_QUARTER = 69
        const val THIS_QUARTER = 68
        const val CUSTOM_DAY = 62
        const val CUSTOM_WEEK = 63
        const val CUSTOM_MONTH = 64
        const val CUSTOM_YEAR = 65
        const val CUSTOM_QUARTER = 67
        const val TWO_MONTHS = 2
        const val FOUR_MONTHS = 4
        const val TWO_WEEKS = 2
        const val FOUR_WEEKS = 4
        const val EIGHT_WEEKS = 8
        const val THIS_MONTH_TILL_YESTERDAY = 66
    }
}
