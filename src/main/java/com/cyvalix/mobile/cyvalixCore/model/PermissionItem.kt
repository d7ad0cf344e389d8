/*
 * Holds one permission entry parsed from JSON by Gson, with its child entries nested in
 * permissions, and carries a whole tree through an Android Parcel. The parcel holds no field
 * names, so writeToParcel and createFromParcel must keep the same field order. A tree is written
 * depth-first: each node's fields, then its child count, then each child in full.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PermissionItem(
    @SerializedName("featureLicense")
    val featureLicense: Long = 0,

    @SerializedName("displayName")
    val displayName: String = "",

    @SerializedName("value")
    val value: Int = 0,

    @SerializedName("actionName")
    val actionName: String? = null,

    @SerializedName("permissions")
    val permissions: List<PermissionItem> = emptyList()

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(featureLicense)
        parcel.writeString(displayName)
        parcel.writeInt(value)
        parcel.writeString(actionName)
        // The count tells the reader how many subtrees to rebuild; two children write 2, then both
        // subtrees in turn.
        parcel.writeInt(permissions.size)
        permissions.forEach { permission ->
            permission.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PermissionItem> {
        override fun createFromParcel(parcel: Parcel): PermissionItem {
            return PermissionItem(
                featureLicense = parcel.readLong(),
                displayName = parcel.readString()!!,
                value = parcel.readInt(),
                actionName = parcel.readString(),
                permissions = List(parcel.readInt()) {
                    // List(n) runs this once per child, reading each subtree recursively in the
                    // order it was written.
                    PermissionItem.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<PermissionItem?> {
            return arrayOfNulls(size)
        }
    }
}
