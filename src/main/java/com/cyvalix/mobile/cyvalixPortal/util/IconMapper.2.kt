package com.cyvalix.mobile.cyvalixPortal.util

import android.util.Log

/**
 * Any name containing "floor" in any case maps to floormap, and "work-order" maps to workorder;
 * otherwise the name must match an IconMapper entry exactly.
 */
fun getIconDrawable(string: String):Int {
    return try {
        when(string.contains("floor",true)){
            true -> IconMapper.valueOf("floormap").drawable
            else -> IconMapper.valueOf("${if (string == "work-order") "workorder" else string}").drawable
        }
    }
    catch (e: Exception) {
        // valueOf throws for names with no entry, so unmatched names fall back to catalog,
        // workorder or the default icon.
        Log.i("TAG", "getIconDrawable: $string")
        when(string){
            "service-catalog"-> IconMapper.catalog.drawable
            "service-request"-> IconMapper.workorder.drawable
            else -> IconMapper.default.drawable
        }
    }
}
