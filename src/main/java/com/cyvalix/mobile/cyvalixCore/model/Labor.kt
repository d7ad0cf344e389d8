/*
 * Labor holds a name, cost, id and phone number and flattens them into an Android Parcel.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them: name, cost
 * flag and value, id flag and value, then phone number.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Labor(var name: String? =null, var cost: Double? = 0.0, var id : Long? = 0, var phoneNumber: Number? = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Nullable numbers are written as a presence flag followed by the value
        val cost = cost
        if (cost != null) {
            parcel.writeInt(1)
            parcel.writeDouble(cost)
        } else {
            parcel.writeInt(0)
        }
        val id = id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Labor> {
        override fun createFromParcel(parcel: Parcel): Labor {
            // A zero flag yields null rather than the 0.0 or 0 constructor default.
            return Labor(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readSerializable() as Number?,
            )
        }

        override fun newArray(size: Int): Array<Labor?> {
            return arrayOfNulls(size)
        }
    }
}
