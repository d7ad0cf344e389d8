/*
 * Key-value summary row whose equality and hash ignore id and type.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractItem

data class SummaryItem(
    val key: String,
    val value: String,
    override val id: Long = -1L,
    val type: Int = 1
) : AbstractItem() {
    // Equality considers only key and value
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryItem) return false
        return key == other.key && value == other.value
    }

    /**
     * The hash combines key and value only, matching equals, so rows that differ only in id or
     * type compare equal and hash alike.
     */
    override fun hashCode(): Int {
        return key.hashCode() * 31 + value.hashCode()
    }
}
