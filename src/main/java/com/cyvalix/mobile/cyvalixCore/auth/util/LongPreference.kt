/*
 * Backs a Long property with SharedPreferences keyed by the property's name; an absent key reads
 * as defaultValue.
 */
package com.cyvalix.mobile.cyvalixCore.auth.util

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class LongPreference(
    private val sharedPreferences: SharedPreferences,
    private val defaultValue: Long
) : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return sharedPreferences.getLong(property.name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // commit blocks the calling thread until the write is on disk.
        sharedPreferences.edit().putLong(property.name, value).commit()
    }
}
