/*
 * Lets a row toggle whether it can be edited and deleted.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor

interface EditableInventoryRow {
    fun setIsEditable (isEditable: Boolean)
    fun setIsDeleteAllowed (allowDelete: Boolean)
}
