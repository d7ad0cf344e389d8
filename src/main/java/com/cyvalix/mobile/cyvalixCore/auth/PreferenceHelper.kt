/*
 * Keeps an app's session, organisation settings and lookup tables in one private SharedPreferences
 * file, and exposes each value as a Kotlin property whose reads and writes go through a delegate
 * helper bound to that file. Many setters are internal, so only code in this module can write
 * those values, while every getter is public. getAll and clear act on the whole file at once.
 */
package com.cyvalix.mobile.cyvalixCore.auth

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory
import com.cyvalix.mobile.cyvalixCore.auth.util.asBoolean
import com.cyvalix.mobile.cyvalixCore.auth.util.asInt
import com.cyvalix.mobile.cyvalixCore.auth.util.asList
import com.cyvalix.mobile.cyvalixCore.auth.util.asLong
import com.cyvalix.mobile.cyvalixCore.auth.util.asMap
import com.cyvalix.mobile.cyvalixCore.auth.util.asString
import com.cyvalix.mobile.cyvalixCore.model.CurrentUser
import com.cyvalix.mobile.cyvalixCore.model.ReadingFieldUnit

class PreferenceHelper(context: Context) {

    /**
     * The file name is the package name with "portal" appended, so each installed app gets its own
     * file; the !! throws if packageName is null.
     */
    private var preferenceName = context.applicationInfo.packageName!!+"portal"

    /**
     * MODE_PRIVATE limits access to the file to this app.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            preferenceName,
            Context.MODE_PRIVATE,
        )



    /**
     * Every delegate shares this one sharedPreferences instance; arguments such as "service" or
     * "---" are handed to the helper, and how they are used is decided there.
     */
    var appType: Int by sharedPreferences.asInt()
        internal set

    var loggable: Boolean by sharedPreferences.asBoolean(false)
        internal set

    var userID: String by sharedPreferences.asString("")
        internal set

    var iAppType: String by sharedPreferences.asString("service")
        internal set

    var portalId: Long by sharedPreferences.asLong()
        internal set

    var peopleId: Long by sharedPreferences.asLong()
        internal set

    var email: String by sharedPreferences.asString("---")
        internal set

    var userName: String by sharedPreferences.asString("")
        internal set

    /**
     * From here through versionNumber, and also for userLoggedIn and readingFieldUnits, there is
     * no internal set, so any caller can write these values.
     */
    var applicationId: String by sharedPreferences.asString("")

    var authToken: String by sharedPreferences.asString("")

    var domainURL: String by sharedPreferences.asString("")

    var baseUrl: String by sharedPreferences.asString("")

    var domainTypeURL: String by sharedPreferences.asString("")

    var portalAppType: String by sharedPreferences.asString("")

    var roleId: Long by sharedPreferences.asLong(0)

    var isPrevilged: Boolean by sharedPreferences.asBoolean(false)

    var versionNumber: Int by sharedPreferences.asInt(0)

    var userPassword: String by sharedPreferences.asString("")
        internal set

    var orgTimeZone: String by sharedPreferences.asString("")
        internal set

    var orgName: String by sharedPreferences.asString("")
        internal set

    var orgCurrency: String by sharedPreferences.asString("")
        internal set

    var logoURL: String by sharedPreferences.asString("")
        internal set

    var orgId: Long by sharedPreferences.asLong(0)
        internal set

    var userLoggedIn: Boolean by sharedPreferences.asBoolean()

    /**
     * These tables are typed as read-only Map, so changing an entry means building a new map and
     * assigning it through the internal setter.
     */
    var ticketCategory: Map<Long, String> by sharedPreferences.asMap()
        internal set

    var ticketPriorityMap: Map<Long, String> by sharedPreferences.asMap()
        internal set

    var ticketTypeMap: Map<Long, String> by sharedPreferences.asMap()
        internal set

    var ticketStatusMap: Map<Long, String> by sharedPreferences.asMap()
        internal set

    var userMap: Map<Long, String> by sharedPreferences.asMap()
        internal set

    var siteMap: Map<Long, String> by sharedPreferences.asMap()
        internal set

    var assetCategories: List<AssetCategory> by sharedPreferences.asList()
        internal set

    /**
     * currentUser holds a list, not a single object.
     */
    var currentUser: List<CurrentUser> by sharedPreferences.asList()
        internal set

    var userPhone: String by sharedPreferences.asString("---")
        internal set

    var accountObj: String by sharedPreferences.asString("")
        internal set

    var readingFieldUnits: List<ReadingFieldUnit> by sharedPreferences.asList()


    /**
     * Android documents that the returned map must not be modified.
     */
    fun getAll(): MutableMap<String, *> {
        return sharedPreferences.all
    }

    /**
     * TextUtils.isEmpty is true only for null or length 0, so " " gives false.
     */
    fun isEmpty(value:String?):Boolean{
        return TextUtils.isEmpty(value)
    }

    /**
     * Null and 0 are treated alike, so -1 gives false.
     */
    fun isEmpty(value:Int?):Boolean{
        return value == null || value == 0
    }


    /**
     * Removes every key, including authToken and userLoggedIn; apply updates memory at once and
     * writes to disk in the background.
     */
    fun clear(){
        sharedPreferences.edit().clear().apply()
    }



}
