/*
 * Turns one module record's JSON response into a list row value and compares rows for list
 * updates. parser reads the response once. It picks a headline through a chain of fallback keys,
 * picks a creator label, and builds a display number. It also formats each optional meta field
 * through CyvalixListUtil. The resulting parcelable item feeds CustomDefaultViewHolder, and its
 * custom equality ignores id.
 */
package com.cyvalix.mobile.cyvalixPortal.list.customDefaultList

import android.annotation.SuppressLint
import android.os.Parcelable
import android.util.Log

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.cyvalix.mobile.cyvalixPortal.util.getStringData
import com.cyvalix.mobile.cyvalixPortal.util.getStringObject
import com.google.gson.JsonParser
import kotlinx.android.parcel.Parcelize

private const val TAG = "CustomDefaultItem"

@SuppressLint("ParcelCreator")
@Parcelize
data class CustomDefaultItem(val field1 : String = "", val field2 : String = "", val field3 : String = "", val field4 : Long = -1,
                        val nameTag : String = "", override val id: Long = -1, override val optionalList : List<String>? = arrayListOf()) : BaseItem(), Parcelable {

    /**
     * Builds a fresh item only from baseModule.response and the metas, so the receiver's own field
     * values play no part in the result.
     */
    override fun parser(baseModule: BaseModule, primaryMeta: MetaModel?, optional: List<MetaModel>?, meta: List<MetaModel>?): CustomDefaultItem {

        val jsonElement = JsonParser.parseString(baseModule.response)

        //Getting all the values
        val formattedFields: List<String>? = optional?.map { fieldMeta ->
            CyvalixListUtil.getValue(fieldMeta, jsonElement)
        }
        Log.i(TAG, "parser: PrimaryMeta $primaryMeta")
        // With no primaryMeta, or a blank value under its name, the fallback chain below decides
        // the headline.
        val primaryField = primaryMeta?.let { jsonElement.getString(it.name) } ?: ""

        var primaryTextValue = primaryField
        // Takes the first non-empty of visitorName, contactName, title, subject and companyName,
        // else name even if that is empty; e.g. visitorName "" and contactName "R" gives "R".
        if (primaryField == "") {
            if (jsonElement.getString("visitorName") != "") {
                primaryTextValue = jsonElement.getString("visitorName")
            } else if (jsonElement.getString("contactName") != "") {
                primaryTextValue = jsonElement.getString("contactName")
            } else if (jsonElement.getString("title") != "") {
                primaryTextValue = jsonElement.getString("title")
            } else if (jsonElement.getString("subject") != "") {
                primaryTextValue = jsonElement.getString("subject")
            } else if (jsonElement.getString("companyName") != "") {
                primaryTextValue = jsonElement.getString("companyName")
            } else
                primaryTextValue = jsonElement.getString("name")
        }

        // Unlike the headline, the creator label falls back to the sysCreatedBy object string
        // after visitorName and contactName, and it feeds the avatar initials.
        val createdByName = if (jsonElement.getString("visitorName") != "") {
            jsonElement.getString("visitorName")
        } else if (jsonElement.getString("contactName") != "") {
            jsonElement.getString("contactName")
        } else
            jsonElement.getStringObject("sysCreatedBy")

        // A positive localId wins for the shown number, e.g. localId 0 and id 42 gives field1
        // "#42", while the item's id field below always takes id.
        val id = if (jsonElement.getLong("localId") > 0)
            jsonElement.getLong("localId")
        else jsonElement.getLong("id")

        return CustomDefaultItem(
            field1 = "#"+id,
            field2 = jsonElement.getStringData("moduleState"),
            field3 = primaryTextValue,
            field4 = jsonElement.getLong("sysCreatedTime"),
            nameTag = createdByName,
            id = jsonElement.getLong("id"),
            optionalList = formattedFields)
    }

    // id is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        // Compares every other constructor property, with optionalList by list equality, so a null
        // list only equals another null list.
        if (this === other) return true
        if (other !is CustomDefaultItem) return false
        return field1 == other.field1 &&
                field2 == other.field2 &&
                field3 == other.field3 &&
                field4 == other.field4 &&
                nameTag == other.nameTag &&
                optionalList == other.optionalList
    }

    override fun hashCode(): Int {
        // Folds the same properties as equals with multiplier 31, so items equal under equals also
        // hash equal; a null optionalList adds 0.
        val result = ((((field1.hashCode() * 31 + field2.hashCode()) * 31 + field3.hashCode()) * 31 + field4.hashCode()) * 31 + nameTag.hashCode()) * 31
        return result + (optionalList?.hashCode() ?: 0)
    }
}
