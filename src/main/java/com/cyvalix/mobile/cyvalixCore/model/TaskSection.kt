/*
 * Carries a task section's ids, sequence number, name and flags between Android components as a
 * Parcelable. writeToParcel writes each nullable number or Boolean as a 1/0 presence flag followed
 * by its value, and createFromParcel reads the same sequence back, so both methods must keep one
 * field order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class TaskSection(
    val id: Long? = null,
    val parentTicketId: Long? = null,
    val sequenceNumber: Int? = null,
    val name: String? = null,
    val preRequest: Boolean? = null,
    val editable: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

        if (parentTicketId != null) {
            parcel.writeInt(1)
            parcel.writeLong(parentTicketId)
        } else {
            parcel.writeInt(0)
        }

        if (sequenceNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequenceNumber)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(name)

        // A nullable Boolean takes two ints, a presence flag and then 1 for true or 0 for false;
        // for example, false writes 1, 0 and null writes only 0.
        if (preRequest != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (preRequest) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // editable is non-null, so it is written as a single int with no presence flag.
        parcel.writeInt((if (editable) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<TaskSection> {
        override fun createFromParcel(parcel: Parcel): TaskSection {
            return TaskSection(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TaskSection?> {
            return arrayOfNulls(size)
        }
    }
}
