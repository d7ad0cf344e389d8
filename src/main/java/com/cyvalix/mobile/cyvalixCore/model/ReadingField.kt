package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Parcelled field order is unit, id, metric marker and value, three strings, then enumMap.
 */
@Keep
data class ReadingField(
    val unit: String? = null,
    val id: Long = -1,
    val metric: Int? = null,
    val dataTypeEnum: String? = null,
    val trueValue: String? = null,
    val falseValue: String? = null,
    val enumMap: JsonElement? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeLong(id)
        // A present metric is written as a 1 marker followed by its value; an absent one as a single 0
        parcel.writeInt(metric?.let { parcel.writeInt(1); it } ?: 0)
        parcel.writeString(dataTypeEnum)
        parcel.writeString(trueValue)
        parcel.writeString(falseValue)
        // enumMap is written as its JSON text, or null when absent, and parsed back on read.
        parcel.writeString(enumMap?.toString())
    }

    companion object CREATOR : Parcelable.Creator<ReadingField> {
        override fun createFromParcel(parcel: Parcel): ReadingField {
            return ReadingField(
                unit = parcel.readString(),
                id = parcel.readLong(),
                metric = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                dataTypeEnum = parcel.readString(),
                trueValue = parcel.readString(),
                falseValue = parcel.readString(),
                enumMap = parcel.readString()?.let { JsonParser().parse(it) }
            )
        }

        override fun newArray(size: Int): Array<ReadingField?> {
            return arrayOfNulls(size)
        }
    }
}
