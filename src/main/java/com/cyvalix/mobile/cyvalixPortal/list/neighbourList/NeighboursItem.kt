/*
 * Turns one stored neighbour record into a list row and carries it between Android components as a
 * Parcelable. parser reads the record's JSON response together with the optional and meta field
 * descriptions, and returns a new item rather than changing the receiver, so a default-built
 * instance can act as the parser. writeToParcel and Creator.createFromParcel must keep the same
 * field order. equals compares every property, and hashCode covers all of them except id.
 */
package com.cyvalix.mobile.cyvalixPortal.list.neighbourList

import android.os.Parcel
import android.os.Parcelable
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.cyvalix.mobile.cyvalixPortal.util.getStringData
import com.google.gson.JsonParser
import org.json.JSONObject

/**
 * Defaults of empty strings, id -1 and an empty list let the item be built with no arguments.
 */
data class NeighboursItem(
    val neighbour_deals: String = "",
    val neighbour_title: String = "",
    val neighbour_subject: String = "",
    val neighbour_location: String = "",
    val neighbour_coordinates: String = "",
    override val id: Long = -1,
    override val optionalList: List<String>? = arrayListOf()
) : BaseItem(), Parcelable {
    override fun parser(
        module: BaseModule,
        primaryMeta: MetaModel?,
        optional: List<MetaModel>?,
        meta: List<MetaModel>?
    ): NeighboursItem {
        // The response is parsed once, and every value below is read from this tree through the
        // util extensions.
        val result = JsonParser.parseString(module.response)
        // Gives one value per optional field description, in the same order, and stays null when
        // optional is null.
        val optionalList = optional?.map { CyvalixListUtil.getValue(it, result) }
        // Stays empty when meta is null or holds no matching category entry.
        var categoryString = ""
        // Category label is looked up in the field's enum map by the record's category value
        meta?.filter { it.name.equals("category", true) && result.contains(it.name) }
            ?.take(1)?.map {
                // Only the first matching meta entry is used, and map runs just for this
                // assignment. A null enumMap throws here, and JSONObject.get throws JSONException
                // when the category value has no key in the map.
                categoryString =
                    JSONObject(it.enumMap!!).get(result.get("category").toString()) as String
            }
        val deals_available = result.getString("activeDealsCount")
        val title = result.getString("title")
        val subject = result.getString("description")
        val location = result.getStringData("location")
        val neighbourRecord = result.getLong("id")

        return NeighboursItem(
            deals_available,
            title,
            subject,
            categoryString,
            location,
            neighbourRecord,
            optionalList
        )
    }

    /**
     * Only the exact same class can match, so a subclass instance is never equal, and all seven
     * properties, id included, must agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NeighboursItem

        if (neighbour_deals != other.neighbour_deals) return false
        if (neighbour_title != other.neighbour_title) return false
        if (neighbour_subject != other.neighbour_subject) return false
        if (neighbour_location != other.neighbour_location) return false
        if (neighbour_coordinates != other.neighbour_coordinates) return false
        if (id != other.id) return false
        if (optionalList != other.optionalList) return false

        return true
    }

    /**
     * Leaving id out still keeps the hashCode contract, because every hashed field is also
     * compared by equals; items that differ only in id share a hash.
     */
    override fun hashCode(): Int {
        var result = neighbour_deals.hashCode()
        result = 31 * result + neighbour_title.hashCode()
        result = 31 * result + neighbour_subject.hashCode()
        result = 31 * result + neighbour_location.hashCode()
        result = 31 * result + neighbour_coordinates.hashCode()
        result = 31 * result + (optionalList?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads in exactly the order writeToParcel writes. The !! calls throw if a string slot holds
     * null, which never happens here because those fields are non-null.
     */
    class Creator : Parcelable.Creator<NeighboursItem> {
        override fun createFromParcel(parcel: Parcel): NeighboursItem {
            return NeighboursItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<NeighboursItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NeighboursItem> = Creator()
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(neighbour_deals)
        parcel.writeString(neighbour_title)
        parcel.writeString(neighbour_subject)
        parcel.writeString(neighbour_location)
        parcel.writeString(neighbour_coordinates)
        parcel.writeLong(id)
        // A null optionalList is written as a marker that createStringArrayList reads back as
        // null.
        parcel.writeStringList(optionalList)
    }
}
