/*
 * Holds the views of one filter row and fills them from a FilterKeyItem.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.setContent

class FilterViewHolder(view: View) : BaseViewHolder<FilterKeyItem>(view) {


    /**
     * The views are looked up once when the holder is created, so each rebind only sets content.
     */
    val layout: View = view.findViewById(R.id.layout)
    val filterNameTxt: TextView = view.findViewById(R.id.filterName)
    val iconImg: ImageView = view.findViewById(R.id.icon)

    /**
     * Shows filterKey as the row's name and uses filterIcon as an image resource id.
     */
    override fun map(item: FilterKeyItem) {
        filterNameTxt.setContent(item.filterKey)
        iconImg.setImageResource(item.filterIcon)
    }

}
