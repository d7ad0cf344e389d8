/*
 * Carries one application entry, with an optional list of layouts, as decoded from JSON through
 * Gson's @SerializedName keys, and lets Android pass it between components as a Parcelable. The
 * secondary constructor and writeToParcel form a pair: the constructor must read the fields in
 * exactly the order writeToParcel writes them, and CREATOR is what Android uses to rebuild an
 * instance through that constructor.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplicationItem(
    @SerializedName("default")
    val default: Boolean = false,
    @SerializedName("isDefault")
    val isDefault: Boolean = false,
    @SerializedName("layouts")
    val layouts: List<LayoutItem>?,
    @SerializedName("scopingId")
    val scopingId: Int = 0,
    @SerializedName("domainType")
    val domainType: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("layoutType")
    val layoutType: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("linkName")
    val linkName: String = "",
    @SerializedName("orgId")
    val orgId: Int = 0
) : Parcelable {
    /**
     * Booleans come back as true for any non-zero int, matching the 1 or 0 that writeToParcel
     * stores.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        // layouts are written as a presence flag, then the size and each item
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<LayoutItem>(size)
            repeat(size) {
                list.add(LayoutItem.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (default) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
        // A null list writes only 0 and reads back as null, while an empty list writes 1 then 0
        // and reads back as an empty list, so the two stay distinct.
        if (layouts != null) {
            parcel.writeInt(1)
            parcel.writeInt(layouts.size)
            for (item in layouts) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(scopingId)
        parcel.writeInt(domainType)
        parcel.writeString(name)
        parcel.writeInt(layoutType)
        parcel.writeInt(id)
        parcel.writeString(linkName)
        parcel.writeInt(orgId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicationItem> {
        override fun createFromParcel(parcel: Parcel): ApplicationItem {
            return ApplicationItem(parcel)
        }

        override fun newArray(size: Int): Array<ApplicationItem?> {
            return arrayOfNulls(size)
        }
    }
}
