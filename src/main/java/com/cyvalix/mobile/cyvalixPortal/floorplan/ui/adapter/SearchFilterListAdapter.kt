/*
 * Shows filter items as rows, each with a circular icon and a name, and moves a single selection
 * on click. onCreateViewHolder sets each new row's background and text colors once.
 * onBindViewHolder decides per position whether the row is selected and tints its icon through
 * setIconSelected. onClick updates selectedPosition and the items' flags, rebinds every row, then
 * reports the item to mListener; with a null context, no coloring happens.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractAdjustableRowListAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener
import com.cyvalix.mobile.cyvalixPortal.list.baseList.inflate

class SearchFilterListAdapter(
    var mListener: ItemClickListener<FilterKeyItem>? = null,
    val context: Context?,
    var selectedItemColor: Int = R.color.colorAccent,
    var iconColor: Int = R.color.avatar_grey,
    var layoutColor: Int = R.color.white,
    var textColor: Int = R.color.overviewSubjectColor
) : AbstractAdjustableRowListAdapter<FilterKeyItem, FilterViewHolder>() {

    /**
     * Index into currentList of the selected row; -1 means none yet.
     */
    var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val filterViewHolder = FilterViewHolder(parent.inflate(R.layout.floorplan_search_filter_item))
        context?.resources?.getColor(layoutColor)?.let { filterViewHolder.layout.setBackgroundColor(it) }
        context?.resources?.getColor(textColor)?.let { filterViewHolder.filterNameTxt.setTextColor(it) }
        return filterViewHolder
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = currentList[position]
        // A row is selected if it sits at selectedPosition or its item already carries the flag;
        // binding such an item moves selectedPosition to it, so a preselected item takes over the
        // index.
        if (position == selectedPosition || item.selected) {
            item.selected = true
            selectedPosition = position
            context?.resources?.getColor(selectedItemColor)?.let { setIconSelected(it, holder, true, item) }
        } else {
            item.selected = false
            context?.resources?.getColor(R.color.white)?.let { setIconSelected(it, holder, false, item) }
        }
        holder.layout.setOnClickListener { onClick(position) }
        holder.iconImg.setOnClickListener { onClick(position) }
        holder.filterNameTxt.setOnClickListener { onClick(position) }
        holder.filterNameTxt.setOnClickListener { onClick(position) }
    }

    private fun setIconSelected(color: Int, holder: FilterViewHolder, selected: Boolean, item: FilterKeyItem) {
        context?.let {
            // mutate() gives this row its own drawable state, so recoloring one circle leaves
            // other rows' copies of the resource unchanged.
            var drawable = ContextCompat.getDrawable(it, R.drawable.circle_with_border)
            drawable = drawable?.mutate() as GradientDrawable
            drawable.setColor(color)
            drawable.setStroke(10, color)
            holder.iconImg.background = drawable
            // Selected rows get a white glyph on a selectedItemColor circle; unselected rows get
            // an iconColor glyph on a white circle.
            if (selected) {
                holder.iconImg.setColorFilter(
                    ContextCompat.getColor(context, R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                holder.iconImg.setColorFilter(
                    ContextCompat.getColor(context, iconColor),
                    PorterDuff.Mode.SRC_IN
                )
            }
            // Parking and locker outline icons swap the SRC_IN tint for an ADD filter of the same
            // color.
            if (item.filterIcon == R.drawable.ic_parking_outline || item.filterIcon == R.drawable.ic_locker_outline) {
                if (selected) {
                    holder.iconImg.setColorFilter(
                        ContextCompat.getColor(context, R.color.white),
                        PorterDuff.Mode.ADD
                    )
                } else {
                    holder.iconImg.setColorFilter(
                        ContextCompat.getColor(context, iconColor),
                        PorterDuff.Mode.ADD
                    )
                }
            }
        }
    }


    private fun onClick(position: Int) {
        // The old item's flag must be cleared, since onBindViewHolder also treats item.selected as
        // selected and would keep that row highlighted.
        if (selectedPosition > -1) {
            val item = currentList[selectedPosition]
            item.selected = false
        }
        selectedPosition = position
        val item = currentList[position]
        item.selected = true
        // Rebinding every row repaints both the old and new selection before the listener hears of
        // the click.
        notifyDataSetChanged()
        mListener?.onClick(item, position)
    }
}
