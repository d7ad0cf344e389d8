/*
 * Holds an image URL with its creation time and type for a slider, and carries it through a Parcel
 * or fills it from JSON. The parcel constructor reads imagePreviewSrc, createdTime and type in the
 * same order that writeToParcel writes them.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class ImageSliderObject() : Parcelable {
    constructor(dealImageSrc: String?, createdTime: Long) : this() {
        imagePreviewSrc = dealImageSrc
        this.createdTime = createdTime
    }

    protected constructor(parcel: Parcel) : this() {
        imagePreviewSrc = parcel.readString()
        createdTime = parcel.readLong()
        type = parcel.readString()
    }

    var imagePreviewSrc: String? = null
    var createdTime: Long = 0
    var type: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePreviewSrc)
        parcel.writeLong(createdTime)
        parcel.writeString(type)
    }

    /**
     * getString and getLong throw JSONException when originalUrl or createdTime is absent or
     * cannot be converted. type is left unchanged, which is an empty string on a fresh instance.
     */
    fun fromJSON(srcObject: JSONObject): ImageSliderObject {
        imagePreviewSrc = srcObject.getString("originalUrl")
        createdTime = srcObject.getLong("createdTime")
        return this
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageSliderObject> {
            override fun createFromParcel(parcel: Parcel): ImageSliderObject {
                return ImageSliderObject(parcel)
            }

            override fun newArray(size: Int): Array<ImageSliderObject?> {
                return arrayOfNulls(size)
            }
        }
    }


}
