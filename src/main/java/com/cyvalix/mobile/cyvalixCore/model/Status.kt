package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data Class to hold information about status field in  WO
 *
 * @param type string type
 */
data class Status(
    var type: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null type is preserved, since writeString and readString both carry null.
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        /**
         * This reads exactly one string, matching the single write, so nothing is left for an
         * enclosing parcel to misread.
         */
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(parcel.readString())
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
