/*
 * Keeps a mutable list of app types in a companion named APPLIST and answers whether a given type
 * is in it.
 */
package com.cyvalix.mobile.cyvalixPortal.list

import android.util.Log

class WO_SUMMARY_BRIEF {

    companion object APPLIST {
        var appList: List<String> = listOf("tenant", "service")

        fun contains(appType: String): Boolean {
            Log.i("TAG", "contains: "+appType)

            if (appList.contains(appType)) {
                return true
            }
            return false
        }
    }
}
