/*
 * Holds one field of a dynamic form, filled from a server JSON object and passed between Android
 * components as a Parcelable. fromJSONObject sets the plain properties and maps the display type
 * and lookup module strings onto Constants enums. It also reads nested option data into enumMap
 * and into the enumValues list of FormFieldValue entries. writeToParcel and the Parcel constructor
 * must handle the same properties in the same order, because Parcel data carries no names.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.cyvalix.mobile.cyvalixCore.Constants
import org.json.JSONArray
import org.json.JSONObject

class CustomFormFields : Parcelable {

    /**
     * Defaults to the runtime class's simple name, serves as the log tag in getDisplayTypeEnum,
     * and is the first value written to and read from a parcel.
     */
    var TAG: String? = this.javaClass.simpleName
        get() = field

    set(value) {
        field = value
    }


    /**
     * Writes in a fixed order that the Parcel constructor reads back step for step, so any added,
     * removed or reordered value needs the same change there. Booleans go out as one byte, 1 or 0,
     * and both enums as their constant names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(TAG)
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
        // displayTypeEnum must be non-null here, since !! throws otherwise; fromJSONObject always
        // assigns it.
        dest.writeString(displayTypeEnum!!.name)
        dest.writeString(lookUpModuleName.name)
        dest.writeInt(filterValue)
        dest.writeByte((if (isFilterEnabled) 1 else 0).toByte())
        dest.writeMap(enumMap as MutableMap<Any?, Any?>)
        dest.writeString(lookUpName)
        dest.writeList(enumValues as MutableList<Any?>)
        dest.writeString(specialType)
        dest.writeString(dataTypeEnum)
        dest.writeLong(fieldId)
    }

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
     * Starts as NONE and is changed only through setLookUpModuleName, which takes the raw module
     * string rather than the enum.
     */
    private var lookUpModuleName = Constants.LOOKUP_MODULE.NONE

    var displayTypeEnum: Constants.FORM_DATATYPE? = null
        get() = field
        set(value) {field = value}
    /**
     * Maps option ids, parsed from the keys of the JSON enumMap object, to their labels;
     * setUpEnumMap adds entries and never clears them.
     */
    var enumMap: HashMap<Long, String> = HashMap()
    var fieldId: Long = 0
    /**
     * setUpEnumValues appends to this list, so calling fromJSONObject twice on one instance keeps
     * both sets of options.
     */
    var enumValues: ArrayList<FormFieldValue> = ArrayList()

    var isFilterEnabled: Boolean = false
    /**
     * Stays true unless a field object is parsed, in which case a missing default key makes it
     * false.
     */
    var isDefaultField: Boolean = true
    var filterValue:Int = 1

    var lookUpName: String? = null
        get() = field
        set(value) {field = value}

    var specialType: String? = null
    var dataTypeEnum: String? = null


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


    constructor()

    /**
     * Reads each value in the order writeToParcel wrote it; a byte of 0 means false and any other
     * byte means true.
     */
    protected  constructor(`in`: Parcel) {
        TAG = `in`.readString()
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
        displayTypeEnum = `in`.readString()?.let { Constants.FORM_DATATYPE.valueOf(it) }
        // writeToParcel always writes a constant name at this position, so for its parcels the
        // string is non-null and the !! holds.
        lookUpModuleName = `in`.readString()?.let { Constants.LOOKUP_MODULE.valueOf(it)  }!!
        filterValue = `in`.readInt()
        isFilterEnabled = `in`.readByte().toInt() != 0
        `in`.readMap(enumMap as MutableMap<Any?, Any?>, null)
        lookUpName = `in`.readString()
        `in`.readList(enumValues as MutableList<Any?>, FormFieldValue::class.java.classLoader)
        specialType = `in`.readString()
        dataTypeEnum= `in`.readString()
        fieldId = `in`.readLong()

    }

    fun getLookUpModuleName(): Constants.LOOKUP_MODULE? {
        return lookUpModuleName
    }

    /**
     * Known module strings pick their own constant and return at once; for example, ticketpriority
     * gives PRIORITY. Any other non-empty string, such as vendors, gives CUSTOM, while null or an
     * empty string leaves the current value, which is NONE on a fresh instance.
     */
    fun setLookUpModuleName(moduleName: String?){
        when(moduleName){
            "ticketpriority" -> { lookUpModuleName = Constants.LOOKUP_MODULE.PRIORITY; return }
            "ticketcategory" -> { lookUpModuleName = Constants.LOOKUP_MODULE.CATEGORY; return }
            "urgency" -> { lookUpModuleName = Constants.LOOKUP_MODULE.URGENCY; return }
            "site" -> { lookUpModuleName = Constants.LOOKUP_MODULE.SITE; return }
            "assettype" -> { lookUpModuleName = Constants.LOOKUP_MODULE.ASSETTYPE; return }
            "assetdepartment" -> { lookUpModuleName = Constants.LOOKUP_MODULE.ASSETDEPARTMENT; return }
            "tickettype" -> { lookUpModuleName = Constants.LOOKUP_MODULE.TICKETTYPE; return }
        }

        // Any other non-empty module name is a custom module
        if(moduleName != null){
            if(moduleName.isNotEmpty()){
                lookUpModuleName = Constants.LOOKUP_MODULE.CUSTOM
            }
        }

    }

    fun getEnumValuesList(): List<FormFieldValue> {
        return enumValues
    }

    /**
     * The argument must really be an ArrayList or the cast throws ClassCastException; the list is
     * then held by reference.
     */
    fun setEnumValues(enumValues: List<FormFieldValue>) {
        this.enumValues = enumValues as ArrayList<FormFieldValue>
    }

    /**
     * Fills this instance in place and returns it, so a call can follow the no-argument
     * constructor. optString and optBoolean give an empty string or false for absent keys, so
     * those properties get these values instead of staying null.
     */
    fun fromJSONObject(jsonObject: JSONObject): CustomFormFields {
        Log.d("CustomFormFields","form obj from json = $jsonObject")
        fieldId = jsonObject.optLong("fieldId")
        formId = jsonObject.optLong("formId")
        name = jsonObject.optString("name")
        displayName = jsonObject.optString("displayName")
        required = jsonObject.optBoolean("required")

        // A lookupModuleName string sets both the raw lookUpName and the enum. Without one, only
        // fields named urgency or siteId get a module, URGENCY or SITE, and all others keep the
        // current one.
        if (!jsonObject.isNull("lookupModuleName")){
            lookUpName = jsonObject.optString("lookupModuleName")
            setLookUpModuleName(jsonObject.optString("lookupModuleName"))
        }else if(name == "urgency"){
            setLookUpModuleName("urgency")
        } else if (name == "siteId"){
            setLookUpModuleName("site")
        }

        // optString never returns null, so a missing displayTypeEnum key reaches
        // getDisplayTypeEnum as an empty string and yields UNKNOWN.
        displayTypeEnum = getDisplayTypeEnum(jsonObject.optString("displayTypeEnum"))
        displayTypeVal = jsonObject.optString("displayTypeVal")
        sequenceNumber = jsonObject.optInt("sequenceNumber")
        value = jsonObject.optString("value")
        isDisabled = jsonObject.optBoolean("isDisabled")
        isHideField = jsonObject.optBoolean("hideField")
        // Data type, default flag, options and the true/false labels come only from the nested
        // field object; without it, trueVal and falseVal stay null.
        if (!jsonObject.isNull("field")) {
            val fldObject = jsonObject.optJSONObject("field")
            dataTypeEnum = fldObject.optString("dataTypeEnum")
            isDefaultField = fldObject.optBoolean("default")
            specialType = fldObject.optString("specialType")
            if (!fldObject.isNull("enumMap")) {
                val enumObj: JSONObject = fldObject.optJSONObject("enumMap")
                setUpEnumMap(enumObj)
            }
            if (!fldObject.isNull("values")) {
                setUpEnumValues(fldObject.optJSONArray("values"))
            }
            // A null or absent label falls back to the literal False, and trueVal below falls back
            // to True.
            falseVal = if(fldObject.isNull("falseVal")){
                "False";
            } else {
                fldObject.optString("falseVal")
            }
            trueVal = if(fldObject.isNull("trueVal")){
                "True";
            } else {
                fldObject.optString("trueVal")
            }
        }
        // Each config setting is overwritten only when its key exists, so the defaults,
        // filterValue 1 and isFilterEnabled false, survive a partial config.
        if(!jsonObject.isNull("config")){
            val configObj: JSONObject? = jsonObject.optJSONObject("config")
            if(configObj != null){
                if(configObj.has("filterValue")){
                    filterValue = configObj.optInt("filterValue")
                }
                if(configObj.has("isFiltersEnabled")){
                    isFilterEnabled = configObj.optBoolean("isFiltersEnabled")
                }
            }
        }

        return this
    }


    /**
     * Matches the exact upper-case name. LOOKUP_POPUP is folded into LOOKUP_SIMPLE, and null,
     * lower-case or unlisted strings give UNKNOWN.
     */
    fun getDisplayTypeEnum(type: String?): Constants.FORM_DATATYPE {
        Log.e(TAG, "getDisplayType for type $type")
        if(type == null) {
            return Constants.FORM_DATATYPE.UNKNOWN
        }

        when(type){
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

    /**
     * Each key must be a decimal number, since toLong throws NumberFormatException otherwise; for
     * example, {"3":"High"} stores enumMap[3] = "High". Parsing the same id again replaces its
     * label.
     */
    private fun setUpEnumMap(enumMapObj: JSONObject) {
       val it = enumMapObj.keys()
        while (it.hasNext()) {
            var key:Long = 0L
            val keyName: String? = it.next()
            if (keyName != null) {
                key = keyName.toLong()
            }
            enumMap[key] = enumMapObj.optString(keyName)
        }
    }

    /**
     * Builds one FormFieldValue per array element, in array order, and appends it; a null array
     * adds nothing.
     */
    private fun setUpEnumValues(valuesArr: JSONArray?) {
        if (valuesArr != null) {
            (0 until valuesArr.length()).forEach { i ->
                val valueObj = valuesArr.optJSONObject(i)
                val field = FormFieldValue().fromJSONObject(valueObj)
                enumValues.add(field)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
