/*
 * Holds a service's id, name, buying and selling prices and payment type, and copies them into an
 * Android Parcel and back. Each nullable number is written after a 1 or 0 presence flag, so
 * writeToParcel and the parcel constructor must keep the same field order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Services(
    var id: Long? = 0,
    var name: String? = null,
    var buyingPrice: Double? = 0.0,
    var sellingPrice: Double? = 0.0,
    var paymentType: Int = 0
)  : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. A 0 flag turns id or a price into null,
     * not into its default.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(name)

        buyingPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)


        sellingPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)


        // paymentType is never null, so it is written without a flag.
        parcel.writeInt(paymentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Services> {
        override fun createFromParcel(parcel: Parcel): Services {
            return Services(parcel)
        }

        override fun newArray(size: Int): Array<Services?> {
            return arrayOfNulls(size)
        }
    }
}
