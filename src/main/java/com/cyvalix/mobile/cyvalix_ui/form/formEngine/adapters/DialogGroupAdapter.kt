/*
 * Lists Groups as selectable rows and highlights the chosen row with a border and a visible check
 * image. When a row is tapped, its Groups object, read back from the row's tag, is sent to the
 * fragment's activity if that activity implements ItemListener. The position is then recorded as
 * selected, and every row is redrawn so that only that row stays highlighted. setSelectedPosition
 * lets a caller choose a row without a tap.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.model.Groups
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.interfaces.ItemListener

class DialogGroupAdapter(
    var groupsList: List<Groups>,
    context: Context,
    fragment: Fragment?
) : RecyclerView.Adapter<DialogGroupAdapter.GroupViewHolder>() {

    private var mListener: ItemListener<Any>? = null
    /**
     * -1 means no row is selected, because no bound position can match it.
     */
    private var selectedPosition = -1
    var context: Context
    var fragment: Fragment? = null
    init {
        this.context = context
        this.fragment = fragment
    }

    inner class GroupViewHolder(itemView: View, itemListener: ItemListener<Any>?) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var textView: TextView = itemView.findViewById(R.id.group_name)
        var imageView: ImageView = itemView.findViewById(R.id.select)
        var linearLayout : LinearLayout = itemView.findViewById(R.id.group_layout)
        init {
            mListener = itemListener
            itemView.setOnClickListener(this)
        }

        /**
         * Nothing happens when fragment is null or its activity is not an ItemListener. The click
         * is reported to the activity, not to mListener.
         */
        override fun onClick(v: View) {
            val groups = itemView.tag as Groups
            if (fragment != null && fragment!!.requireActivity() is ItemListener<*>) {
                val listener = fragment!!.requireActivity() as ItemListener<Any>
                listener.onItemSelected(groups, adapterPosition, v.id)
                selectedPosition = adapterPosition
                // Rebinds all rows so the previously selected row loses its border and check
                // image.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.dialog_frag_list_2, parent, false)
        return GroupViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val groups: Groups = groupsList[position]
        // name must be non-null. The tag set next is what onClick reads back.
        holder.textView.text = groups.name!!
        holder.itemView.tag = groups

        // Each bind of the selected row calls onItemSelected on the activity again, so a selected
        // position is reported on every rebind. The cast requires fragment to be set.
        if (selectedPosition == position) {
            val listener = fragment!!.requireActivity() as ItemListener<Any>?
            listener?.onItemSelected(groups, position, holder.itemView.id)
            holder.imageView.visibility = View.VISIBLE
            holder.linearLayout.setBackgroundResource(R.drawable.item_select_border)
        } else {
            holder.imageView.visibility = View.GONE
            // Resource 0 clears the background, which removes the highlight from a recycled view.
            holder.linearLayout.setBackgroundResource(0)
        }
    }

    override fun getItemCount(): Int = groupsList.size

    fun setItemListener(itemListener: ItemListener<Any>?) {
        mListener = itemListener
    }

    /**
     * Only stores the value without redrawing, so rows already on screen keep their old highlight
     * until they are rebound.
     */
    fun setSelectedPosition(selectedPos: Int) {
        selectedPosition = selectedPos
    }
}
