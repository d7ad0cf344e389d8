/*
 * Holds app-wide constants: relative API paths built from the app type that Cyvalix reports, enums
 * for load modes, approver kinds, form fields and data types, and grouped string and integer keys
 * for views, cost types, modules and preferences. meta is computed once, when Constants is first
 * initialized. The other paths are rebuilt on every access, so they reflect whatever Cyvalix
 * returns at call time. SourceType keeps a lookup from its numeric code to its entry, built once
 * from values(). The small helper functions turn labels or numbers into keys and return an empty
 * string for any input they do not match.
 */
package com.cyvalix.mobile.cyvalixCore

import android.util.Log
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import java.util.Collections

object Constants {

    /**
     * Evaluated only once at object initialization, unlike the getters below. Callers append a
     * module name, for example meta + ModuleNames.WORKORDER.
     */
    val meta = "/" + Cyvalix.getPortalAppType() + "/api/module/meta?moduleName="
    const val error = "Something went wrong"

    /**
     * Built on each call, so the portal app type is read again every time.
     */
    fun getLogoutURL(): String = "/" + Cyvalix.getPortalAppType() + "/api/logout"

    /**
     * Uses getAppType, while meta, logout and comment paths use getPortalAppType.
     */
    val accountURL: String
        get() = "/" + Cyvalix.getAppType() + "/api/v2/v2portalaccount"

    val readingFieldsURL: String
        get() = "/" + Cyvalix.getAppType() + "/api/v2/getReadingFieldUnits"

    val commentUrl: String
        get() = "/" + Cyvalix.getPortalAppType() + "/api/v2/notes/add"

    /**
     * The only path here without an app-type prefix.
     */
    val loginURL: String
        get() = "/auth/login"

    enum class LoadTypes {
        FRESH, REFRESH, LOADMORE, UPDATE
    }

    enum class ApproverTypes {
        USER, ROLE, TEAM, FIELD, TENANT, VENDOR, GROUP
    }

    /**
     * intVal is the numeric code used for lookup; the codes are 1 to 8 and 10, with no 9. icon and
     * colorCode hold drawable and color resource IDs, and several entries share the same pair.
     */
    enum class SourceType(val intVal: Int, val stringVal: String, val icon: Int, val colorCode: Int) {
        WEB_ORDER(1, "Web", R.drawable.ic_video_call, R.color.web_request),
        EMAIL_REQUEST(2, "E Mail Request", R.drawable.ic_speech_bubble, R.color.e_mail),
        SMS_REQUEST(3, "SMS Request", R.drawable.ic_speech_bubble, R.color.e_mail),
        ALARM(4, "Alarm", R.drawable.ic_alarm_clock, R.color.alarm),
        PREVENTIVE_MAINTENANCE(5, "Planned Maintenance", R.drawable.ic_shedule_wo, R.color.schedule),
        THRESHOLD_ALARM(6, "Threshold Alarm", R.drawable.ic_alarm_clock, R.color.alarm),
        WEB_REQUEST(7, "Web Request", R.drawable.ic_video_call, R.color.web_request),
        TASK(8, "Task", R.drawable.ic_shedule_wo, R.color.schedule),
        SERVICE_PORTAL_REQUEST(10, "Service Portal Request", R.drawable.ic_video_call, R.color.web_request);

        companion object {
            /**
             * Built when the companion initializes; the enum entries already exist by then, so
             * values() is complete. The wrapper rejects changes made through the map.
             */
            private val typeMap: Map<Int, SourceType> = Collections.unmodifiableMap(initTypeMap())
            private var intVal: Int = 0
            private var colorCode: Int = 0
            private var iconUrl: Int = 0
            private var strVal: String = ""

            /**
             * Returns null for codes with no entry, such as 0 or 9, and logs the lookup on every
             * call.
             */
            fun getSourceType(i: Int): SourceType? {
                Log.i("TAG", "getSourceType: $i  ${typeMap[i]} ${typeMap[i]?.colorCode}")
                return typeMap[i]
            }

            /**
             * Keys each entry by intVal. A repeated code would overwrite the earlier entry, but
             * all codes here are distinct.
             */
            private fun initTypeMap(): Map<Int, SourceType> {
                val tempMap = HashMap<Int, SourceType>()

                for (type in values()) {
                    Log.i("TAG", "initTypeMap: type: $type")
                    tempMap[type.intVal] = type
                }

                Log.i("TAG", "initTypeMap: $tempMap")
                return tempMap
            }

            /**
             * Returns the same unmodifiable map each time, not a copy.
             */
            fun getAllTypes(): Map<Int, SourceType> {
                return typeMap
            }
        }
    }

