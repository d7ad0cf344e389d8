/*
 * Binds items from a diffed list: the callback matches rows by id and compares contents with
 * equals. Each bind maps the item into its holder and attaches a click handler.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractListAdapter<T: AbstractItem, U: BaseViewHolder<T>>(
        open var listener: ItemClickListener<T>? = null
) : ListAdapter<T, U>(object: DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldUser: T, newUser: T): Boolean {
        return oldUser.id == newUser.id
    }

    override fun areContentsTheSame(oldUser: T, newUser: T): Boolean {
        return oldUser == newUser
    }
}) {
    override fun onBindViewHolder(holder: U, position: Int) {
        val item = getItem(position)
        holder.map(item)
        // The listener is rebuilt on every bind; the position is read from the holder when clicked.
        holder.itemView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // NO_POSITION during removal or pending updates skips the listener, but
                // holder.onClick still gets the item captured at bind.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener?.onClick(getItem(pos), pos)
                holder.onClick(item)
            }
        })
    }
}
