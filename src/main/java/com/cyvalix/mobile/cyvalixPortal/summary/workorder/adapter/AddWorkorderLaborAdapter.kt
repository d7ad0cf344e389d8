/*
 * Shows a selectable list of Labor rows, each with a name, an optional phone number and a tick or
 * tinted circle icon. Selection is held in selectedLaborIds rather than in the rows, and
 * onBindViewHolder picks each icon by checking whether that row's id is in the list. A tap on the
 * icon flips the holder's own flag and reports it to the Listener with the labor and its position.
 * The adapter changes no icon until the listener calls addToSelectedLaborList or
 * removeSelectedLaborFromList, which edit the id list and rebind that one row.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.model.Labor
import com.cyvalix.mobile.cyvalixPortal.R

class AddWorkorderLaborAdapter(var context : Context, var laborList: MutableList<Labor>,
                               var mListener: Listener, var currency: String = "") : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Membership alone decides the icon; addToSelectedLaborList never adds an id twice, so one
     * remove call fully unselects it.
     */
    var selectedLaborIds: MutableList<Long> = mutableListOf()
    /**
     * Assigned in init below, where it gets the not-selected color filter.
     */
    var circleIcon: Drawable
    var selectedIcon: Drawable = context.resources.getDrawable(R.drawable.ic_checked)

    interface Listener {
        fun onLaborSelected(isSelected: Boolean, labor: Labor?, listPosition: Int)
    }

    /**
     * The filter is set on this single Drawable instance, which is then handed to every unselected
     * row.
     */
    init {
        val iconColor: ColorFilter = PorterDuffColorFilter(context.resources.getColor(R.color.LaborNotSelectedIconColor), PorterDuff.Mode.SRC_ATOP)
        circleIcon = context.resources.getDrawable(R.drawable.ic_oval)
        circleIcon.colorFilter = iconColor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.wo_labor_list_item, parent, false)
        return LaborViewHolder(v, mListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val labor = laborList[position]
        when (holder) {
            is LaborViewHolder -> {
                // Name and id are asserted non-null with !!, so a Labor lacking either throws
                // during binding.
                holder.lbrName.text = labor.name!!
                val phoneNumber = labor.phoneNumber?.toString()
                // A null or empty number hides the phone view with INVISIBLE, which keeps its
                // space in the row layout.
                if(!TextUtils.isEmpty(phoneNumber))
                {
                    holder.phone.text = phoneNumber
                    holder.phone.visibility = View.VISIBLE
                }else{
                    holder.phone.visibility = View.INVISIBLE
                }

                // holder.selected is rebuilt from the id list on every bind, so a recycled holder
                // never keeps another row's flag.
                if(selectedLaborIds.contains(labor.id!!))
                {
                    holder.selected = true
                    holder.selBtn.setImageDrawable(selectedIcon)
                }else{
                    holder.selected = false
                    holder.selBtn.setImageDrawable(circleIcon)
                }


            }
        }
    }


    override fun getItemCount(): Int {
        return laborList.size
    }

    /**
     * Clears and refills the same list object passed to the constructor, so the caller's list
     * changes too; a null argument throws at !!.
     */
    fun updateLaborList(list: List<Labor>?) {
        laborList.clear()
        laborList.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Only listPos is rebound, so it must be this id's row for the tick to appear.
     */
    fun addToSelectedLaborList(id : Long, listPos: Int){
        if(!selectedLaborIds.contains(id)) {
            selectedLaborIds.add(id)
        }
        notifyItemChanged(listPos)
    }

    fun removeSelectedLaborFromList(id : Long, listPos: Int){
        selectedLaborIds.remove(id)
        notifyItemChanged(listPos)
    }

    inner  class LaborViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var lbrName : TextView = itemView.findViewById(R.id.lbrName_tv)
        var phone : TextView = itemView.findViewById(R.id.phone_tv)
        var selBtn : ImageView = itemView.findViewById(R.id.lbrSelBtn) as ImageView
        var selected = false

        init {
            selBtn.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is read at tap time, not captured at bind, so the labor matches the
            // row after moves; a tap during a pending layout can give NO_POSITION and is
            // ignored.
            val pos = adapterPosition
            if (pos == RecyclerView.NO_POSITION) return
            val labor = laborList[pos]
            when (v.id) {
                R.id.lbrSelBtn -> {
                    // Only the local flag flips here; the icon waits for the listener to call add
                    // or remove. Example: tapping an unselected row at position 3 sends
                    // onLaborSelected(true, labor, 3).
                    selected = !selected
                    mListener.onLaborSelected(selected,labor,adapterPosition)
                }
            }
        }

    }
}
