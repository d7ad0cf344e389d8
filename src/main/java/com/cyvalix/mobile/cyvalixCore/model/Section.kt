/*
 * Holds one form section parsed from JSON, with its custom form fields, and passes it between
 * components as a Parcelable. fromJSON fills this instance and returns it, so
 * Section().fromJSON(json) creates and parses a section in one expression. The parcel constructor
 * must read values in the same order writeToParcel writes them: three longs, an int, a showLabel
 * byte, then the name.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONException
import org.json.JSONObject

class Section: Parcelable {
    var id: Long = 0
    var formId: Long = 0
    var orgId: Long = 0
    var sequenceNumber: Int = 0
    var showLabel: Boolean? = null
    var name: String? = null
    var fields: ArrayList<CustomFormFields> = ArrayList()

    /**
     * Missing keys take the org.json defaults: 0 for the numbers, false for showLabel and an empty
     * string for name.
     */
    fun fromJSON(sectionData: JSONObject): Section {
        try {
            id = sectionData.optLong("id")
            formId = sectionData.optLong("formId")
            orgId = sectionData.optLong("orgId")
            sequenceNumber = sectionData.optInt("sequenceNumber")
            showLabel = sectionData.optBoolean("showLabel")
            name = sectionData.optString("name")

            val fieldsData = sectionData.optJSONArray("fields")
            if (fieldsData != null) {
                val fieldList: MutableList<CustomFormFields> =
                    ArrayList()
                val len = fieldsData.length()
                for (i in 0 until len) {
                    // An element that is not a JSONObject throws ClassCastException, which the
                    // JSONException handler does not catch.
                    val field = fieldsData[i] as JSONObject
                    fieldList.add(CustomFormFields().fromJSONObject(field))
                }
                this.setFields(fieldList)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }

    fun setFields(fields: List<CustomFormFields>) {
        // The list is cast, not copied, so a List that is not an ArrayList throws
        // ClassCastException.
        this.fields = fields as ArrayList<CustomFormFields>
    }
    fun getFields(): List<CustomFormFields> {
        return fields
    }

    constructor() {}

    protected constructor(`in`: Parcel) {
        id = `in`.readLong()
        formId = `in`.readLong()
        orgId = `in`.readLong()
        sequenceNumber = `in`.readInt()
        val tmpShowLabel = `in`.readByte().toInt()
        // Byte 0 becomes null, 1 becomes true and any other value becomes false.
        showLabel = if (tmpShowLabel == 0) null else tmpShowLabel == 1
        name = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(formId)
        dest.writeLong(orgId)
        dest.writeInt(sequenceNumber)
        // Encodes the nullable Boolean as one byte: null as 0, true as 1 and false as 2. For
        // example, showLabel = false writes 2, which is read back as false.
        dest.writeByte((if (showLabel == null) 0 else if (showLabel!!) 1 else 2).toByte())
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
            override fun createFromParcel(`in`: Parcel): Section {
                return Section(`in`)
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls<Section>(size)
            }
        }
    }
}
