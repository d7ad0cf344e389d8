/*
 * Gives list items the id that the diff callback compares to match rows.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

abstract class AbstractItem {
    abstract val id: Long
}
