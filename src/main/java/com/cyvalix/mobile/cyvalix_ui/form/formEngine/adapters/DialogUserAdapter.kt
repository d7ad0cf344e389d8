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

import com.cyvalix.mobile.cyvalixCore.model.Users
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.interfaces.ItemListener

/**
 * The staff list of the team/staff picker; works like DialogGroupAdapter, for users: a tapped row
 * is highlighted and reported to the hosting activity when it is an ItemListener, and to the
 * fragment's own listener.
 */
class DialogUserAdapter(
    var usersList: List<Users>,
    var context: Context,
    var fragment: Fragment?
) : RecyclerView.Adapter<DialogUserAdapter.UserViewHolder>() {

    /**
     * Optional second receiver of taps, set by setItemListener; the activity is told first.
     */
    private var mListener: ItemListener<Any>? = null
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var textView: TextView = itemView.findViewById(R.id.group_name)
        var imageView: ImageView = itemView.findViewById(R.id.select)
        var linearLayout: LinearLayout = itemView.findViewById(R.id.group_layout)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The tag set in onBindViewHolder holds this row's user, so a recycled holder reports
            // the row it now shows.
            val users = itemView.tag as Users
            // A tap is acted on only while the fragment's activity is an ItemListener; otherwise
            // neither the listeners nor the highlight change.
            if (fragment != null && fragment!!.requireActivity() is ItemListener<*>) {
                val listener = fragment!!.requireActivity() as ItemListener<Any>
                listener.onItemSelected(users, adapterPosition, v.id)
                mListener?.onItemSelected(users, adapterPosition, v.id)
                selectedPosition = adapterPosition
                // A full refresh moves the highlight from the old row to the new one, and the
                // rebind reports the selected user again.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_frag_list_2, parent, false)
        return UserViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val users = usersList[position]
        holder.textView.text = users.name
        holder.itemView.tag = users
        // Like the group list, the selected row is reported again when bound, so a preselected
        // user reaches the activity too.
        if (selectedPosition == position) {
            (fragment?.activity as? ItemListener<Any>)?.onItemSelected(users, position, holder.itemView.id)
            holder.imageView.visibility = View.VISIBLE
            holder.linearLayout.setBackgroundResource(R.drawable.item_select_border)
        } else {
            holder.imageView.visibility = View.GONE
            // Resource 0 clears the background so a recycled row doesn't keep the highlight.
            holder.linearLayout.setBackgroundResource(0)
        }
    }

    override fun getItemCount(): Int = usersList.size

    fun setItemListener(itemListener: ItemListener<Any>?) {
        mListener = itemListener
    }

    /**
     * Does not refresh the list; the caller notifies.
     */
    fun setSelectedPosition(selectedPos: Int) {
        selectedPosition = selectedPos
    }
}
