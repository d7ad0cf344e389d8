/*
 * Holds one document row and builds it from a stored record: parser reads the record's JSON
 * response, fills the display fields and an Attachment from the same file keys, and resolves each
 * optional meta into a string. Items are Parcelable through @Parcelize, and equals and hashCode
 * are written over the same fields, so the two agree.
 */
package com.cyvalix.mobile.cyvalixPortal.list.documentList

import android.os.Parcelable
import android.util.Log
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.model.Attachment
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.cyvalix.mobile.cyvalixPortal.util.getStringObject
import com.google.gson.JsonParser
import kotlinx.parcelize.Parcelize

private const val TAG = "DocumentItem"

@Parcelize
data class DocumentItem(
    val field1: String = "",
    val field2: String = "",
    val previewUrl: String = "",
    val downloadUrl: String = "",
    val fileType: String = "",
    val attachment: Attachment = Attachment(),
    override val id: Long = -1,
    override val optionalList: List<String>? = mutableListOf(),
) : BaseItem(), Parcelable {

    override fun parser(
        baseModule: BaseModule,
        primaryMeta: MetaModel?,
        optional: List<MetaModel>?,
        meta: List<MetaModel>?
    ): DocumentItem {
        // The response is parsed once and shared by the optional lookups and every field read
        // below.
        val parsedResponse = JsonParser.parseString(baseModule.response)
        // A null optional list gives a null optionalList; otherwise there is one value per meta,
        // in the same order.
        val dynamicList = optional?.map {
            CyvalixListUtil.getValue(it, parsedResponse)
        }
        Log.i(TAG, "parser: $parsedResponse")
        // Arguments are positional: previewUrl takes fileUrl and downloadUrl takes
        // fileDownloadUrl, while Attachment gets the file name, download URL, file URL and content
        // type in that order; field2 becomes "By " followed by the sysCreatedBy text.
        return DocumentItem(
            parsedResponse.getString("fileFileName"),
            "By ${parsedResponse.getStringObject("sysCreatedBy")}",
            parsedResponse.getString("fileUrl"),
            parsedResponse.getString("fileDownloadUrl"),
            parsedResponse.getString("fileContentType"),
            Attachment(
                parsedResponse.getString("fileFileName"),
                parsedResponse.getString("fileDownloadUrl"),
                parsedResponse.getString("fileUrl"),
                parsedResponse.getString("fileContentType"),
            ),
            parsedResponse.getLong("id"),
            dynamicList
        )
    }

    // Equality ignores the attachment and the id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentItem) return false
        if (field1 != other.field1) return false
        if (field2 != other.field2) return false
        if (previewUrl != other.previewUrl) return false
        if (downloadUrl != other.downloadUrl) return false
        if (fileType != other.fileType) return false
        return optionalList == other.optionalList
    }

    /**
     * Hashes exactly the fields equals compares, so items equal under equals get equal hashes; a
     * null optionalList adds 0.
     */
    override fun hashCode(): Int {
        var result = field1.hashCode()
        result = 31 * result + field2.hashCode()
        result = 31 * result + previewUrl.hashCode()
        result = 31 * result + downloadUrl.hashCode()
        result = 31 * result + fileType.hashCode()
        result = 31 * result + (optionalList?.hashCode() ?: 0)
        return result
    }
}
