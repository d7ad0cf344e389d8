/*
 * Binds a SummaryItem into a row of text views: the key always goes to tvKey, and the item's type
 * decides whether the value appears in tvValue or in tvDesc.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.setContent

class CyvalixSummaryVH (view: View): BaseViewHolder<SummaryItem>(view) {

    val tvKey = view.findViewById<TextView>(R.id.tvKey)
    val tvValue = view.findViewById<TextView>(R.id.tvValue)
    val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
    val ivImg = view.findViewById<ImageView>(R.id.ivImg)

    override fun map(item: SummaryItem) {
        Log.i("TAG", "map: $item")
        tvKey.setContent(item.key)
        val value = item.value
        // type 1 shows the value inline, any other type shows it as description
        if (item.type== 1) {
            tvValue.setContent(value)
            // The other field is cleared because holders are recycled and may still show text from
            // an earlier item.
            tvDesc.text = ""
        } else {
            tvDesc.setContent(value)
            tvValue.text = ""
        }
    }
}
