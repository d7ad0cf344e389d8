/*
 * Stores each permission action of a web tab, with its display name and value, keyed to the tab by
 * WebTabId. fromJSON overwrites all four fields, taking the tab id from its first argument, and
 * returns this instance for chaining.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.application

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.cyvalix.mobile.cyvalixCore.model.PermissionItem
import kotlinx.android.parcel.Parcelize

/**
 * As with WebTabModuleMapper, no foreign key ties WebTabId to WebTab, so the WebTab cascades do
 * not remove these rows.
 */
@Parcelize
@Entity(tableName = "WebTabPermissionMapper")
data class WebTabPermissionMapper (
    @NonNull @ColumnInfo(name = "ActionName")
    var actionName: String = "",

    @NonNull @ColumnInfo(name = "DisplayName")
    var displayName: String = "",

    @NonNull @ColumnInfo(name = "PermissionValue")
    var value: Int = 0,

    @NonNull @ColumnInfo(name = "WebTabId", index = true)
    var webTabId: Long = -1L): Parcelable {

    fun fromJSON(webtabId: Long, response: PermissionItem): WebTabPermissionMapper {

        this.actionName = response.actionName.toString()
        this.displayName = response.displayName
        this.value = response.value
        this.webTabId = webtabId

        return this
    }

}
