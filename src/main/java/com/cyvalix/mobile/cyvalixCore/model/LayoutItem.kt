/*
 * LayoutItem carries a list of web tab groups plus an app id, type and version. Gson fills it from
 * JSON using the SerializedName keys, and it is passed between Android components as a Parcel. The
 * parcel layout is group count, each group, app id, type, then version, and createFromParcel reads
 * it back in that order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LayoutItem(
        @SerializedName("webTabGroupList") val webTabGroupList: List<WebTabGroupItem> = emptyList(),
        @SerializedName("applicationId") val appId: Long = 0L,
        @SerializedName("appType") val appType: String = "",
        @SerializedName("versionNumber") val versionNumber: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The count prefix tells the reader how many groups follow; two groups write 2, then each
        // group in turn.
        writeInt(webTabGroupList.size)
        webTabGroupList.forEach { webTabGroupItem ->
            webTabGroupItem.writeToParcel(this@with, 0)
        }
        writeLong(appId)
        writeString(appType)
        writeInt(versionNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LayoutItem> {
        override fun createFromParcel(parcel: Parcel): LayoutItem {
            val len = parcel.readInt()
            return LayoutItem(
                    ArrayList<WebTabGroupItem>(len).apply {
                        repeat(len) {
                            add(WebTabGroupItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LayoutItem>(size)
    }
}
