/*
 * Holds an id, end and start times, cost, duration, a nested Services and a quantity, and writes
 * them to an Android Parcel as a Parcelable. Each nullable field is preceded by an int flag, 1
 * when present and 0 when null, with the value written only after a 1. createFromParcel reads
 * flags and values in exactly the write order, which here puts endTime before startTime, the
 * reverse of WOLabor, so moving a field on one side alone shifts every later read.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class WOService(var id: Long? = 0, var endTime: Long? = 0, var startTime: Long? = 0, var cost: Double? = 0.0,
                     var duration: Double? = 0.0, var service: Services? = null,
                     var quantity: Int? = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WOService> = object : Parcelable.Creator<WOService> {
            // Each let reads a flag and then reads the value only if the flag is nonzero, so a
            // null field occupies one int in the parcel.
            override fun createFromParcel(source: Parcel): WOService = WOService(
                    source.readInt().let { if (it != 0) source.readLong() else null },
                    source.readInt().let { if (it != 0) source.readLong() else null },
                    source.readInt().let { if (it != 0) source.readLong() else null },
                    source.readInt().let { if (it != 0) source.readDouble() else null },
                    source.readInt().let { if (it != 0) source.readDouble() else null },
                    source.readInt().let { if (it != 0) Services.CREATOR.createFromParcel(source) else null },
                    source.readInt().let { if (it != 0) source.readInt() else null }
            )

            override fun newArray(size: Int): Array<WOService?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Null survives the round trip unchanged; a field set to null writes just its 0 flag, while
     * the defaults such as 0.0 are written with a 1 flag and come back as values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id != null) {
            writeInt(1)
            writeLong(id!!)
        } else {
            writeInt(0)
        }
        if (endTime != null) {
            writeInt(1)
            writeLong(endTime!!)
        } else {
            writeInt(0)
        }
        if (startTime != null) {
            writeInt(1)
            writeLong(startTime!!)
        } else {
            writeInt(0)
        }
        if (cost != null) {
            writeInt(1)
            writeDouble(cost!!)
        } else {
            writeInt(0)
        }
        if (duration != null) {
            writeInt(1)
            writeDouble(duration!!)
        } else {
            writeInt(0)
        }
        if (service != null) {
            writeInt(1)
            service!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (quantity != null) {
            writeInt(1)
            writeInt(quantity!!)
        } else {
            writeInt(0)
        }
    }

}
