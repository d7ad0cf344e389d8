package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Data class to hold all info about Wo State
 *
 * @param formId id of the respective form
 * @param stateFlowId id of the state flow
 * @param name String name of the state
 * @param form reference to form instance
 * @param id (optional) of the state
 */
data class States(
    val formId: Long? = null,
    val stateFlowId: Long? = null,
    val name: String? = null,
    val form: Form? = null,
    val id: Long? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each nullable field is written as an int presence flag (1 or 0) followed by its value only
     * when present, so a null takes four bytes and no value slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (formId != null) {
            parcel.writeInt(1)
            parcel.writeLong(formId)
        } else {
            parcel.writeInt(0)
        }

        if (stateFlowId != null) {
            parcel.writeInt(1)
            parcel.writeLong(stateFlowId)
        } else {
            parcel.writeInt(0)
        }

        // The field order here must match the constructor argument order in createFromParcel
        // exactly, because Parcel reads are positional and a mismatch shifts every later field.
        parcel.writeString(name)
        // The nested form is written inline with its own writeToParcel rather than as a Parcelable
        // wrapper, so the reader must call Form.CREATOR directly after seeing the flag.
        if (form != null) {
            parcel.writeInt(1)
            form.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<States> {
        /**
         * Kotlin evaluates arguments left to right, which keeps these reads in the same order as
         * the writes above.
         */
        override fun createFromParcel(parcel: Parcel): States {
            return States(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<Form>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<States?> {
            return arrayOfNulls(size)
        }
    }
}
