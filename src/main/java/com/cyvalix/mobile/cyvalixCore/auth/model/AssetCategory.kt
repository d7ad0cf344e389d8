package com.cyvalix.mobile.cyvalixCore.auth.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

/**
 * An asset category of the account, stored in the `AssetCategory` table of AuthDatabase and as
 * JSON in the preferences.
 */
@Entity
data class AssetCategory(
    @PrimaryKey var id: Long = 0,
    var name: String = ""
) : BaseModel() {

    /**
     * Fills this instance from the account's assetCategory entry and returns it.
     */
    fun fromJson(jsonObject: JSONObject): AssetCategory {
        // Missing keys give 0 and an empty string rather than throwing; this object is changed in
        // place and returned.
        id = jsonObject.optLong("id")
        name = jsonObject.optString("name")
        return this
    }
}
