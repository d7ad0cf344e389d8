/*
 * Reports whether Chrome is installed with major version 45 or higher; a missing package, a null
 * version or a non-numeric version throws inside the try and yields false.
 */
package com.cyvalix.mobile.cyvalixCore

import android.content.Context
import android.util.Log

object Util {
    fun isChromeAvailable(context: Context): Boolean {
        var ret = false
        try {
            val pinfo = context.packageManager.getPackageInfo("com.android.chrome", 0)
            var version = pinfo.versionName
            // Keeps only the text before the first dot, so "45.0.2454" becomes "45".
            if (version.contains(".")) {
                version = version.substring(0, version.indexOf('.'))
            }
            Log.d("LoginActivity", "isChromeAvailable: " + version.toInt())
            if (version.toInt() >= 45) {
                ret = true
            }
        } catch (e: Exception) {

        }
        Log.d("LoginActivity", "isChromeAvailable:$ret")
        return ret
    }
}
