/*
 * Carries a department's optional name, numeric id and optional color string as a Parcelable.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

data class Department(val name : String ? = null, val id : Long, var color : String? =  null ) : Parcelable{
    /**
     * Reads name, id and color in the same order writeToParcel writes them. Reordering either side
     * would shift every later value.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readLong(), parcel.readString()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
        parcel.writeString(color)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Department>{
        override fun createFromParcel(parcel: Parcel): Department{
            return Department(parcel)
        }

        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }

    }
}
