/*
 * Describes a view by its type name, module name and display name. toString gives a tab-separated
 * summary of them. It travels through a Parcel as three strings, read back in the order
 * writeToParcel writes them.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.baseModel

import android.os.Parcel
import android.os.Parcelable

open class ViewType(
    var viewTypeName: String = "",
    var moduleName: String = "",
    var viewDisplayName: String = ""
) : Parcelable {

    override fun toString(): String {
        return "{viewTypeName : $viewTypeName\tmoduleName : $moduleName\tviewDisplayName : $viewDisplayName}"
    }

    // A missing string is read back as "null"
    constructor(parcel: Parcel) : this(parcel.readString().toString(), parcel.readString().toString(), parcel.readString().toString())

    val baseType: ViewType
        get() = this

    /**
     * Replaces all three names, so an omitted argument resets that field to an empty string.
     * displayName is stored in viewDisplayName. Returns this object cast to T, which throws
     * ClassCastException if it is not a T.
     */
    inline fun <reified T : ViewType> withData(viewTypeName: String = "", moduleName: String = "", displayName: String = ""): T {
        this.viewTypeName = viewTypeName
        this.moduleName = moduleName
        this.viewDisplayName = displayName
        return this as T
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewTypeName)
        parcel.writeString(moduleName)
        parcel.writeString(viewDisplayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewType> {
        override fun createFromParcel(parcel: Parcel): ViewType {
            return ViewType(parcel)
        }

        override fun newArray(size: Int): Array<ViewType?> {
            return arrayOfNulls(size)
        }
    }
}
