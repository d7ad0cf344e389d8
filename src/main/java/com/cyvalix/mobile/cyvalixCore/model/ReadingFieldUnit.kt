/*
 * Holds a list of Metric objects and a map from integer keys to lists of ReadingUnit, and moves
 * both across an Android Parcel. writeToParcel flattens the two nullable collections into ints and
 * nested records, and CREATOR rebuilds an equal instance by reading them back in exactly that
 * order. Metric and ReadingUnit items use their own writeToParcel and CREATOR, so any layout
 * change must be made on both sides.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.HashMap

data class ReadingFieldUnit(

    val allMetrics: List<Metric>? = null,

    val MetricsWithUnits: HashMap<Int, List<ReadingUnit>>? = null,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable collection is preceded by a 1/0 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (allMetrics != null) {
            parcel.writeInt(1)
            // The count tells the reader how many Metric records follow; a list of 3 writes 1, 3,
            // then three Metric records.
            parcel.writeInt(allMetrics.size)
            for (metric in allMetrics) {
                metric.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (MetricsWithUnits != null) {
            parcel.writeInt(1)
            parcel.writeInt(MetricsWithUnits.size)
            for (entry in MetricsWithUnits) {
                // Each entry is written as key, unit count, then that many ReadingUnit records, so
                // an entry 5 -> [a, b] becomes 5, 2, a, b.
                parcel.writeInt(entry.key)
                parcel.writeInt(entry.value.size)
                for (unit in entry.value) {
                    unit.writeToParcel(parcel, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ReadingFieldUnit> {
        override fun createFromParcel(`in`: Parcel): ReadingFieldUnit {
            var allMetrics: ArrayList<Metric>? = null
            var metricsWithUnits: HashMap<Int, List<ReadingUnit>>? = null
            // Reads must mirror writeToParcel step for step; a zero flag leaves the field null
            // rather than empty.
            if (`in`.readInt() != 0) {
                var size = `in`.readInt()
                allMetrics = ArrayList(size)
                while (size != 0) {
                    allMetrics.add(Metric.CREATOR.createFromParcel(`in`))
                    size--
                }
            }
            if (`in`.readInt() != 0) {
                var size = `in`.readInt()
                metricsWithUnits = HashMap(size)
                while (size != 0) {
                    val key = `in`.readInt()
                    var unitCount = `in`.readInt()
                    val units = ArrayList<ReadingUnit>(unitCount)
                    while (unitCount != 0) {
                        units.add(ReadingUnit.CREATOR.createFromParcel(`in`))
                        unitCount--
                    }
                    // The order in which the map was written does not matter, since each list is
                    // put back under its own key.
                    metricsWithUnits.put(key, units)
                    size--
                }
            }
            return ReadingFieldUnit(
                allMetrics,
                metricsWithUnits
            )
        }

        override fun newArray(size: Int): Array<ReadingFieldUnit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * it up when unparcelling.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
