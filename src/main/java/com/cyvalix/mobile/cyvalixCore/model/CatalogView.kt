package com.cyvalix.mobile.cyvalixCore.model

import org.json.JSONObject

/**
 * A service catalog group; id 0 stands for all groups.
 */
data class CatalogView(
    var id: Long = 0,
    var name: String? = null
) {
    fun fromJSON(jsonObject: JSONObject?): CatalogView {
        id = jsonObject?.optLong("id") ?: 0
        name = jsonObject?.optString("name")
        return this
    }
}
