/*
 * Describes one field with its display, data-type, lookup-module and enum metadata, and carries it
 * through an Android Parcel. The write and read sides must handle the same fields in the same
 * order. Each nullable value is preceded by an int flag, 0 for null and 1 for present. The enum
 * map is written as a count followed by its entries.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Field (

		var id: Int=-1,
		var name: String="",
		var displayName: String?="",
		var displayType: String?= "",
		var displayTypeInt: Int? = -1,
        var dataType :Int? = -1,
		var dataTypeEnum: String?="",
		var lookupModule: Module?=null,
		var default: Boolean?= true,
        var mainField :Boolean? = null,
		var enumMap: HashMap<Long?, String?> = HashMap()

    ): Parcelable {

    companion object CREATOR : Parcelable.Creator<Field> {
        override fun createFromParcel(parcel: Parcel): Field {
            // Arguments follow constructor order, so each read must match the corresponding write;
            // name is read with !! because it is always written non-null.
            return Field(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Module.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                HashMap<Long?, String?>().also { map ->
                    repeat(parcel.readInt()) {
                        // Each entry is a key-presence flag, then the long key if there is one,
                        // then the string value; a null key is kept.
                        map[if (parcel.readInt() == 0) null else parcel.readLong()] = parcel.readString()
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Field?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(name)
            writeString(displayName)
            writeString(displayType)
            if (displayTypeInt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(displayTypeInt!!)
            }
            if (dataType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(dataType!!)
            }
            writeString(dataTypeEnum)
            if (lookupModule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested Module writes itself inline into this parcel, so every later field
                // stays aligned only if Module.CREATOR reads exactly what it wrote.
                lookupModule!!.writeToParcel(this,0)
            }
            if (default == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans follow their flag as 1 or 0, e.g. default=false writes 1 then 0, and
                // the reader turns that back into false through readInt() != 0.
                writeInt(if (default!!) 1 else 0)
            }
            if (mainField == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (mainField!!) 1 else 0)
            }
            // The count comes first so the reader's repeat knows how many pairs follow; an empty
            // map writes just 0.
            writeInt(enumMap.size)
            for ((key, value) in enumMap) {
                if (key == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(key)
                }
                writeString(value)
            }
        }
    }

}
