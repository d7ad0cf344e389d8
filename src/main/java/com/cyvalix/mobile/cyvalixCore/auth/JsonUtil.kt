package com.cyvalix.mobile.cyvalixCore.auth

import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtil {
    fun getValues(value: String, key: String): Any {
        // The input is tested as given, first as an object and then as an array.
        if (value.isJSONObject()) {
            if (value.asJSONObject().has(key)) {
                // The value stored under the key is returned; a missing key falls through to the
                // empty string.
                return value.asJSONObject().get(key)
            }
        } else if (value.isJSONArray()) {
            return value.asJSONArray()
        }
        // Empty string is the fallback for every case that does not return earlier.
        return ""
    }

    fun String.toJsonString(): String {
        return Gson().toJsonTree(this).toString()
    }

    fun String.asJSONObject(): JSONObject {
        return JSONObject(this)
    }

    fun String.asJSONArray(): JSONArray {
        return JSONArray(this)
    }

    /**
     * Parses once only to test validity; JSONException means false.
     */
    fun String.isJSONObject(): Boolean {
        return try {
            JSONObject(this)
            true
        } catch (e: JSONException) {
            false
        }
    }

    fun String.isJSONArray(): Boolean {
        return try {
            JSONArray(this)
            true
        } catch (e: JSONException) {
            false
        }
    }
}
