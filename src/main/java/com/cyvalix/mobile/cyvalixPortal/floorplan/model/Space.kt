package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The space behind a marked zone, locker or parking stall. Nullable fields are written after a 1/0
 * presence flag; the parcel constructor reads them in the same order.
 */
data class Space(
    val id: Long,
    val name: String? = null,
    val floorId: Long? = null,
    val maxOccupancy: Int = -1,
    val spaceCategory: SpaceCategory? = null
) : Parcelable {

    data class SpaceCategory(val id: Long? = null, val name: String? = null)

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readInt(),
        if (parcel.readInt() != 0) {
            SpaceCategory(if (parcel.readInt() != 0) parcel.readLong() else null, parcel.readString())
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        if (floorId != null) {
            parcel.writeInt(1)
            parcel.writeLong(floorId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(maxOccupancy)
        if (spaceCategory != null) {
            parcel.writeInt(1)
            if (spaceCategory.id != null) {
                parcel.writeInt(1)
                parcel.writeLong(spaceCategory.id)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(spaceCategory.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Space> {
        override fun createFromParcel(parcel: Parcel): Space {
            return Space(parcel)
        }

        override fun newArray(size: Int): Array<Space?> {
            return arrayOfNulls(size)
        }
    }
}
