/*
 * Gets view holders from the fragment type, so one adapter class serves every fragment type while
 * the base adapter handles binding and clicks.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

import android.view.ViewGroup
import com.cyvalix.mobile.cyvalixPortal.list.FragmentType

class BaseListAdapter<T: BaseItem, U: BaseViewHolder<T>>(
        val fragmentType: FragmentType,
        override var listener: ItemClickListener<T>? = null,
) : AbstractListAdapter<T, U>(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U {
        return fragmentType.getViewHolder<T, U>(parent)
    }
}
