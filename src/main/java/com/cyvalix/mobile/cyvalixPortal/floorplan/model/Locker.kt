/*
 * Carries a locker's names, id, optional employee and required space between Android components by
 * flattening them into a Parcel and rebuilding them in the same field order. The nullable employee
 * is preceded by an int flag, 1 when present and 0 when absent, which the reading constructor
 * checks before parsing it.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

data class Locker(
    val name : String? = null,
    val roomname : String? = null,
    val id : Long,
    val employee : Employee?,
    var space: Space
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt().let {
            // A nonzero flag means an Employee follows; 0 means nothing was written for it, so the
            // next read goes straight to the space.
            if (it!=0) {
                Employee.CREATOR.createFromParcel(parcel)
            } else null
        },
        Space.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(roomname)
        parcel.writeLong(id)
        if(employee != null){
            parcel.writeInt(1)
            employee.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }
        space.writeToParcel(parcel,0)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Locker> {
        override fun createFromParcel(parcel: Parcel): Locker {
            return Locker(parcel)
        }

        override fun newArray(size: Int): Array<Locker?> {
            return arrayOfNulls(size)
        }
    }

}
