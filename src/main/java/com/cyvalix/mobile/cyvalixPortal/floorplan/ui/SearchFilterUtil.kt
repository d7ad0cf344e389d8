/*
 * Holds the constants and label lookups that the search filters use: a blank-string test, integer
 * filter-type ids with display labels, and module query names with display labels.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

object SearchFilterUtil {
    /**
     * Treats null, "" and the literal text "null" in any case as empty, so "NULL" gives true while
     * " " gives false.
     */
    fun isEmptyString(stringValue: String?): Boolean {
        if (stringValue == null || stringValue.isEmpty() || stringValue.equals(
                "null",
                ignoreCase = true
            ) || stringValue == ""
        ) {
            return true
        }
        return false
    }
    object FILTER_TYPE {
        const val ALL = 0
        const val DESK_HOT = 1
        const val DESK_HOTELING = 2
        const val DESK_ASSIGNABLE = 3

        const val LOCKER_ASSIGNED = 5
        const val LOCKER_VACANT = 4

        const val PARKING_VACANT = 6
        const val PARKING_ASSIGNED = 7

        const val EMPLOYEE_SEATED = 8
        const val EMPLOYEE_UNSEATED = 9
        const val EMPLOYEE_ALL = 10

        const val ROOM = 11

        /**
         * An id with no branch, such as EMPLOYEE_ALL (10) or -1, falls through to "All". The
         * vacant locker and parking ids 4 and 6 share one label.
         */
        fun getDisplayName(filterTypeId: Int): String {
            when(filterTypeId) {
                ALL -> return "All"
                DESK_HOT -> return "Hot"
                DESK_HOTELING -> return "Hoteling"
                DESK_ASSIGNABLE -> return "Assignable"
                LOCKER_VACANT, PARKING_VACANT -> return "Vacant"
                LOCKER_ASSIGNED -> return "Assigned"
                PARKING_ASSIGNED -> return "Occupied"
                EMPLOYEE_SEATED -> return "Seated"
                EMPLOYEE_UNSEATED -> return "Unseated"
                ROOM -> return "Capacity"
            }
            return "All"
        }
    }
    object MODULE_NAMES{
        const val ALL_MODULE ="all"
        const val DESKS_MODULE = "desks"
        const val LOCKERS_MODULE = "lockers"
        const val PARKING_MODULE  = "parkingstall"
        const val EMPLOYEE_MODULE = "employee"
        const val SPACE_MODULE = "space"

        /**
         * Matching is exact and case-sensitive, so "parkingstall" gives "Parking", while "Desks"
         * or an unknown name gives an empty string.
         */
        fun getDisplayName(query_name: String): String {
            when(query_name){
                ALL_MODULE -> return "all"
                DESKS_MODULE -> return "Desks"
                LOCKERS_MODULE -> return  "Lockers"
                PARKING_MODULE -> return "Parking"
                EMPLOYEE_MODULE -> return "Employee"
                SPACE_MODULE -> return "Room"
            }
            return ""
        }
    }

}
