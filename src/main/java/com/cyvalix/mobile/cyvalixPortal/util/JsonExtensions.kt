/*
 * Gson helpers that read typed values out of JsonElement and JsonObject trees with fallbacks.
 * Primitive readers return a default when the value is not a primitive. The getStringData family
 * first asks SubModule.getData for the string under a key and the nested element's id, then may
 * reduce it to one display field with parseItem or parseSubItem. Object and array readers cast the
 * value and throw ClassCastException on another shape.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import com.cyvalix.mobile.cyvalixCore.SubModule
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixCore.util.get
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * A non-primitive id, such as a nested object or JSON null, counts as 0.
 */
fun JsonElement.getID():Int{
    return if (get("id").isJsonPrimitive)get("id").asInt else 0
}

fun JsonElement.getJsonData(key:String): JsonElement{
    return getStringData(key, true).asJsonElement()
}

fun JsonElement.getStringSubData(key: String, subKey:String, rawData:Boolean = false): String {
    val str: String = SubModule.getData(key, get(key).getID())
    return when(rawData){
        true -> str
        else -> parseSubItem(str,key,subKey)
    }
}

/**
 * With rawData false the fetched string goes through parseItem, so for key "status" a returned
 * {"displayName":"Open"} becomes Open.
 */
fun JsonElement.getStringData(key: String, rawData: Boolean = false): String {
    val str: String = SubModule.getData(key, get(key).getID())
    return when(rawData){
        true -> str
        else -> parseItem(str,key)
    }
}

fun JsonElement.getInt(key: String): Int {
    return if (get(key).isJsonPrimitive) get(key).asInt else -1
}

fun JsonElement.getLong(key: String): Long {
    return if (get(key).isJsonPrimitive) get(key).asLong else -1
}

 /**
  * Each known key maps to one readable field. A JSON null response comes back unchanged, except
  * that "location" gives "0, 0" and "facility" gives "". For example, "location" with
  * {"lat":1.5,"lng":2} yields "1.5, 2", and unknown keys return the response as is.
  */
 fun parseItem(response: String, key: String): String{
    val jsonArray: JsonElement = JsonParser.parseString(response)
    return when(key){
        "moduleState" -> if (jsonArray.isJsonNull) response else jsonArray.get("displayName").asString
        "status" -> if (jsonArray.isJsonNull) response else jsonArray.get("displayName").asString
        "assignedTo" -> if (jsonArray.isJsonNull) response else jsonArray.get("name").asString
        "priority" -> if (jsonArray.isJsonNull) response else jsonArray.get("displayName").asString
        "neighbourhood" -> if (jsonArray.isJsonNull) response else jsonArray.get("title").asString
        "sysCreatedBy" -> if (jsonArray.isJsonNull) response else jsonArray.get("name").asString
        "location" -> if (jsonArray.isJsonNull)"0, 0" else jsonArray.get("lat").asString + ", " + jsonArray.get("lng").asString
        "facility" -> if (!jsonArray.isJsonNull && jsonArray.contains("name")) jsonArray.get("name").asString else ""
        else -> response
    }
}

/**
 * Uses toString rather than asString, so string values keep their quote marks: subKey "name" on
 * {"name":"A"} returns the quoted text "A".
 */
fun parseSubItem(response: String, key: String, subKey:String): String{
    val jsonArray: JsonElement = JsonParser.parseString(response)
    return when(jsonArray.isJsonNull){
        true -> response
        else -> jsonArray.get(subKey).toString()
    }
}
fun JsonElement.getDouble(key: String): Double {
    return if (get(key).isJsonPrimitive) get(key).asDouble else 0.0
}

fun JsonElement.getBoolean(key: String): Boolean {
    return if (get(key).isJsonPrimitive) get(key).asBoolean else false
}

fun JsonElement.getString(key: String, default:String = ""): String {
    return if (get(key).isJsonPrimitive) get(key).asString else default
}
fun JsonElement.getStringObject(key: String): String{
    // JsonObject.get yields null for a missing member, which maps to an empty string.
    return when(val resObj = (this.get(key) as JsonObject).get("name")){
        null -> ""
        else -> resObj.asString
    }
}
fun JsonElement.getStringArraySubKey(key: String,subKey:String): String{
    // Reads only the first array element and, like parseSubItem, returns JSON text, so strings
    // keep their quotes.
    val obj = (this.get(key) as JsonArray).get(0)
    return obj.get(subKey).toString()
}
fun JsonElement.getStringArray(key: String): String{
    return (this.get(key) as JsonArray).toString()
}

fun JsonElement.getObject(key: String): JsonObject {
    return this.get(key) as JsonObject
}
fun JsonElement.getStringElement(key: String):JsonObject{
    return this.get(key) as JsonObject
}

fun JsonObject.getJsonObject(key: String):JsonObject{
    return this.get(key) as JsonObject
}
fun JsonObject.getJsonArray(key: String): JsonArray {
    // A missing member yields an empty array, so callers can iterate without a null check.
    return if (get(key) != null)this.get(key) as JsonArray else JsonArray()
}

fun JsonObject.getString(key: String): String {
    return this.get(key).asString
}
/**
 * Coordinates are rendered with toString, so {"lat":1.5,"lng":2} gives "1.5, 2"; a missing member
 * gives "0, 0".
 */
fun JsonObject.getStringLocation(key: String): String {
    return if (get(key) != null) {
        val locationData = this.get(key) as JsonObject
        "${locationData.get("lat")}, ${locationData.get("lng")}"
    }else "0, 0"
}

fun String.asJsonElement(): JsonElement = JsonParser.parseString(this)

// The same readers in call form, getLong(json, "id"), for the callers written that way.
@JvmName("stringDataOf") fun getStringData(data: JsonElement, key: String, rawData: Boolean = false) = data.getStringData(key, rawData)
/**
 * Each call form needs its own JvmName because it compiles to the same static signature as the
 * extension it wraps, which would otherwise clash in the file class.
 */
@JvmName("longOf") fun getLong(data: JsonElement, key: String) = data.getLong(key)
@JvmName("stringOf") fun getString(data: JsonElement, key: String) = data.getString(key)
@JvmName("stringObjectOf") fun getStringObject(data: JsonElement, key: String) = data.getStringObject(key)
