/*
 * Holds one process-wide header map; put replaces an existing key, and get hands out the live map
 * itself.
 */
package com.cyvalix.mobile.cyvalixCore.api

import android.util.ArrayMap

object APIHeaders {
    private val map = ArrayMap<String, String>()

    fun put(key: String, value: String) {
        map[key] = value
    }

    fun get(): ArrayMap<String, String> {
        return map
    }

    fun clear() {
        map.clear()
    }
}
