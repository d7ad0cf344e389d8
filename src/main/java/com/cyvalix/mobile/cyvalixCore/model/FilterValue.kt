/*
 * Carries one filter condition: an operator given either by name or by numeric id, plus a list of
 * string values. Instances come from the constructors or from a Parcel, or have their operator
 * fields filled in from JSON, and getJson turns them back into a JSON object. An operatorId of -1
 * means no id is set, and the JSON output then carries the operator name instead.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class FilterValue() : Parcelable {
    var operator: String? = null
    var operatorId: Int = -1
    var value: MutableList<String>? = null

    /**
     * Only the first list passed through the vararg is kept, and a call without one leaves value
     * null.
     */
    constructor(operatorId: Int, vararg value: MutableList<String>) : this() {
        this.operatorId = operatorId
        if (value.isNotEmpty()) {
            this.value = value[0]
        }

    }

    constructor(operator: String?, vararg value: MutableList<String>) : this() {
        this.operator = operator
        if (value.isNotEmpty()) {
            this.value = value[0]
        }

    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so changing either order
     * would misread the parcel.
     */
    protected constructor(parcel: Parcel) : this() {
        operator = parcel.readString()
        operatorId = parcel.readInt()
        value = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operator)
        parcel.writeInt(operatorId)
        parcel.writeStringList(value)
    }

    companion object CREATOR : Parcelable.Creator<FilterValue> {
        override fun createFromParcel(parcel: Parcel): FilterValue {
            return FilterValue(parcel)
        }

        override fun newArray(size: Int): Array<FilterValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sets only the operator fields and leaves value as it is, and a missing operatorId key gives
     * 0 rather than -1.
     */
    fun fromJSON(jsonObject: JSONObject): FilterValue {
        this.operatorId = jsonObject.optInt("operatorId")
        this.operator = jsonObject.optString("operator")
        return this
    }

    @Throws(JSONException::class)
    fun getJson(): JSONObject {
        val valuesJSONArray = JSONArray()
        var index = 0
        val valuesListSize = value?.size ?: 0
        while (index < valuesListSize) {
            val filterValue = value!![index]
            valuesJSONArray.put(filterValue)
            index++
        }
        val filterJSONObject = JSONObject()
        filterJSONObject.put("value", valuesJSONArray)
        // For example, operatorId 3 writes "operatorId":3 next to the value array, while -1 writes
        // the operator name instead.
        if (operatorId != -1) {
            filterJSONObject.put("operatorId", operatorId)
        } else {
            filterJSONObject.put("operator", operator)
        }
        return filterJSONObject
    }
}
