/*
 * Lists spaces with a checkbox on each row and keeps at most one checked through selectedId, where
 * -1 means none. Each bind checks a box only when that space's id equals selectedId. A click
 * updates selectedId and the space's isSelected flag, reports the space through onItemClick and
 * rebinds every row, so the previously checked box clears.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.model.ResSpace
import com.cyvalix.mobile.cyvalix_ui.R

class SpacesListAdapter(
    private val list: List<ResSpace>,
    var activity: Activity,
    var selectedId: Long = -1L
) :
    RecyclerView.Adapter<SpacesListAdapter.ViewHolder>() {

    /**
     * Optional; when null, clicks still update the selection but report nothing.
     */
    var onItemClick: ((space: ResSpace) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view may be null if the layout lacks its id; binding uses safe calls, so a missing
         * view is skipped.
         */
        var txtTitle: TextView?
        var txtId: TextView?
        var txtType: TextView?
        var checkBox: CheckBox?

        init {
            txtTitle = itemView.findViewById(R.id.resource_name)
            txtId = itemView.findViewById(R.id.resource_id)
            txtType = itemView.findViewById(R.id.resource_category)
            checkBox = itemView.findViewById(R.id.cbLabel)
        }
    }

    // inflating the item layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.spinner_asset_space_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val space: ResSpace = list[position]
        holder.txtTitle?.text = space.name
        // For example, id 42 shows as #42.
        holder.txtId?.text = "#" + space.id
        holder.txtType?.text = space.spaceTypeVal
        // A space with a null id is never shown checked.
        holder.checkBox?.isChecked = space.id != null && space.id == selectedId

        // The listener is set again on each bind, so it always acts on the space currently bound
        // to this row.
        holder.checkBox?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checking records this space's id and unchecking resets selectedId to -1; both
                // report the space to onItemClick, and only isSelected tells the callback whether
                // it was checked or unchecked.
                if (holder.checkBox?.isChecked == true) {
                    space.isSelected = true
                    // Requires a non-null id; checking a row whose space has no id throws here.
                    selectedId = space.id!!
                    if (onItemClick != null) {
                        onItemClick?.invoke(space)
                    }
                    // Rebinding all rows makes each compare its id against the new selectedId.
                    notifyDataSetChanged()
                } else {
                    space.isSelected = false
                    selectedId = -1L
                    if (onItemClick != null) {
                        onItemClick?.invoke(space)
                    }
                    notifyDataSetChanged()
                }
            }


        })
    }

}
