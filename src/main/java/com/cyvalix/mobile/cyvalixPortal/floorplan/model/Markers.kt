/*
 * Parcels a map marker with an optional desk and optional marker type around a block of plain
 * fields. Both nested objects go through their own CREATOR and writeToParcel, each guarded by an
 * int presence flag. writeToParcel must mirror the constructor's read order exactly, or every
 * later field is read from the wrong offset.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

data class Markers(
    val desk:Desk? = null,
    val label : String? = null,
    val id : Long,
    val geometry : String? = null,
    val properties : String? = null,
    val type : String? = null,
    val markerType : MarkerType? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if(it!=0){
                Desk.CREATOR.createFromParcel(parcel)
            } else null
        },
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if(it!=0){
                MarkerType.CREATOR.createFromParcel(parcel)
            } else null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The desk flag comes before everything else, so a null desk costs one int and the label
        // is read right after it.
        if(desk != null){
            parcel.writeInt(1)
            desk.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }


        parcel.writeString(label)
        parcel.writeLong(id)
        parcel.writeString(geometry)
        parcel.writeString(properties)
        parcel.writeString(type)

        // Written last to match the constructor's final read; nested writes pass 0 rather than the
        // caller's flags.
        if(markerType != null){
            parcel.writeInt(1)
            markerType.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Markers> {
        override fun createFromParcel(parcel: Parcel): Markers {
            return Markers(parcel)
        }

        override fun newArray(size: Int): Array<Markers?> {
            return arrayOfNulls(size)
        }
    }
}
