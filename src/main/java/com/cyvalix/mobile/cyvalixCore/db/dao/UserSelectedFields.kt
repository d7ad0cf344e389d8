package com.cyvalix.mobile.cyvalixCore.db.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "userSelectedFields")
data class UserSelectedFields(
    @PrimaryKey(autoGenerate = true)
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
