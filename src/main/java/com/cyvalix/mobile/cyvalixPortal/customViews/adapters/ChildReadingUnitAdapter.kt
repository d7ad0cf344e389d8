/*
 * String list adapter whose row count comes from ruListSize instead of the size of the objects
 * list given to ArrayAdapter.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.content.Context
import android.widget.ArrayAdapter

class ChildReadingUnitAdapter(
    private val adapter: TaskSectionListAdapter,
    private val ruListSize: Int,
    private val readingUnitSymbols: MutableList<out Any?>,
    context: Context,
    resource: Int,
    objects: List<String>
) : ArrayAdapter<String>(context, resource, objects) {
    /**
     * The list asks for exactly ruListSize rows, so positions run from 0 to ruListSize minus 1.
     */
    override fun getCount(): Int {
        return ruListSize
    }
}
