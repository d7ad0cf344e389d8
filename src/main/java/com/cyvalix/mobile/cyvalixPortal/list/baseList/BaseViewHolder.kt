/*
 * A RecyclerView holder whose map and onClick hooks do nothing until a subclass overrides them.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T : AbstractItem>(view: View) : RecyclerView.ViewHolder(view) {

    open fun map(item: T) {}

    open fun onClick(item: T) {}
}
