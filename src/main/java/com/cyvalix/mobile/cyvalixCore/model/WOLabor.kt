/*
 * Holds an id, cost, nested Labor, start and end times and duration, and flattens them into an
 * Android Parcel so the object can be passed as a Parcelable. Each nullable field is written as an
 * int flag, 1 if present and 0 if null, and the value follows only when the flag is 1. CREATOR
 * reads the flags and values back in the same field order, so writeToParcel and createFromParcel
 * must always change together.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class WOLabor(var id: Long? = 0, var cost: Double? = 0.0, var labour: Labor? = null,
                   var startTime: Long? = 0, var endTime: Long? = 0, var duration: Double? = 0.0) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WOLabor> = object : Parcelable.Creator<WOLabor> {
            // Arguments are read in write order; a 0 flag gives null and consumes no value, so the
            // next read is already the following field's flag.
            override fun createFromParcel(source: Parcel): WOLabor = WOLabor(
                    source.readInt().let { if (it != 0) source.readLong() else null },
                    source.readInt().let { if (it != 0) source.readDouble() else null },
                    source.readInt().let { if (it != 0) Labor.CREATOR.createFromParcel(source) else null },
                    source.readInt().let { if (it != 0) source.readLong() else null },
                    source.readInt().let { if (it != 0) source.readLong() else null },
                    source.readInt().let { if (it != 0) source.readDouble() else null }
            )

            override fun newArray(size: Int): Array<WOLabor?> = arrayOfNulls(size)
        }
    }

    override fun describeContents()= 0

    /**
     * A null startTime writes only 0, while a startTime of 0 writes 1 then 0L, so null and the
     * zero defaults come back distinct.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id != null) {
            writeInt(1)
            writeLong(id!!)
        } else {
            writeInt(0)
        }
        if (cost != null) {
            writeInt(1)
            writeDouble(cost!!)
        } else {
            writeInt(0)
        }
        if (labour != null) {
            writeInt(1)
            labour!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (startTime != null) {
            writeInt(1)
            writeLong(startTime!!)
        } else {
            writeInt(0)
        }
        if (endTime != null) {
            writeInt(1)
            writeLong(endTime!!)
        } else {
            writeInt(0)
        }
        if (duration != null) {
            writeInt(1)
            writeDouble(duration!!)
        } else {
            writeInt(0)
        }
    }
}
