/*
 * Shows inventory items that can be added to a work order in a RecyclerView, with one of two row
 * layouts per item depending on whether its type is rotating. Taps and typed quantities are
 * written into the row's Item and passed to the Listener, which decides what to do; the adapter
 * only draws. The caller sends results back through updateRotatingInventoryQtyMap or
 * updateInventoryQtyMap. Their maps are keyed by item id and decide how each row's add control
 * looks on the next bind. The item list is the caller's own list object, and the update methods
 * clear and refill that same list.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter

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

import com.cyvalix.mobile.cyvalixCore.model.Item
import com.cyvalix.mobile.cyvalixPortal.R

import java.text.DecimalFormat

class AddWorkOrderItemAdapter(var context: Context, itemsList: MutableList<Item>, listener: Listener, currency: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var inventoryList: MutableList<Item>
    var mListener: Listener
    private var AVAILABLE_TXT: String = ""
    private val TYPE1 = 1
    private val TYPE2 = 2
    /**
     * Maps an item id to a list of Long ids picked for it; only the size of the list is shown in
     * the row.
     */
    var rotatingInventoryMap: HashMap<Long, ArrayList<Long>>
    /**
     * Maps an item id to its selected quantity; a value above zero switches a TYPE2 row from the
     * add button to the stepper.
     */
    var inventoryQuantityMap: HashMap<Long, Double>
    var currency: String = ""

    init {
        inventoryList = itemsList
        mListener = listener
        this.currency = currency
        // Looked up once here instead of on every bind.
        AVAILABLE_TXT = context.resources.getString(R.string.qty_available)
        rotatingInventoryMap = hashMapOf()
        inventoryQuantityMap = hashMapOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder

        // viewType comes from getItemViewType, and any value other than TYPE2 gets the Type1
        // layout.
        if (viewType == TYPE2) {
            viewHolder = Type2ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wo_inventory_list_item_type2, parent, false), mListener)
        } else {
            viewHolder = Type1ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wo_inventory_list_item_type1, parent, false), mListener)
        }
        return viewHolder
    }

    /**
     * Row for a rotating item: tapping the add text passes the row's Item to the listener
     * unchanged.
     */
    inner class Type1ViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var itemName: TextView
        var id: TextView
        var add_tv: TextView

        init {
            itemName = itemView.findViewById(R.id.itemName_tv)
            id = itemView.findViewById(R.id.id_tv)
            add_tv = itemView.findViewById(R.id.add_tv)
            add_tv.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is read when the click happens, so the item is looked up at the
            // row's current place in the list.
            val inventory = inventoryList[adapterPosition]
            mListener.onAddRotatingInventoryClicked(inventory)
        }

    }

    /**
     * Row for a non-rotating item: addBtn1Layout holds the first add button and addBtn2Layout the
     * minus, number and plus stepper.
     */
    inner class Type2ViewHolder(itemView: View, listener: Listener) : RecyclerView.ViewHolder(itemView), View.OnClickListener, TextView.OnEditorActionListener {
        var itemName: TextView
        var qty: TextView
        var cost: TextView
        var selQty: EditText
        var addQ_tv: TextView
        var addBtn1Layout: View
        var addBtn2Layout: View

        var cost_tv_divider: View
        var minus: ImageView
        var plus: ImageView


        init {
            itemName = itemView.findViewById(R.id.itemName_tv)
            cost = itemView.findViewById(R.id.cost_tv)
            qty = itemView.findViewById(R.id.quantity_tv)
            selQty = itemView.findViewById(R.id.number_tv)
            addQ_tv = itemView.findViewById(R.id.addQ_tv)
            addBtn1Layout = itemView.findViewById(R.id.addBtn1LL)
            addBtn2Layout = itemView.findViewById(R.id.addBtn2LL)
            cost_tv_divider = itemView.findViewById(R.id.cost_tv_divider)
            minus = itemView.findViewById(R.id.minus)
            plus = itemView.findViewById(R.id.plus)
            addQ_tv.setOnClickListener(this)
            minus.setOnClickListener(this)
            plus.setOnClickListener(this)

            selQty.setOnEditorActionListener(this@Type2ViewHolder)

            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {

            val itemId = v.id

            val inventory = inventoryList[adapterPosition]

            val position = adapterPosition

            when (itemId) {
                R.id.addQ_tv -> {
                    // The first add always starts at 1.0. Item.quantity is also the field shown as
                    // the available amount, so here it is overwritten with the requested amount.
                    inventory.quantity = 1.0
                    mListener.onInventoryQtyIncreased(position, inventory)
                }

                R.id.plus -> {
                    // This reads the number the stepper shows, not the one in the item. The
                    // listener is expected to do the increment itself. A blank or non-numeric
                    // field is ignored.
                    inventory.quantity = selQty.text.toString().toDoubleOrNull() ?: return
                    mListener.onInventoryQtyIncreased(position, inventory)

                }


                R.id.minus -> {
                    // Reads the field the same way as the plus branch but calls the reduce
                    // callback; no lower limit is applied here.
                    inventory.quantity = selQty.text.toString().toDoubleOrNull() ?: return
                    mListener.onInventoryQtyReduced(position, inventory)
                }
            }
        }

        /**
         * Only IME_ACTION_DONE is consumed; other actions return false so the editor handles them
         * as usual.
         */
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            val id = v.id
            val position = adapterPosition
            val inventory = inventoryList[adapterPosition]
            val editText = v as EditText
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Focus is cleared and the keyboard hidden before the text is parsed, so a blank
                // entry still closes the keyboard. Non-numeric text then returns true without
                // calling the listener.
                editText.clearFocus()

                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)


                inventory.quantity = selQty.text.toString().toDoubleOrNull() ?: return true
                mListener.onQtyEntered(position, inventory)
                return true
            }

            return false
        }

    }

    /**
     * Fills a row from the item and the two selection maps. Both row types need a non-null id and
     * item type name, and TYPE2 also needs cost and quantity, or the !! throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val inventory = inventoryList[position]
        val inventoryId = inventory.id!!
        if (getItemViewType(position) == TYPE1 && holder is Type1ViewHolder) {
            holder.itemName.text = inventory.itemType?.name!!
            holder.id.text = "${inventory.id!!}"
            if (rotatingInventoryMap.containsKey(inventoryId)) {
                val selInventoryDetails: ArrayList<Long> = rotatingInventoryMap.get(inventoryId)!!

                // For example, an entry holding three ids shows "3 " followed by the addedQty
                // string, with no border and mixed case.
                val qty1 = selInventoryDetails.size
                holder.add_tv.text = "$qty1 ${context.resources.getString(R.string.addedQty)}"
                holder.add_tv.background = null
                holder.add_tv.isAllCaps = false
            } else {
                holder.add_tv.text = context.resources.getString(R.string.add)
                holder.add_tv.background = context.resources.getDrawable(R.drawable.add_tv_greeny_blue_border)
                holder.add_tv.isAllCaps = true

            }
        } else if (getItemViewType(position) == TYPE2 && holder is Type2ViewHolder) {
            holder.itemName.text = inventory.itemType?.name!!
            // A negative cost hides the cost text and its divider.
            if (inventory.cost!! < 0.0) {
                holder.cost.visibility = View.GONE
                holder.cost_tv_divider.visibility = View.GONE
            }
            holder.cost.text = "${inventory.cost!!} $currency"

            holder.qty.text = "${inventory.quantity!!} $AVAILABLE_TXT"

            // A missing entry, or a value of zero or less, shows the single add button instead of
            // the stepper.
            if (inventoryQuantityMap.containsKey(inventoryId) && inventoryQuantityMap[inventoryId]!! > 0.0) {
                val inventoryQuantity = inventoryQuantityMap[inventoryId]!!
                // "###.#" keeps at most one fraction digit and drops a trailing zero. With the
                // default half-even rounding, 2.0 shows as "2" and 2.25 as "2.2".
                val df = DecimalFormat("###.#")
                holder.addBtn2Layout.visibility = View.VISIBLE
                holder.selQty.setText("${(df.format(inventoryQuantity))}")

                holder.addBtn1Layout.visibility = View.GONE
            } else {
                holder.addBtn1Layout.visibility = View.VISIBLE
                holder.addBtn2Layout.visibility = View.GONE

            }
        }
    }

    // Rotating items use the TYPE1 layout, all others TYPE2
    override fun getItemViewType(position: Int): Int {
        val inventory = inventoryList[position]
        return if (inventory.itemType?.isRotating == true) {
            TYPE1
        } else {
            TYPE2
        }
    }


    override fun getItemCount(): Int {
        return inventoryList.size
    }

    /**
     * Returns a new list holding the same Item objects. Changing the returned list leaves the
     * adapter's list alone, but edits to the items show in both.
     */
    fun getInventoryList1(): List<Item> {

        var list: MutableList<Item> = mutableListOf()
        list.addAll(inventoryList)
        return list
    }

    /**
     * A null argument throws at the !!, while updateInventoryList treats null as an empty list.
     */
    fun updateWOItemList(inventories: List<Item>?) {
        inventoryList.clear()
        inventoryList.addAll(inventories!!)
        notifyDataSetChanged()
    }

    /**
     * The passed map replaces the field by reference, so later changes the caller makes to it
     * appear on the next bind. Only the row at listPosition is redrawn now.
     */
    fun updateRotatingInventoryQtyMap(listPosition: Int, rotatingInventoryMap: HashMap<Long, ArrayList<Long>>) {
        this@AddWorkOrderItemAdapter.rotatingInventoryMap = rotatingInventoryMap
        notifyItemChanged(listPosition)
    }

    /**
     * Works the same way as the rotating update, for the quantity map that TYPE2 rows read.
     */
    fun updateInventoryQtyMap(listPosition: Int, inventoryQtyMap: HashMap<Long, Double>) {
        this@AddWorkOrderItemAdapter.inventoryQuantityMap = inventoryQtyMap
        notifyItemChanged(listPosition)
    }

    fun updateInventoryList(list: List<Item>?) {
        inventoryList.clear()
        if (list != null) {
            inventoryList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Each callback gets the Item already holding the quantity the row read, along with the row's
     * adapter position at the time of the event.
     */
    interface Listener {
        fun onAddRotatingInventoryClicked(inventory: Item?)
        fun onInventoryQtyReduced(position: Int, inventory: Item?)
        fun onQtyEntered(position: Int, inventory: Item?)
        fun onInventoryQtyIncreased(position: Int, inventory: Item?)
    }
}
