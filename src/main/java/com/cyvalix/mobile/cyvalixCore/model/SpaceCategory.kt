/*
 * Wraps an optional category id so it can be passed through an Android Parcel.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class SpaceCategory(
    val id : Long? = -1
) : Parcelable {
    /**
     * A 0 flag yields a null id, not the default -1.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) parcel.readLong() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the id, or only 0 when id is null, matching what the parcel
        // constructor reads.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpaceCategory> {
        override fun createFromParcel(parcel: Parcel): SpaceCategory {
            return SpaceCategory(parcel)
        }

        override fun newArray(size: Int): Array<SpaceCategory?> {
            return arrayOfNulls(size)
        }
    }
}
