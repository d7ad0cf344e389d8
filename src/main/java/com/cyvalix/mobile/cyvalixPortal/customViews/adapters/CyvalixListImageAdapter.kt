package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.view.ViewGroup
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractListAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener
import com.cyvalix.mobile.cyvalixPortal.list.baseList.inflate

/**
 * Every view type inflates the same horizontal-scroll image layout.
 */
class CyvalixListImageAdapter<T : AbstractItem, U : BaseViewHolder<T>>(
    override var listener: ItemClickListener<T>? = null
) : AbstractListAdapter<T, U>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U {
        // The holder built here is always a CyvalixViewHolder, so U must be CyvalixViewHolder<T>
        // or one of its supertypes.
        return CyvalixViewHolder<T>(
            parent.inflate(R.layout.layout_default_hscroll_image)
        ) as U
    }
}
