/*
 * Parcels a marker type's optional name plus two longs, reading them in the exact order
 * writeToParcel writes them.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

data class MarkerType(
    val name: String? = null,
    val id: Long,
    var type: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    /**
     * Name goes first and carries its own null marker; reordering these writes without changing
     * the constructor would misalign the two longs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
        parcel.writeLong(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkerType> {
        override fun createFromParcel(parcel: Parcel): MarkerType {
            return MarkerType(parcel)
        }

        override fun newArray(size: Int): Array<MarkerType?> {
            return arrayOfNulls(size)
        }
    }
}
