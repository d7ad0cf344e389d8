/*
 * Lists the desk types, each with a display label. A constant is parcelled by its name so that
 * createFromParcel can recover it with valueOf.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

enum class DESKTYPE(val displayName: String) : Parcelable{

    Assigned("Assignable"), HOT("HOT"), Hotel("Hotel"), NONE("None");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DESKTYPE>{
        override fun createFromParcel(parcel: Parcel): DESKTYPE{
            // valueOf needs the exact constant name, such as Assigned, not the display label.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DESKTYPE?> {
            return arrayOfNulls(size)
        }

    }
}
