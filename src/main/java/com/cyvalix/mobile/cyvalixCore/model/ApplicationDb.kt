/*
 * Describes an application entry with Gson field names and non-null defaults. It is Parcelable,
 * with one fixed field order shared by writeToParcel and the parcel constructor.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplicationDb(
    @SerializedName("isDefault")
    val isDefault: Boolean = false,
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
     * The boolean travels as an int, so any nonzero value reads back as true. The two !!
     * assertions throw if a string slot in the parcel holds null, which writeToParcel never
     * produces because both strings are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(scopingId)
        parcel.writeInt(domainType)
        parcel.writeString(name)
        parcel.writeInt(layoutType)
        parcel.writeInt(id)
        parcel.writeString(linkName)
        parcel.writeInt(orgId)
    }

    fun fromJSON(response: String): ApplicationDb {
        return this
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion itself CREATOR makes Kotlin expose it as the static CREATOR field that
     * Android needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ApplicationDb> {
        override fun createFromParcel(parcel: Parcel): ApplicationDb {
            return ApplicationDb(parcel)
        }

        override fun newArray(size: Int): Array<ApplicationDb?> {
            return arrayOfNulls(size)
        }
    }

}
