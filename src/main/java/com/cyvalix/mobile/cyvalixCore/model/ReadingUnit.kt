/*
 * Describes one reading unit, with its names, symbol, an optional Metric and an optional id, and
 * parcels it for Android. Strings are written directly, while Metric and unitId each get a 1/0
 * presence flag. CREATOR reads the same values in the same order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class ReadingUnit(
    val displayName: String? = null,
    val name: String? = null,
    val symbol: String? = null,
    val metric: Metric? = null,
    val unitId: Long? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(name)
        parcel.writeString(symbol)
        // A null Metric writes only the 0 flag, so the reader skips calling Metric.CREATOR.
        if (metric != null) {
            parcel.writeInt(1)
            metric.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)

        // The flag separates a missing id from a stored 0L, since writeLong alone cannot carry
        // null.
        if (unitId != null) {
            parcel.writeInt(1)
            parcel.writeLong(unitId)
        } else
            parcel.writeInt(0)

    }

    class Creator : Parcelable.Creator<ReadingUnit> {
        override fun createFromParcel(`in`: Parcel): ReadingUnit {
            return ReadingUnit(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() != 0) Metric.CREATOR.createFromParcel(`in`) else null,
                if (`in`.readInt() != 0) `in`.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<ReadingUnit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
