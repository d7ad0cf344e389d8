package com.cyvalix.mobile.cyvalixCore.auth

import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtil {
    fun getValues(value: String, key: String): Any {
        // toJsonString wraps the input as a JSON string literal, so this check and the array check
        // both test that quoted form.
        if (value.toJsonString().isJSONObject()) {
            if (value.toJsonString().asJSONObject().has(key)) {
                // This result is not returned, so the object branch falls through to the empty
                // string.
                value.toJsonString().asJSONObject().get(key)
            }
        } else if (value.toJsonString().isJSONArray()) {
            return value.toJsonString().asJSONArray()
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
