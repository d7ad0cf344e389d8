/*
 * Carries a module's id and status across Parcel boundaries. The id is preceded by a 1/0 presence
 * flag so that null survives the round trip, and status is written as a nullable string.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class ModuleState (

        var id: Long? = null,
        var status: String? = null

    ):Parcelable{


    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the 0 flag, which tells the reader to skip readLong.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<ModuleState> {
        override fun createFromParcel(parcel: Parcel): ModuleState {
            return ModuleState(parcel)
        }

        override fun newArray(size: Int): Array<ModuleState?> {
            return arrayOfNulls(size)
        }
    }

}
