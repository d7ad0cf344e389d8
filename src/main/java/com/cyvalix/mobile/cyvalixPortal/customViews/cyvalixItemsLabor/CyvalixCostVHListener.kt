/*
 * Declares the callback contracts between cost rows and their hosts. ViewListener<T> is what a
 * row's view holder calls to update quantity fields, selection icons and removal state.
 * AdapterListener<T> is what an adapter calls to report selections and requests to add time or
 * inventory. The companion holds a numeric-text pattern.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

interface CyvalixCostVHListener {
    interface ViewListener<T> {
        fun updateUIQuantity(updateCount: Double, selQty: EditText, inventory: T, costTV: TextView, allowEdit: Boolean, type: String)
        fun updateUIEtQuantity(selQty: EditText, inventory: T, costTV: TextView, allowEdit: Boolean, type: String)
        /**
         * Overload of the Double version above, taking whole counts.
         */
        fun updateUIQuantity(updateCount: Int, selQty: EditText, inventory: T, costTV: TextView, allowEdit: Boolean, type: String)
        fun getRemoveListSize(): Int
        fun initSelectCircleIcon()
        fun updateSelectStatus(selBtn: ImageView, item: T, selected: Boolean)

        fun setUpRemovedState(
                isToBeRemovedItem: Boolean, selBtn: ImageView, fg: View,
                plusMinusLayout: View?)

        fun getModifiedListSize(): Int
        fun confirmAndRemove(woId: Long)

        fun isRowsSelectable(): Boolean
        fun setRowsSelectable(selectable: Boolean)
    }

    interface AdapterListener<T> {
        fun onItemSelected(
                item: T, position: Int, id: Int, removelistSize: Int,
                adapterListener: ViewListener<T>)

        /**
         * Default id value 3003; implementers may override it.
         */
        val LONGPRESS_ITEM: Int
            get() = 3003

        fun invokeAddTimeActivity(
                startTime: Long, endTime: Long, duration: Double, toolName: String?,
                toolId: String?, position: Int)

        fun invokeAddInventoryActivity()
        fun onRefresh()
    }

    companion object {
        /**
         * Matches 1 to 11 digits with an optional point followed by 1 or 2 digits: "12.5" matches,
         * while "12.", ".5" and "1.234" do not.
         */
        val patternStr: String
            get() = "^[0-9]{1,11}(?:\\.[0-9]{1,2})?$"
    }
}
