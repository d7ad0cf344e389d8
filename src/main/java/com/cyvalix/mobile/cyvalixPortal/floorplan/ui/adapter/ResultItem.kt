/*
 * Holds one key/value result row for a list adapter; equals and hashCode use only key and value,
 * so items that differ only in id, data, type, description or selected count as equal.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter

import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractItem

data class ResultItem(
    val key: String,
    val value: String,
    override val id: Long = -1,
    val data: String = "",
    val type: Int = 1,
    var description: String? = "",
    var selected: Boolean = false
) : AbstractItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultItem) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

}
