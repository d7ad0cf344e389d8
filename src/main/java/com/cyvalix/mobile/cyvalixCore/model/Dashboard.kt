/*
 * Pairs a dashboard name with its link name and parcels both as two strings.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Dashboard(
    val dashboardName: String? = null,
    val linkName: String? = null
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dashboardName)
        dest.writeString(linkName)
    }

    /**
     * Reads the two strings back in the order writeToParcel writes them; naming the companion
     * CREATOR provides the static field Android requires.
     */
    companion object CREATOR : Parcelable.Creator<Dashboard> {
        override fun createFromParcel(parcel: Parcel): Dashboard {
            return Dashboard(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Dashboard?> {
            return arrayOfNulls(size)
        }
    }
}
