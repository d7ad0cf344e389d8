/*
 * Extends the list adapter so that rows after position rowCountToShow are hidden while showAllRows
 * is false. submitList records the list size and whether the list is longer than the collapsed
 * view shows. showAllRows only sets the flag, so a change is seen only when rows are bound again.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

import android.view.View
import android.widget.RelativeLayout

abstract class AbstractAdjustableRowListAdapter<T : AbstractItem, U : BaseViewHolder<T>>(
    override var listener: ItemClickListener<T>? = null,
) : AbstractListAdapter<T, U>(null) {
    private val rowCountToShow: Int = 2
    var listSize: Int = 0
    var areThereMoreRowsToShow: Boolean = true
    var showAllRows: Boolean = true

    fun showAllRows(show: Boolean) {
        this.showAllRows = show
    }

    override fun onBindViewHolder(holder: U, position: Int) {
        // Rows past rowCountToShow are collapsed unless all rows are shown
        if (position > rowCountToShow && !showAllRows) {
            holder.itemView.visibility = View.GONE
            // Zero height keeps the hidden row from taking space, and the else branch replaces the
            // layout params when the row is shown again.
            holder.itemView.layoutParams.height = 0
        } else {
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        }
        super.onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun submitList(list: List<T>?) {
        listSize = list?.size ?: 0
        // Positions 0 to rowCountToShow stay visible, so with 2 a list of 4 gives true and a list
        // of 3 gives false.
        areThereMoreRowsToShow = listSize > rowCountToShow + 1
        super.submitList(list)
    }
}
