/*
 * Maps one JSON record from a BaseModule response into a generic list row with four display
 * fields, a creator tag and optional values, and moves that row through Android parcels. parser
 * builds a fresh item from a blank one, and equals and hashCode compare content. writeToParcel and
 * CREATOR share one field order, which must stay in step with the constructor.
 */
package com.cyvalix.mobile.cyvalixPortal.list.defaultList

import android.os.Parcel
import android.os.Parcelable

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.cyvalix.mobile.cyvalixPortal.util.getStringData
import com.google.gson.JsonParser

data class DefaultListItem(
    val field1: String = "",
    val field2: String = "",
    val field3: String = "",
    val field4: String = "",
    val nameTag: String = "",
    override val id: Long = -1,
    override val optionalList: List<String>? = mutableListOf()
) : BaseItem(), Parcelable {
    override fun parser(
        baseModule: BaseModule,
        primaryMeta: MetaModel?,
        optional: List<MetaModel>?,
        meta: List<MetaModel>?
    ): DefaultListItem {
        val jsObj = JsonParser.parseString(baseModule.response)
        return DefaultListItem(
            field1 = "#" + jsObj["id"].toString(),
            field2 = jsObj.getStringData("status"),
            field3 = CyvalixListUtil.getValue(primaryMeta, jsObj),
            field4 = jsObj.getString("description"),
            optionalList = optional?.map {
                CyvalixListUtil.getValue(it, jsObj)
            },
            nameTag = jsObj.getStringData("sysCreatedBy"),
            id = jsObj.getLong("id")
        )
    }

    /**
     * Compares the five text fields and optionalList, but not id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultListItem) return false

        if (this.field1 != other.field1) return false
        if (this.field2 != other.field2) return false
        if (this.field3 != other.field3) return false
        if (this.field4 != other.field4) return false
        if (this.nameTag != other.nameTag) return false
        if (this.optionalList != other.optionalList) return false

        return true
    }

    /**
     * Mirrors equals field for field. An all-default item hashes to 1, since each empty string
     * adds 0 and the empty list hashes to 1.
     */
    override fun hashCode(): Int {
        var result = field1.hashCode()
        result = 31 * result + field2.hashCode()
        result = 31 * result + field3.hashCode()
        result = 31 * result + field4.hashCode()
        result = 31 * result + nameTag.hashCode()
        result = 31 * result + (optionalList?.hashCode() ?: 0)
        return result
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    public override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field1)
        parcel.writeString(field2)
        parcel.writeString(field3)
        parcel.writeString(field4)
        parcel.writeString(nameTag)
        parcel.writeLong(id)
        parcel.writeStringList(optionalList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultListItem> = object : Parcelable.Creator<DefaultListItem> {
            // The positional reads match the write order (field1 to field4, nameTag, id,
            // optionalList), which is also the constructor's parameter order.
            override fun createFromParcel(source: Parcel): DefaultListItem = DefaultListItem(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.createStringArrayList()
                )

            override fun newArray(size: Int): Array<DefaultListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
