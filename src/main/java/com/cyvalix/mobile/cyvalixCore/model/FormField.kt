/*
 * Carries one form field's settings and current value, and lets Android pass it between components
 * as a Parcelable. writeToParcel flattens the properties in declaration order, and the private
 * Parcel constructor reads them back in exactly that order, so any change to one must be mirrored
 * in the other or every later value shifts. Nullable Long, enum and Field values are preceded by
 * an int presence flag, 1 for present and 0 for null. Booleans travel as ints. Android rebuilds
 * instances through the CREATOR companion.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import com.cyvalix.mobile.cyvalixCore.Constants

data class FormField(
    val id: Long? = null,
    val name: String? = null,
    val displayName: String? = null,
    val displayTypeEnum: Constants.FORM_DATATYPE? = null,
    val displayTypeVal: String? = null,
    val configStr: String? = null,
    val formId: Long = 0,
    var required: Boolean = false,
    val sequenceNumber: Int = 0,
    val lookupModuleName: String? = null,
    val enumMap: HashMap<Long?, String?> = HashMap<Long?, String?>(),
    val enumValues: List<FormFieldValue> = emptyList(),
    val trueVal: String? = null,
    val falseVal: String? = null,
    var value: String? = null,
    val isHideField: Boolean = false,
    var isDisabled: Boolean = false,
    val hideField: Boolean = false,
    var isDefaultField: Boolean = true,
    val filterValue: Int = 1,
    val isFilterEnabled: Boolean = false,
    val lookUpName: String? = null,
    val fieldId: Long = 0,
    val field: Field? = null,
    val specialType: String? = null,
    val dataTypeEnum: String? = null,
    val sectionId: Long? = null
) : Parcelable {

    // Reads the fields in the same order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Constants.FORM_DATATYPE.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        HashMap<Long?, String?>().apply {
            // The entry count is read once, when the range is built. Each entry is a presence
            // flag, an optional long key and a string value. For example, {5 to "A", null to "B"}
            // arrives as 2, 1, 5, "A", 0, "B", and the null key is rebuilt as null.
            for (i in 0 until parcel.readInt()) {
                put(
                    if (parcel.readInt() != 0) parcel.readLong() else null, parcel.readString()
                )
            }
        },
        ArrayList<FormFieldValue>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(FormField::class.java.classLoader)!!) } },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() != 0) Field.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written first, so a null id costs one int and no long.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(displayName)
        // The enum is stored by its name. On read, valueOf throws IllegalArgumentException if that
        // name is not a constant of FORM_DATATYPE.
        if (displayTypeEnum != null) {
            parcel.writeInt(1)
            parcel.writeString(displayTypeEnum.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayTypeVal)
        parcel.writeString(configStr)
        parcel.writeLong(formId)
        // Each boolean becomes 1 or 0, and the constructor turns any nonzero int back into true.
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(sequenceNumber)
        parcel.writeString(lookupModuleName)
        // The size is written before the entries because the reader loops on it.
        parcel.writeInt(enumMap.size)
        for ((key, value) in enumMap) {
            if (key != null) {
                parcel.writeInt(1)
                parcel.writeLong(key)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(value)
        }
        parcel.writeInt(enumValues.size)
        for (value in enumValues) {
            // writeParcelable records the element's class before its contents, and the reader
            // resolves that class with FormField's class loader.
            parcel.writeParcelable(value, flags)
        }
        parcel.writeString(trueVal)
        parcel.writeString(falseVal)
        // This writes the value property. The loop variables named value shadow it only inside the
        // two loops above.
        parcel.writeString(value)
        parcel.writeInt(if (isHideField) 1 else 0)
        parcel.writeInt(if (isDisabled) 1 else 0)
        parcel.writeInt(if (hideField) 1 else 0)
        parcel.writeInt(if (isDefaultField) 1 else 0)
        parcel.writeInt(filterValue)
        parcel.writeInt(if (isFilterEnabled) 1 else 0)
        parcel.writeString(lookUpName)
        parcel.writeLong(fieldId)
        if (field != null) {
            parcel.writeInt(1)
            // The Field is written inline without a class name, so the reader must call
            // Field.createFromParcel directly rather than readParcelable.
            field.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(specialType)
        parcel.writeString(dataTypeEnum)
        if (sectionId != null) {
            parcel.writeInt(1)
            parcel.writeLong(sectionId)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormField> {
        override fun createFromParcel(parcel: Parcel): FormField {
            return FormField(parcel)
        }

        /**
         * The slots start out null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<FormField?> {
            return arrayOfNulls(size)
        }
    }
}
