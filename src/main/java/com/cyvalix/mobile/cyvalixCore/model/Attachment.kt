/*
 * Holds one attachment: either a local image to upload (bitmap, path, file) or a remote item
 * described by original and preview URLs. Every field is a nullable var that starts as null. Each
 * secondary constructor first runs the empty primary constructor, then sets only its own subset,
 * so the other fields stay null. Parcel support runs through the CREATOR companion, whose
 * createFromParcel passes the parcel to the protected constructor.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import okhttp3.MultipartBody
import java.io.File
import java.util.HashMap

open class Attachment() : Parcelable{
    var fileName: String? = null
    var fileId: String? = null
    var originalUrl: String? = null
    var previewUrl: String? = null
    var attachmentType: Int? = null
    var contentType: String? = null
    var createdTime: Long? = null
    /**
     * Multipart body part for an upload. No constructor sets it, so callers assign it directly.
     */
    var files: MultipartBody.Part? = null
    var filePath: String? = null
    var bitMap: Bitmap? = null
    var photoFile: File? = null
    var map: HashMap<String, String>? = null

    constructor(bitMap: Bitmap) : this() {
        this.bitMap = bitMap
    }

    constructor(bitMap: Bitmap, fileName: String) : this() {
        this.bitMap = bitMap
        this.fileName = fileName
    }

    /**
     * The argument order differs from the five-argument URL constructor below, which puts
     * contentType before the URLs. All four arguments here are Strings, so swapped arguments still
     * compile.
     */
    constructor(fileName: String, originalUrl: String, previewUrl: String, contentType: String) : this() {
        this.fileName = fileName
        this.originalUrl = originalUrl
        this.previewUrl = previewUrl
        this.contentType = contentType
    }

    constructor(bitMap: Bitmap,
                fileName: String,
                attachmentType: Int,
                filePath: String,
                photoFile: File,
                contentType: String
    ) : this() {
        this.bitMap = bitMap
        this.fileName = fileName
        this.attachmentType = attachmentType
        this.filePath = filePath
        this.photoFile = photoFile
        this.contentType = contentType
    }

    constructor(fileName: String,
                attachmentType: Int,
                contentType: String,
                originalUrl: String,
                previewUrl: String) : this() {
        this.fileName = fileName
        this.attachmentType = attachmentType
        this.contentType = contentType
        this.originalUrl = originalUrl
        this.previewUrl = previewUrl
    }

    // Reads nothing back, matching writeToParcel which writes nothing
    protected constructor(In: Parcel) : this()

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel)
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }

}
