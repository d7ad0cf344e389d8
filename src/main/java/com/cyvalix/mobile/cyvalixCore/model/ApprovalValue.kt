/*
 * Holds an optional value name and passes it between Android components as a Parcelable by writing
 * and reading one string; a null name round-trips as null through writeString and readString.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class ApprovalValue (
    val name: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApprovalValue> {
        override fun createFromParcel(parcel: Parcel): ApprovalValue {
            return ApprovalValue(parcel)
        }

        override fun newArray(size: Int): Array<ApprovalValue?> {
            return arrayOfNulls(size)
        }
    }
}
