package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility

import android.view.ViewGroup
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractAdjustableRowListAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener
import com.cyvalix.mobile.cyvalixPortal.list.baseList.inflate

/**
 * Rows are TableRowItem; clicks are forwarded to mListener, and nothing happens when it is null.
 */
class TableItemAdapter(var mListener: ItemClickListener<TableRowItem>? = null) : AbstractAdjustableRowListAdapter<TableRowItem, TableItemVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableItemVH {
        val view = parent.inflate(R.layout.layout_table_row_item)
        return TableItemVH(view)
    }

    override fun onBindViewHolder(holder: TableItemVH, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // The holder's current adapter position is read when the click fires, so the item
            // reported is the one this row shows in currentList then.
            val pos = holder.adapterPosition
            if (pos < 0) return@setOnClickListener
            mListener?.onClick(currentList[pos] as TableRowItem, pos)
        }
    }
}
