/*
 * Carries a store room's optional id and name between Android components as a Parcelable, writing
 * a presence flag before the id so a null id survives the round trip.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class StoreRoom(
    var id: Long? = null,
    var name: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 or 0 flag must come before the long, because createFromParcel reads the fields
        // back in this same order.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<StoreRoom> {
        override fun createFromParcel(parcel: Parcel): StoreRoom {
            return StoreRoom(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoreRoom?> {
            return arrayOfNulls(size)
        }
    }
}
