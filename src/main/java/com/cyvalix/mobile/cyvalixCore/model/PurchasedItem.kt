/*
 * Holds a purchased item's unit cost and serial number, and carries both through a Parcel, writing
 * and reading them in the same order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PurchasedItem(
    var unitCost: Double? = 0.0,
    var serialNumber: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A lone 0 marker stands for a null cost; 12.5 is written as 1 then 12.5, so the reader
        // knows a double follows.
        unitCost?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }

        parcel.writeString(serialNumber)
    }

    companion object CREATOR : Parcelable.Creator<PurchasedItem> {
        override fun createFromParcel(parcel: Parcel): PurchasedItem {
            return PurchasedItem(
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PurchasedItem?> {
            return arrayOfNulls(size)
        }
    }
}
