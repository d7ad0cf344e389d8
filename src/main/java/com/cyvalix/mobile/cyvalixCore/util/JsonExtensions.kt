package com.cyvalix.mobile.cyvalixCore.util

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import org.json.JSONObject

/**
 * The member of an object by key; a missing key, or a receiver that is not an object, gives
 * JsonNull, so chains like json["data"]["name"] never throw on absent keys.
 */
operator fun JsonElement.get(key: String): JsonElement =
    if (isJsonObject) asJsonObject.get(key) ?: JsonNull.INSTANCE else JsonNull.INSTANCE

fun JsonElement.contains(key: String): Boolean = isJsonObject && asJsonObject.has(key)

/**
 * Non-primitive or missing values give the default for getString, -1 for getInt and getLong and
 * false for getBoolean.
 */
fun JsonElement.getString(key: String, default: String = ""): String =
    if (get(key).isJsonPrimitive) get(key).asString else default

fun JsonElement.getInt(key: String): Int = if (get(key).isJsonPrimitive) get(key).asInt else -1

fun JsonElement.getLong(key: String): Long = if (get(key).isJsonPrimitive) get(key).asLong else -1

fun JsonElement.getBoolean(key: String): Boolean =
    if (get(key).isJsonPrimitive) get(key).asBoolean else false

/**
 * The text shown for a lookup field: its primaryValue, else displayName, else name; "" when the
 * field holds no lookup object.
 */
fun JsonElement.getLookUp(key: String): String = get(key).lookUpText()

/**
 * The lookup texts of a multi-lookup field joined with ", ".
 */
fun JsonElement.getMultiLookUp(key: String): String =
    get(key).let { if (it.isJsonArray) it.asJsonArray.joinToString(", ") { item -> item.lookUpText() } else "" }

private fun JsonElement.lookUpText(): String =
    listOf("primaryValue", "displayName", "name").firstOrNull { this[it].isJsonPrimitive }
        ?.let { this[it].asString } ?: ""

/**
 * The boolean at key, or null when the key is missing or holds no boolean.
 */
fun JSONObject.getBooleanOrNull(key: String): Boolean? = opt(key) as? Boolean
