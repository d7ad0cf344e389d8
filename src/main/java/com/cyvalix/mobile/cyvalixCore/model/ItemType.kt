/*
 * Describes an item's type, whether it rotates, and its last purchase price. writeToParcel and
 * CREATOR write and read these in one fixed shared order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class ItemType(
    var name: String? = "",
    var isRotating: Boolean? = null,
    var lastPurchasedPrice: Double? = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name needs no flag because writeString records null itself.
        parcel.writeString(name)
        // isRotating keeps three states: null writes only 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (this.isRotating != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isRotating!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.lastPurchasedPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lastPurchasedPrice!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemType> {
        override fun createFromParcel(parcel: Parcel): ItemType {
            return ItemType(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null)
        }

        override fun newArray(size: Int): Array<ItemType?> {
            return arrayOfNulls(size)
        }
    }
}
