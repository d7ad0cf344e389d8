/*
 * Room row, keyed by appId, storing one application's settings. fromJSON overwrites every field
 * from an ApplicationItem and returns the same instance, so it can be chained after the default
 * constructor.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.application

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

import com.cyvalix.mobile.cyvalixCore.model.ApplicationItem

/**
 * Model class to store an application entry
 * mapped from an ApplicationItem.
 */

@Parcelize
@Entity(tableName = "Application")

data class Application(
    var isDefault : Boolean = false,
    var scopingId : Int = 0,
    var domainType : Int = 0,
    var name : String = "",
    var layoutType : Int = 0,
    @PrimaryKey
    var appId : Int = 0,
    var linkName : String = ""
) : Parcelable {

    /* Function to map the ApplicationItem to Application Entity */
    fun fromJSON(response : ApplicationItem) : Application {

        this.isDefault = response.isDefault
        this.scopingId = response.scopingId
        this.domainType = response.domainType
        this.name = response.name
        this.layoutType = response.layoutType
        // The item's id becomes appId, the primary key.
        this.appId = response.id
        this.linkName = response.linkName
        // Returning this lets callers write Application().fromJSON(item).
        return this
    }

}
