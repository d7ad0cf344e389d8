/*
 * Wraps an optional rule name so it can travel between Android components as a Parcelable.
 * writeString and readString carry a null name through as null, so no presence flag is needed.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class ApprovalRule (
    var name: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApprovalRule> {
        override fun createFromParcel(parcel: Parcel): ApprovalRule {
            return ApprovalRule(parcel)
        }

        override fun newArray(size: Int): Array<ApprovalRule?> {
            return arrayOfNulls(size)
        }
    }
}
