/*
 * Callback contract reporting a selected item with its position and id.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.interfaces

interface ItemListener<T> {

    fun onItemSelected(item: T, position: Int, id: Int)
}
