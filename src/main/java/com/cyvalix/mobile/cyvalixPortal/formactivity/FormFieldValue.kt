/*
 * Holds one selectable option of a form field, read from JSON by fromJSONObject and carried
 * between components as a Parcelable. writeToParcel and the Parcel constructor must list the
 * values in the same order, value first and index last, because the parcel stores them without
 * names.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class FormFieldValue : Parcelable {
var id: Long = 0
var value: String? = null
var fieldId: Long = 0
var isVisible: Boolean = true
var sequence: Int = 0
var index: Int = 0

    constructor() {
        isVisible = true
    }

    constructor(valueId: Long, value: String?, isVisible: Boolean) {
        this.isVisible = true
        id = valueId
        this.value = value
        this.isVisible = isVisible
    }

    /**
     * Reads in exactly the order writeToParcel writes; any nonzero byte means visible.
     */
    constructor(`in`: Parcel) {
        value = `in`.readString()
        id = `in`.readLong()
        fieldId = `in`.readLong()
        isVisible = `in`.readByte().toInt() != 0
        sequence = `in`.readInt()
        index = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeLong(id)
        dest.writeLong(fieldId)
        dest.writeByte((if (isVisible) 1 else 0).toByte())
        dest.writeInt(sequence)
        dest.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overwrites every property and returns this. An absent visible key makes isVisible false,
     * unlike the constructors' default of true; absent numbers become 0, and an absent value
     * becomes an empty string.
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
        val CREATOR: Parcelable.Creator<FormFieldValue> = object : Parcelable.Creator<FormFieldValue> {
            override fun createFromParcel(`in`: Parcel): FormFieldValue {
                return FormFieldValue(`in`)
            }

            override fun newArray(size: Int): Array<FormFieldValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
