/*
 * Room row and Parcelable holding one second-level JSON object as text, identified by its own key
 * and its parent's key together. The companion extension turns a whole JSON response string into
 * these rows by walking two levels of keys and keeping only object values.
 */
package com.cyvalix.mobile.cyvalixCore.db.model

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.android.parcel.Parcelize

import org.json.JSONObject

@Parcelize
@Entity(tableName = "SubModuleData", primaryKeys = ["id", "moduleName"])
data class SubModuleData(
    var id: String = "",
    var moduleName : String = "",
    var data: String = ""
) : Parcelable {

    companion object {

        /* Collects every nested JSON object as an entry keyed by its own key and its parent key */
        fun String.toSubModuleList(moduleName: String): List<SubModuleData> =
            mutableListOf<SubModuleData>().apply {
                // The JSONObject constructor throws JSONException when the receiver string is not
                // a valid JSON object.
                val jsonObject = JSONObject(this@toSubModuleList)
                for (key in jsonObject.keys()) {
                    val value = jsonObject.get(key)
                    val pair = Pair(key, value)
                    // Top-level values that are not objects, such as strings, numbers or arrays,
                    // are skipped.
                    if (pair.second is JSONObject) {
                        val subDataObject = (pair.second as JSONObject)
                        for (subKey in subDataObject.keys()) {
                            val subDataValue = subDataObject.get(subKey)
                            val subDataPair = Pair(subKey, subDataValue)
                            // Second-level arrays and primitives are dropped as well.
                            if (subDataPair.second is JSONObject) {
                                // Each row takes the top-level key as its moduleName. For example,
                                // {"m":{"a":{"x":1},"b":2}} yields one row with id "a", moduleName
                                // "m" and data {"x":1}.
                                add(
                                    SubModuleData(
                                        subDataPair.first as String,
                                        pair.first as String,
                                        subDataPair.second.toString()
                                    )
                                )
                            }
                        }
                    }
                }
            }
    }

}
