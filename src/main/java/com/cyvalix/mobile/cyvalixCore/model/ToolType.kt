/*
 * Makes a tool type parcelable. The name goes straight through writeString, since Parcel handles a
 * null string itself. The nullable isRotating is written as a presence flag and then 1 or 0. The
 * Parcel constructor reads the same sequence back.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class ToolType(
    var name: String? = "",
    var isRotating: Boolean? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) {
                // Any nonzero stored int reads back as true.
                parcel.readInt() != 0
            } else {
                null
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        isRotating?.let {
            parcel.writeInt(1)
            // The value is written only after the presence flag of 1.
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToolType> {
        override fun createFromParcel(parcel: Parcel): ToolType {
            return ToolType(parcel)
        }

        override fun newArray(size: Int): Array<ToolType?> {
            return arrayOfNulls(size)
        }
    }
}
