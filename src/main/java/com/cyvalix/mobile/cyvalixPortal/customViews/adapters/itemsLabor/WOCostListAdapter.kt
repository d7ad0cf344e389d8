/*
 * Binds a list of WorkorderCost values to RecyclerView rows. Each row shows the cost's name, its
 * cost to two decimals, a quantity whose text depends on the cost type, and one currency string
 * shared by every row. Rows alternate between two background colours. The delete icon passes the
 * bound cost object to rowListener. updateList swaps in a whole new list and asks for every row to
 * be rebound.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListener
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil

class WOCostListAdapter(
    var context: Context,
    var costList: List<WorkorderCost>,
    var rowListener: CyvalixCostListener.rowListener?,
    var currencyVal: String?
) : RecyclerView.Adapter<WOCostListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cost_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val workorderCost = costList[position]

        // The lambda captures the cost object read at bind time, so a click reports that object.
        // Rebinding the holder replaces the listener.
        holder.deleteIcon.setOnClickListener { rowListener?.deleteRowClicked(workorderCost) }

        // Odd positions get white, and even positions, including 0, get costRowBg. For example,
        // position 3 is white and position 4 is costRowBg. The position != 0 test never changes
        // the outcome, because 0 % 2 is 0.
        if (position != 0 && (position % 2) != 0) {
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.white))
        } else {
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.costRowBg))
        }
        holder.itemName.text = workorderCost.name
        // The !! makes binding throw a NullPointerException when cost is null. The same applies to
        // costTypeEnum on the next line.
        holder.cost.text = "" + CyvalixListUtil.twoDecimalPrecision(workorderCost.cost!!.toDouble())
        val costTypeEnum = workorderCost.costTypeEnum!!
        val quantity = workorderCost.quantity

        // For items or tools, a quantity of 4 shows as "4 Qty". Labour and service show "4 " with
        // a trailing space. Any other type string leaves qty with the text from this holder's
        // previous bind.
        if (costTypeEnum == "items" || costTypeEnum == "tools" ) {
            holder.qty.text = "$quantity ${holder.qtyTxt}"
        } else if (costTypeEnum == "labour" || costTypeEnum == "service"){
            holder.qty.text = "$quantity "
        }

        // The icon is shown for costType 5 rows and hidden for all other rows.
        if (workorderCost.costType == 5)
            holder.deleteIcon.visibility = View.VISIBLE
        else
            holder.deleteIcon.visibility = View.GONE

        // All rows show the same currency value passed to the adapter.
        holder.currency.text = currencyVal
    }

    override fun getItemCount(): Int {
        return costList.size
    }

    /**
     * A null list throws a NullPointerException at the !!. Otherwise notifyDataSetChanged rebinds
     * every visible row against the new list.
     */
    fun updateList(costList: List<WorkorderCost>?) {
        this.costList = costList!!
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemName: TextView
        var cost: TextView
        var currency: TextView
        var qty: TextView
        val qtyTxt: String
        var deleteIcon: ImageView

        init {
            itemName = itemView.findViewById(R.id.costName_tv) as TextView
            cost = itemView.findViewById(R.id.cost_tv)
            currency = itemView.findViewById(R.id.currency_tv)
            qty = itemView.findViewById(R.id.qty_tv)
            deleteIcon = itemView.findViewById(R.id.deleteRow)
            qtyTxt = "Qty"
        }

    }
}
