/*
 * Shows a work order's tools in a RecyclerView, lets the user change quantities and issue and
 * return times, mark rows for removal, and sends removal or add-update requests to V2ViewList on a
 * background coroutine. Rows are drawn from toolsList. Each edit is compared against
 * originalIdMap, a snapshot taken by initSelectCircleIcon, and changed rows are collected in
 * modifiedListMap; rows marked for removal are kept in removeListMap. initSelectCircleIcon must
 * run for the current list before any edit is compared, because the comparison non-null-asserts
 * the snapshot entry. For time edits, the row holder first stores its position in
 * currentSelectedPosition, asks the listener to open the time screen, and setTime later applies
 * the result to that position.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.cyvalix.mobile.cyvalixCore.model.WOTool
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.EditableInventoryRow
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.google.gson.JsonParser

import java.text.DecimalFormat
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext


import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WOToolsListAdapter(
    var context: Context,
    var toolsList: List<WOTool>,
    var currency: String,
    var listener: CyvalixCostVHListener.AdapterListener<WOTool>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CyvalixCostVHListener.ViewListener<WOTool> {

    /**
     * getItemViewType returns this value for tools whose type is not rotating. onCreateViewHolder
     * then shows part1A and builds the holder with individualTrackingEnabled true; rotating tools
     * get TYPE4 and the part1B views.
     */
    private val TYPE3 = 1
    private val TYPE4 = 2

    /**
     * When true, every bound row shows the empty selection circle. Setting it false through
     * setRowsSelectable also clears removeListMap.
     */
    private var rowSelectable = false
    /**
     * Both drawables are built in initSelectCircleIcon and share one removeItemColor SRC_ATOP
     * tint. Until then they are null, and a row given a null drawable shows no image.
     */
    private var noSelImg: Drawable? = null
    private var selectedImg: Drawable? = null

    /**
     * Placeholder shown for a missing end time and for a duration of 0 or less. The two patterns
     * are passed to CyvalixListUtil.DateFormatter for the time and date labels.
     */
    var HYPHEN = "-"
    var format = "hh:mm a"
    var dateFormat = "dd-MM-yyyy"

    /**
     * Rows marked for removal, keyed by WOTool id, so marking the same row twice keeps one entry.
     * createRemoveObj sends these keys, and each bind reads them to redraw the marking on recycled
     * holders.
     */
    var removeListMap: HashMap<Long, WOTool> = HashMap()
    /**
     * Rows whose current values differ from their snapshot in originalIdMap, keyed by id. An entry
     * is dropped again when the row matches its snapshot, and getAddUpdateParams sends the values.
     */
    var modifiedListMap: HashMap<Long, WOTool> = HashMap()
    /**
     * Snapshot per id, built by initSelectCircleIcon. Each entry is a new WOTool holding the
     * scalar fields, while tool, purchasedTool and asset are the same references as in the list
     * item.
     */
    var originalIdMap: HashMap<Long, WOTool> = HashMap()

    companion object {
        // Held in the companion, so every adapter instance shares it; -1 means no row is waiting
        // for a time result. A holder sets it just before invokeAddTimeActivity, and setTime reads
        // it and resets it to -1.
        var currentSelectedPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Builds the drawables and the snapshot the first time a holder is made while the snapshot
        // is still empty. updateList rebuilds both for every new list.
        if (originalIdMap.isEmpty()) initSelectCircleIcon()
        if (viewType == TYPE3) {
            var v = LayoutInflater.from(parent.context).inflate(
                R.layout.wo_summary_tool_type1,
                parent,
                false
            )
            // part1A is used for non-rotating tools. Passing true makes the holder bind
            // itemName_tvA and selBtnA.
            v.findViewById<View>(R.id.part1A).visibility = View.VISIBLE
            v.findViewById<View>(R.id.part1B).visibility = View.GONE

            // The holder keeps this list reference. onBindViewHolder points it at the current
            // list again whenever the holder is bound.
            return ToolRowViewHolder(
                v,
                toolsList as MutableList<WOTool>,
                this@WOToolsListAdapter,
                listener,
                true
            )
        } else {
            // Rotating tools use the same layout with part1B visible, and the holder binds
            // itemName_tvB and selBtnB.
            var v = LayoutInflater.from(parent.context).inflate(
                R.layout.wo_summary_tool_type1,
                parent,
                false
            )
            v.findViewById<View>(R.id.part1A).visibility = View.GONE
            v.findViewById<View>(R.id.part1B).visibility = View.VISIBLE

            return ToolRowViewHolder(
                v,
                toolsList as MutableList<WOTool>,
                this@WOToolsListAdapter,
                listener,
                false
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Quantity, tool type name, id, rotating flag, issue and return times, duration, rate and
        // cost are all non-null-asserted below, so a missing value throws while binding.
        val inventory = toolsList[position]
        val qtyAvailable: Double = inventory.quantity!!
        val itemName: String = inventory.tool?.toolType?.name!!

        val rowA = holder as ToolRowViewHolder
        // Rebinding the holder to the current list keeps its click handlers indexing the same list
        // as this adapter after updateList.
        rowA.toolsList = toolsList as MutableList<WOTool>
        rowA.itemName.text = itemName

        // Marking is read from removeListMap, not from the holder, so a recycled holder shows the
        // marking of the row it now displays.
        val isToBeRemovedItem: Boolean = removeListMap.containsKey(inventory.id!!)
        rowA.selectedToRemove = isToBeRemovedItem

        // Order matters. The selection circle is drawn first, setUpRemovedState then puts the
        // checked image on marked rows, and setUpApprovalState sets allowEdit, which the quantity
        // block below reads.
        setUpRowSelectionState(rowA.selBtn)
        setUpRemovedState(isToBeRemovedItem, rowA.selBtn, rowA.fg, rowA.plusMinusLayout)
        setUpApprovalState(inventory, rowA, rowA.itemName)

        val df = DecimalFormat("###.#")
        // Rotating tools show the serial number and a fixed quantity label. Other tools show +/-
        // controls only when the row is editable. With "###.#" a quantity of 3.0 shows as "3" and
        // 2.5 as "2.5".
        if (inventory.tool?.toolType?.isRotating!!) {
            rowA.id.setText(inventory.purchasedTool?.serialNumber)
            rowA.qty_tv.text =
                df.format(qtyAvailable).toString() + " " + context.resources.getString(R.string.quantity)
        } else {
            if (!rowA.allowEdit) {
                rowA.selQty.setText(
                    df.format(qtyAvailable).toString() + " " + context.resources.getString(R.string.quantity)
                )
                rowA.minus.visibility = View.GONE
                rowA.plus.visibility = View.GONE
                // Read-only rows hide both buttons and drop the plus/minus background, so the
                // quantity reads as plain text.
                rowA.plusMinusLayout.background = null
            } else {
                rowA.minus.visibility = View.VISIBLE
                rowA.plus.visibility = View.VISIBLE
                rowA.selQty.setText("" + df.format(qtyAvailable))
            }
        }


        // An issueTime above 0 means a time was set. The time block is then shown and the add-time
        // link hidden; otherwise the reverse. A returnTime of 0 or less leaves the end time as the
        // hyphen and the end date empty.
        val start = inventory.issueTime!!
        val end = inventory.returnTime!!
        // Both cancel icons are hidden on every bind, whatever the row's state.
        rowA.cancel1.visibility = View.GONE
        rowA.cancel2.visibility = View.GONE
        if (start > 0) {
            rowA.part2Top.visibility = View.VISIBLE
            rowA.addTimeLL.visibility = View.GONE
            var strtTime = CyvalixListUtil.DateFormatter(start, format)
            var strDate = CyvalixListUtil.DateFormatter(start, dateFormat)
            var eTime = HYPHEN
            var endDate = ""
            if (end > 0) {
                eTime = CyvalixListUtil.DateFormatter(end, format)
                endDate = CyvalixListUtil.DateFormatter(end, dateFormat)
            }

            val formattedDuration = getDurationInFormat(inventory.duration!!)

            rowA.startTime.text = strtTime
            rowA.startDate.text = strDate
            rowA.endTime.text = eTime
            rowA.endDate.text = endDate
            rowA.duration.text = formattedDuration
            // The rate label is the tool's rate passed through twoDecimalPrecision, followed by
            // the currency and "/hr".
            rowA.rate.text =
                CyvalixListUtil.twoDecimalPrecision(inventory.tool?.rate!!).toString() + " " + currency + "/hr"
            // Cost is rounded to two decimals as text, parsed back to a Double and passed through
            // twoDecimalPrecision before the currency is appended.
            val cost = CyvalixListUtil.getFormatedDoubleDecimals(
                inventory.cost!!,
                2
            )
            rowA.totalCost.text = "${
                CyvalixListUtil.twoDecimalPrecision(
                    cost.toDouble()
                )
            } $currency"
        } else {
            rowA.part2Top.visibility = View.GONE
            rowA.addTimeLL.visibility = View.VISIBLE
        }
    }

    /**
     * A duration of 5,400,000 gives 1.5 before it is formatted to two decimals; 0 or a negative
     * duration gives the hyphen.
     */
    private fun getDurationInFormat(duration: Double): String {
        if (duration <= 0) {
            return HYPHEN
        }

        // duration is in milliseconds, shown in hours
        val formattedDuration = CyvalixListUtil.getFormatedDoubleDecimals(duration / 3600000, 2)
        return "$formattedDuration"
    }

    override fun getItemCount(): Int {
        return toolsList.size
    }

    /**
     * A null list throws. The snapshot is rebuilt from the new list, but removeListMap and
     * modifiedListMap keep their entries.
     */
    fun updateList(toolsList: List<WOTool>?) {
        this.toolsList = toolsList!!
        initSelectCircleIcon()
        notifyDataSetChanged()
    }

    /**
     * Non-rotating tools give TYPE3 and rotating ones TYPE4. A null tool, type or rotating flag
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        val inventory: WOTool = toolsList[position]
        if (!inventory.tool?.toolType?.isRotating!!) {
            return TYPE3
        }
        return if (inventory.tool?.toolType?.isRotating!!) TYPE4 else TYPE3

    }

    /**
     * Selectable rows get the empty circle here. setUpRemovedState runs after it and swaps in the
     * checked image for rows marked for removal.
     */
    private fun setUpRowSelectionState(selBtn: ImageView) {
        if (rowSelectable) {
            selBtn.visibility = View.VISIBLE
            selBtn.setImageDrawable(noSelImg)
        } else
            selBtn.visibility = View.GONE
    }

    /**
     * Statuses 4 and 3 turn off quantity editing but keep delete allowed. Status 4 also adds a
     * block icon and status 2 adds a lock icon. Editing is reset to true and the icon cleared at
     * the start of each bind, before these calls set editing to false.
     */
    private fun setUpApprovalState(
        inventory: WOTool,
        holder: EditableInventoryRow,
        itemName: TextView
    ) {

        holder.setIsEditable(true)
        itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        val status: Int? = inventory.approvedState
        if (status == 4) {
            holder.setIsEditable(false)
            holder.setIsDeleteAllowed(true)
            itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_block, 0)
        }
        if (status == 3) {
            holder.setIsEditable(false)
            holder.setIsDeleteAllowed(true)
        }
        if (status == 2) {
            itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock, 0)
        }
        itemName.compoundDrawablePadding = 10
    }

    /**
     * Receives the time screen's result for the row stored in currentSelectedPosition. It writes
     * the values, redraws the row, updates modifiedListMap and reports to the listener with view
     * id -1, but only when at least one of the three values differs. For example, returning the
     * same issue time, return time and duration changes nothing. The position is reset to -1 in
     * every case.
     */
    fun setTime(issueTime: Long, returnTime: Long, duration: Double) {
        if (currentSelectedPosition != -1) {
            val inventory = toolsList[currentSelectedPosition]
            if (inventory.issueTime!! != issueTime || inventory.returnTime!! != returnTime || inventory.duration!! != duration) {
                inventory.issueTime = issueTime
                inventory.returnTime = returnTime
                inventory.duration = duration
                notifyItemChanged(currentSelectedPosition)
                updateInventoryQuantityMap(inventory.id!!, inventory)
                listener.onItemSelected(
                    inventory,
                    currentSelectedPosition,
                    -1,
                    getRemoveListSize(),
                    this
                )
            }
        }
        currentSelectedPosition = -1
    }

    /**
     * Example: raising a quantity from 2 to 3 adds the row. Setting it back to 2 removes it again
     * if WOTool's equals finds it matches the snapshot.
     */
    private fun updateInventoryQuantityMap(id: Long, inventory: WOTool) {
        if (isInventoryChanged(inventory))
            modifiedListMap[id] = inventory
        else if (modifiedListMap.containsKey(id))
            modifiedListMap.remove(id)

        Log.i("TAG", "updateInventoryQuantityMap: " + modifiedListMap)
    }

    private fun isInventoryChanged(inventory: WOTool): Boolean {
        // A row whose id has no snapshot entry throws here, so the snapshot must have been built
        // from the list that holds this row.
        val originalInventory = originalIdMap[inventory.id!!]!!
        Log.i("TAG", "isInventoryChanged: " + originalInventory + " " + inventory)
        val notEqual: Boolean = inventory != originalInventory
        Log.i(
            "TAG",
            "isInventoryChanged: " + (inventory == originalInventory)
        )
        return notEqual
    }

    /**
     * Resources come from Cyvalix.context, not the adapter's context. The snapshot is cleared and
     * rebuilt from toolsList, and a duplicate id keeps the copy of the later row.
     */
    override fun initSelectCircleIcon() {
        val color: Int =
            Cyvalix.context?.resources!!.getColor(R.color.removeItemColor)
        val mode = PorterDuff.Mode.SRC_ATOP
        val filter: ColorFilter = PorterDuffColorFilter(color, mode)
        selectedImg = Cyvalix.context?.resources!!.getDrawable(R.drawable.ic_checked)
        selectedImg?.colorFilter = filter

        noSelImg = Cyvalix.context?.resources!!.getDrawable(R.drawable.ic_oval)
        noSelImg?.colorFilter = filter
        originalIdMap.clear()
        for (inventory in toolsList) {
            val copyObject = WOTool(
                approvedState = inventory.approvedState,
                approvedStateEnum = inventory.approvedStateEnum,
                id = inventory.id,
                duration = inventory.duration,
                issueTime = inventory.issueTime,
                returnTime = inventory.returnTime,
                quantity = inventory.quantity,
                cost = inventory.cost,
                tool = inventory.tool,
                purchasedTool = inventory.purchasedTool,
                asset = inventory.asset
            )
            originalIdMap[inventory.id!!] = copyObject
        }
    }

    /**
     * Marking shows the checked image and adds the row to removeListMap. Unmarking hides the
     * button and removes the entry, leaving its current drawable. notifyDataSetChanged then
     * rebinds every row, so each button is redrawn from rowSelectable and removeListMap.
     */
    override fun updateSelectStatus(selBtn: ImageView, item: WOTool, selected: Boolean) {
        var init = selBtn.drawable
        if (selected) {
            init = selectedImg
            addToRemoveList(item)
        } else {
            selBtn.visibility = View.GONE
            removeFromRemoveList(item)
        }
        selBtn.setImageDrawable(init)
        notifyDataSetChanged()
    }

    private fun removeFromRemoveList(item: WOTool) {
        if (removeListMap.containsKey(item.id!!))
            removeListMap.remove(item.id!!)
    }

    private fun addToRemoveList(item: WOTool) {
        removeListMap[item.id!!] = item
    }

    override fun updateUIQuantity(
        updateCount: Int,
        selQty: EditText,
        inventory: WOTool,
        costTV: TextView,
        allowEdit: Boolean,
        type: String
    ) {
        // No-op: tool rows use the Double overload
    }

    /**
     * Example: text "2" with a step of 1.0 gives 3.0, shown as "3", with cost set to the rate
     * times 3. Empty or unparsable text counts as 0. The early return only covers a shown quantity
     * of exactly 0 with a step of -1.
     */
    override fun updateUIQuantity(
        updateCount: Double,
        selQty: EditText,
        inventory: WOTool,
        costTV: TextView,
        allowEdit: Boolean,
        type: String
    ) {
        if (!allowEdit) return
        var qty = selQty.text.toString().toDoubleOrNull() ?: 0.0

        if (qty == 0.0 && updateCount == -1.0)
            return

        val selectedInventory = WOTool()
        Log.i("TAG", "updateUIQuantity: " + qty + " " + updateCount)
        qty += updateCount
        inventory.quantity = qty
        // "item" shows the raw Double, such as "3.0". Any other type, including the "tool" the
        // holder passes, uses "###.#".
        if (type == "item") {
            selQty.setText("" + qty)
        } else selQty.setText(DecimalFormat("###.#").format(qty))
        val cost = inventory.tool?.rate!! * qty
        inventory.cost = cost
        costTV.setText("${CyvalixListUtil.twoDecimalPrecision(cost)} $currency")
        Log.i("TAG", "updateUIQuantity: " + inventory.cost + " " + inventory.cost)
        updateInventoryQuantityMap(inventory.id!!, inventory)
    }

    override fun updateUIEtQuantity(
        selQty: EditText,
        inventory: WOTool,
        costTV: TextView,
        allowEdit: Boolean,
        type: String
    ) {
        if (!allowEdit) return
        var qty = selQty.text.toString().toDouble()

        if (qty == 0.0 && inventory.quantity!! == -1.0)
            return

        val selectedInventory = WOTool()
        qty = inventory.quantity!!
        inventory.quantity = qty
        if (type == "item") {
            selQty.setText("" + qty)
        } else selQty.setText(DecimalFormat("###.#").format(qty))
        val cost = inventory.tool?.rate!! * qty
        inventory.cost = cost
        costTV.setText("${CyvalixListUtil.twoDecimalPrecision(cost)} $currency")
        updateInventoryQuantityMap(inventory.id!!, inventory)

    }

    /**
     * Marked rows always show the checked image. Unmarked rows are hidden only when rows are not
     * selectable, leaving the empty circle set by setUpRowSelectionState in place otherwise.
     */
    override fun setUpRemovedState(
        isToBeRemovedItem: Boolean,
        selBtn: ImageView,
        fg: View,
        plusMinusLayout: View?
    ) {
        if (!isToBeRemovedItem) {
            if (!rowSelectable)
                selBtn.visibility = View.GONE
        } else {
            selBtn.visibility = View.VISIBLE
            selBtn.setImageDrawable(selectedImg)
        }
    }

    /**
     * Leaving selection mode clears every pending removal, and all rows are rebound to show or
     * hide their buttons.
     */
    override fun setRowsSelectable(selectable: Boolean) {
        rowSelectable = selectable
        if (!rowSelectable)
            removeListMap.clear()
        notifyDataSetChanged()
    }

    override fun isRowsSelectable(): Boolean {
        return rowSelectable
    }

    /**
     * Only the positive button goes on to build and send the removal request. The negative button
     * just cancels the dialog.
     */
    override fun confirmAndRemove(woId: Long) {
        val builder =
            AlertDialog.Builder(context, R.style.customAlertTheme)
        builder.setMessage("Are you sure you want to remove these tools?")
            .setTitle(context.resources.getText(R.string.confirm))
        builder.setPositiveButton(context.resources.getText(R.string.yes)) { dialog, id ->
            dialog.dismiss()
            createRemoveObj(woId)
        }.setNegativeButton(context.resources.getText(R.string.no)) { dialog, id ->
            dialog.cancel()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Payload shape: {"parentId": woId, "workorderToolsIds": [id, ...]}. An empty removeListMap
     * sends an empty array.
     */
    private fun createRemoveObj(woId: Long) {
        val workorderToolIdList = JSONArray()
        for (id in removeListMap.keys) {
            workorderToolIdList.put(id)
        }

        val removeObj = JSONObject().apply {
            put("parentId", woId)
            put("workorderToolsIds", workorderToolIdList)
        }
        executeRemoveItems(removeObj)
    }

    /**
     * The request runs on a background coroutine. A responseCode of 1 shows
     * the server's message. Any other code asks the listener to refresh. A response that is not
     * Success is only logged.
     */
    private fun executeRemoveItems(requestPayload: JSONObject) {
        // Runs in a new scope on the IO dispatcher. The toast and the refresh switch to the Main
        // dispatcher through withContext.
        CoroutineScope(Dispatchers.IO).launch {
            Log.i("TAG", "removeInventory : " + requestPayload)
            val response = V2ViewList.removeInventory(requestPayload, "workorderTools")
            Log.i("TAG", response.toString())

            if (response is ResponseWrapper.Success) {
                // The body is read as a string and parsed with Gson. The message falls back to an
                // empty string when absent.
                val object1 = JsonParser.parseString(response.body.string())
                val responseCode = object1.getInt("responseCode")
                withContext(Dispatchers.Main) {
                    if (responseCode == 1) {
                        val message = object1.getString("message", "")
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    } else {
                        listener.onRefresh()
                    }
                }
            }
        }
    }

    /**
     * Listeners read these counts, and getRemoveListSize is also passed to onItemSelected.
     */
    override fun getRemoveListSize(): Int = removeListMap.size

    override fun getModifiedListSize(): Int = modifiedListMap.size

    /**
     * With no modified rows it only shows a toast. Otherwise each modified tool becomes {"id",
     * "parentId", "tool": {"id"}, "quantity", "issueTime", "returnTime", "duration"} inside
     * "workorderToolsList". A JSONException is printed, and the item is still added with whatever
     * fields were put before it.
     */
    fun getAddUpdateParams(woId: Long) {
        val addUpdateObj = JSONObject()
        val workorderToolsList = JSONArray()

        if (getModifiedInventoryIdMap().isEmpty()) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.inventory_nochange_msg), Toast.LENGTH_SHORT
            ).show()
        } else {
            for (value in getModifiedInventoryIdMap().values) {
                val inventory = value as WOTool
                val inventoryItem = JSONObject()
                val inventoryTypeJson = JSONObject()
                try {
                    inventoryTypeJson.put("id", inventory.tool?.id!!)
                    inventoryItem.apply {
                        put("id", inventory.id!!)
                        put("parentId", woId)
                        put("tool", inventoryTypeJson)
                        put("quantity", inventory.quantity)
                        put("issueTime", inventory.issueTime!!)
                        put("returnTime", inventory.returnTime!!)
                        put("duration", inventory.duration!!)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                workorderToolsList.put(inventoryItem)
            }
            try {
                addUpdateObj.put("workorderToolsList", workorderToolsList)
                Log.d("Req object ==== ", addUpdateObj.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            executeAddUpdateWOTools(addUpdateObj)
        }
    }

    /**
     * Same handling as executeRemoveItems: responseCode 1 shows the server's message, any other
     * code asks the listener to refresh, and a response that is not Success is only logged.
     */
    private fun executeAddUpdateWOTools(reqObj: JSONObject) {
        CoroutineScope(Dispatchers.IO).launch {
            Log.i("TAG", "addUpdate : " + reqObj)
            val response = V2ViewList.addUpdateInventory(reqObj, "workorderTools")
            Log.i("TAG", response.toString())

            if (response is ResponseWrapper.Success) {
                val object1 = JsonParser.parseString(response.body.string())
                val responseCode = object1.getInt("responseCode")
                withContext(Dispatchers.Main) {
                    if (responseCode == 1) {
                        val message = object1.getString("message", "")
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    } else {
                        listener.onRefresh()
                    }
                }
            }

        }
    }

    /**
     * Typed with wildcards, which is why getAddUpdateParams casts each value back to WOTool.
     */
    private fun getModifiedInventoryIdMap(): HashMap<*, *> {
        return modifiedListMap
    }

    /**
     * Holds one row's views and sends its clicks to viewListener, which is this adapter, and to
     * itemListener, the adapter's listener. individualTrackingEnabled chooses the A or B name view
     * and selection button.
     */
    class ToolRowViewHolder(
        itemView: View,
        var toolsList: MutableList<WOTool>,
        var viewListener: CyvalixCostVHListener.ViewListener<WOTool>,
        var itemListener: CyvalixCostVHListener.AdapterListener<WOTool>,
        individualTrackingEnabled: Boolean,
    ) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, View.OnLongClickListener, EditableInventoryRow {
        /**
         * selBtn and itemName are assigned in init from the variant chosen by
         * individualTrackingEnabled.
         */
        lateinit var selBtn: ImageView
        var id = itemView.findViewById<TextView>(R.id.id_tv)
        var qty_tv = itemView.findViewById<TextView>(R.id.qty_tv)
        var rate = itemView.findViewById<TextView>(R.id.rateTV)
        var totalCost = itemView.findViewById<TextView>(R.id.totalCostTV)
        var selQty = itemView.findViewById<EditText>(R.id.number_tv)
        var qtyAvailableTxt = itemView.findViewById<TextView>(R.id.qtyAvailable_tv)
        lateinit var itemName: TextView
        var selectedToRemove = false
        var fg = itemView.findViewById<CardView>(R.id.view_foreground)

        var addTimeLL = itemView.findViewById<android.widget.RelativeLayout>(R.id.addTimeLL)
        var part2Top = itemView.findViewById<android.widget.RelativeLayout>(R.id.part2Top)
        var startTime = itemView.findViewById<TextView>(R.id.startTime)
        var startDate = itemView.findViewById<TextView>(R.id.startDate)
        var endTime = itemView.findViewById<TextView>(R.id.endTime)
        var endDate = itemView.findViewById<TextView>(R.id.endDate)
        var duration = itemView.findViewById<TextView>(R.id.duration)
        var startTimeLL = itemView.findViewById<LinearLayout>(R.id.startTimeLL)
        var endTimeLL = itemView.findViewById<LinearLayout>(R.id.endTimeLL)
        var durationLL = itemView.findViewById<LinearLayout>(R.id.durationLL)

        var hrs = itemView.findViewById<TextView>(R.id.hrsLbl)
        var minus = itemView.findViewById<ImageView>(R.id.minus)
        var plus = itemView.findViewById<ImageView>(R.id.plus)
        var cancel1 = itemView.findViewById<ImageView>(R.id.canceltime1)
        var cancel2 = itemView.findViewById<ImageView>(R.id.canceltime2)
        var plusMinusLayout = itemView.findViewById<LinearLayout>(R.id.plusMinusLayout)
        /**
         * Both flags are set during each bind through the EditableInventoryRow methods. allowEdit
         * is passed to every quantity update, and allowDelete gates long press.
         */
        var allowEdit = true
        var allowDelete = true

        init {
            if (individualTrackingEnabled) {
                itemName = itemView.findViewById(R.id.itemName_tvA)
                selBtn = itemView.findViewById(R.id.selBtnA)
            } else {
                itemName = itemView.findViewById(R.id.itemName_tvB)
                selBtn = itemView.findViewById(R.id.selBtnB)
            }

            addTimeLL.setOnClickListener(this)
            minus.setOnClickListener(this)
            plus.setOnClickListener(this)
            selBtn.setOnClickListener(this)
            // TYPE_NULL keeps the duration field from taking keyboard input. Time changes go
            // through the time screen instead.
            duration.setInputType(InputType.TYPE_NULL)
            startTimeLL.setOnClickListener(this)
            endTimeLL.setOnClickListener(this)
            durationLL.setOnClickListener(this)

            // A long press toggles the row's removal marking, like the selection button does.
            itemView.isLongClickable = true
            itemView.setOnLongClickListener(this)
        }

        /**
         * Minus and plus change the quantity and then fall through to updateListener with their
         * view id. The selection button toggles marking and reports itemListener.LONGPRESS_ITEM.
         * The add-time link and the time fields open the time screen and return without reporting.
         */
        override fun onClick(v: View?) {
            val clickedViewId: Int = v!!.id
            val inventory: WOTool = toolsList[adapterPosition]
            when (clickedViewId) {
                R.id.minus -> viewListener.updateUIQuantity(
                    -1.0,
                    selQty,
                    inventory,
                    totalCost,
                    allowEdit,
                    "tool"
                )

                R.id.plus -> viewListener.updateUIQuantity(
                    1.0,
                    selQty,
                    inventory,
                    totalCost,
                    allowEdit,
                    "tool"
                )

                R.id.selBtnA, R.id.selBtnB -> {
                    selectedToRemove = !selectedToRemove
                    viewListener.updateSelectStatus(selBtn, inventory, selectedToRemove)
                    updateListener(inventory, itemListener.LONGPRESS_ITEM)
                    return
                }
                R.id.addTimeLL -> {
                    // Stored before the screen opens, so setTime knows which row the result
                    // belongs to.
                    currentSelectedPosition = adapterPosition
                    itemListener.invokeAddTimeActivity(
                        inventory.issueTime!!,
                        inventory.returnTime!!,
                        inventory.duration!!,
                        inventory.tool?.toolType?.name!!,
                        inventory.id!!.toString() + "",
                        adapterPosition
                    )
                    return
                }
                R.id.startTimeLL, R.id.startTime, R.id.startDate, R.id.endTimeLL, R.id.endTime, R.id.endDate, R.id.durationLL, R.id.duration -> {
                    currentSelectedPosition = adapterPosition
                    itemListener.invokeAddTimeActivity(
                        inventory.issueTime!!,
                        inventory.returnTime!!,
                        inventory.duration!!,
                        inventory.tool?.toolType?.name!!,
                        inventory.id!!.toString() + "",
                        adapterPosition
                    )
                    return
                }
            }
            updateListener(inventory, v.id)
        }

        /**
         * Reports the row with the current removal count and this adapter as the view listener.
         */
        private fun updateListener(inventory: WOTool, viewId: Int) {
            itemListener.onItemSelected(
                inventory,
                adapterPosition,
                viewId,
                viewListener.getRemoveListSize(),
                viewListener
            )
        }

        /**
         * When deletion is not allowed the press is consumed without toggling. Otherwise the
         * marking flips, the button is redrawn and the change is reported as
         * itemListener.LONGPRESS_ITEM.
         */
        override fun onLongClick(v: View?): Boolean {
            val inventory = toolsList[adapterPosition]

            if (!allowDelete) return true
            selectedToRemove = !selectedToRemove
            viewListener.updateSelectStatus(selBtn, inventory, selectedToRemove)
            viewListener.setUpRemovedState(selectedToRemove, selBtn, fg, plusMinusLayout)
            updateListener(inventory, itemListener.LONGPRESS_ITEM)
            return true
        }

        override fun setIsEditable(editable: Boolean) {
            allowEdit = editable
        }

        override fun setIsDeleteAllowed(deleteAllowed: Boolean) {
            allowDelete = deleteAllowed
        }
    }
}
