/*
 * Adapts SummaryItem rows into a list: each row is inflated from the summary-description layout,
 * bound by the base adapter, and given a click handler that passes the tapped item and its
 * position to mListener.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.view.ViewGroup
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractAdjustableRowListAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener
import com.cyvalix.mobile.cyvalixPortal.list.baseList.inflate

class CyvalixKeyListAdapter (
    var mListener: ItemClickListener<SummaryItem>? = null
) : AbstractAdjustableRowListAdapter<SummaryItem, CyvalixSummaryVH>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CyvalixSummaryVH {
    return CyvalixSummaryVH(
        parent.inflate(
            R.layout.layout_default_summary_desc_item
        )
    )
  }

  override fun getItemCount(): Int {
    return super.getItemCount()
  }

  override fun onBindViewHolder(holder: CyvalixSummaryVH, position: Int) {

    super.onBindViewHolder(holder, position)
    holder.itemView.setOnClickListener {
      val pos = holder.adapterPosition
      // The position is read when the click happens; after the list changes it can be -1 or past
      // the end, so such clicks are ignored.
      if (pos !in currentList.indices) return@setOnClickListener
      mListener?.let {
        it.onClick(currentList[pos] as SummaryItem, pos)
      }
    }
  }
}
