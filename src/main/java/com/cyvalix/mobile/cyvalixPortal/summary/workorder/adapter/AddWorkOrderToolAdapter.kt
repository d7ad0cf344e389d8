/*
 * Lists tools in a RecyclerView with two row layouts: rotating tools get a single add label, and
 * other tools show cost, available quantity and either an add label or a quantity stepper. The
 * adapter does no counting itself. Its click and editor callbacks write the entered quantity into
 * the Tool and pass it to the Listener. The caller then sends back a map through
 * updateRotatingInventoryQtyMap or updateInventoryQtyMap, which replaces the adapter's map and
 * redraws one row. Both maps are keyed by tool id and are read only while binding.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.model.Tool
import com.cyvalix.mobile.cyvalixPortal.R

import java.text.DecimalFormat

class AddWorkOrderToolAdapter(
    var context: Context,
    itemsList: List<Tool>,
    listener: Listener,
    currency: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var inventoryList: MutableList<Tool>
    var mListener: Listener
    private var AVAILABLE_TXT = ""
    private val TYPE1 = 1
    private val TYPE2 = 2
    /**
     * Chosen quantity per non-rotating tool id; only a value above zero switches that row from the
     * add label to the stepper.
     */
    var inventoryQuantityMap: HashMap<Long, Double>
    /**
     * Picked ids per rotating tool id; only the size of each list is shown.
     */
    var rotatingInventoryMap: HashMap<Long, ArrayList<Long>>
    var currency = ""

    init {
        // The cast shares the caller's list instead of copying it, and the update methods clear
        // and refill it in place, so the list passed in must support clear and addAll.
        inventoryList = itemsList as MutableList<Tool>
        mListener = listener
        this.currency = currency
        AVAILABLE_TXT = context.resources.getString(R.string.qty_available)
        rotatingInventoryMap = HashMap()
        inventoryQuantityMap = HashMap()
    }

    /**
     * Returns a fresh copy, so holding it is not affected by later clear and addAll calls on
     * inventoryList.
     */
    val inventoryList1: List<Tool>
        get() {
            val list: MutableList<Tool> = ArrayList()
            list.addAll(inventoryList)
            return list
        }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val inventory = inventoryList[position]
        // Every tool must have a non-null id, and each row also needs a non-null toolType name, or
        // binding throws.
        val id = inventory.id!!
        if (getItemViewType(position) == TYPE1 && holder is Type1ViewHolder) {
            holder.itemName.text =
                inventory.toolType?.name!!
            holder.id.text =
                inventory.id!!.toString() + ""
            // For example, if the map holds id 7 with two picked ids, the label reads "2 "
            // followed by the addedQty text, and its border and caps are removed.
            if (rotatingInventoryMap.containsKey(id)) {
                val itemList = rotatingInventoryMap[id]
                holder.add_tv.text =
                    itemList!!.size.toString() + " " + context.resources.getString(R.string.addedQty)
                holder.add_tv.background = null
                holder.add_tv.isAllCaps = false
            } else {
                // Background and caps are set in both branches because a recycled holder may still
                // carry the other state.
                holder.add_tv.text = context.resources.getString(R.string.add)
                holder.add_tv.background =
                    context.resources.getDrawable(R.drawable.add_tv_greeny_blue_border)
                holder.add_tv.isAllCaps = true
            }
        } else if (getItemViewType(position) == TYPE2 && holder is Type2ViewHolder) {
            holder.itemName.text =
                inventory.toolType?.name!!
            // A negative cost hides the cost and its divider. Any other cost shows them again, as
            // a recycled row may still have them hidden.
            if (inventory.cost!! < 0) {
                holder.cost.visibility = View.GONE
                holder.cost_tv_divider.visibility = View.GONE
            } else {
                holder.cost.visibility = View.VISIBLE
                holder.cost_tv_divider.visibility = View.VISIBLE
            }
            holder.cost.text = inventory.cost!!.toString() + " " + currency
            holder.qty.text = inventory.quantity!!.toString() + " " + AVAILABLE_TXT
            // DecimalFormat "###.#" keeps at most one fraction digit: 3.0 shows as "3", 2.5 as
            // "2.5" and 2.56 as "2.6". A missing entry or a value of 0 shows the add label
            // instead.
            if (inventoryQuantityMap.containsKey(id) && inventoryQuantityMap[id]!! > 0) {
                val quantity = inventoryQuantityMap[id]!!
                val decimalFormat = DecimalFormat("###.#")
                holder.addBtn2Layout.visibility = View.VISIBLE
                holder.selQty.setText("" + decimalFormat.format(quantity))
                holder.addBtn1Layout.visibility = View.GONE
            } else {
                holder.addBtn1Layout.visibility = View.VISIBLE
                holder.addBtn2Layout.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than TYPE2 gets the type1 layout.
        return if (viewType == TYPE2) {
            val v1 =
                LayoutInflater.from(parent.context).inflate(R.layout.wo_inventory_list_item_type2,
                    parent, false)
            Type2ViewHolder(v1, mListener)
        } else {
            val v1 =
                LayoutInflater.from(parent.context).inflate(R.layout.wo_inventory_list_item_type1,
                    parent, false)
            Type1ViewHolder(v1, mListener)
        }
    }

    override fun getItemCount(): Int {
        return inventoryList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = inventoryList[position]
        // A null isRotating throws here, and getItemViewType runs for every row, including
        // non-rotating ones.
        return if (item.toolType?.isRotating!!) {
            TYPE1
        } else {
            TYPE2
        }
    }

    /**
     * Needs a non-null list. updateInventoryList treats null as an empty list instead.
     */
    fun updateWOToolList(inventories: List<Tool>?) {
        inventoryList.clear()
        inventoryList.addAll(inventories!!)
        notifyDataSetChanged()
    }

    fun updateRotatingInventoryQtyMap(
        listPosition: Int,
        rotatingInventoryMap: HashMap<Long, ArrayList<Long>>
    ) {
        // Assigns the caller's map itself, and redraws only listPosition. Other rows whose ids
        // changed in the new map keep their old text until they are bound again.
        this.rotatingInventoryMap = rotatingInventoryMap
        notifyItemChanged(listPosition)
    }

    fun updateInventoryQtyMap(listPosition: Int, inventoryQtyMap: HashMap<Long, Double>) {
        inventoryQuantityMap = inventoryQtyMap
        notifyItemChanged(listPosition)
    }

    fun updateInventoryList(list: List<Tool>?) {
        inventoryList.clear()
        if (list != null) {
            inventoryList.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface Listener {
        fun onAddRotatingInventoryClicked(inventory: Tool?)

        fun onInventoryQtyIncreased(position: Int, inventory: Tool?)

        fun onInventoryQtyReduced(position: Int, inventory: Tool?)

        fun onQtyEntered(position: Int, inventory: Tool?)
    }

    inner class Type1ViewHolder(itemView: View, listener: Listener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var id: TextView
        var itemName: TextView
        var add_tv: TextView

        /**
         * Passes the tool at the holder's current adapter position.
         */
        override fun onClick(v: View) {
            val inventory = inventoryList[adapterPosition]
            mListener.onAddRotatingInventoryClicked(inventory)
        }

        init {
            itemName = itemView.findViewById(R.id.itemName_tv)
            id = itemView.findViewById(R.id.id_tv)
            add_tv = itemView.findViewById(R.id.add_tv)
            add_tv.setOnClickListener(this)
        }
    }

    inner class Type2ViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView), View.OnClickListener, TextView.OnEditorActionListener {
        var itemName: TextView
        var cost: TextView
        var qty: TextView
        var selQty: EditText
        var addQ_tv: TextView
        var minus: ImageView
        var plus: ImageView
        var addBtn1Layout: View
        var addBtn2Layout: View
        var cost_tv_divider: View
        override fun onClick(v: View) {
            // The minus and plus branches pass on the number typed in the field, not a stepped
            // value. Any stepping is left to the listener. If the text is not a number, the click
            // returns without a callback and the tool is left unchanged.
            val pos = adapterPosition
            val inventory = inventoryList[adapterPosition]
            when (v.id) {
                R.id.minus -> {
                    inventory.quantity = selQty.text.toString().toDoubleOrNull() ?: return
                    mListener.onInventoryQtyReduced(pos, inventory)
                }
                R.id.plus -> {
                    inventory.quantity = selQty.text.toString().toDoubleOrNull() ?: return
                    mListener.onInventoryQtyIncreased(pos, inventory)
                }
                R.id.addQ_tv -> {
                    // The first add always sets the quantity to 1.0 and reports it as an increase.
                    inventory.quantity = 1.0
                    mListener.onInventoryQtyIncreased(pos, inventory)
                }
            }
        }

        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            val pos = adapterPosition
            val inventory = inventoryList[adapterPosition]
            val et = v as EditText
            // Only the Done action is consumed. Other actions return false, so default editor
            // handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                et.clearFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as
                        InputMethodManager).hideSoftInputFromWindow(v.getWindowToken(), 0)
                // Focus and the keyboard are already dismissed before parsing. Invalid text still
                // returns true, so the Done action is consumed without a callback.
                inventory.quantity = selQty.text.toString().toDoubleOrNull() ?: return true
                mListener.onQtyEntered(pos, inventory)
                return true
            }
            return false
        }

        init {
            itemName = itemView.findViewById(R.id.itemName_tv)
            cost = itemView.findViewById(R.id.cost_tv)
            qty = itemView.findViewById(R.id.quantity_tv)
            selQty = itemView.findViewById(R.id.number_tv)
            addQ_tv = itemView.findViewById(R.id.addQ_tv)
            addBtn1Layout = itemView.findViewById(R.id.addBtn1LL)
            addBtn2Layout = itemView.findViewById(R.id.addBtn2LL)
            cost_tv_divider = itemView.findViewById(R.id.cost_tv_divider)
            addQ_tv.setOnClickListener(this)
            minus = itemView.findViewById(R.id.minus)
            plus = itemView.findViewById(R.id.plus)
            minus.setOnClickListener(this)
            plus.setOnClickListener(this)
            selQty.setOnEditorActionListener(this)
            // Row clicks reach onClick, whose when has no branch for the row's own id, so they do
            // nothing.
            itemView.setOnClickListener(
                this
            )
        }
    }
}
