/*
 * Represents a stock item with its issuing unit, nested type, quantity and cost, parcelled field
 * by field. Each nullable field is written as an int flag, and the value follows only when the
 * flag is 1. CREATOR reads the flags and values back in the same order, so the two methods must
 * change together.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Item(
    var id: Long? = 0,
    var issuingUnit: Int? = 0,
    var itemType: ItemType? = null,
    var quantity: Double? = 0.0,
    var cost: Double? = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.id != null) {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }

        if (this.issuingUnit != null) {
            parcel.writeInt(1)
            parcel.writeInt(issuingUnit!!)
        } else {
            parcel.writeInt(0)
        }

        if (this.itemType != null) {
            parcel.writeInt(1)
            // The nested ItemType writes its own layout inline, and ItemType.createFromParcel then
            // consumes it from the same position.
            itemType?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (this.quantity != null) {
            parcel.writeInt(1)
            parcel.writeDouble(quantity!!)
        } else {
            parcel.writeInt(0)
        }

        if (this.cost != null) {
            parcel.writeInt(1)
            parcel.writeDouble(cost!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // Example: an id of 5 with every other field null reads back as flag 1, the long 5,
            // then four 0 flags.
            return Item(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) ItemType.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null)
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
