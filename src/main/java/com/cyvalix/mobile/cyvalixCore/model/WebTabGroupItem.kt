/*
 * Holds a web tab group whose JSON keys Gson maps through @SerializedName, and passes it through
 * an Android Parcel. writeToParcel writes the fields in constructor order, with the webTabs list
 * written as a count followed by each WebTabItem's own parcel data. The Creator reads them back in
 * that same order.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WebTabGroupItem(
    @SerializedName("route")
    val route: String = "",
    @SerializedName("iconType")
    val iconType: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("webTabs")
    val webTabs: List<WebTabItem> = emptyList(),
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("order")
    val order: Int = 0,
    @SerializedName("featureLicense")
    val featureLicense: Long = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(route)
        parcel.writeInt(iconType)
        parcel.writeString(name)
        // The count goes first so the reader knows how many WebTabItem records follow; an empty
        // list writes just 0.
        parcel.writeInt(webTabs.size)
        // map is used only for the write side effect; the list it builds is discarded.
        webTabs.map {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeLong(id)
        parcel.writeInt(order)
        parcel.writeLong(featureLicense)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WebTabGroupItem> {
        override fun createFromParcel(parcel: Parcel): WebTabGroupItem {
            return WebTabGroupItem(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    mutableListOf<WebTabItem>().run {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(WebTabItem.CREATOR.createFromParcel(parcel))
                        }
                        this
                    },
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WebTabGroupItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebTabGroupItem> = Creator()
    }
}
