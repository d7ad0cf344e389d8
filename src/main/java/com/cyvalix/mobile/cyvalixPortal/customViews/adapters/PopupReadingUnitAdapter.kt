/*
 * String list adapter whose row count comes from ruListSize rather than from the size of the
 * objects list.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.content.Context
import android.widget.ArrayAdapter

class PopupReadingUnitAdapter(
    private val adapter: TaskSectionListAdapter,
    private val ruListSize: Int,
    private val readingUnitSymbols: MutableList<out Any?>,
    context: Context,
    resource: Int,
    objects: List<String>
) : ArrayAdapter<String>(context, resource, objects) {
    /**
     * Positions run from 0 to ruListSize minus 1, whatever the length of the objects list.
     */
    override fun getCount(): Int {
        return ruListSize
    }
}
