package com.cyvalix.mobile.cyvalixCore.auth.util

import android.content.SharedPreferences

import com.google.gson.Gson

import java.lang.reflect.Type

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ListPreference<T>(
    private val sharedPreferences: SharedPreferences,
    private val type: Type
) : ReadWriteProperty<Any, List<T>> {

    val gson = Gson()

    override fun getValue(thisRef: Any, property: KProperty<*>): List<T> {
        // A missing key yields "", for which Gson returns null: that reads as an empty list.
        val stringResult = sharedPreferences.getString(property.name, "")!!
        // type is the property's own List<T>, so elements deserialize as T.
        return gson.fromJson(stringResult, type) ?: emptyList()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>) {
        // commit writes synchronously, blocking the caller until the store is updated.
        sharedPreferences.edit().putString(property.name, gson.toJson(value)).commit()
    }
}
