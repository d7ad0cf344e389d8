package com.cyvalix.mobile.cyvalixPortal.util

interface GraphFilterInterface {
    var optionSelected:Int
    fun getTabId():Int

    companion object {
        const val PERIOD_TAB = 0
        const val AGGREGATION_TAB = 1
        /**
         * HIGH_RESOLUTION and PERIOD_TAB share 0 with other meanings, so these values are only
         * unique within their own group.
         */
        const val HIGH_RESOLUTION = 0
        const val HOURLY = 20
        const val DAILY = 12
        const val WEEKLY = 11
        const val MONTHLY = 10
        const val AVG = 2
        const val SUM = 3
        const val MIN = 4
        const val MAX = 5


        const val DISPLAY_DA_VALUE = "DisplayValue"
        /**
         * These two keys are plain strings, not aggregation codes.
         */
        const val YEAR_DATA_AGGREGATION  = "YearDA"

        val METRIC_ENUM_LIST = listOf("ENERGY", "LENGTH", "MASS","CURRENCY")
        val DEFAULT_UNITS = listOf("AED", "kWh", "co2","kg")
        val DEFAULT_FIELDS = listOf("cdd", "hdd", "wdd","cost")
    }
}
