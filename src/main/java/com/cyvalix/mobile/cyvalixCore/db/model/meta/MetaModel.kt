/*
 * Turns one JSON field description into a parcelable Room row keyed by field name plus module.
 * fromJson parses the text with Gson, fills this instance's properties in place from top-level and
 * nested keys, keeps the raw text, and returns the same object.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.meta

import android.os.Parcelable
import androidx.room.Entity
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getBoolean
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.google.gson.JsonParser
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = MetaModel.TABLE_NAME, primaryKeys = ["name", "module"])
data class MetaModel(var id: Int = -1, var name: String = "", var displayName: String = "",
                     var displayType: String = "", var dataTypeString: String = "", var lookupModule: String = "",
                     var dataType: Int = -1, var intDisplayType: Int = -1, var customField: Boolean = false,
                     var primaryField: Boolean = false, var module: String = "", var response: String = "", var enumMap: String? = null) : Parcelable {

    /**
     * Overwrites this instance rather than building a new one, so it is typically called on a
     * default-constructed MetaModel.
     */
    fun fromJson(response: String, moduleName: String): MetaModel {
        val element = JsonParser.parseString(response)

        id = element.getInt("id")
        name = element.getString("name")
        intDisplayType = element.getInt("displayTypeInt")
        displayType = element["displayType"].getString("_name")
        displayName = element.getString("displayName")
        // Inverted: a JSON "default" of true yields customField false.
        customField = !element.getBoolean("default")
        primaryField = element.getBoolean("mainField")

        dataType = element["dataTypeEnum"].getInt("typeAsInt")
        dataTypeString = element["dataTypeEnum"].getString("typeAsString")

        lookupModule = element["lookupModule"].getString("name", "none")

        // Taken from the caller, not the JSON, and forms half the composite primary key.
        module = moduleName
        this.response = response

        // Kept as the nested element's string form instead of being parsed into a map.
        enumMap = element["enumMap"].toString()

        return this
    }

    companion object {
        const val TABLE_NAME = "MetaModel"
    }
}
