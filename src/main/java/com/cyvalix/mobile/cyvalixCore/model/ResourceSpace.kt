/*
 * Carries an optional SpaceCategory through an Android Parcel: writeToParcel emits a presence flag
 * then the category's own data, and CREATOR reads them back in that same order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class ResourceSpace (val spaceCategory: SpaceCategory? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present category, 0 a missing one
        if (spaceCategory != null) {
            parcel.writeInt(1)
            spaceCategory.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
    
    companion object CREATOR : Parcelable.Creator<ResourceSpace> {
        override fun createFromParcel(parcel: Parcel): ResourceSpace {
            // Any nonzero flag counts as present, and the flag has to be consumed before the
            // category's fields, or every later read in the parcel shifts.
            return ResourceSpace(
                if (parcel.readInt() != 0) SpaceCategory.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ResourceSpace?> {
            return arrayOfNulls(size)
        }
    }
}
