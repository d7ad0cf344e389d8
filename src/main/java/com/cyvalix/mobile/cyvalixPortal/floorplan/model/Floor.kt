/*
 * Floor pairs a floor's name and id with an optional building and the id of its indoor floor plan.
 * It writes them to a Parcel in a fixed order that the Parcel constructor mirrors.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

data class Floor(
    val name: String? = null,
    val id: Long,
    val building: Building?,
    var indoorFloorPlanId: Long
) : Parcelable {
    /**
     * The building flag is read before indoorFloorPlanId, so Building's creator must consume
     * exactly the bytes Building wrote, or the trailing long is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() != 0) Building.CREATOR.createFromParcel(parcel) else null,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
        // A presence flag precedes the nullable building
        if (building != null) {
            parcel.writeInt(1)
            building.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(indoorFloorPlanId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Floor> {
        override fun createFromParcel(parcel: Parcel): Floor {
            return Floor(parcel)
        }

        override fun newArray(size: Int): Array<Floor?> {
            return arrayOfNulls(size)
        }
    }
}
