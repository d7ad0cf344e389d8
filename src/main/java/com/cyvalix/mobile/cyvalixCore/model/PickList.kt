/*
 * Holds one selectable option with an optional value, label and selection flag, and carries it
 * through a Parcel. Each nullable primitive is written as an int marker: 1 followed by the value,
 * or a lone 0 when null. createFromParcel reads the same sequence in the same order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PickList(
    val value: Long? = null,
    val label: String? = null,
    var isSelected: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        value?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run { parcel.writeInt(0) }

        parcel.writeString(label)

        // A present flag takes two ints: true writes 1,1 and false writes 1,0, while null writes
        // just 0.
        isSelected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<PickList> {
        override fun createFromParcel(parcel: Parcel): PickList {
            return PickList(
                value = when (parcel.readInt()) {
                    0 ->  null
                    else -> parcel.readLong()
                },
                    label = parcel.readString(),
                isSelected = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
            )
        }

        override fun newArray(size: Int): Array<PickList?> {
            return arrayOfNulls(size)
        }
    }
}
