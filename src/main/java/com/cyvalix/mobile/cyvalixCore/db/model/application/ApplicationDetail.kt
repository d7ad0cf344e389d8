/*
 * Room row keyed by id, holding one application-detail response.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.application

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Model class to store the Application Detail Response
 */

@Parcelize
@Entity(tableName = "ApplicationDetail")

data class ApplicationDetail(

    var result : String,
    var responseCode : Int = 0,
    var message : String = "",
    @PrimaryKey
    var id : Int = 0
) : Parcelable {

    /**
     * Copies result, responseCode and message into this instance and returns it; id stays
     * unchanged, so the row keeps its own primary key.
     */
    fun fromJSON(response : ApplicationDetail) : ApplicationDetail {

        this.result = response.result
        this.responseCode = response.responseCode
        this.message = response.message
        return this
    }
}
