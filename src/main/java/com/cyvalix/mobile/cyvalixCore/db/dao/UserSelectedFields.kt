/*
 * Room entity, also mapped by Gson, for the fields a user has picked per module.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * The key is made of four columns, so the same id may appear under other orgs, users or modules.
 * Defaults on every property let Room and Gson build an empty instance.
 */
@Entity(tableName = "UserSelectedFields", primaryKeys = ["id", "orgId", "userID", "moduleName"])
data class UserSelectedFields(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("orgId")
    var orgId: String = "",
    @SerializedName("userID")
    var userID: String = "",
    @SerializedName("displayName")
    var displayName: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("isCustomObject")
    var isCustomObject: Boolean = false,
    @SerializedName("moduleName")
    var moduleName: String = "",
    @SerializedName("moduleType")
    var moduleType: String = "",
    @SerializedName("fieldId")
    var fieldId: Int = 0
)
