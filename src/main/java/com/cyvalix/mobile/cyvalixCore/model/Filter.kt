/*
 * Collects per-field filter conditions, each a FilterValue keyed by field name, and converts them
 * to and from JSON. Both setFilterValue overloads create the map if it is null, add or replace the
 * entry for a field, and return the same Filter for chaining. fromJSON parses each key's object
 * into an operator and a value list and passes them through setFilterValue. getJson builds one
 * JSON entry per field from each FilterValue's own getJson.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class Filter() : Parcelable {
    /**
     * Maps field name to condition, and a later set for the same field overwrites the earlier
     * condition.
     */
    private var filters: Map<String?, FilterValue?>? = HashMap()
    protected constructor(parcel: Parcel) : this() {
        // Fills the freshly created map, using FilterValue's class loader to rebuild the values.
        parcel.readMap(filters!!, FilterValue::class.java.classLoader)
    }

    fun setFilterValue(field: String?, operatorId: Int, vararg value: MutableList<String>): Filter {
        if (filters == null) {
            filters = HashMap()
        }
        // The vararg lists are spread into FilterValue's own varargs; fromJSON passes one list
        // holding all of a field's values.
        val filterValue = FilterValue(operatorId, *value)
        (filters as MutableMap<String?, FilterValue?>)[field] = filterValue
        return this
    }

    fun setFilterValue(field: String?, operator: String?, vararg value: MutableList<String>): Filter {
        if (filters == null) {
            filters = HashMap()
        }
        val filterValue = FilterValue(operator, *value)
        (filters as MutableMap<String?, FilterValue?>)[field] = filterValue
        return this
    }

    fun removeFilter(field: String?) {
        (filters as MutableMap<String?, FilterValue?>).remove(field)
    }

    @Throws(JSONException::class)
    fun getJson(): JSONObject {
        val filters = getFilters()
        val hashFilterJson = JSONObject()
        for (field in filters!!.keys) {
            // Keys follow HashMap iteration order, so fields in the output object have no
            // guaranteed order.
            hashFilterJson.put(field, filters[field]?.getJson())
        }
        return hashFilterJson
    }

    fun getFilters(): Map<String?, FilterValue?>? {
        return filters
    }

    fun fromJSON(hashFilterJson: JSONObject): Filter {
        val fieldnames: Iterator<*> = hashFilterJson.keys()
        while (fieldnames.hasNext()) {
            val field = fieldnames.next() as String
            val value = ArrayList<String>()
            val filterJSON = hashFilterJson.optJSONObject(field)
            val valueArray = filterJSON.optJSONArray("value")
            // If the "value" array is missing or empty, the list stays empty, but the field is
            // still set.
            if (valueArray != null && valueArray.length() > 0) {
                val valueCount = valueArray.length()
                for (j in 0 until valueCount) {
                    val val1 = valueArray.optString(j)
                    value.add(val1)
                }
            }
            // A numeric operatorId takes precedence; the string operator is read only when
            // operatorId is absent.
            if (filterJSON.has("operatorId")) {
                val operatorId = filterJSON.optInt("operatorId")
                setFilterValue(field, operatorId, value)
            } else {
                val operator = filterJSON.optString("operator")
                setFilterValue(field, operator, value)
            }
        }
        return this
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TODO("Not yet implemented")
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(parcel)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
