/*
 * Backs a RecyclerView list of assets, one row per asset, each showing a serial number and an
 * add/added toggle. The adapter keeps the shown assets in assetList and the selected asset ids in
 * idList. Binding reads idList to choose each toggle's style, and a tap on the toggle flips the id
 * in idList and restyles that row at once. Callers replace the data through updateAssetList and
 * the selection through updateIdList.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.model.Asset
import com.cyvalix.mobile.cyvalixPortal.R

class IndividualInventoryAdapter(var context: Context, var assetList: MutableList<Asset>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ids of the assets marked as added, shared by binding and tap handling; the tap path adds an
     * id only when it is absent.
     */
    var idList = ArrayList<Long>()

    companion object {
        private const val HYPEN = "---"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.individual_tracking_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = assetList[position]
        (holder as ViewHolder).let {
            // Shows the placeholder when the serial is null, empty, or the literal text null in
            // any letter case, so "NULL" gives ---.
            it.serialNum.text = if (!list.serialNumber.isNullOrEmpty() && !list.serialNumber.equals("null",true)) list.serialNumber else HYPEN

            // The id is turned into a Long through its string form to match idList entries;
            // because rows are recycled, both branches set every styled property.
            if(idList.contains(list.id.toString().toLong())){
                it.add_tv.text = context.resources.getString(R.string.added)
                it.add_tv.isAllCaps = true
                it.add_tv.background = null
                it.add_tv.setBackgroundColor(context.resources.getColor(R.color.greenyblue))
                it.add_tv.setTextColor(context.resources.getColor(R.color.white))
            } else {
                it.add_tv.text = context.resources.getString(R.string.add)
                it.add_tv.isAllCaps = true
                it.add_tv.background = context.resources.getDrawable(R.drawable.add_tv_greeny_blue_border)
                it.add_tv.setTextColor(context.resources.getColor(R.color.greenyblue))
            }
        }
    }

    override fun getItemCount() = assetList.size

    /**
     * Refills the existing list instead of swapping the reference, so the list given to the
     * constructor is changed too, then redraws every row.
     */
    fun updateAssetList(assetList: List<Asset>) {
        this.assetList.clear()
        assetList.forEach {
            this.assetList.add(it)
        }
        notifyDataSetChanged()
    }

    /**
     * A null argument throws; rows already on screen keep their style until they are next bound,
     * since this does not notify the adapter.
     */
    fun updateIdList(addedIdList: ArrayList<Long>?){
        idList.clear()
        idList.addAll(addedIdList!!)
    }




    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var serialNum: TextView = itemView.findViewById(R.id.serial_tv)
        var add_tv: TextView = itemView.findViewById(R.id.add_tv)
        var added: Boolean = false
        init {
            add_tv.setOnClickListener(this)

        }
        override fun onClick(v: View) {
            // adapterPosition gives the asset for this holder at tap time, so a recycled holder
            // acts on its current asset; a null id throws.
            val id = assetList[adapterPosition].id!!
            Log.e("Click",v.id.toString())
            when (v.id) {
                R.id.add_tv -> {
                    // An absent id is added with the filled style and a present one is removed
                    // with the bordered style, the same looks onBindViewHolder gives, so a rebind
                    // keeps what the tap showed.
                    if(!idList.contains(id)){
                        add_tv.text = context.resources.getString(R.string.added)
                        add_tv.isAllCaps = true
                        add_tv.background = null
                        add_tv.setBackgroundColor(context.resources.getColor(R.color.greenyblue))
                        add_tv.setTextColor(context.resources.getColor(R.color.white))
                        if(!idList.contains(id)){
                            idList.add(id)
                        }

                    } else{
                            add_tv.text = context.resources.getString(R.string.add)
                            add_tv.isAllCaps = true
                            add_tv.background = context.resources.getDrawable(R.drawable.add_tv_greeny_blue_border)
                            add_tv.setTextColor(context.resources.getColor(R.color.greenyblue))
                        if(idList.contains(id)){
                            idList.remove(id)
                        }

                        }
                    }
                }
            }
        }

    }
