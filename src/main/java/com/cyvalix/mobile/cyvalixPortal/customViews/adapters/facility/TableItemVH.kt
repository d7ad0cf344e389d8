/*
 * Each row shows up to three text cells, one per view. The row item's colCount picks how many of
 * them stay visible. The views are looked up once when the holder is built. map then reuses them
 * on every bind.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility

import android.view.View
import android.widget.TextView
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.setContent

class TableItemVH(view: View) : BaseViewHolder<TableRowItem>(view) {
    val part1 = view.findViewById<TextView>(R.id.part1)
    val part2 = view.findViewById<TextView>(R.id.part2)
    val part3 = view.findViewById<TextView>(R.id.part3)

    override fun map(item: TableRowItem) {

        part1.setContent(item.part1)
        part2.setContent(item.part2)
        part3.setContent(item.part3)

        // The branches match the float exactly. 1f shows only part1, 2f shows part1 and part2, and
        // 3f shows all three. Any other value, such as 0f or 2.5f, matches no branch, so the cells
        // keep whatever visibility an earlier bind of this recycled holder left.
        when {
            item.colCount == 1f -> {
                part1.visibility = View.VISIBLE
                part2.visibility = View.GONE
                part3.visibility = View.GONE
            }
            item.colCount == 2f -> {
                part1.visibility = View.VISIBLE
                part2.visibility = View.VISIBLE
                part3.visibility = View.GONE
            }
            item.colCount == 3f -> {
                part1.visibility = View.VISIBLE
                part2.visibility = View.VISIBLE
                part3.visibility = View.VISIBLE
            }
        }
    }
}
