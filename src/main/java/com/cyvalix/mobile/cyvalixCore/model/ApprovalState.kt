/*
 * Describes an approval state, with an optional embedded Form and the ids of the states it moves
 * from and to, and makes it Parcelable. writeToParcel stores each nullable number or Form behind a
 * 1 or 0 flag, and the secondary constructor reads flags and values back in the same order, so
 * adding or reordering a field means changing both. The name needs no flag because readString
 * returns null for a null write.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ApprovalState(
    val formId: Long? = null,
    val form: Form? = null,
    val name: String? = null,
    val id: Long? = null,
    val buttonType: Int? = null,
    var fromStateId: Long? = null,
    var toStateId: Long? = null

): Parcelable {
    // each nullable value is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcelableCreator<Form>().createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (formId != null) {
            parcel.writeInt(1)
            parcel.writeLong(formId)
        } else {
            parcel.writeInt(0)
        }
        if (form != null) {
            parcel.writeInt(1)
            // Form is written by its own writeToParcel but read back through the kotlinx.parcelize
            // creator for Form, so both must agree on Form's field layout.
            form.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (buttonType != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttonType)
        } else {
            parcel.writeInt(0)
        }
        // fromStateId and toStateId are var properties, so they are copied into locals to allow a
        // smart cast to Long; for example toStateId = 7 writes 1 then 7.
        val fromStateId = this.fromStateId
        if (fromStateId != null) {
            parcel.writeInt(1)
            parcel.writeLong(fromStateId)
        } else {
            parcel.writeInt(0)
        }
        val toStateId = this.toStateId
        if (toStateId != null) {
            parcel.writeInt(1)
            parcel.writeLong(toStateId)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApprovalState> {
        override fun createFromParcel(parcel: Parcel): ApprovalState {
            return ApprovalState(parcel)
        }

        override fun newArray(size: Int): Array<ApprovalState?> {
            return arrayOfNulls(size)
        }
    }
}
