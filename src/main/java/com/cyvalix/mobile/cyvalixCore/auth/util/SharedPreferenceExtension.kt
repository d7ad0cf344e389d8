/*
 * Builds SharedPreferences-backed property delegates for use with by, each factory wrapping the
 * preferences, plus a default where given, in a typed delegate.
 */
package com.cyvalix.mobile.cyvalixCore.auth.util

import android.content.SharedPreferences

import com.google.gson.reflect.TypeToken

import kotlin.properties.ReadWriteProperty

internal fun SharedPreferences.asInt(defaultValue: Int = 0): ReadWriteProperty<Any, Int> {
    return IntPreference(this, defaultValue)
}

internal fun SharedPreferences.asBoolean(defaultValue: Boolean = false): ReadWriteProperty<Any?, Boolean> {
    return BooleanPreference(this, defaultValue)
}

internal fun SharedPreferences.asString(defaultValue: String = ""): ReadWriteProperty<Any, String> {
    return StringPreference(this, defaultValue)
}

internal fun SharedPreferences.asLong(defaultValue: Long = 0): ReadWriteProperty<Any, Long> {
    return LongPreference(this, defaultValue)
}

internal fun SharedPreferences.asMap(): ReadWriteProperty<Any, Map<Long, String>> {
    return MapPreference(this)
}

/**
 * Being reified, T lets the anonymous TypeToken capture the full List<T> type, which Gson needs to
 * build elements as T rather than generic maps.
 */
internal inline fun <reified T : Any> SharedPreferences.asList(): ReadWriteProperty<Any, List<T>> {
    return ListPreference(this, object : TypeToken<List<T>>() {}.type)
}
