/*
 * Maps one web tab row in the WebTab Room table, each tab belonging to a WebTabGroup through
 * groupId, and is Parcelable so it can be passed in a Bundle or Intent. fromJSON fills an existing
 * instance from a WebTabItem response and returns that same instance, so it chains after the
 * constructor. It leaves groupId untouched, so the caller sets groupId before insert for the
 * foreign key to match a group.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.application

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey
import com.cyvalix.mobile.cyvalixCore.model.WebTabItem
import kotlinx.android.parcel.Parcelize

/**
 * Deleting a WebTabGroup row deletes its tabs by cascade.
 */
@Parcelize
@Entity(tableName = "WebTab", foreignKeys = [ForeignKey(entity = WebTabGroup::class,
        parentColumns = ["WebTabGroupId"], childColumns = ["groupId"], onDelete = CASCADE)])
data class WebTab (

        @PrimaryKey @NonNull @ColumnInfo(name = "WebTabId")
        var id: Long = -1L,

        @NonNull @ColumnInfo(name = "Config")
        var config: String = "",

        @ColumnInfo(name = "groupId", index = true)
        var groupId: Long = -1,

        @NonNull @ColumnInfo(name = "Name")
        var name: String = "",

        @NonNull @ColumnInfo(name = "WebTabOrder")
        var order: Int = -1,

        @NonNull @ColumnInfo(name = "WebTabPermissionVal")
        var permissionVal: Long = -1,

        @NonNull @ColumnInfo(name = "WebTabType")
        var type: Int = -1,

        @NonNull @ColumnInfo(name = "WebTabTypeEnum")
        var typeEnum: String = ""
): Parcelable {

    fun fromJSON(response: WebTabItem): WebTab {

        this.id = response.id
        // Config is a non-null column, so a null config from the response is stored as an empty
        // string.
        this.config = when (response.config) {
            null -> ""
            else -> response.config
        }
        this.name = response.name
        this.order = response.order
        this.permissionVal = response.permissionVal
        this.type = response.type
        this.typeEnum = response.typeEnum

        return this
    }

}
