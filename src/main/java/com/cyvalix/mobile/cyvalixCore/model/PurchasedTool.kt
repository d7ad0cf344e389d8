/*
 * Holds only a tool's serial number and carries it through a Parcel as a single string.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PurchasedTool(
    var serialNumber: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null serial number is written as a null string and read back as null, so no presence
        // marker is needed.
        parcel.writeString(serialNumber)
    }

    companion object CREATOR : Parcelable.Creator<PurchasedTool> {
        override fun createFromParcel(parcel: Parcel): PurchasedTool {
            return PurchasedTool(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PurchasedTool?> {
            return arrayOfNulls(size)
        }
    }
}
