/*
 * Turns one stored module's JSON response into a parcelable list row for a news and information
 * entry. The parser reads the creation time, title, description, creator, and the sharing,
 * attachment and notes arrays, which are kept as JSON text. hashCode and equals then work over
 * those same fields.
 */
package com.cyvalix.mobile.cyvalixPortal.list.newsandinformationList

import android.os.Parcelable
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.cyvalix.mobile.cyvalixPortal.util.getStringObject
import com.google.gson.JsonParser
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewsAndInformationListItem(
    val news_date: Long = -1L,
    val news_title: String = "",
    val news_subject: String = "",
    val news_sharing_type: String ="",
    val announcer_Tag: String = "",
    val news_name: String = "",
    val attachments: String = "",
    val notes: String ="",
    override val id: Long = -1,
    override val optionalList: List<String>? = ArrayList()
) :
    BaseItem(), Parcelable {

    /**
     * Returns a new item built from module.response and leaves this one untouched. The response
     * must be a JSON object, because it is also read with asJsonObject.
     */
    override fun parser(
        module: BaseModule,
        primaryMeta: MetaModel?,
        optional: List<MetaModel>?,
        meta: List<MetaModel>?
    ): NewsAndInformationListItem {
        val cJsonStr = JsonParser.parseString(module.response)
        // Produces one value per optional meta, in the same order, each read from the parsed
        // response. It is null when optional is null, so optionalList can end up null.
        val optionalList1 = optional?.map { metaModel ->
            CyvalixListUtil.getValue(metaModel, cJsonStr)
        }
        val responseBody = JsonParser.parseString(module.response)
        val jsonObject = responseBody.asJsonObject
        // announcer_Tag and news_name both take the sysCreatedBy value. Sharing falls back to "[]"
        // when it is missing or is not an array. Attachments and notes fall back to an empty
        // string only when their member is missing.
        return NewsAndInformationListItem(
            news_date = getLong(cJsonStr, "sysCreatedTime"),
            news_title = cJsonStr.getString("title"),
            news_subject = cJsonStr.getString("description"),
            news_sharing_type = jsonObject.get("newsandinformationsharing")?.takeIf { it.isJsonArray }?.toString() ?: "[]",
            announcer_Tag = getStringObject(cJsonStr, "sysCreatedBy"),
            news_name = getStringObject(cJsonStr, "sysCreatedBy"),
            attachments =  if(jsonObject.getAsJsonArray("newsandinformationattachments")!=null){jsonObject.getAsJsonArray("newsandinformationattachments").toString()}else{""},
            notes = if(jsonObject.getAsJsonArray("newsandinformationnotes")!=null){jsonObject.getAsJsonArray("newsandinformationnotes").toString()}else{""},
            id = getLong(cJsonStr, "id"),
            optionalList = optionalList1
        )
    }

    // id is not part of the hash
    override fun hashCode(): Int {
        // Folds the fields with the usual multiplier of 31. It leaves out id, which equals does
        // compare, so equal items still get equal hashes.
        var result = news_date.hashCode()
        result = 31 * result + news_title.hashCode()
        result = 31 * result + news_subject.hashCode()
        result = 31 * result + announcer_Tag.hashCode()
        result = 31 * result + news_name.hashCode()
        result = 31 * result + news_sharing_type.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + (optionalList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so a subclass instance never equals an instance of this class.
        if (javaClass != other?.javaClass) return false

        other as NewsAndInformationListItem

        if (news_date != other.news_date) return false
        if (news_title != other.news_title) return false
        if (news_subject != other.news_subject) return false
        if (announcer_Tag != other.announcer_Tag) return false
        if (news_name != other.news_name) return false
        if (news_sharing_type != other.news_sharing_type) return false
        if (notes != other.notes) return false
        if (attachments != other.attachments) return false
        if (id != other.id) return false
        if (optionalList != other.optionalList) return false

        return true
    }
}
