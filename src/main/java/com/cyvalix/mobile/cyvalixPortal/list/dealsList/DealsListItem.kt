/*
 * Turns one JSON record from a BaseModule response into an immutable deal row for a list, and
 * carries that row across Android parcels. parser is called on any instance and returns a fresh
 * item. equals and hashCode decide when two rows hold the same content. writeToParcel and CREATOR
 * must agree on field order so that a parcelled item comes back whole.
 */
package com.cyvalix.mobile.cyvalixPortal.list.dealsList

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.cyvalix.mobile.cyvalixPortal.util.getStringData
import com.google.gson.JsonParser

/**
 * The defaults (empty strings, id -1 and an empty optional list) give a blank instance on which
 * parser can be called.
 */
data class DealsListItem(
    val expire_date: String = "",
    val deal_title: String = "",
    val deal_subject: String = "",
    val deal_location: String = "",
    override val id: Long = -1,
    override val optionalList: List<String>? = mutableListOf()
) : BaseItem(), Parcelable {
    override fun parser(
        baseModule: BaseModule,
        primaryMeta: MetaModel?,
        optional: List<MetaModel>?,
        meta: List<MetaModel>?
    ): DealsListItem {
        // The whole response text is parsed once, and every field below is read from this one
        // tree.
        val jsObj = JsonParser.parseString(baseModule.response)
        Log.i("DealsItem", "parser: $jsObj")
        return DealsListItem(
            expire_date = jsObj.getString("expiryDate"),
            deal_title = jsObj.getString("title"),
            deal_subject = jsObj.getString("description"),
            deal_location = jsObj.getStringData("neighbourhood"),
            id = jsObj.getLong("id"),
            optionalList = optional?.map {
                CyvalixListUtil.getValue(it, jsObj)
            }
        )
    }

    /**
     * Equality rests on the four text fields and optionalList. id takes no part, so two records
     * with the same content but different ids are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealsListItem) return false

        if (this.expire_date != other.expire_date) return false
        if (this.deal_title != other.deal_title) return false
        if (this.deal_subject != other.deal_subject) return false
        if (this.deal_location != other.deal_location) return false
        if (this.optionalList != other.optionalList) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal items hash alike. With all defaults, each empty
     * string adds 0 and the empty list hashes to 1, which gives 1.
     */
    override fun hashCode(): Int {
        var result = expire_date.hashCode()
        result = 31 * result + deal_title.hashCode()
        result = 31 * result + deal_subject.hashCode()
        result = 31 * result + deal_location.hashCode()
        result = 31 * result + (optionalList?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealsListItem> = object : Parcelable.Creator<DealsListItem> {
            // Reads in the exact order that writeToParcel writes. The !! hold because the four
            // strings are always written non-null, and createStringArrayList gives back null when
            // a null list was written.
            override fun createFromParcel(source: Parcel): DealsListItem = DealsListItem(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.createStringArrayList()
            )

            override fun newArray(size: Int): Array<DealsListItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expire_date)
        parcel.writeString(deal_title)
        parcel.writeString(deal_subject)
        parcel.writeString(deal_location)
        parcel.writeLong(id)
        parcel.writeStringList(optionalList)
    }
}
