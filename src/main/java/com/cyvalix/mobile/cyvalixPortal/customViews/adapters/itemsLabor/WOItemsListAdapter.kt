/*
 * Shows a work order's item rows in a RecyclerView and lets the user change quantities, mark rows
 * for removal, and send either change to the server through V2ViewList. Each row binds as TYPE1,
 * with plus/minus buttons and typed quantity entry, or TYPE2, with serial number and read-only
 * quantity, chosen by the item type's isRotating flag. View holders report user actions to the
 * adapter, which is their ViewListener, and to the outside AdapterListener through onItemSelected.
 * The adapter keeps three maps keyed by row id: load-time copies, edited rows that differ from
 * their copy, and rows picked for removal. getAddUpdateParams and confirmAndRemove turn those maps
 * into JSON requests; a reply ends in a toast or a refresh call.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.WOItem
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.EditableInventoryRow
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.google.gson.JsonParser

import java.text.DecimalFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "TAG"

/**
 * Acts both as the RecyclerView adapter and as the ViewListener handed to every view holder, so
 * holder callbacks land back here and change the shared maps and the bound WOItem objects.
 * itemsList is read by index in many places and must stay the same list the holders were last
 * bound with.
 */
class WOItemsListAdapter(
    var context: Context,
    var itemsList: List<WOItem>,
    var currency: String,
    var listener: CyvalixCostVHListener.AdapterListener<WOItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CyvalixCostVHListener.ViewListener<WOItem> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val TYPE1 = 1
    private val TYPE2 = 2

    /**
     * Rows chosen for removal, keyed by WOItem id; filled and emptied by updateSelectStatus,
     * cleared by setRowsSelectable(false), and read by createRemoveObj to build the delete
     * request.
     */
    var removeListMap = HashMap<Long, WOItem>()
    /**
     * When true, every row shows its selection circle even if it isn't picked; when false, only
     * picked rows show the checked icon.
     */
    private var rowSelectable = false
    /**
     * Rows whose current values differ from their entry in originalIdMap;
     * updateInventoryQuantityMap adds a row when it differs and drops it once it matches again, so
     * undoing an edit empties the entry.
     */
    var modifiedListMap = HashMap<Long, WOItem>()
    /**
     * Copies of each row taken at load time, used as the baseline in isInventoryChanged; an id
     * missing here makes isInventoryChanged throw on the !! lookup.
     */
    var originalIdMap = HashMap<Long, WOItem>()

    /**
     * Checked and empty circle icons tinted with removeItemColor; rebuilt in initSelectCircleIcon
     * and used by binding and by updateSelectStatus.
     */
    private var selectedImg: Drawable? = null
    private var noSelImg: Drawable? = null

    /**
     * Inflates the layout matching viewType and gives the holder the current list, the outer
     * listener and this adapter as its ViewListener; initSelectCircleIcon runs first so the icons
     * and the baseline map exist before any bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        initSelectCircleIcon()

        if (viewType == TYPE1) {
            val v1 =
                LayoutInflater.from(parent.context).inflate(R.layout.wo_summary_item_type1, parent, false)
            viewHolder = Type1ViewHolder(
                v1,
                itemsList,
                listener,
                this
            )
        } else {
            val v2 =
                LayoutInflater.from(parent.context).inflate(R.layout.wo_summary_item_type2, parent, false)
            viewHolder = Type2ViewHolder(
                v2,
                itemsList,
                listener,
                this
            )
        }
        return viewHolder
    }

    /**
     * Needs Cyvalix.context to be set, since its resources are taken with !!. Each icon gets a
     * colour filter in SRC_ATOP mode, so its opaque pixels take on removeItemColor. Each row is
     * then copied into a new WOItem. The quantity and cost values are copied, while item,
     * purchasedItem and asset are shared references. This keeps later in-place edits to quantity
     * and cost from changing the copy.
     */
    override fun initSelectCircleIcon() {
        Cyvalix.context?.resources!!.apply {
            val colorFilter = PorterDuffColorFilter(
                this.getColor(R.color.removeItemColor),
                PorterDuff.Mode.SRC_ATOP
            )
            selectedImg = this.getDrawable(R.drawable.ic_checked)
            selectedImg?.colorFilter = colorFilter

            noSelImg = this.getDrawable(R.drawable.ic_oval)
            noSelImg?.colorFilter = colorFilter

            // This runs on every view holder creation, so only rows without a stored copy get
            // one; rows already stored keep their load time values.

            // Keep a copy of each row so later edits can be compared against it
            itemsList.forEach { i ->
                val item = WOItem(
                    i.approvedState,
                    i.approvedStateEnum,
                    i.id,
                    i.duration,
                    i.issueTime,
                    i.returnTime,
                    i.quantity,
                    i.cost,
                    i.item,
                    i.purchasedItem,
                    i.asset
                )
                // A row with a null id throws here; ids are the key for all three maps, so every
                // row must carry one.
                if (!originalIdMap.containsKey(i.id!!)) originalIdMap[i.id!!] = item
            }
        }
    }

    /**
     * Fills one row from itemsList[position]; quantity, item type name, id and the price fields
     * are read with !!, so any of them being null throws during binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val inventory = itemsList[position]

        val quantity = inventory.quantity!!
        val name = inventory.item?.itemType?.name!!

        // A row that is in the removal map is bound as selected, so the checked icon and the
        // holder's toggle state survive recycling and notifyDataSetChanged.
        val isHidden = removeListMap.containsKey(inventory.id!!)
        if (getItemViewType(position) == TYPE1) {
            if (holder is Type1ViewHolder) {
                val holder1 = holder
                holder1.itemsList = itemsList
                holder1.selectedToRemove = isHidden
                val invoiceNo = name
                holder1.itemName.text = invoiceNo
                holder1.selQty.setText("" + quantity)
                holder1.rate.text =
                    CyvalixListUtil.twoDecimalPrecision(inventory.item?.itemType?.lastPurchasedPrice!!)
                        .toString() + " " + currency
                val cost = CyvalixListUtil.getFormatedDoubleDecimals(inventory.cost!!, 2)
                holder1.totalCost.text =
                    CyvalixListUtil.twoDecimalPrecision(cost).toString() + " " + currency
                // Order matters: setUpRowSelectionState first shows the empty circle or hides the
                // button, then setUpRemovedState puts on the checked icon for picked rows, then
                // setUpApprovalState sets allowEdit, which the branch below reads.
                setUpRowSelectionState(holder1.selBtn)
                setUpRemovedState(isHidden, holder1.selBtn, holder1.fg, holder1.plusMinusLayout)
                setUpApprovalState(inventory, holder1, holder1.itemName)

                // A locked row shows the quantity as a decimal followed by the quantity label,
                // e.g. 3 becomes "3.0" plus the label, and loses its plus/minus buttons and box
                // background. An editable row restores the background saved when the holder was
                // created.
                if (!holder1.allowEdit) {
                    holder1.selQty.setText(
                        (quantity.toDouble()).toString() + " " + context.resources.getString(R.string.quantity)
                    )
                    holder1.minus.visibility = View.GONE
                    holder1.plus.visibility = View.GONE
                    holder1.plusMinusLayout.background = null
                } else {
                    holder1.minus.visibility = View.VISIBLE
                    holder1.plus.visibility = View.VISIBLE
                    holder1.plusMinusLayout.background = holder1.plusMinusBackground
                }
            }
        } else if (getItemViewType(position) == TYPE2) {
            if (holder is Type2ViewHolder) {
                val holder1 = holder
                holder1.itemsList = itemsList
                holder1.selectedToRemove = isHidden
                holder1.itemName.text = name
                // Rotating rows must have a purchasedItem with a serial number and unit cost; the
                // rate comes from unitCost here, while TYPE1 rows use the item type's
                // lastPurchasedPrice.
                holder1.id.text = inventory.purchasedItem?.serialNumber!!
                holder1.qty_tv.text =
                    ((quantity.toDouble()).toString() + " " + context.resources.getString(R.string.quantity))
                holder1.rate.text =
                    CyvalixListUtil.twoDecimalPrecision(inventory.purchasedItem?.unitCost!!)
                        .toString() + " " + currency
                val cost = CyvalixListUtil.getFormatedDoubleDecimals(inventory.cost!!, 2)
                holder1.totalCost.text =
                    CyvalixListUtil.twoDecimalPrecision(cost).toString() + " " + currency
                setUpRowSelectionState(holder1.selBtn)
                // TYPE2 rows have no plus/minus layout, so null is passed for it.
                setUpRemovedState(isHidden, holder1.selBtn, holder1.fg, null)
                setUpApprovalState(inventory, holder1, holder1.itemName)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * Replaces the rows and rebuilds the baseline from scratch, so the values at this moment
     * become the new originals. A null argument throws. The modified and removal maps are kept as
     * they are, so callers that want a clean state also call clearModifiedMap or
     * setRowsSelectable(false).
     */
    fun updateList(itemsList: MutableList<WOItem>?) {
        this.itemsList = ArrayList()
        this.itemsList = itemsList!!
        originalIdMap.clear()
        itemsList.forEach { i ->
            val item = WOItem(
                i.approvedState,
                i.approvedStateEnum,
                i.id,
                i.duration,
                i.issueTime,
                i.returnTime,
                i.quantity,
                i.cost,
                i.item,
                i.purchasedItem,
                i.asset
            )
            originalIdMap[i.id!!] = item
        }

        notifyDataSetChanged()
    }

    /**
     * A non-rotating item type gives TYPE1 and a rotating one gives TYPE2; a missing item,
     * itemType or isRotating throws on the !!.
     */
    override fun getItemViewType(position: Int): Int {
        val inventory = itemsList[position]
        return if (!inventory.item?.itemType?.isRotating!!) {
            TYPE1
        } else if (inventory.item?.itemType?.isRotating!!) {
            TYPE2
        } else {
            TYPE1
        }
    }

    /**
     * Only shows the empty circle; setUpRemovedState, called after it during binding, swaps in the
     * checked icon for picked rows.
     */
    private fun setUpRowSelectionState(selBtn: ImageView) {
        if (rowSelectable) {
            selBtn.visibility = View.VISIBLE
            selBtn.setImageDrawable(noSelImg)
        } else {
            selBtn.visibility = View.GONE
        }
    }

    /**
     * Every row starts editable and deletable with no trailing icon, since holders are recycled.
     * approvedState 4 makes the row read-only and adds the block icon; 3 makes it read-only with
     * no icon; 2 adds the lock icon but leaves it editable. Any other value keeps the defaults.
     */
    private fun setUpApprovalState(
        inventory: WOItem,
        holder1: EditableInventoryRow,
        itemName: TextView?,
    ) {
        holder1.setIsEditable(true)
        holder1.setIsDeleteAllowed(true)
        itemName?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        if (inventory.approvedState == 4) {
            holder1.setIsEditable(false)
            holder1.setIsDeleteAllowed(true)
            itemName?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_block, 0)
        }

        if (inventory.approvedState == 3) {
            holder1.setIsEditable(false)
            holder1.setIsDeleteAllowed(true)
        }
        if (inventory.approvedState == 2) {
            itemName?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock, 0)
        }
        // Sets the gap, in pixels, between the name text and any trailing icon.
        itemName?.compoundDrawablePadding = 10
    }

    private fun removeFromRemoveList(inventory: WOItem) {
        if (removeListMap.containsKey(inventory.id!!)) {
            removeListMap.remove(inventory.id!!)
        }
    }

    /**
     * Keyed by id, so picking the same row twice keeps a single entry.
     */
    private fun addToRemoveList(inventory: WOItem) {
        removeListMap[inventory.id!!] = inventory
    }

    /**
     * Called after every quantity change. Example: a row loaded with quantity 2.0 goes to 3.0 and
     * is stored; pressing minus brings it back to 2.0, it then equals its copy, and the entry is
     * removed.
     */
    private fun updateInventoryQuantityMap(inventoryId: Long, inventory: WOItem) {
        if(isInventoryChanged(inventory)) {
            modifiedListMap[inventoryId] = inventory
            Log.i(TAG, "updateInventoryQuantityMap: modified")
        } else if (modifiedListMap.containsKey(inventoryId)){
            modifiedListMap.remove(inventoryId)
        }
        Log.i(TAG, "updateInventoryQuantityMap: $modifiedListMap")
    }

    /**
     * Compares the edited row with its load-time copy using WOItem's equality. The row must have a
     * copy in originalIdMap or the !! throws.
     */
    private fun isInventoryChanged(inventory: WOItem): Boolean {
        val original = originalIdMap[inventory.id!!]!!
        Log.i(TAG, "isInventoryChanged: $original $inventory")
        Log.i(TAG, "isInventoryChanged: ${inventory==original}")
        return inventory != original
    }


    /**
     * Handles the plus and minus buttons, with updateCount set to +1.0 or -1.0; locked rows do
     * nothing. The new quantity is written into the bound WOItem itself, so itemsList holds the
     * edit. Cost is then recomputed from the item type's lastPurchasedPrice.
     */
    override fun updateUIQuantity(updateCount: Double, selQty: EditText, inventory: WOItem, costTV: TextView, allowEdit: Boolean, type: String) {
        if (!allowEdit) return

        // Reads what is shown in the field instead of inventory.quantity, so text that doesn't
        // parse counts as 0.0.
        var newQty = selQty.text.toString().toDoubleOrNull() ?: 0.0

        if (newQty == 0.0 && updateCount == -1.0) {
            // Prevent negative value
            return
        }

        val newInventory = WOItem()

        Log.i(TAG, "updateUIQuantity: $newQty $updateCount")
        // Example: field "2.0", plus pressed, price 12.5 gives newQty 3.0 and cost 37.5. With the
        // field at "0" and minus pressed, the early return above leaves everything unchanged.
        newQty += updateCount
        inventory.quantity = newQty

        // "item" rows show the raw double, e.g. "3.0"; any other type goes through the ###.#
        // pattern, giving "3" or "2.5".
        if (type == "item") {
            selQty.setText("" + newQty)
        } else {
            selQty.setText(DecimalFormat("###.#").format(newQty).toString())
        }

        val cost = inventory.item?.itemType?.lastPurchasedPrice!! * newQty
        inventory.cost = cost

        costTV.text = CyvalixListUtil.twoDecimalPrecision(cost).toString() + " " + currency
        Log.i(TAG, "updateUIQuantity: ${inventory.cost} ${inventory.cost}")
        // Registers or clears the row in modifiedListMap by comparing with its load-time copy.
        updateInventoryQuantityMap(inventory.id!!, inventory)
    }

    override fun updateUIQuantity(updateCount: Int, selQty: EditText, inventory: WOItem, costTV: TextView, allowEdit: Boolean, type: String) {
    }

    /**
     * Called after typed entry: onEditorAction has already stored the parsed value in
     * inventory.quantity, and this method shows it in normalised form again, recomputes cost from
     * lastPurchasedPrice and updates the modified map.
     */
    override fun updateUIEtQuantity(selQty: EditText, inventory: WOItem, costTV: TextView, allowEdit: Boolean, type: String) {
        if (!allowEdit) return
        // Returns early when the field reads as zero and the stored quantity is exactly -1.0,
        // leaving text and cost untouched.
        if((selQty.text.toString().toDoubleOrNull() ?: 0.0) == 0.0 &&  inventory.quantity!! == -1.0) { // Prevent negative value
            return
        }
        val newInventory = WOItem()
        val newQty = inventory.quantity!!
        inventory.quantity = newQty

        if (type == "item") {
            selQty.setText("" + newQty)
        } else {
            selQty.setText(DecimalFormat("###.#").format(newQty))
        }

        val cost = inventory.item?.itemType?.lastPurchasedPrice!! * newQty
        inventory.cost = cost
        costTV.text = CyvalixListUtil.twoDecimalPrecision(cost).toString() + " " + currency
        updateInventoryQuantityMap(inventory.id!!, inventory)
    }

    /**
     * Shows the checked icon for a picked row. An unpicked row keeps its button only while rows
     * are selectable, where setUpRowSelectionState already put the empty circle. fg and
     * plusMinusLayout are accepted but not changed here.
     */
    override fun setUpRemovedState(
        isToBeRemovedItem: Boolean,
        selBtn: ImageView,
        fg: View,
        plusMinusLayout: View?,
    ) {
        if (isToBeRemovedItem) {
            selBtn.visibility = View.VISIBLE
            selBtn.setImageDrawable(selectedImg)
        } else {
            if (!rowSelectable)
                selBtn.visibility = View.GONE
        }
    }

    /**
     * Picking stores the row and sets the checked icon; unpicking hides the button and drops the
     * row. The full rebind that follows redraws every row from removeListMap and rowSelectable, so
     * the icon set here may be replaced straight away.
     */
    override fun updateSelectStatus(selBtn: ImageView, item: WOItem, selected: Boolean) {
        var img = selBtn.drawable
        if (selected) {
            img = selectedImg
            addToRemoveList(item)
        } else {
            selBtn.visibility = View.GONE
            removeFromRemoveList(item)
        }
        selBtn.setImageDrawable(img)
        notifyDataSetChanged()
    }

    /**
     * Leaving selection mode also forgets every picked row, so a later remove request would carry
     * no ids.
     */
    override fun setRowsSelectable(selectable: Boolean) {
        this.rowSelectable = selectable
        if (!selectable) {
            removeListMap.clear()
        }
        notifyDataSetChanged()
    }

    override fun isRowsSelectable(): Boolean {
        return rowSelectable
    }

    /**
     * Asks for confirmation; only the positive button goes on to build and send the removal
     * request, and the negative button just closes the dialog.
     */
    override fun confirmAndRemove(woId: Long) {
        val builder = AlertDialog.Builder(context, R.style.customAlertTheme)
        builder.setMessage("Are you sure you want to remove these items?")
        builder.setTitle(context.resources.getText(R.string.confirm))
        builder.setPositiveButton(
            context.resources.getText(R.string.yes)
        ) { dialog, which ->
            dialog.dismiss()
            createRemoveObj(woId)
        }
        builder.setNegativeButton(
            context.resources.getText(R.string.no)
        ) { dialog, which ->
            dialog.cancel()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Payload shape: {"parentId": woId, "workorderItemsId": [id, ...]} with ids in the map's
     * iteration order. An empty removal map still sends an empty array.
     */
    fun createRemoveObj(woId: Long) {
        val idArray = JSONArray()

        for ((key) in removeListMap) {
            idArray.put(key)
        }
        val obj = JSONObject()
        obj.put("parentId", woId)
        obj.put("workorderItemsId", idArray)
        executeRemoveItems(obj)
    }

    /**
     * Each call launches its own coroutine on the main dispatcher. The network call and the body
     * read run on the IO dispatcher, and the result is handled back on the main thread.
     */
    private fun executeRemoveItems(requestPayload: JSONObject) {
        // The call runs off the main thread; the result is handled back on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            Log.i(TAG, "removeInventory : $requestPayload")
            val wrapper = withContext(Dispatchers.IO) {
                V2ViewList.removeInventory(requestPayload, "workorderItems")
            }
            Log.i(TAG, wrapper.toString())
            // Only a Success wrapper is handled; any other result ends the coroutine without a
            // message or refresh.
            if (wrapper is ResponseWrapper.Success<ResponseBody>) {
                val json = withContext(Dispatchers.IO) { JsonParser.parseString(wrapper.body.string()) }
                // responseCode 1 shows the server's message, or an empty toast if it has none; any
                // other code asks the listener to reload, and the local maps are left as they are.
                if (json.getInt("responseCode") == 1) {
                    val msg = json.getString("message", "")
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                } else {
                    listener.onRefresh()
                }
            }
        }
    }

    /**
     * Passed by the holders to onItemSelected so the listener knows how many rows are currently
     * picked.
     */
    override fun getRemoveListSize(): Int {
        return removeListMap.size
    }

    override fun getModifiedListSize(): Int {
        return modifiedListMap.size
    }

    /**
     * Returns the live map, not a copy; getAddUpdateParams casts its keys to Long and values to
     * WOItem.
     */
    fun getModifiedInventoryIdMap(): HashMap<*, *> {
        return modifiedListMap
    }

    /**
     * Removes the row from the list itself, so the list must support removal. The modified and
     * removal maps are not touched; callers can pass the returned id to removeFromIDMap.
     */
    fun removeRow(position: Int): Long {
        val item = (itemsList as MutableList).removeAt(position)
        notifyDataSetChanged()
        return item.id!!
    }

    /**
     * Drops a row from the modified map only; a null id or an unknown id leaves it unchanged.
     */
    fun removeFromIDMap(id: Long?) {
        if (modifiedListMap.containsKey(id)) {
            modifiedListMap.remove(id)
        }
    }

    /**
     * Forgets all pending quantity edits without resetting the rows or their load-time copies,
     * then rebinds.
     */
    fun clearModifiedMap() {
        modifiedListMap.clear()
        notifyDataSetChanged()
    }

    /**
     * With no edited rows, shows a "no change" toast and sends nothing. Otherwise builds
     * {"workorderItems": [{"id": rowId, "parentId": woId, "item": {"id": itemId}, "quantity": q},
     * ...]}.
     */
    open fun getAddUpdateParams(woId: Long) {
        val reqObj = JSONObject()
        val itemsArray = JSONArray()
        val modifiedInventoryIdMap = getModifiedInventoryIdMap()
        if (modifiedInventoryIdMap.size == 0) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.inventory_nochange_msg),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Each entry comes from modifiedListMap, so only rows whose current values differ from
            // their load-time copy are sent.
            for (entry in modifiedInventoryIdMap.entries) {
                val inventory = entry.value as WOItem
                val inventoryId = entry.key as Long
                val itemObj = JSONObject()
                val innerItemObj = JSONObject()
                try {
                    innerItemObj.put("id", inventory.item?.id!!)
                    itemObj.put("id", inventory.id!!)
                    itemObj.put("parentId", woId)
                    itemObj.put("item", innerItemObj)
                    itemObj.put("quantity", inventory.quantity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                itemsArray.put(itemObj)
            }
            try {
                reqObj.put("workorderItems", itemsArray)
                Log.d("Req object ==== ", reqObj.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The modified map is not cleared here or after a successful reply; callers reset it
            // with clearModifiedMap or updateList.
            executeAddUpdateWOItems(reqObj)
        }
    }

    /**
     * Same flow as executeRemoveItems: IO work off the main thread, a toast for responseCode 1, a
     * listener refresh for other codes, and no handling for non-Success results.
     */
    private fun executeAddUpdateWOItems(reqObj: JSONObject) {
        CoroutineScope(Dispatchers.Main).launch {
            Log.i(TAG, "addUpdate : $reqObj")
            val wrapper = withContext(Dispatchers.IO) {
                V2ViewList.addUpdateInventory(reqObj, "workorderItems")
            }
            Log.i(TAG, wrapper.toString())
            if (wrapper is ResponseWrapper.Success<ResponseBody>) {
                val json = withContext(Dispatchers.IO) { JsonParser.parseString(wrapper.body.string()) }
                if (json.getInt("responseCode") == 1) {
                    val msg = json.getString("message", "")
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                } else {
                    listener.onRefresh()
                }
            }
        }
    }

    /**
     * Holder for non-rotating rows with plus/minus buttons and a typed quantity field. It keeps
     * its own copy of the list reference, which binding replaces each time, and uses
     * adapterPosition to find its WOItem. Edit and delete permissions come from setUpApprovalState
     * through the EditableInventoryRow methods.
     */
    class Type1ViewHolder(
        itemView: View,
        var itemsList: List<WOItem>,
        listener: CyvalixCostVHListener.AdapterListener<WOItem>,
        var viewListener: CyvalixCostVHListener.ViewListener<WOItem>,
    ) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener,
        TextView.OnEditorActionListener, EditableInventoryRow {
        var itemName: TextView
        var serialNo: TextView
        var rate: TextView
        var selQty: EditText
        var totalCost: TextView
        var minus: ImageView
        var plus: ImageView
        var selBtn: ImageView
        var fg: CardView
        var plusMinusLayout: LinearLayout
        /**
         * Saved from the layout once at creation so binding can restore it after a locked row set
         * the background to null.
         */
        var plusMinusBackground: Drawable? = null
        /**
         * Mirrors whether this row is in the adapter's removal map; binding sets it, and clicks on
         * selBtn or long presses toggle it.
         */
        var selectedToRemove = false

        var selectedImg: Drawable? = null
        var noSelImg: Drawable? = null

        var allowEdit = true
        var allowDelete = true

        var itemListener: CyvalixCostVHListener.AdapterListener<WOItem> = listener

        init {

            // Needs Cyvalix.context to be set, since its resources are taken with !!. Both circle
            // icons are tinted with removeItemColor in the same way as the adapter's copies.
            Cyvalix.context?.resources!!.apply {
                val colorFilter = PorterDuffColorFilter(
                    this.getColor(R.color.removeItemColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                selectedImg = this.getDrawable(R.drawable.ic_checked)
                selectedImg?.colorFilter = colorFilter

                noSelImg = this.getDrawable(R.drawable.ic_oval)
                noSelImg?.colorFilter = colorFilter
            }

            itemName = itemView.findViewById(R.id.itemName_tv)
            rate = itemView.findViewById(R.id.rateTV)
            serialNo = itemView.findViewById(R.id.serialNo_tv)
            selQty = itemView.findViewById(R.id.number_tv)
            totalCost = itemView.findViewById(R.id.totalCostTV)
            minus = itemView.findViewById(R.id.minus)
            plus = itemView.findViewById(R.id.plus)
            selBtn = itemView.findViewById(R.id.selBtn)
            fg = itemView.findViewById(R.id.view_foreground)
            plusMinusLayout = itemView.findViewById(R.id.plusMinusLayout)
            // The quantity field's Done action is handled in onEditorAction. Plus, minus and
            // selBtn share onClick, and a long press anywhere on the row toggles removal.
            plusMinusBackground = plusMinusLayout.background

            minus.setOnClickListener(this)
            plus.setOnClickListener(this)
            selBtn.setOnClickListener(this)
            selQty.setOnEditorActionListener(this)
            itemListener = listener
            itemView.isLongClickable = true

            itemView.setOnLongClickListener(this)
        }

        override fun setIsEditable(editable: Boolean) {
            allowEdit = editable
        }

        override fun setIsDeleteAllowed(deleteAllowed: Boolean) {
            allowDelete = deleteAllowed
        }

        /**
         * Dispatches by view id, then always reports to itemListener. Plus and minus report their
         * own view id. Plus and minus pass allowEdit along, and a locked row is ignored in
         * updateUIQuantity.
         */
        override fun onClick(v: View?) {
            var selectedButton: Int = v!!.id
            val currentInventory = itemsList[adapterPosition]
            when (v.id) {
                R.id.plus -> {
                    viewListener.updateUIQuantity(
                        1.0,
                        selQty,
                        currentInventory,
                        totalCost,
                        allowEdit,
                        "item"
                    )
                }
                R.id.minus -> {
                    viewListener.updateUIQuantity(
                        -1.0,
                        selQty,
                        currentInventory,
                        totalCost,
                        allowEdit,
                        "item"
                    )
                }
                // Tapping the circle toggles removal just as a long press does, and the report is
                // marked as LONGPRESS_ITEM so the listener handles both the same way.
                R.id.selBtn -> {
                    selectedToRemove = !selectedToRemove
                    viewListener.updateSelectStatus(selBtn, currentInventory, selectedToRemove)
                    selectedButton = itemListener.LONGPRESS_ITEM
                }
                R.id.number_tv -> {
                    //manually enter quantity
                    (v as EditText).apply {
                        post {
                            this.requestFocus()
                        }
                    }
                }
            }

            // Runs after every branch, so the listener gets each click along with the current size
            // of the removal list.
            itemListener.onItemSelected(
                currentInventory,
                adapterPosition,
                selectedButton,
                viewListener.getRemoveListSize(),
                viewListener
            )
        }

        /**
         * Always consumes the press. When deletion is not allowed nothing toggles and the listener
         * isn't called; otherwise the removal state flips, the icon updates and the listener is
         * told.
         */
        override fun onLongClick(v: View?): Boolean {
            val currentInventory = itemsList[adapterPosition]
            if (!allowDelete) return true
            selectedToRemove = !selectedToRemove
            viewListener.updateSelectStatus(selBtn, currentInventory, selectedToRemove)
            viewListener.setUpRemovedState(selectedToRemove, selBtn, fg, plusMinusLayout)
            itemListener.onItemSelected(
                currentInventory,
                adapterPosition,
                itemListener.LONGPRESS_ITEM,
                viewListener.getRemoveListSize(),
                viewListener
            )
            return true
        }

        /**
         * Reacts only to the Done action: it drops focus and hides the keyboard, stores the typed
         * value, and hands off to updateUIEtQuantity. Any other action returns false so the system
         * handles it.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            val currentInventory = itemsList[adapterPosition]
            val editText = v!! as EditText

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editText.clearFocus()
                (Cyvalix.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    v.windowToken,
                    0
                )
                // Empty text sets 0.0; text that doesn't parse, e.g. "abc", keeps the previous
                // quantity, and updateUIEtQuantity then writes that value back into the field.
                if (!TextUtils.isEmpty(selQty.text.toString())) {
                    currentInventory.quantity = selQty.text.toString().toDoubleOrNull() ?: currentInventory.quantity
                } else {
                    currentInventory.quantity = 0.0
                }
                viewListener.updateUIEtQuantity(
                    selQty,
                    currentInventory,
                    totalCost,
                    allowEdit,
                    "item"
                )
                itemListener.onItemSelected(
                    currentInventory,
                    adapterPosition,
                    v.id,
                    viewListener.getRemoveListSize(),
                    viewListener
                )
                return true
            }
            return false
        }
    }

    /**
     * Holder for rotating, serial-numbered rows: the quantity is display-only, and the only
     * actions are tapping the circle and long pressing the row to toggle removal.
     */
    class Type2ViewHolder(
        itemView: View,
        var itemsList: List<WOItem>,
        listener: CyvalixCostVHListener.AdapterListener<WOItem>,
        var viewListener: CyvalixCostVHListener.ViewListener<WOItem>,

        ) :

        RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener,
        EditableInventoryRow {

        /**
         * Mirrors whether this row is in the adapter's removal map; binding sets it and each
         * toggle flips it.
         */
        var selectedToRemove = false

        var itemName: TextView
        var id: TextView
        var rate: TextView
        var qty_tv: TextView
        var totalCost: TextView
        var selBtn: ImageView
        var fg: CardView


        var allowEdit = true
        var allowDelete = true

        var itemListener: CyvalixCostVHListener.AdapterListener<WOItem> = listener

        init {

            itemName = itemView.findViewById(R.id.itemName_tv)
            id = itemView.findViewById(R.id.id_tv)
            qty_tv = itemView.findViewById(R.id.qty_tv)
            rate = itemView.findViewById(R.id.rateTV)
            totalCost = itemView.findViewById(R.id.totalCostTV)
            selBtn = itemView.findViewById(R.id.selBtn)
            fg = itemView.findViewById(R.id.view_foreground)
            selBtn.setOnClickListener(this)
            itemListener = listener
            itemView.isLongClickable = true
            itemView.setOnLongClickListener(this)
        }

        override fun setIsEditable(editable: Boolean) {
            allowEdit = editable
        }

        override fun setIsDeleteAllowed(deleteAllowed: Boolean) {
            allowDelete = deleteAllowed
        }

        /**
         * Only selBtn is wired to this listener; it toggles removal, and every click is reported
         * to the listener as LONGPRESS_ITEM.
         */
        override fun onClick(v: View?) {
            val viewId = v!!.id
            val currentInventory = itemsList[adapterPosition]
            when (viewId) {
                R.id.selBtn -> {
                    selectedToRemove = !selectedToRemove
                    viewListener.updateSelectStatus(selBtn, currentInventory, selectedToRemove)
                }
            }

            itemListener.onItemSelected(
                currentInventory,
                adapterPosition,
                itemListener.LONGPRESS_ITEM,
                viewListener.getRemoveListSize(),
                viewListener
            )
        }

        /**
         * Same as the TYPE1 long press, but with no plus/minus layout to pass; when deletion is
         * not allowed the press is consumed with no effect.
         */
        override fun onLongClick(v: View?): Boolean {
            val currentInventory = itemsList[adapterPosition]
            if (!allowDelete) return true
            selectedToRemove = !selectedToRemove
            viewListener.updateSelectStatus(selBtn, currentInventory, selectedToRemove)
            viewListener.setUpRemovedState(selectedToRemove, selBtn, fg, null)
            itemListener.onItemSelected(
                currentInventory,
                adapterPosition,
                itemListener.LONGPRESS_ITEM,
                viewListener.getRemoveListSize(),
                viewListener
            )
            return true
        }

    }
}
