/*
 * Carries a building's optional name and numeric id as a Parcelable. The parcel constructor reads
 * the string and then the long in the same order that writeToParcel writes them.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

data class Building(var name : String? = null, val id : Long) : Parcelable{
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readLong()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Building>{
        override fun createFromParcel(parcel: Parcel): Building{
            return Building(parcel)
        }

        override fun newArray(size: Int): Array<Building?> {
            return arrayOfNulls(size)
        }

    }

}
