/*
 * Holds one filter choice: its label, icon resource, type, module name and whether it is selected.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter

import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractItem

data class FilterKeyItem(
    val filterIcon: Int,
    val filterKey: String,
    override val id: Long = -1,
    var type: Int,
    var moduleName: String,
    var selected: Boolean = false
) : AbstractItem() {

    /**
     * Equality uses only filterKey and filterIcon, so items that differ only in id, type,
     * moduleName or selected compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is FilterKeyItem)
            return false

        if (filterKey != other.filterKey) {
            return false
        }
        if (filterIcon != other.filterIcon) {
            return false
        }

        return true
    }

    /**
     * Built from the same two fields as equals so that equal items hash alike; for example, an
     * icon of 5 adds 5 to 31 times the key's hash.
     */
    override fun hashCode(): Int {
        var result = filterKey.hashCode()
        result = 31 * result + filterIcon
        return result
    }
}
