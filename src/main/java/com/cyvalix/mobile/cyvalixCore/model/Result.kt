/*
 * Holds the application item and web-tab switch that Gson fills from the named JSON keys, and
 * passes them through an Android Parcel as the item's data followed by one int.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("application")
    val application: ApplicationItem,
    @SerializedName("isWebTabEnabled")
    val isWebTabEnabled: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written because application is non-null; the boolean after it is
        // stored as 1 or 0 and reads back as true for any nonzero int.
        application.writeToParcel(parcel, 0)
        parcel.writeInt(if (isWebTabEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result = Result(
            ApplicationItem.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
    }
}
