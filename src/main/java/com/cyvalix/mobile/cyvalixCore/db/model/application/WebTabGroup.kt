/*
 * Maps a group of web tabs in the WebTabGroup table, owned by an Application row through the
 * ApplicationId column. Deleting the application cascades to its groups, and through the WebTab
 * foreign key on to their tabs. fromJSON copies the response fields onto this instance and returns
 * it. It does not touch appId, which keeps its prior value (-1 on a fresh instance), so the caller
 * assigns it before insert.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.application

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey
import com.cyvalix.mobile.cyvalixCore.model.WebTabGroupItem
import kotlinx.android.parcel.Parcelize

/**
 * Values of -1 and empty strings mark fields not yet filled.
 */
@Parcelize
@Entity(tableName = "WebTabGroup", foreignKeys = [ForeignKey(entity = Application::class,
        parentColumns = ["appId"], childColumns = ["ApplicationId"],onDelete = CASCADE)])
data class WebTabGroup (

        @PrimaryKey @NonNull @ColumnInfo(name = "WebTabGroupId")
        var id: Long = -1L,

        @NonNull @ColumnInfo(name = "ApplicationId", index = true)
        var appId: Long = -1L,

        @NonNull @ColumnInfo(name = "FeatureLicense")
        var featureLicense: Long = -1L,

        @NonNull @ColumnInfo(name = "IconType")
        var iconType: Int = -1,

        @NonNull @ColumnInfo(name = "Name")
        var name: String = "",

        @NonNull @ColumnInfo(name = "WebTabGroupOrder")
        var order: Int = -1,

        @NonNull @ColumnInfo(name = "WebTabGroupRoute")
        var route: String = ""
): Parcelable {

    fun fromJSON(response: WebTabGroupItem): WebTabGroup {

        this.id = response.id
        this.featureLicense = response.featureLicense
        this.iconType = response.iconType
        this.name = response.name
        this.order = response.order
        this.route = response.route

        return this
    }

}