    enum class FORM_BUILDER_TYPE {
        WORKORDER_CREATE_FORM, WORKORDER_EDIT_FORM, APPROVAL_STATE_FORM, FACILITY_BOOKING_FORM
    }

    enum class DataTypeEnum {
        STRING, DECIMAL, DATE_TIME, BOOLEAN, ENUM
    }

    enum class FORM_DATATYPE {
        TEXTBOX, TEXTAREA, WOASSETSPACECHOOSER, TEAMSTAFFASSIGNMENT, LOOKUP_SIMPLE, DATETIME, ATTACHMENT, UNKNOWN, TICKETNOTES, URGENCY, DATE, SPACECHOOSER, NUMBER, SELECTBOX, DECISION_BOX, RADIO, IMAGE, REQUESTER, SIGNATURE, FILE, MULTI_LOOKUP_SIMPLE, FACILITY_BOOKING_SLOTS
    }

    enum class LOOKUP_MODULE {
        PRIORITY, CATEGORY, URGENCY, SITE, ASSETTYPE, ASSETDEPARTMENT, TICKETTYPE, CUSTOM, NONE
    }

    object ModuleNames {
        const val WORKORDER = "workorder"
        const val FLOORMAP = "floormap"
    }

    object DialogType {
        const val TEAM_STAFF = "team_staff"
        const val SITE_BUILDING = "site_building"
    }

    object TaskTypeEnum {
        const val OPEN_TASKS = "Open Tasks"
        const val ALL_TASKS = "All Tasks"
        const val CLOSED_TASKS = "Closed Tasks"

        /**
         * Matches the exact display label, case-sensitively; for example "Open Tasks" gives
         * "OPEN", while null or "open tasks" gives "".
         */
        fun getTaskTypeKey(taskTypeEnum: String?): String {
            return when (taskTypeEnum) {
                ALL_TASKS -> {
                    "ALL"
                }
                OPEN_TASKS -> {
                    "OPEN"
                }
                CLOSED_TASKS -> {
                    "CLOSED"
                }
                else -> {
                    ""
                }
            }
        }
    }

    object COST_TYPE {
        const val LABOUR = "labour"
        const val SERVICE = "service"
        const val TOOLS = "tools"
        const val ITEMS = "items"

        /**
         * Numeric IDs for the same cost kinds, plus CUSTOM_TYPE, kept separate from the string
         * keys above.
         */
        const val ITEM_TYPE_ID = 1
        const val TOOL_TYPE_ID = 2
        const val LABOUR_TYPE_ID = 3
        const val SERVICES_TYPE_ID = 4
        const val CUSTOM_TYPE = 5

        /**
         * Singular "item" maps to "items". The other three inputs come back unchanged, and "items"
         * itself falls through to "".
         */
        fun getCostType(type: String?): String {
            when (type) {
                "labour" -> return LABOUR
                "item" -> return ITEMS
                "tools" -> return TOOLS
                "service" -> return SERVICE
                else -> return ""
            }
        }
    }

    object INVENTORY_APPROVAL_STATE {
        /**
         * The numbers follow request order: yet to be requested 1, requested 2, then approved 3 or
         * rejected 4.
         */
        const val REQUESTED = 2
        const val YET_TO_BE_REQUESTED = 1
        const val APPROVED = 3
        const val REJECTED = 4

    }

