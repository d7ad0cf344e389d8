/*
 * Gets the tapped item and its adapter position; `in T` accepts subtype items.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

interface ItemClickListener<in T> {
    fun onClick(item: T, position: Int)
}
