/*
 * Holds one field of a form definition, filled from a server JSON object by fromJSONObject and
 * passed between Android components as a Parcelable. fromJSONObject reads the top-level keys, then
 * the nested "field" and "config" objects. It sends lookup names through setLookUpModuleName,
 * display type strings through getDisplayTypeEnum, and enum data through setUpEnumMap and
 * setUpEnumValues. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, because Parcel data is read by position. An instance can only be parcelled once
 * displayTypeEnum is set, which fromJSONObject always does.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import com.cyvalix.mobile.cyvalixCore.Constants

import org.json.JSONArray
import org.json.JSONObject

class CustomFormFields() : Parcelable {
    /**
     * TAG is written to and read from the parcel as its first value, and getDisplayTypeEnum uses
     * it as the log tag.
     */
    var TAG: String? = this.javaClass.simpleName
    var fieldId: Long = 0
    var name: String? = null
    var displayName: String? = null
    var displayTypeVal: String? = null
    var formId: Long = 0
    var required: Boolean = false
    var sequenceNumber: Int = 0
    var trueVal: String? = null
    var falseVal: String? = null
    var value: String? = null
    var isHideField: Boolean = false
    var isDisabled: Boolean = false
    /**
     * Defaults to true; fromJSONObject overwrites it only when a "field" object is present, and
     * there a missing "default" key yields false.
     */
    var isDefaultField = true
    var displayTypeEnum: Constants.FORM_DATATYPE? = null
    var specialType: String? = null
    var dataTypeEnum: String? = null
    /**
     * Starts as NONE and changes only through setLookUpModuleName(String?) or the Parcel
     * constructor, since the setter is private.
     */
    var lookUpModuleName = Constants.LOOKUP_MODULE.NONE
        private set
    var lookUpName: String? = null
    /**
     * Keys are ids parsed from the JSON key strings, e.g. {"3":"High"} gives 3L -> "High".
     */
    var enumMap = HashMap<Long, String?>()
    var enumValues = ArrayList<FormFieldValue>()
    /**
     * Starts at 1 and keeps that value unless the JSON "config" object contains "filterValue".
     */
    var filterValue: Int = 1
    var isFilterEnabled: Boolean = false


    /**
     * Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one but not the other shifts every later read.
     */
    protected constructor(`in`: Parcel) : this() {
        TAG = `in`.readString()
        fieldId = `in`.readLong()
        name = `in`.readString()
        displayName = `in`.readString()
        displayTypeVal = `in`.readString()
        formId = `in`.readLong()
        required = `in`.readByte().toInt() != 0
        sequenceNumber = `in`.readInt()
        trueVal = `in`.readString()
        falseVal = `in`.readString()
        value = `in`.readString()
        isHideField = `in`.readByte().toInt() != 0
        isDisabled = `in`.readByte().toInt() != 0
        isDefaultField = `in`.readByte().toInt() != 0
        // displayTypeEnum and lookUpModuleName are stored as enum constant names and rebuilt with
        // valueOf, so renaming a constant breaks reading of parcels written with the old name.
        displayTypeEnum = `in`.readString()?.let { Constants.FORM_DATATYPE.valueOf(it) }
        // writeToParcel always writes a non-null name here, so the !! holds for parcels it
        // produced.
        lookUpModuleName = `in`.readString()?.let { Constants.LOOKUP_MODULE.valueOf(it) }!!
        filterValue = `in`.readInt()
        isFilterEnabled = `in`.readByte().toInt() != 0
        // readMap and readList fill the collections created by the field initializers rather than
        // replacing them.
        `in`.readMap(enumMap as MutableMap<Long, Any?>, null)
        lookUpName = `in`.readString()
        `in`.readList(enumValues as MutableList<Any?>, FormFieldValue::class.java.classLoader)
        specialType = `in`.readString()
        dataTypeEnum = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(TAG)
        dest.writeLong(fieldId)
        dest.writeString(name)
        dest.writeString(displayName)
        dest.writeString(displayTypeVal)
        dest.writeLong(formId)
        dest.writeByte((if (required) 1 else 0).toByte())
        dest.writeInt(sequenceNumber)
        dest.writeString(trueVal)
        dest.writeString(falseVal)
        dest.writeString(value)
        dest.writeByte((if (isHideField) 1 else 0).toByte())
        dest.writeByte((if (isDisabled) 1 else 0).toByte())
        dest.writeByte((if (isDefaultField) 1 else 0).toByte())
        // Throws NullPointerException if displayTypeEnum is still null, e.g. on an instance that
        // never went through fromJSONObject.
        dest.writeString(displayTypeEnum!!.name)
        dest.writeString(lookUpModuleName.name)
        dest.writeInt(filterValue)
        dest.writeByte((if (isFilterEnabled) 1 else 0).toByte())
        dest.writeMap(enumMap as MutableMap<Any?, Any?>)
        dest.writeString(lookUpName)
        dest.writeList(enumValues as MutableList<Any?>)
        dest.writeString(specialType)
        dest.writeString(dataTypeEnum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The seven known names each pick their own constant and return. Any other non-empty string
     * gives CUSTOM, while null or "" leaves the current value (NONE by default). For example,
     * "assettype" gives ASSETTYPE and "building" gives CUSTOM. Matching is case-sensitive, so
     * "Site" gives CUSTOM.
     */
    fun setLookUpModuleName(lookUpModuleName: String?) {
        if (lookUpModuleName != null) {
            when (lookUpModuleName) {
                "ticketpriority" -> {
                    this.lookUpModuleName = Constants.LOOKUP_MODULE.PRIORITY; return
                }
                "ticketcategory" -> {
                    this.lookUpModuleName = Constants.LOOKUP_MODULE.CATEGORY; return
                }
                "urgency" -> {
                    this.lookUpModuleName = Constants.LOOKUP_MODULE.URGENCY; return
                }
                "site" -> {
                    this.lookUpModuleName = Constants.LOOKUP_MODULE.SITE; return
                }
                "assettype" -> {
                    this.lookUpModuleName = Constants.LOOKUP_MODULE.ASSETTYPE; return
                }
                "assetdepartment" -> {
                    this.lookUpModuleName = Constants.LOOKUP_MODULE.ASSETDEPARTMENT; return
                }
                "tickettype" -> {
                    this.lookUpModuleName = Constants.LOOKUP_MODULE.TICKETTYPE; return
                }
            }
        }
        if (lookUpModuleName != null && lookUpModuleName.length > 0) {
            this.lookUpModuleName = Constants.LOOKUP_MODULE.CUSTOM
        }
    }

    /**
     * Returns the live list, so changes the caller makes also change this field and what gets
     * parcelled.
     */
    fun getEnumValuesList(): List<FormFieldValue> {
        return enumValues
    }

    /**
     * The argument must actually be an ArrayList; for other List types the cast fails with
     * ClassCastException. The list is stored as is, not copied.
     */
    fun setEnumValues(enumValues: List<FormFieldValue>) {
        this.enumValues = enumValues as ArrayList<FormFieldValue>
    }

    /**
     * Fills this instance in place and returns it for chaining. Missing numeric or boolean keys
     * give 0 or false through the optX calls, and missing strings give "" rather than null. Enum
     * map entries and values are appended to the existing collections, so calling this twice on
     * one instance accumulates them.
     */
    fun fromJSONObject(jsonObject: JSONObject): CustomFormFields {

        Log.d("CustomFormFields", "form obj from json = $jsonObject")
        this.fieldId = jsonObject.optLong("fieldId")
        this.formId = jsonObject.optLong("formId")
        this.name = jsonObject.optString("name")
        this.displayName = jsonObject.optString("displayName")
        this.required = jsonObject.optBoolean("required")
        // isNull is true both for an absent key and for an explicit JSON null. Only then are the
        // name-based fallbacks used: e.g. name "siteId" gives SITE while lookUpName stays null.
        if (!jsonObject.isNull("lookupModuleName")) {
            lookUpName = jsonObject.optString("lookupModuleName")
            setLookUpModuleName(jsonObject.optString("lookupModuleName"))
        } else if (name == "urgency") {
            setLookUpModuleName("urgency")
        } else if (name == "siteId") {
            setLookUpModuleName("site")
        }
        // optString yields "" for a missing key, which getDisplayTypeEnum maps to UNKNOWN, so
        // displayTypeEnum is never null after this call.
        this.displayTypeEnum = getDisplayTypeEnum(jsonObject.optString("displayTypeEnum"))
        this.displayTypeVal = jsonObject.optString("displayTypeVal")
        this.sequenceNumber = jsonObject.optInt("sequenceNumber")
        this.value = jsonObject.optString("value")
        this.isDisabled = jsonObject.optBoolean("isDisabled")
        this.isHideField = jsonObject.optBoolean("hideField")

        if (!jsonObject.isNull("field")) {
            val fieldObj = jsonObject.optJSONObject("field")
            this.dataTypeEnum = fieldObj.optString("dataTypeEnum")
            this.isDefaultField = fieldObj.optBoolean("default")
            this.specialType = fieldObj.optString("specialType")

            if (!fieldObj.isNull("enumMap")) {
                val enumObj = fieldObj.optJSONObject("enumMap")
                setUpEnumMap(enumObj)
            }

            if (!fieldObj.isNull("values")) {
                setUpEnumValues(fieldObj.optJSONArray("values"))
            }
            // The "False"/"True" defaults apply only when a "field" object exists; without one,
            // trueVal and falseVal keep their earlier values.
            this.falseVal = if (!fieldObj.isNull("falseVal")) fieldObj.optString("falseVal") else "False"
            this.trueVal = if (!fieldObj.isNull("trueVal")) fieldObj.optString("trueVal") else "True"
        }

        if (!jsonObject.isNull("config")) {
            val configObj = jsonObject.optJSONObject("config")
            if (configObj != null) {
                // The has() checks keep the defaults when a key is absent, so filterValue stays 1
                // and isFilterEnabled stays false instead of taking optX's 0/false.
                if (configObj.has("filterValue")) {
                    this.filterValue = configObj.optInt("filterValue")
                }
                if (configObj.has("isFiltersEnabled")) {
                    this.isFilterEnabled = configObj.optBoolean("isFiltersEnabled")
                }
            }
        }

        return this
    }

    /**
     * Matches the server display type name case-sensitively; null, "" or any unlisted name yields
     * UNKNOWN. "LOOKUP_POPUP" is folded into LOOKUP_SIMPLE, so both are treated as the same type.
     */
    fun getDisplayTypeEnum(type: String?): Constants.FORM_DATATYPE {
        Log.e(TAG, "getDisplayType for type $type")
        if (type == null) {
            return Constants.FORM_DATATYPE.UNKNOWN
        } else {
            when (type) {
                "NUMBER" -> return Constants.FORM_DATATYPE.NUMBER
                "TICKETNOTES" -> return Constants.FORM_DATATYPE.TICKETNOTES
                "LOOKUP_SIMPLE" -> return Constants.FORM_DATATYPE.LOOKUP_SIMPLE
                "DATETIME" -> return Constants.FORM_DATATYPE.DATETIME
                "WOASSETSPACECHOOSER" -> return Constants.FORM_DATATYPE.WOASSETSPACECHOOSER
                "ATTACHMENT" -> return Constants.FORM_DATATYPE.ATTACHMENT
                "DECISION_BOX" -> return Constants.FORM_DATATYPE.DECISION_BOX
                "LOOKUP_POPUP" -> return Constants.FORM_DATATYPE.LOOKUP_SIMPLE
                "TEAMSTAFFASSIGNMENT" -> return Constants.FORM_DATATYPE.TEAMSTAFFASSIGNMENT
                "TEXTBOX" -> return Constants.FORM_DATATYPE.TEXTBOX
                "TEXTAREA" -> return Constants.FORM_DATATYPE.TEXTAREA
                "DATE" -> return Constants.FORM_DATATYPE.DATE
                "IMAGE" -> return Constants.FORM_DATATYPE.IMAGE
                "RADIO" -> return Constants.FORM_DATATYPE.RADIO
                "URGENCY" -> return Constants.FORM_DATATYPE.URGENCY
                "SPACECHOOSER" -> return Constants.FORM_DATATYPE.SPACECHOOSER
                "SELECTBOX" -> return Constants.FORM_DATATYPE.SELECTBOX
                else -> return Constants.FORM_DATATYPE.UNKNOWN
            }
        }
    }

    /**
     * Each key must be a decimal number string, since toLong throws NumberFormatException
     * otherwise; a repeated id overwrites the earlier entry.
     */
    private fun setUpEnumMap(enumMapObj: JSONObject) {
        val enumMapKeys = enumMapObj.keys()

        while (enumMapKeys.hasNext()) {
            val key = enumMapKeys.next()
            val enumMapKey = key?.toLong() ?: 0L
            enumMap[enumMapKey] = enumMapObj.optString(key)
        }
    }

    /**
     * Each array element is parsed by a fresh FormFieldValue and appended in array order; a null
     * array adds nothing.
     */
    private fun setUpEnumValues(valuesArr: JSONArray?) {
        if (valuesArr != null) {
            for (i in 0 until valuesArr.length()) {
                val valueObj = valuesArr.optJSONObject(i)
                val value = FormFieldValue()
                val parsedValue = value.fromJSONObject(valueObj)
                enumValues.add(parsedValue)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomFormFields> = object : Parcelable.Creator<CustomFormFields> {
            override fun createFromParcel(`in`: Parcel): CustomFormFields {
                return CustomFormFields(`in`)
            }

            override fun newArray(size: Int): Array<CustomFormFields?> {
                return arrayOfNulls(size)
            }
        }
    }
}
