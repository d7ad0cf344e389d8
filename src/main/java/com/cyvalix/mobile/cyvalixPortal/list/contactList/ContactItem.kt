/*
 * Builds a contact list row from a module's JSON response and its meta fields. The parser reads
 * name, email, phone and id from fixed keys. It collects one value string per optional meta field
 * and turns the category field's raw value into a label through that field's enum map. Equality
 * and hash cover the same five fields.
 */
package com.cyvalix.mobile.cyvalixPortal.list.contactList

import android.os.Parcelable
import android.util.Log
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.google.gson.JsonParser
import kotlinx.android.parcel.Parcelize
import org.json.JSONObject

private const val TAG = "ContactItem"

@Parcelize
data class ContactItem(
    val name: String = "",
    val category: String = "",
    val email: String = "",
    val phone: String = "",
    override val id: Long = -1L,
    override val optionalList: List<String>? = mutableListOf()
) : BaseItem(), Parcelable {

    override fun parser(
        baseModule: BaseModule,
        primaryMeta: MetaModel?,
        optional: List<MetaModel>?,
        meta: List<MetaModel>?
    ): ContactItem {

        // The response is parsed once, and every lookup below reads from this tree.
        val jsTicket = JsonParser.parseString(baseModule.response)

        // Get OptionalList String value from the optional fields
        var optionalData: MutableList<String>? = null
        optional?.let { metaFields ->
            optionalData = mutableListOf()
            metaFields.mapTo(optionalData!!) {
                CyvalixListUtil.getValue(it, jsTicket)
            }
        }

        // Get the category enum value
        var categoryND = ""
        Log.i(TAG, "parser: optional $meta ")
        Log.i(TAG, "parser: primary meta $primaryMeta ")

        // Only the first meta named "category" (in any case) whose name appears in the response is
        // used. If none match, categoryND stays empty.
        meta?.let { metaFields ->
            metaFields.filter { field ->
                field.name.equals("category", ignoreCase = true) &&
                        jsTicket.contains(field.name)
            }.take(1).forEach {
                // The field's enum map JSON is keyed by the response's value, and the value stored
                // under that key becomes the shown category. A null enumMap throws here.
                categoryND = JSONObject(it.enumMap!!).get(jsTicket[it.name].toString()) as String
            }
        }

        return ContactItem(
            name = jsTicket.getString("contactName"),
            category = categoryND,
            email = jsTicket.getString("contactEmail"),
            phone = jsTicket.getString("contactPhone"),
            id = jsTicket.getLong("id"),
            optionalList = optionalData
        )

    }

    // The id takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactItem) return false
        return name == other.name &&
                category == other.category &&
                email == other.email &&
                phone == other.phone &&
                optionalList == other.optionalList
    }

    /**
     * This combines the same fields as equals, each step multiplied by 31, and leaves out id so
     * that equal items share a hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + (optionalList?.hashCode() ?: 0)
        return result
    }
}
