/*
 * Parcels a marked zone whose fields are all optional, writing them in declaration order and
 * reading them back in that same order. Each nullable long, boolean or nested Space gets a leading
 * int flag, so a missing value takes no further slots. Strings need no flag because Parcel strings
 * can already hold null.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

data class MarkedZone(
    val label : String? = null,
    val id: Long?=null,
    val space: Space?=null,
    val geometry : String? = null,
    val properties : String? = null,
    val isReservable : Boolean? = null,
    val type : String? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 0 means no long follows, so the constructor passes null and the next read
            // lands on the space flag.
            if(it!=0){
                parcel.readLong()
            } else null
        },
        parcel.readInt().let {
            if(it!=0){
                Space.CREATOR.createFromParcel(parcel)
            } else null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if(it!=0){
                // Booleans travel as ints: after a set flag, nonzero reads back as true, so
                // writing 1 for true and 0 for false round-trips, e.g. flag 1 then 0 gives false.
                parcel.readInt()!=0
            } else null
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if(id != null){
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

        if(space != null){
            parcel.writeInt(1)
            space.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(geometry)
        parcel.writeString(properties)

        if(isReservable != null){
            parcel.writeInt(1)
            val b = isReservable?.let { if(it) 1 else 0 }
            parcel.writeInt(b ?: 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(type)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkedZone> {
        override fun createFromParcel(parcel: Parcel): MarkedZone {
            return MarkedZone(parcel)
        }

        override fun newArray(size: Int): Array<MarkedZone?> {
            return arrayOfNulls(size)
        }
    }

}
