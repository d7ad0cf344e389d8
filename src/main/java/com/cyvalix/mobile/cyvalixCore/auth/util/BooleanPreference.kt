/*
 * Backs a Boolean property with SharedPreferences, using the property's name as the key, so two
 * delegated properties with one name share a value.
 */
package com.cyvalix.mobile.cyvalixCore.auth.util

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BooleanPreference(
    private val sharedPreferences: SharedPreferences,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any?, Boolean> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return sharedPreferences.getBoolean(property.name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // commit writes to disk before returning.
        sharedPreferences.edit().putBoolean(property.name, value).commit()
    }
}
