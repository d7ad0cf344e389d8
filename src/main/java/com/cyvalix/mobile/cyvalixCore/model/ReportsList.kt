/*
 * Holds one report entry, filled either from a JSON object via fromJSON or from an Android Parcel
 * via the protected constructor. The parcel constructor reads the six fields in exactly the order
 * writeToParcel writes them, so the two must change together. fromJSON mutates this instance and
 * returns it, so ReportsList().fromJSON(json) works in one expression.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONException
import org.json.JSONObject

import kotlin.text.Regex

class ReportsList : Parcelable {

    var reportName: String? = null

    var reportId = 0L

    var dateOperatorId = 0

    var startDate: String? = null

    var endDate: String? = null

    var type: String? = null


    constructor()

    protected constructor(`in`: Parcel) {
        reportName = `in`.readString()
        reportId = `in`.readLong()
        dateOperatorId = `in`.readInt()
        startDate = `in`.readString()
        endDate = `in`.readString()
        type = `in`.readString()
    }

    fun fromJSON(jsonObject: JSONObject): ReportsList {
        reportName = jsonObject.optString("name")
        reportId = jsonObject.optLong("id")
        dateOperatorId = jsonObject.optInt("dateOperator")


        val dateValue = jsonObject.optString("dateValue")
        // Splitting always yields at least one element, so index 0 exists even when dateValue is
        // missing and optString returns an empty string. "a,b" gives start a and end b, while "a"
        // gives start a and end empty.
        val dateValueArray = dateValue.trim { it <= ' ' }.split(Regex(",")).toTypedArray()
        startDate = dateValueArray[0]
        endDate = if (dateValueArray.size > 1) dateValueArray[1] else ""

        val chartState = jsonObject.optString("chartState")
        // A missing or non-JSON chartState makes the JSONObject constructor throw. The exception
        // is only printed, and type keeps its earlier value.
        try {
            type = JSONObject(chartState).optString("type")

        } catch (e: JSONException) {
            e.printStackTrace()
        }


        return this

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reportName)
        dest.writeLong(reportId)
        dest.writeInt(dateOperatorId)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportsList> = object : Parcelable.Creator<ReportsList> {
            override fun createFromParcel(`in`: Parcel): ReportsList {
                return ReportsList(`in`)
            }

            override fun newArray(size: Int): Array<ReportsList?> {
                return arrayOfNulls(size)
            }
        }
    }

}
