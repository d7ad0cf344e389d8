package com.cyvalix.mobile.cyvalixCore.auth.util

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ListPreference<T>(
    private val sharedPreferences: SharedPreferences
) : ReadWriteProperty<Any, List<T>> {

    val gson = Gson()

    override fun getValue(thisRef: Any, property: KProperty<*>): List<T> {
        // A missing key yields "", and Gson returns null for empty input despite the non-null List
        // type.
        val stringResult = sharedPreferences.getString(property.name, "")!!
        // T is erased at runtime, so elements deserialize as Gson's default types, not T.
        val type = object : TypeToken<List<*>>() {}.type
        return gson.fromJson(stringResult, type)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>) {
        // commit writes synchronously, blocking the caller until the store is updated.
        sharedPreferences.edit().putString(property.name, gson.toJson(value)).commit()
    }
}
