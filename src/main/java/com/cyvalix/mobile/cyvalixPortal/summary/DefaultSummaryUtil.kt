/*
 * Turns a JSON field value into summary text, choosing a strategy by the object's key count and by
 * the primary meta field's name. Anything that is not a JSON object yields the default.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.util.Log

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.google.gson.JsonElement

object DefaultSummaryUtil {
    fun JsonElement.summaryValue(primaryMeta: MetaModel?, default: String = "---"): String {
        var responseValue = default
        if (this.isJsonObject) {
            // Objects with more than one key are read through the field named by primaryMeta;
            // single-key objects go to CyvalixListUtil.getValue.
            if (this.asJsonObject.keySet().size > 1) {
                // For these three user-reference fields, the nested object's id is looked up in
                // the user map held by preferenceHelper. A missing helper, map or entry leaves the
                // default in place.
                if (primaryMeta?.name == "assignedBy" || primaryMeta?.name == "createdBy" || primaryMeta?.name == "requestedBy") {
                    val userString = Cyvalix.preferenceHelper?.userMap?.get(
                        this[primaryMeta!!.name].getLong("id")
                    )

                    if (userString != null) {
                        responseValue = userString
                    }
                } else {
                    // assignedTo is matched ignoring case and read from the nested object's name.
                    // When primaryMeta is null, the field key used is the empty string.
                    responseValue = if (primaryMeta?.name.equals("assignedTo", true)) {
                        Log.d("TAG", "summaryValue: ${this[primaryMeta?.name ?: ""]}")
                        this[primaryMeta?.name ?: ""].getString("name")
                    } else {
                        this[primaryMeta?.name ?: ""].lookupParser()
                    }
                }

            } else {
                responseValue = CyvalixListUtil.getValue(primaryMeta, this, responseValue)
            }
        }
        return responseValue
    }

    /**
     * Reads the nested primaryValue only when it is a JSON primitive, so {"primaryValue": 5} gives
     * "5"; any other value returns the default.
     */
    fun JsonElement.lookupParser(default: String = "---"): String {
        var responseString = default
        if (this["primaryValue"].isJsonPrimitive) {
            responseString = this["primaryValue"].asString
        }
        return responseString
    }
}