    /**
     * Several names share a value: OPEN, OPEN_WORKORDERS and WORKREQUEST_OPEN are all "open",
     * ACTIVE_ALARM and ACTIVE_PM are both "active", and three are "all". Code that checks the
     * value cannot tell them apart.
     */
    object Views {
        const val ACTIVE_ALARM = "active"
        const val UNACKNOWLEDGED_ALARM = "unacknowledged"
        const val CLEARED_ALARM = "cleared"
        const val ALL_ALARM = "all"
        const val CRITICAL_ALARM = "critical"
        const val MAJOR_ALARM = "major"
        const val MINOR_ALARM = "minor"
        const val HVAC_ALARM = "hvac"
        const val FIRE_ALARM = "fire"
        const val ENERGY_ALARM = "energy"
        const val ANOMALIES = "anomalies"


        const val OPEN = "open"
        const val CLOSED = "closed"
        const val CREATED_WORKORDERS = "created_workorders"
        const val ALARM_WORKORDERS = "alarmworkorders"
        const val OPEN_WORKORDERS = "open"
        const val MY_OPEN = "myopen"
        const val MY_TEAM = "myteamopen"
        const val RESOLVED = "resolved"
        const val OVERDUE = "overdue"
        const val WORKREQUEST_OPEN = "open"
        const val WORKREQUEST_WORKORDERS = "workrequestorders"
        /**
         * Capitalized, unlike the lower-case APPROVAL_APPROVED and APPROVALS_REJECTED.
         */
        const val WORKREQUEST_APPROVED = "Approved"
        const val WORKREQUEST_REJECTED = "Rejected"
        const val APPROVAL_REQUESTED = "requested"
        const val APPROVAL_APPROVED = "approved"
        const val APPROVALS_REJECTED = "rejected"

        const val TYPE_SITE = "SITE"
        const val TYPE_BUILDING = "BUILDING"
        const val TYPE_FLOOR = "FLOOR"

        const val ASSET_ALL = "all"
        const val ACTIVE_PM = "active"
        const val ALL_PM = "all"
    }

    /** WEB Launcher TAB Types  */
    object WEBTABTYPE {
        /**
         * Tab type codes are not contiguous, so only these four values are named.
         */
        const val MODULE = 1
        const val DASHBOARD = 7
        const val CUSTOM = 8
        const val WEBVIEW = 12
    }

    object CHILD_LOOKUP_MODULE_NAME {
        const val BUILDING = "building"
        const val ASSET = "asset"
        const val TENANT_CONTACT = "tenantcontact"
        const val CLIENT_CONTACT = "clientcontact"
        const val VENDOR_CONTACT = "vendorcontact"
        const val EMPLOYEE = "employee"

        /**
         * Maps 1 to 6 in declaration order; for example 3 gives "tenantcontact", and 0 or 7 gives
         * "".
         */
        fun getModuleName(value: Int): String {
            return when (value) {
                1 -> BUILDING
                2 -> ASSET
                3 -> TENANT_CONTACT
                4 -> CLIENT_CONTACT
                5 -> VENDOR_CONTACT
                6 -> EMPLOYEE
                else -> ""
            }
        }
    }

    object DateFilterPreferences {
        /**
         * Keys for saved asset reading graph settings, all with the assetReading prefix.
         */
        const val ASSET_READING_GRAPH_AGGREGATION = "assetReading_graph_aggr"
        const val ASSET_READING_GRAPH_PERIOD = "assetReading_graph_period"
        const val ASSET_READING_TAB = "assetReading_tab"
        const val ASSET_READING_TAB_OPTION = "assetReading_tab_option"
        const val ASSET_READING_FROM_DATE = "assetReading_From"
        const val ASSET_READING_TO_DATE = "assetReading_To"

        /**
         * Generic date filter keys without the asset reading prefix.
         */
        const val DATE_FILTER_DATE_VALUE = "date_value"
        const val HIDE_DATA_AGGREGATION = "hide_data_aggregation"
    }


}
