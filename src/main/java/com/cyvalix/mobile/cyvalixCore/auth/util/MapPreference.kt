/*
 * Stores a Map<Long, String> in SharedPreferences under the property's name as the map's toString
 * text, parsed back on read.
 */
package com.cyvalix.mobile.cyvalixCore.auth.util

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class MapPreference(private val sharedPreferences: SharedPreferences) :
    ReadWriteProperty<Any, Map<Long, String>> {
    // Parses the "{key=value, key=value}" form written by setValue
    override fun getValue(thisRef: Any, property: KProperty<*>): Map<Long, String> {
        val stringBuffer =
            sharedPreferences.getString(property.name, "")!!.replace("{", "")
                .replace("}", "")
        // Splits only at commas before an optional minus, digits and '=', so commas inside values
        // survive: "1=a,b, 2=c" gives 1 to "a,b" and 2 to "c"; empty text yields emptyMap.
        return stringBuffer.takeIf { it.isNotEmpty() }?.split(Regex(",(?=\\s*-?\\d+=)"))
            ?.map { it.split("=").let { (key, value) -> key.trim().toLong() to value } }?.toMap()
            .takeIf { it?.isNotEmpty() == true }
            ?: emptyMap()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Map<Long, String>) {
        sharedPreferences.edit().putString(property.name, value.toString()).commit()
    }
}
