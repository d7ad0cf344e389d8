/*
 * Holds one nullable id and passes it through an Android Parcel, writing an int presence flag
 * before the long so a null id survives the round trip.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Dept(
    var id: Long?=-1
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Dept> {
        override fun createFromParcel(parcel: Parcel): Dept {
            // The flag is read first: 0 gives a null id, and any other value means a long follows.
            return Dept(
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Dept?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
        }
    }

}
