/*
 * IndoorFloorPlan bundles a plan's optional name, ids, geometry string, markers and marked zones
 * with a required floor and building, and moves them through a Parcel. Nullable longs are written
 * as an int flag followed by the value, and lists as a flag, a count, then each element. Floor and
 * building come last, with no flag, because neither can be null. The Parcel constructor reads the
 * same sequence back, and CREATOR delegates to it.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

data class IndoorFloorPlan(
    val name: String? = null,
    val id: Long? = null,
    val fileId: Long? = null,
    val geometry: String? = null,
    val markers: List<Markers>? = emptyList(),
    val markedZones: List<MarkedZone>? = emptyList(),
    val floor: Floor,
    val building: Building
) : Parcelable {
    /**
     * A list written as null comes back as null rather than empty. An empty list writes flag 1 and
     * size 0, and reads back as an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // This size sets how many Markers records are consumed. For example, size 3 calls
            // Markers.CREATOR three times before the zone flag is read.
            val size = parcel.readInt()
            ArrayList<Markers>(size).apply {
                repeat(size) { add(Markers.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<MarkedZone>(size).apply {
                repeat(size) { add(MarkedZone.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        },
        Floor.CREATOR.createFromParcel(parcel),
        Building.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (fileId != null) {
            parcel.writeInt(1)
            parcel.writeLong(fileId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(geometry)
        // Lists are written as presence flag, size, then each element
        if (markers != null) {
            parcel.writeInt(1)
            parcel.writeInt(markers.size)
            for (marker in markers) {
                marker.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (markedZones != null) {
            parcel.writeInt(1)
            parcel.writeInt(markedZones.size)
            for (zone in markedZones) {
                zone.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // No presence flag is written here, which matches the unconditional createFromParcel calls
        // at the end of the constructor.
        floor.writeToParcel(parcel, 0)
        building.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndoorFloorPlan> {
        override fun createFromParcel(parcel: Parcel): IndoorFloorPlan {
            return IndoorFloorPlan(parcel)
        }

        override fun newArray(size: Int): Array<IndoorFloorPlan?> {
            return arrayOfNulls(size)
        }
    }
}
