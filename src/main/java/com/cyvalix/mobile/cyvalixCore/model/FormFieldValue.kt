/*
 * Holds one value entered for a form field, with its visibility and position, and carries it
 * through a Parcel or fills it from JSON. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them. fromJSONObject overwrites the current instance and returns it
 * for chaining.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class FormFieldValue() : Parcelable {
    /**
     * Leaves fieldId, sequence and index at 0.
     */
    constructor(id: Long, value: String?, isVisible: Boolean) : this() {
        this.id = id
        this.value = value
        this.isVisible = isVisible
    }

    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
        id = parcel.readLong()
        fieldId = parcel.readLong()
        // Visibility travels as a single byte, 1 for true and 0 for false.
        isVisible = parcel.readByte() != 0.toByte()
        sequence = parcel.readInt()
        index = parcel.readInt()
    }

    var value: String? = null
    var id: Long = 0
    var fieldId: Long = 0
    var isVisible = true
    var sequence = 0
    var index = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeLong(id)
        parcel.writeLong(fieldId)
        parcel.writeByte((if (isVisible) 1 else 0).toByte())
        parcel.writeInt(sequence)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Missing keys fall back to org.json defaults: 0 for numbers, an empty string for value, and
     * false for visible, which replaces the field's default of true.
     */
    fun fromJSONObject(fldObject: JSONObject): FormFieldValue {
        id = fldObject.optLong("id")
        fieldId = fldObject.optLong("fieldId")
        sequence = fldObject.optInt("sequence")
        index = fldObject.optInt("index")
        value = fldObject.optString("value")
        isVisible = fldObject.optBoolean("visible")
        return this
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormFieldValue> {
            override fun createFromParcel(parcel: Parcel): FormFieldValue {
                return FormFieldValue(parcel)
            }

            override fun newArray(size: Int): Array<FormFieldValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
