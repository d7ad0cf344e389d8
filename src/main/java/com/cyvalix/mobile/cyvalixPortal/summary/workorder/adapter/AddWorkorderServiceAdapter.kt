/*
 * Shows a selectable list of Services, each with a name, a buying price prefixed by the currency
 * text and a tick or tinted circle icon. selectedServiceIds is the single record of what is
 * selected, and every bind reads it to pick the icon and reset the holder's flag. A tap flips the
 * holder's flag and passes it, the service and the position to the Listener. The listener must
 * then call addToSelectedServicesList or removeSelectedServicesFromList, which update the id set
 * and rebind only that row.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.model.Services
import com.cyvalix.mobile.cyvalixPortal.R

class AddWorkorderServiceAdapter(var context : Context, var servicesList: MutableList<Services>,
                                 var mListener: Listener, var currency : String = "") : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept free of duplicates by addToSelectedServicesList, so a single remove clears a selection.
     */
    var selectedServiceIds: MutableList<Long> = mutableListOf()
    var circleIcon: Drawable
    var selectedIcon: Drawable = context.resources.getDrawable(R.drawable.ic_checked)

    interface Listener {
        fun onServiceSelected(isSelected: Boolean, services : Services?, listPosition: Int)
    }

    /**
     * One tinted Drawable instance is shared by all unselected rows.
     */
    init {
        val iconColor: ColorFilter = PorterDuffColorFilter(context.resources.getColor(R.color.labourNotSelectedIconColor), PorterDuff.Mode.SRC_ATOP)
        circleIcon = context.resources.getDrawable(R.drawable.ic_oval)
        circleIcon.colorFilter = iconColor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows reuse the labor item layout, so the ids below refer to views in that layout.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.wo_labour_list_item, parent, false)
        return ServiceViewHolder(v, mListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val service = servicesList[position]
        when (holder) {
            is ServiceViewHolder -> {
                // Name, buyingPrice and id are asserted non-null with !!, so a Services item
                // lacking any of them throws during binding.
                holder.serviceName.text = service.name!!
                // Negative prices are shown as zero
                val buyingPrice = if(service.buyingPrice!! > 0) service.buyingPrice else 0.0
                holder.price.text = "$currency $buyingPrice"

                if(selectedServiceIds.contains(service.id!!))
                {
                    holder.selected = true
                    holder.selBtn.setImageDrawable(selectedIcon)
                }
                else{
                    holder.selected = false
                    holder.selBtn.setImageDrawable(circleIcon)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return servicesList.size
    }

    /**
     * The parameter shadows the property, so this. selects the adapter's list, the constructor's
     * list, which is cleared and refilled in place; a null argument throws at !!.
     */
    fun updateServiceList(servicesList: List<Services>?) {
        this.servicesList.clear()
        this.servicesList.addAll(servicesList!!)
        notifyDataSetChanged()
    }

    /**
     * Rebinds only listPos, which must be this id's row for its icon to change.
     */
    fun addToSelectedServicesList(id : Long, listPos: Int){
        if(!selectedServiceIds.contains(id)) {
            selectedServiceIds.add(id)
        }
        notifyItemChanged(listPos)
    }

    fun removeSelectedServicesFromList(id : Long, listPos: Int){
        selectedServiceIds.remove(id)
        notifyItemChanged(listPos)
    }

    inner  class ServiceViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * The view with id phone_tv holds the price here, not a phone number.
         */
        var serviceName : TextView = itemView.findViewById(R.id.lbrName_tv)
        var price : TextView = itemView.findViewById(R.id.phone_tv)
        var selBtn : ImageView= itemView.findViewById(R.id.lbrSelBtn) as ImageView
        var selected = false

        init {
            selBtn.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Position is resolved at click time; clicks while the adapter has no position for the
            // row are ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val services = servicesList[adapterPosition]
            when (v.id) {
                R.id.lbrSelBtn -> {
                    // The flag flips before the icon changes; the icon follows only once the
                    // listener updates the id list. Example: tapping a selected row at position 0
                    // sends onServiceSelected(false, service, 0).
                    selected = !selected
                    mListener.onServiceSelected(selected,services,adapterPosition)
                }
            }
        }

    }
}
