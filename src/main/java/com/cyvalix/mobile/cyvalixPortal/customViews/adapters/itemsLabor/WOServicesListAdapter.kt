/*
 * Shows a work order's services as RecyclerView rows and keeps local edit state until the user
 * sends it to the server. Rows are either quantity-priced (paymentType 1, with plus/minus and a
 * cost) or time-based (paymentType 2, with start, end and duration). Edits change the list items
 * in place. originalIdMap holds baseline copies taken when view holders are created, and
 * modifiedListMap holds the items that no longer equal their baseline. Long press or the selection
 * circle fills removeListMap. confirmAndRemove sends those ids, getAddUpdateParams sends the
 * modified items, and both call listener.onRefresh when the server accepts. A time edit needs two
 * calls in order: the holder first records currentSelectedPosition, then setTime applies the new
 * values to that row.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.InputType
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.WOService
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


import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as both the adapter and the ViewListener handed to each holder, so every holder callback
 * for selection, quantity or removal lands on this instance and its maps.
 */
class WOServicesListAdapter(
    var context: Context,
    var serviceList: List<WOService>,
    var currency: String,
    var listener: CyvalixCostVHListener.AdapterListener<WOService>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CyvalixCostVHListener.ViewListener<WOService> {

    companion object {
        /**
         * Lives in the companion, so all adapter instances share it. -1 means no time edit is
         * pending. A holder's onClick sets it to the row's position, and setTime reads it and
         * always resets it to -1.
         */
        var currentSelectedPosition = -1
    }

    /**
     * noSelImg and selectedImg are both tinted with the same removal colour in
     * initSelectCircleIcon, so they are null until the first view holder has been created.
     */
    private var noSelImg: Drawable? = null
    /**
     * When true, every unmarked row shows the empty circle. setRowsSelectable(false) also drops
     * all removal marks.
     */
    private var rowSelectable = false
    private var selectedImg: Drawable? = null

    var HYPHEN = "-"

    var format = "hh:mm a"
    var dateFormat = "dd-MM-yyyy"
    /**
     * Keyed by WOService id. It holds the list objects themselves, so a marked row that is edited
     * afterwards is still marked for removal.
     */
    var removeListMap = HashMap<Long, WOService>()
    /**
     * Holds the same objects as serviceList, not copies. updateInventoryQuantityMap adds an id
     * when the item differs from its baseline and removes it when the item matches again.
     */
    var modifiedListMap = HashMap<Long, WOService>()
    /**
     * Baseline copies used by isInventoryChanged. An edited id must have an entry here, because
     * that lookup is non-null asserted.
     */
    var originalIdMap = HashMap<Long, WOService>()

    /**
     * Besides loading the selection icons, this adds to originalIdMap each current item not yet in it. Each
     * entry is a separate WOService copy, so later in-place edits to list items can be compared
     * against the values they had at that moment.
     */
    override fun initSelectCircleIcon() {
        // Colours and drawables come from the global Cyvalix.context rather than the adapter's
        // context field.
        val selectionColor = Cyvalix.context!!.resources.getColor(R.color.removeItemColor)
        val colorFilter = PorterDuffColorFilter(selectionColor, PorterDuff.Mode.SRC_ATOP)
        selectedImg =
            Cyvalix.context!!.resources.getDrawable(R.drawable.ic_checked)
        selectedImg?.setColorFilter(colorFilter)
        noSelImg =
            Cyvalix.context!!.resources.getDrawable(R.drawable.ic_oval)
        noSelImg?.setColorFilter(colorFilter)

        // The snapshot is merged, not replaced. onCreateViewHolder calls this method, so only items
        // without a baseline get one, and earlier baselines are kept.
        for (inventory in serviceList) {
            if (originalIdMap.containsKey(inventory.id!!)) continue
            // Only these seven fields are copied, so the baseline can differ from the live item
            // only in what WOService's equality compares among them.
            val clone = WOService(
                inventory.id, inventory.endTime, inventory.startTime, inventory.cost,
                inventory.duration, inventory.service, inventory.quantity
            )
            originalIdMap[inventory.id!!] = clone
        }
    }

    /**
     * initSelectCircleIcon runs for every new holder. Items added through updateList get a
     * baseline only when a later holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        initSelectCircleIcon()
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wo_summary_tool_type1, parent, false)
        // One shared layout holds both variants: part1A is the section this adapter uses and
        // part1B is hidden.
        val part1A = view.findViewById<View>(R.id.part1A)
        part1A.visibility = View.VISIBLE
        val part1B = view.findViewById<View>(R.id.part1B)
        part1B.visibility = View.GONE
        // The holder gets the current list reference, but onBindViewHolder overwrites
        // holder.serviceList on each bind, so holders follow lists swapped in by updateList.
        return ServiceRowViewHolder(view, serviceList as MutableList<WOService>, this, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding asserts that id, service, service name, startTime, endTime, quantity and
        // paymentType are non-null. A null in any of them throws here.
        val item = serviceList[position]
        val itemName = item.service?.name!!

        val id = item.id!!
        // Removal state comes from removeListMap rather than from the recycled holder, so a
        // rebound row shows its own checkmark and not the previous row's.
        val isToBeRemovedItem = removeListMap.containsKey(id)
        val itemRowHolder = holder as ServiceRowViewHolder
        itemRowHolder.serviceList = serviceList
        itemRowHolder.selectedToRemove = isToBeRemovedItem
        itemRowHolder.itemName.text = itemName
        itemRowHolder.id.text = "" + id
        itemRowHolder.qty_tv.visibility = View.GONE
        itemRowHolder.cancel1.visibility = View.GONE
        itemRowHolder.cancel2.visibility = View.GONE
        // Order matters: setUpRowSelectionState first shows the empty circle when rows are
        // selectable, then setUpRemovedState replaces it with the check for marked rows.
        setUpRowSelectionState(itemRowHolder.selBtn)
        setUpRemovedState(
            isToBeRemovedItem,
            itemRowHolder.selBtn,
            itemRowHolder.fg,
            itemRowHolder.plusMinusLayout
        )

        val issueTime = item.startTime!!
        val returnTime = item.endTime!!

        val repItemsText = item.quantity!!
        itemRowHolder.selQty.setText("$repItemsText")

        // paymentType 1 is the quantity-priced row. The displayed cost is item.cost as stored and
        // is not recomputed here. updateUIQuantity keeps it equal to buyingPrice times quantity
        // after each edit. Any paymentType other than 1 or 2 leaves these layouts as the recycled
        // view had them.
        if (item.service?.paymentType!! == 1) {

            itemRowHolder.costLayout.visibility = View.VISIBLE
            itemRowHolder.durationLayout.visibility = View.GONE

            itemRowHolder.rate.text = CyvalixListUtil.twoDecimalPrecision(
                item.service!!.buyingPrice!!
            ) + " " + currency
            val cost = item.cost!!
            val totalCost = CyvalixListUtil.getFormatedDoubleDecimals(cost, 2)!!
            itemRowHolder.totalCost.text = "$totalCost"
            itemRowHolder.plusMinusLayout.visibility = View.VISIBLE
        } else if (item.service?.paymentType!! == 2) {

            itemRowHolder.plusMinusLayout.visibility = View.GONE
            itemRowHolder.durationLayout.visibility = View.VISIBLE

            val millis1 = issueTime
            val millis2 = returnTime

            // Non-positive millis count as unset. If only one time is set, for example startTime 0
            // and endTime positive, the start time and start date show "-". If both are unset,
            // only the add-time prompt is shown.
            if (millis1 > 0 || millis2 > 0) {
                itemRowHolder.part2Top.visibility = View.VISIBLE
                itemRowHolder.addTimeLL.visibility = View.GONE

                var startTimeFormatted: String = HYPHEN
                var startDateFormatted: String = HYPHEN
                if (millis1 > 0) {
                    startTimeFormatted = CyvalixListUtil.DateFormatter(millis1, format)
                    startDateFormatted = CyvalixListUtil.DateFormatter(millis1, dateFormat)
                }
                var endTimeFormatted: String = HYPHEN
                var endDateFormatted: String = HYPHEN
                if (millis2 > 0) {
                    endTimeFormatted = CyvalixListUtil.DateFormatter(millis2, format)
                    endDateFormatted = CyvalixListUtil.DateFormatter(millis2, dateFormat)
                }

                itemRowHolder.startTime.text = startTimeFormatted
                itemRowHolder.startDate.text = startDateFormatted
                itemRowHolder.endTime.text = endTimeFormatted
                itemRowHolder.endDate.text = endDateFormatted
                itemRowHolder.duration.text = item.duration!!.toString()

                itemRowHolder.rate.text =
                    CyvalixListUtil.twoDecimalPrecision(item.service!!.buyingPrice!!) + " " + currency + "/hr"
                val cost = item.cost!!
                val totalCost = CyvalixListUtil.getFormatedDoubleDecimals(cost, 2)
                // Formatting happens twice: once to two decimals, then again with
                // twoDecimalPrecision, and the currency is added. The quantity-priced branch shows
                // the number without a currency.
                itemRowHolder.totalCost.text = CyvalixListUtil.twoDecimalPrecision(totalCost!!) + " " + currency
            } else {
                itemRowHolder.addTimeLL.visibility = View.VISIBLE
                itemRowHolder.part2Top.visibility = View.GONE
            }
        }

        itemRowHolder.selQty.isFocusable = true
    }

    /**
     * Only sets the unmarked look. setUpRemovedState, called right after it in onBindViewHolder,
     * shows the check on marked rows.
     */
    private fun setUpRowSelectionState(selBtn: ImageView) {
        if (rowSelectable) {
            selBtn.visibility = View.VISIBLE
            selBtn.setImageDrawable(noSelImg)
        } else {
            selBtn.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return serviceList.size
    }

    /**
     * Asserts a non-null list. The three maps are not cleared, so marks and modifications for ids
     * that are still present carry over to the new list.
     */
    fun updateList(serviceList: List<WOService>?) {
        this.serviceList = serviceList!!
        notifyDataSetChanged()
    }

    /**
     * When unmarked, the button is hidden at once. Then notifyDataSetChanged rebinds every row,
     * which applies the visibility again from rowSelectable and removeListMap.
     */
    override fun updateSelectStatus(
        selBtn: ImageView,
        item: WOService,
        selectedToRemove: Boolean
    ) {
        var imgToSet = selBtn.drawable
        if (selectedToRemove) {
            imgToSet = selectedImg
            addToRemoveList(item)
        } else {
            selBtn.visibility = View.GONE
            removeFromRemoveList(item)
        }
        selBtn.setImageDrawable(imgToSet)
        notifyDataSetChanged()
    }

    /**
     * Removing an id that is not marked does nothing.
     */
    private fun removeFromRemoveList(item: WOService) {
        val id = item.id!!
        if (removeListMap.containsKey(id)) {
            removeListMap.remove(id)
        }
    }

    private fun addToRemoveList(item: WOService) {
        // A second mark for the same id just overwrites the entry, so the map never holds
        // duplicate ids.
        removeListMap[item.id!!] = item
    }

    /**
     * The base value is read from the EditText text, not from inventory.quantity, and empty or
     * non-numeric text counts as 0. Example: text "3", updateCount -1, buyingPrice 12.5 gives
     * quantity 2 and cost 25.0. Does nothing when allowEdit is false.
     */
    override fun updateUIQuantity(
        updateCount: Int,
        selQty: EditText,
        inventory: WOService,
        costTV: TextView,
        allowEdit: Boolean,
        type: String
    ) {
        if (allowEdit) {
            val oldQuantity = selQty.text.toString().toIntOrNull() ?: 0
            // Stops a minus press from taking a shown 0 below zero. A plus press from 0 still
            // works.
            if (oldQuantity == 0 && updateCount == -1) {
                return
            }
            var inventoryTemp = WOService()
            Log.i("TAG", "updateUIQuantity: $oldQuantity $updateCount")
            val newQuantity = oldQuantity + updateCount
            // inventoryTemp now points at the list item itself, so the quantity and cost below
            // change serviceList directly. That is why isInventoryChanged needs the separate
            // baseline copy.
            inventoryTemp = inventory
            inventoryTemp.quantity = newQuantity
            // For "item" the quantity is shown as a plain integer. Any other type goes through
            // DecimalFormat("###.#").
            if (type == "item") selQty.setText(newQuantity.toString() + "") else selQty.setText(
                DecimalFormat("###.#").format(newQuantity)
            )
            val updatedCost = inventoryTemp.service!!.buyingPrice!! * newQuantity
            inventoryTemp.cost = updatedCost
            costTV.text = CyvalixListUtil.twoDecimalPrecision(updatedCost) + " " + currency

            Log.i("TAG", "updateUIQuantity: ${inventoryTemp.cost} ${inventory.cost}")
            updateInventoryQuantityMap(inventoryTemp.id!!, inventoryTemp)
        }
    }

    /**
     * Keeps modifiedListMap equal to the set of items that differ from their baseline. An edit
     * that brings an item back to a value its equality accepts as the baseline drops the entry, so
     * nothing is sent for it.
     */
    private fun updateInventoryQuantityMap(id: Long, inventory: WOService) {
        if (isInventoryChanged(inventory)) {
            modifiedListMap[id] = inventory
        } else if (modifiedListMap.containsKey(id)) {
            modifiedListMap.remove(id)
        }
        Log.i("TAG", "updateInventoryQuantityMap: $modifiedListMap")
    }

    private fun isInventoryChanged(inventory: WOService): Boolean {
        val id = inventory.id!!
        // Throws if the id has no baseline, which means the item was never in serviceList when a
        // holder was created.
        val original = originalIdMap[id]!!
        Log.i("TAG", "isInventoryChanged: $original $inventory")
        Log.i("TAG", "isInventoryChanged: ${inventory == original}")
        return inventory != original
    }

    /**
     * onEditorAction has already written the typed quantity into inventory, so this path only
     * redisplays it, recomputes cost as buyingPrice times quantity, and updates the modified
     * state.
     */
    override fun updateUIEtQuantity(
        selQty: EditText,
        inventory: WOService,
        costTV: TextView,
        allowEdit: Boolean,
        type: String
    ) {
        if (allowEdit) {
            val oldQuantity = selQty.text.toString().toIntOrNull() ?: 0
            // Returns early only when the field shows 0 and the item's quantity is -1. Any other
            // value, including negatives, goes through.
            if (oldQuantity == 0 && inventory.quantity!! == -1) {
                return
            }
            var inventoryTemp = WOService()
            inventoryTemp = inventory
            val newQuantity = inventoryTemp.quantity!!
            inventoryTemp.quantity = newQuantity
            if (type == "item") selQty.setText("$newQuantity") else selQty.setText(
                DecimalFormat("###.#").format(newQuantity)
            )
            val updatedCost = inventoryTemp.service!!.buyingPrice!! * newQuantity
            inventoryTemp.cost = updatedCost
            costTV.text = CyvalixListUtil.twoDecimalPrecision(updatedCost) + " " + currency
            updateInventoryQuantityMap(inventoryTemp.id!!, inventoryTemp)
        }
    }

    /**
     * A marked row always shows the check. An unmarked row is hidden only when rows are not
     * selectable, otherwise it keeps the circle from setUpRowSelectionState.
     */
    override fun setUpRemovedState(
        isToBeRemovedItem: Boolean,
        selBtn: ImageView,
        fg: View,
        plusMinusLayout: View?
    ) {
        if (isToBeRemovedItem) {
            selBtn.visibility = View.VISIBLE
            selBtn.setImageDrawable(selectedImg)
        } else {
            if (!rowSelectable) {
                selBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Leaving selection mode discards all pending removal marks. modifiedListMap is kept, so
     * quantity and time edits survive the toggle.
     */
    override fun setRowsSelectable(selectable: Boolean) {
        rowSelectable = selectable
        if (!selectable) {
            removeListMap.clear()
        }
        notifyDataSetChanged()
    }

    override fun isRowsSelectable(): Boolean {
        return rowSelectable
    }

    /**
     * Nothing is sent unless the user confirms. The positive button is the only path to
     * createRemoveObj.
     */
    override fun confirmAndRemove(woId: Long) {
        val builder =
            AlertDialog.Builder(context, R.style.customAlertTheme)
        builder.setMessage("Are you sure you want to remove these services?")
        builder.setTitle(context.resources.getText(R.string.confirm))
        builder.setPositiveButton(
            context.resources.getText(R.string.yes)
        ) { dialog, _ ->
            dialog.dismiss()
            createRemoveObj(woId)
        }
        builder.setNegativeButton(
            context.resources.getText(R.string.no)
        ) { dialog, id -> dialog.cancel() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Sends every id currently in removeListMap in HashMap order. An empty map sends an empty
     * array. The map is not cleared here, so the marks remain until setRowsSelectable(false) or
     * individual unmarking clears them.
     */
    private fun createRemoveObj(woId: Long) {

        val idArr = JSONArray()
        for ((key, _) in removeListMap) {
            idArr.put(key)
        }

        val requestPayload = JSONObject()
        requestPayload.put("parentId", woId)
        requestPayload.put("workorderServiceIds", idArr)
        executeRemoveItems(requestPayload)
    }

    /**
     * The request runs off the main thread and the result is handled on it. A responseCode of 1 shows
     * the server message as a toast. Any other code in a successful response triggers
     * listener.onRefresh. A non-Success result does neither.
     */
    private fun executeRemoveItems(requestPayload: JSONObject) {
        // Each call starts its own scope on the main dispatcher, and only the network call and
        // body parsing switch to IO, so the toast and the listener callback run on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            Log.i("TAG", "removeInventory : $requestPayload")

            val workOrderService = withContext(Dispatchers.IO) { V2ViewList.removeInventory(requestPayload, "workorderService") }
            Log.i("TAG", "$workOrderService")
            if (workOrderService is ResponseWrapper.Success) {
                val json = withContext(Dispatchers.IO) { JsonParser.parseString(workOrderService.body.string()) }
                val responseCode = json.getInt("responseCode")

                if (responseCode == 1) {
                    val message = json.getString("message", "")
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                } else {
                    listener.onRefresh()
                }
            }
        }
    }

    /**
     * Holders pass this count to onItemSelected after each interaction, so the listener can react
     * to the number of marked rows.
     */
    override fun getRemoveListSize(): Int {
        return removeListMap.size
    }

    override fun getModifiedListSize(): Int {
        return modifiedListMap.size
    }

    /**
     * Sends every entry of modifiedListMap with its current values. The service is sent as an
     * object that holds only its id. With no modified entries it shows a toast and sends nothing.
     * The map is not cleared here, and the adapter only sees a later onRefresh, which does not
     * reset it either.
     */
    fun getAddUpdateParams(woId: Long) {
        val reqObj = JSONObject()
        val updatedArr = JSONArray()
        val modifiedInventoryIdMap = getModifiedInventoryIdMap()
        if (modifiedInventoryIdMap.size == 0) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.inventory_nochange_msg),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            for ((_, woService) in modifiedInventoryIdMap) {
                val updatedObj = JSONObject()
                val serviceObj = JSONObject()
                // A JSONException is caught per entry, so that entry is still added with whatever
                // fields were put before the failure.
                try {
                    serviceObj.put("id", woService.service!!.id!!)
                    updatedObj.put("id", woService.id!!)
                    updatedObj.put("parentId", woId)
                    updatedObj.put("service", serviceObj)
                    updatedObj.put("quantity", woService.quantity)
                    updatedObj.put("duration", woService.duration)
                    updatedObj.put("startTime", woService.startTime)
                    updatedObj.put("endTime", woService.endTime)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                updatedArr.put(updatedObj)
            }
            try {
                reqObj.put("workorderServiceList", updatedArr)
                Log.d("Req object ==== ", reqObj.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            executeAddUpdateWOServices(reqObj)
        }
    }

    private fun executeAddUpdateWOServices(reqObj: JSONObject) {
        CoroutineScope(Dispatchers.Main).launch {
            Log.i("TAG", "addUpdate : $reqObj")

            val workOrderService = withContext(Dispatchers.IO) { V2ViewList.addUpdateInventory(reqObj, "workorderService") }
            Log.i("TAG", "$workOrderService")
            // Works the same way as executeRemoveItems: responseCode 1 shows the server message,
            // any other code calls listener.onRefresh, and a non-Success result does nothing.
            if (workOrderService is ResponseWrapper.Success) {
                val json = withContext(Dispatchers.IO) { JsonParser.parseString(workOrderService.body.string()) }
                val responseCode = json.getInt("responseCode")

                if (responseCode == 1) {
                    val message = json.getString("message", "")
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                } else {
                    listener.onRefresh()
                }
            }
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect the adapter's state.
     */
    private fun getModifiedInventoryIdMap(): HashMap<Long, WOService> {
        return modifiedListMap
    }

    /**
     * Applies a picked time to the row recorded by the holder's onClick. If all three values
     * already match, the pending position is cleared with no rebind and no callback. Otherwise the
     * item is changed in place, its row is rebound, and its modified state is re-evaluated. The
     * listener then gets viewId -1. The item's cost is not changed.
     */
    fun setTime(issueTime: Long, returnTime: Long, duration: Double) {
        if (currentSelectedPosition != -1) {
            val woService = serviceList[currentSelectedPosition]
            // duration is compared as a Double with ==, so a recomputed value that differs only by
            // rounding counts as a change.
            if (woService.startTime!! == issueTime && woService.endTime!! == returnTime && woService.duration!! == duration) {
                currentSelectedPosition = -1
                return
            } else {
                woService.startTime = issueTime
                woService.endTime = returnTime
                woService.duration = duration
            }
            notifyItemChanged(currentSelectedPosition)
            updateInventoryQuantityMap(woService.id!!, woService)
            listener.onItemSelected(woService, currentSelectedPosition, -1, getRemoveListSize(), this)
        }
        currentSelectedPosition = -1
    }

    override fun updateUIQuantity(
        updateCount: Double,
        selQty: EditText,
        inventory: WOService,
        costTV: TextView,
        allowEdit: Boolean,
        type: String
    ) {

    }

    /**
     * Finds its views once, and sends clicks, long presses and the keyboard's Done action to
     * viewListener (this adapter) for state changes and to itemListener for outward notification.
     * It reads the current row through adapterPosition each time, so it stays correct after items
     * move.
     */
    class ServiceRowViewHolder(
        itemView: View,
        serviceList: List<WOService>,
        viewlistener: CyvalixCostVHListener.ViewListener<WOService>,
        listener: CyvalixCostVHListener.AdapterListener<WOService>
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
        View.OnLongClickListener,
        EditableInventoryRow, TextView.OnEditorActionListener {

        /**
         * Local copy of the removal mark. Clicks toggle it before telling the adapter, and
         * onBindViewHolder resets it from removeListMap.
         */
        var selectedToRemove = false
        var serviceList: List<WOService> = serviceList

        var itemName: TextView = itemView.findViewById(R.id.itemName_tvA)
        var selBtn: ImageView
        var id: TextView = itemView.findViewById(R.id.id_tv)
        var qty_tv: TextView = itemView.findViewById(R.id.qty_tv)
        var rate: TextView = itemView.findViewById(R.id.rateTV)
        var totalCost: TextView = itemView.findViewById(R.id.totalCostTV)
        var selQty: EditText = itemView.findViewById(R.id.number_tv)
        var qtyAvailableTxt: TextView
        var fg: CardView = itemView.findViewById(R.id.view_foreground)

        var addTimeLL: RelativeLayout = itemView.findViewById(R.id.addTimeLL)
        var part2Top: RelativeLayout = itemView.findViewById(R.id.part2Top)
        var startTime: TextView = itemView.findViewById(R.id.startTime)
        var startDate: TextView = itemView.findViewById(R.id.startDate)
        var endTime: TextView = itemView.findViewById(R.id.endTime)
        var endDate: TextView = itemView.findViewById(R.id.endDate)
        var duration: TextView = itemView.findViewById(R.id.duration)
        var startTimeLL: LinearLayout = itemView.findViewById(R.id.startTimeLL)
        var endTimeLL: LinearLayout = itemView.findViewById(R.id.endTimeLL)
        var durationLL: LinearLayout = itemView.findViewById(R.id.durationLL)
        var hrs: TextView = itemView.findViewById(R.id.hrsLbl)

        var durationLayout: LinearLayout = itemView.findViewById(R.id.part2)
        var costLayout: LinearLayout = itemView.findViewById(R.id.part3)

        var minus: ImageView = itemView.findViewById(R.id.minus)
        var plus: ImageView = itemView.findViewById(R.id.plus)
        var cancel1: ImageView = itemView.findViewById(R.id.canceltime1)
        var cancel2: ImageView = itemView.findViewById(R.id.canceltime2)

        var plusMinusLayout: LinearLayout = itemView.findViewById(R.id.plusMinusLayout)

        /**
         * While false, updateUIQuantity and updateUIEtQuantity leave the quantity and cost
         * unchanged. allowDelete gates the long-press toggle in the same way.
         */
        var allowEdit = true
        var allowDelete = true
        var viewListener: CyvalixCostVHListener.ViewListener<WOService>
        var itemListener: CyvalixCostVHListener.AdapterListener<WOService>

        init {
            selBtn = itemView.findViewById(R.id.selBtnA)

            qtyAvailableTxt = itemView.findViewById(R.id.qtyAvailable_tv)

            qty_tv.visibility = View.GONE

            itemListener = listener
            viewListener = viewlistener

            addTimeLL.setOnClickListener(this)
            startTimeLL.setOnClickListener(this)
            endTimeLL.setOnClickListener(this)
            durationLL.setOnClickListener(this)
            cancel1.setOnClickListener(this)
            cancel2.setOnClickListener(this)
            selBtn.setOnClickListener(this)
            duration.setOnClickListener(this)
            // TYPE_NULL stops the duration view from bringing up a keyboard, so a tap only reaches
            // onClick and the time screen.
            duration.inputType = InputType.TYPE_NULL
            durationLL.setOnClickListener(this)

            // The long press goes on the whole row, so it works in addition to the selection
            // circle and without selection mode being on.
            itemView.isLongClickable = true
            itemView.setOnLongClickListener(this)

            minus.setOnClickListener(this)
            plus.setOnClickListener(this)
            selQty.setOnEditorActionListener(this)
        }

        /**
         * Each time-related branch records the position before invoking the time screen, because
         * setTime later reads currentSelectedPosition, and then returns before the trailing
         * updateListener. Minus and plus do not return, so the listener receives onItemSelected
         * twice for them, both with the same view id.
         */
        override fun onClick(v: View) {
            val viewId = v.id
            val woService = serviceList[adapterPosition]
            when (viewId) {
                R.id.startTime, R.id.endTime, R.id.startDate, R.id.endDate, R.id.addTimeLL, R.id.startTimeLL, R.id.endTimeLL -> {
                    currentSelectedPosition = adapterPosition
                    itemListener.invokeAddTimeActivity(
                        woService.startTime!!,
                        woService.endTime!!,
                        woService.duration!!,
                        woService.service?.name,
                        "" + woService.id!!,
                        adapterPosition
                    )
                    return
                }
                R.id.duration, R.id.durationLL -> {
                    currentSelectedPosition = adapterPosition
                    itemListener.invokeAddTimeActivity(
                        woService.startTime!!,
                        woService.endTime!!,
                        woService.duration!!,
                        woService.service?.name,
                        "" + woService.id!!,
                        adapterPosition
                    )
                    return
                }
                // selectedToRemove is this holder's own flag, set from removeListMap on each bind.
                R.id.selBtnA -> {
                    selectedToRemove = !selectedToRemove
                    viewListener.updateSelectStatus(selBtn, woService, selectedToRemove)
                    // Marking and unmarking report LONGPRESS_ITEM rather than the clicked view id,
                    // so the listener handles them like a long press.
                    updateListener(woService, itemListener.LONGPRESS_ITEM)
                    return
                }
                R.id.selBtnB -> {
                    selectedToRemove = !selectedToRemove
                    viewListener.updateSelectStatus(selBtn, woService, selectedToRemove)
                    updateListener(woService, itemListener.LONGPRESS_ITEM)
                    return
                }
                R.id.minus -> {
                    viewListener.updateUIQuantity(-1, selQty, woService, totalCost, allowEdit, "item")
                    itemListener.onItemSelected(woService, adapterPosition, viewId, viewListener.getRemoveListSize(), viewListener)
                }
                R.id.plus -> {
                    viewListener.updateUIQuantity(1, selQty, woService, totalCost, allowEdit, "item")
                    itemListener.onItemSelected(woService, adapterPosition, viewId, viewListener.getRemoveListSize(), viewListener)
                }
            }
            // Views with no branch above, such as cancel1 and cancel2, reach only this
            // notification with their own id.
            updateListener(woService, v.id)
        }

        private fun updateListener(
            inventory: WOService,
            viewId: Int
        ) {
            itemListener.onItemSelected(inventory, adapterPosition, viewId, viewListener.getRemoveListSize(), viewListener)
        }

        /**
         * Always consumes the long press, even when deletion is not allowed, so no click follows
         * it. setUpRemovedState runs after updateSelectStatus so the check is shown even when rows
         * are not selectable.
         */
        override fun onLongClick(v: View?): Boolean {
            val woService = serviceList[adapterPosition]
            if (allowDelete) {
                selectedToRemove = !selectedToRemove
                viewListener.updateSelectStatus(selBtn, woService, selectedToRemove)
                viewListener.setUpRemovedState(selectedToRemove, selBtn, fg, plusMinusLayout)
                updateListener(woService, itemListener.LONGPRESS_ITEM)
            }
            return true
        }

        /**
         * Set from outside through EditableInventoryRow. It affects only the quantity paths, not
         * time edits or removal.
         */
        override fun setIsEditable(editable: Boolean) {
            allowEdit = editable
        }

        override fun setIsDeleteAllowed(deleteAllowed: Boolean) {
            allowDelete = deleteAllowed
        }

        /**
         * Handles only the Done action and returns false for others, so the default editor
         * handling still runs for them. Empty text is stored as quantity 0. Non-empty text is
         * parsed with toInt before the adapter recomputes the cost.
         */
        override fun onEditorAction(
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            val woService = serviceList[adapterPosition]
            val selectedQtyEt = v as EditText
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Focus is cleared and the keyboard hidden before the model is updated, so the
                // field stops taking input once the value is committed.
                selectedQtyEt.clearFocus()
                val inputMethodManager =
                    Cyvalix.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // hide the soft keyboard
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0)
                if (!TextUtils.isEmpty(selQty.text.toString())) {
                    woService.quantity = selQty.text.toString().toInt()
                } else {
                    woService.quantity = 0
                }
                viewListener.updateUIEtQuantity(selQty, woService, totalCost, allowEdit, "item")
                itemListener.onItemSelected(woService, adapterPosition, v.id, viewListener.getRemoveListSize(), viewListener)
                return true
            }
            return false
        }
    }
}
