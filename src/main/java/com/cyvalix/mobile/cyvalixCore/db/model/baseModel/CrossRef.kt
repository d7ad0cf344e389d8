/*
 * Holds a view type name, a module data ID and a row ID. It passes through a Parcel, read back in
 * the same order writeToParcel writes the fields.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.baseModel

import android.os.Parcel
import android.os.Parcelable

open class CrossRef(
    var viewTypeName: String = "",
    var moduleDataID: Int = 0,
    var rowid: Int = 0
) : Parcelable {

    // A missing string is read back as "null"
    constructor(parcel: Parcel) : this(parcel.readString().toString(), parcel.readInt(), parcel.readInt())

    /**
     * Overwrites all three fields, so any argument left out resets its field to the default.
     * Returns this same instance cast to T, which throws ClassCastException if the object is not a
     * T.
     */
    internal inline fun <reified T : CrossRef> withData(
        viewTypeName: String = "",
        moduleDataID: Int = 0,
        rowid: Int = 0
    ) : T {
        this.moduleDataID = moduleDataID
        this.viewTypeName = viewTypeName
        this.rowid = rowid
        return this as T
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewTypeName)
        parcel.writeInt(moduleDataID)
        parcel.writeInt(rowid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrossRef> {
        override fun createFromParcel(parcel: Parcel): CrossRef {
            return CrossRef(parcel)
        }

        override fun newArray(size: Int): Array<CrossRef?> {
            return arrayOfNulls(size)
        }
    }

}
