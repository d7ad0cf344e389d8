/*
 * Pairs an approver type with a JSON value and parcels both: the enum travels by its name behind a
 * presence flag, and the JSON travels as text.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import com.cyvalix.mobile.cyvalixCore.Constants
import com.google.gson.JsonElement
import com.google.gson.JsonParser

data class PendingApprovalList (

        var type: Constants.ApproverTypes? = null,
        var value: JsonElement? = null

        ):Parcelable{

    /**
     * A nonzero flag means a name string follows; valueOf throws IllegalArgumentException if that
     * name is not a constant of ApproverTypes. A null string leaves value null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { Constants.ApproverTypes.valueOf(parcel.readString()!!) },
            parcel.readString()?.let { JsonParser().parse(it) }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With a null type only the 0 flag is written, matching the reader, which then skips the
        // name.
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // The element is written as JSON text; the reader parses it back to a
        // JsonElement.
        parcel.writeString(value?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingApprovalList> {
        override fun createFromParcel(parcel: Parcel): PendingApprovalList {
            return PendingApprovalList(parcel)
        }

        override fun newArray(size: Int): Array<PendingApprovalList?> {
            return arrayOfNulls(size)
        }
    }
}
