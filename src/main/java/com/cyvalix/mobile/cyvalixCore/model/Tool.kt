/*
 * Models a tool record that Android can pass between components as a Parcelable. Each nullable
 * field is written as an int presence flag, 1 or 0, followed by its value only when the flag is 1.
 * The Parcel constructor reads the same flags and values in the same order, so any field added or
 * reordered must change both sides together. The nested toolType is written and read through
 * ToolType's own writeToParcel and CREATOR.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Tool(
    var id: Long? = 0,
    var issuingUnit: Int? = 0,
    var rate: Double? = 0.0,
    var toolType: ToolType? = null,
    var quantity: Double? = 0.0,
    var cost: Double? = 0.0
) : Parcelable {
    /**
     * Reads the six fields in the order writeToParcel wrote them; a flag of 0 gives null and reads
     * no value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it != 0) {
                parcel.readLong()
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                parcel.readInt()
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                parcel.readDouble()
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                // Hands the parcel to ToolType's creator, which reads its own name and flags
                // before Tool reads quantity.
                ToolType.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                parcel.readDouble()
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                parcel.readDouble()
            } else {
                null
            }
        }
    ) {
    }

    /**
     * For example, id = 5 with issuingUnit = null writes 1, 5L, 0, and then moves on to the rate
     * flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }

        issuingUnit?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        rate?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }

        toolType?.let {
            parcel.writeInt(1)
            // The nested ToolType writes straight into the same parcel, with no length prefix.
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }

        quantity?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }

        cost?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the name the Parcelable convention looks up.
     */
    companion object CREATOR : Parcelable.Creator<Tool> {
        override fun createFromParcel(parcel: Parcel): Tool {
            return Tool(parcel)
        }

        override fun newArray(size: Int): Array<Tool?> {
            // The array slots start as null for the caller to fill.
            return arrayOfNulls(size)
        }
    }

}
