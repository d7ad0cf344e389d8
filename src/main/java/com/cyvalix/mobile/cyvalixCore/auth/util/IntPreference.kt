/*
 * Backs an Int property with SharedPreferences under the property's name and returns defaultValue
 * when the key is absent. The non-null Any receiver restricts it to member properties, unlike
 * BooleanPreference.
 */
package com.cyvalix.mobile.cyvalixCore.auth.util

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntPreference(
    private val sharedPreferences: SharedPreferences,
    private val defaultValue: Int
) : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return sharedPreferences.getInt(property.name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        sharedPreferences.edit().putInt(property.name, value).commit()
    }
}
