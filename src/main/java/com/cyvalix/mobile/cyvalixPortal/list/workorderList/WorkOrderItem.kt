/*
 * Builds one work order list row from a stored module's JSON response. parser returns a fresh item
 * built from that JSON, and the defaults only describe an empty row.
 */
package com.cyvalix.mobile.cyvalixPortal.list.workorderList

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.cyvalix.mobile.cyvalixPortal.util.getStringData
import com.google.gson.JsonParser
import kotlinx.parcelize.Parcelize

/**
 * A work order row: serial number, state, subject, created time and the assignee's avatar.
 */
@Parcelize
data class WorkOrderItem(
    val serialNo: String = "",
    val status: String = "",
    val subject: String = "",
    val createdTime: Long = -1,
    val assignedTo: String = "",
    override val id: Long = -1,
    override val optionalList: List<String>? = arrayListOf()
) : BaseItem() {

    override fun parser(baseModule: BaseModule, primaryMeta: MetaModel?, optional: List<MetaModel>?, meta: List<MetaModel>?): WorkOrderItem {
        val json = JsonParser.parseString(baseModule.response)
        // The serial number prefers a positive localId and otherwise uses the server id, so
        // localId 0 with id 42 becomes "#42".
        val localId = json.getLong("localId")
        // If the primary field is missing or empty, the subject key is used instead. assignedTo is
        // read only when that key holds a JSON object, otherwise it is blank. optionalList follows
        // the order of the optional columns and stays null when optional is null.
        return WorkOrderItem(
            serialNo = "#" + (if (localId > 0) localId else json.getLong("id")),
            status = json.getStringData("moduleState"),
            subject = primaryMeta?.let { json.getString(it.name) }?.takeIf { it.isNotEmpty() } ?: json.getString("subject"),
            createdTime = json.getLong("sysCreatedTime"),
            assignedTo = json["assignedTo"].takeIf { it.isJsonObject }?.getString("name") ?: "",
            id = json.getLong("id"),
            optionalList = optional?.map { CyvalixListUtil.getValue(it, json) }
        )
    }
}
