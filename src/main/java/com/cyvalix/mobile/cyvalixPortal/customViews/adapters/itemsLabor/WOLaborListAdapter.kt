/*
 * Lists a work order's labour entries in a RecyclerView, tracks which entries the user marks for
 * removal and which have changed times, and sends those sets to the server as JSON.
 * onCreateViewHolder snapshots each labour into originalIdMap, and onBindViewHolder shows either
 * the times and cost or an add-time prompt. A holder click on a time view records
 * currentSelectedPosition and asks the AdapterListener to open the time editor. setTime must then
 * be called so the new values land on that row and the row is checked against its snapshot.
 * confirmAndRemove and getAddUpdateParams turn removeListMap and modifiedListMap into requests run
 * on coroutines.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor

import android.content.Context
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.WOLabor
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.EditableInventoryRow
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener.AdapterListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener.ViewListener
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.google.gson.JsonParser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as both the RecyclerView adapter and the ViewListener its holders call back into, so the
 * holders' selection and removal changes land in this adapter's maps.
 */
class WOLaborListAdapter(
    var context: Context,
    var laborList: List<WOLabor>,
    var currency: String,
    var listener: AdapterListener<WOLabor>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ViewListener<WOLabor> {
    /**
     * Checked and empty circle icons, rebuilt and tinted by initSelectCircleIcon on every
     * onCreateViewHolder.
     */
    private var selectedImg: Drawable? = null
    /**
     * Set only through setRowsSelectable; when false, unmarked rows hide their select button.
     */
    private var rowSelectable = false
    private var noSelImg: Drawable? = null
    var HYPHEN = "-"
    /**
     * Patterns handed to CyvalixListUtil.DateFormatter, one for the time text and one for the date
     * text of each row.
     */
    var format = "hh:mm a"
    var dateFormat = "dd-MM-yyyy"

    /**
     * All three maps are keyed by WOLabor.id. removeListMap holds rows marked for removal,
     * modifiedListMap holds rows whose times differ from their snapshot, and originalIdMap holds
     * those snapshots.
     */
    var removeListMap = HashMap<Long, WOLabor>()
    var modifiedListMap = HashMap<Long, WOLabor>()
    var originalIdMap = HashMap<Long, WOLabor>()

    /**
     * Each call reruns initSelectCircleIcon, so snapshots for ids added by updateList are taken
     * only when a new holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        initSelectCircleIcon()
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wo_summary_tool_type1, parent, false)
        // The shared layout has two top sections; labour rows hide part1A and show part1B.
        val view1 = view.findViewById<View>(R.id.part1A)
        view1.visibility = View.GONE

        val view2 = view.findViewById<View>(R.id.part1B)
        view2.visibility = View.VISIBLE

        // The holder receives this adapter as its ViewListener and the outside listener as its
        // AdapterListener.
        return LaborRowViewHolder(view, laborList as MutableList<WOLabor>, this, listener)
    }

    /**
     * Holders start with the list they were created with and take the adapter's current list on
     * each bind.
     */
    class LaborRowViewHolder(
        itemView: View,
        var laborList: List<WOLabor>,
        var viewListener: ViewListener<WOLabor>,
        var itemListener: AdapterListener<WOLabor>
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
        View.OnLongClickListener, EditableInventoryRow {

        lateinit var itemName: TextView
        /**
         * Flipped by select-button taps and long clicks, and reset from removeListMap on each bind
         * so a recycled holder does not carry another row's state.
         */
        var selectedToRemove = false
        lateinit var selBtn: ImageView
        lateinit var id: TextView
        lateinit var qty_tv: TextView
        lateinit var rate: TextView
        lateinit var totalCost: TextView
        lateinit var selQty: EditText
        lateinit var qtyAvailableTxt: TextView
        lateinit var fg: CardView
        lateinit var addTimeLL: RelativeLayout
        lateinit var part2Top: RelativeLayout
        lateinit var startTime: TextView
        lateinit var startDate: TextView
        lateinit var endTime: TextView
        lateinit var endDate: TextView
        lateinit var duration: TextView
        lateinit var startTimeLL: LinearLayout
        lateinit var endTimeLL: LinearLayout
        lateinit var durationLL: LinearLayout
        lateinit var hrs: TextView
        lateinit var durationLayout: LinearLayout
        lateinit var costLayout: LinearLayout
        lateinit var minus: ImageView
        lateinit var plus: ImageView
        /**
         * Both start true in init; setIsDeleteAllowed(false) makes long clicks do nothing except
         * consume the event.
         */
        var allowEdit = false
        var allowDelete = false
        lateinit var cancel1: ImageView
        lateinit var cancel2: ImageView
        lateinit var plusMinusLayout: LinearLayout

        init {
            itemName = itemView.findViewById<View>(R.id.itemName_tvB) as TextView
            selBtn = itemView.findViewById<View>(R.id.selBtnB) as ImageView
            id = itemView.findViewById<View>(R.id.id_tv) as TextView
            qty_tv = itemView.findViewById<View>(R.id.qty_tv) as TextView
            rate = itemView.findViewById<View>(R.id.rateTV) as TextView
            totalCost = itemView.findViewById<View>(R.id.totalCostTV) as TextView
            selQty = itemView.findViewById<View>(R.id.number_tv) as EditText
            qtyAvailableTxt = itemView.findViewById<View>(R.id.qtyAvailable_tv) as TextView
            fg = itemView.findViewById<View>(R.id.view_foreground) as CardView

            addTimeLL = itemView.findViewById<View>(R.id.addTimeLL) as RelativeLayout
            part2Top = itemView.findViewById<View>(R.id.part2Top) as RelativeLayout
            startTime = itemView.findViewById<View>(R.id.startTime) as TextView
            startDate = itemView.findViewById<View>(R.id.startDate) as TextView
            endTime = itemView.findViewById<View>(R.id.endTime) as TextView
            endDate = itemView.findViewById<View>(R.id.endDate) as TextView
            duration = itemView.findViewById<View>(R.id.duration) as TextView
            startTimeLL = itemView.findViewById<View>(R.id.startTimeLL) as LinearLayout
            endTimeLL = itemView.findViewById<View>(R.id.endTimeLL) as LinearLayout
            durationLL = itemView.findViewById<View>(R.id.durationLL) as LinearLayout
            hrs = itemView.findViewById<View>(R.id.hrsLbl) as TextView
            durationLayout = itemView.findViewById<View>(R.id.part2) as LinearLayout
            costLayout = itemView.findViewById<View>(R.id.part3) as LinearLayout
            minus = itemView.findViewById<View>(R.id.minus) as ImageView
            plus = itemView.findViewById<View>(R.id.plus) as ImageView
            cancel1 = itemView.findViewById<View>(R.id.canceltime1) as ImageView
            cancel2 = itemView.findViewById<View>(R.id.canceltime2) as ImageView
            plusMinusLayout = itemView.findViewById<View>(R.id.plusMinusLayout) as LinearLayout

            allowEdit = true
            allowDelete = true
            qty_tv.visibility = View.GONE

            addTimeLL.setOnClickListener(this)
            startTimeLL.setOnClickListener(this)
            endTimeLL.setOnClickListener(this)
            durationLL.setOnClickListener(this)
            cancel1.setOnClickListener(this)
            cancel2.setOnClickListener(this)
            selBtn.setOnClickListener(this)

            duration.setOnClickListener(this)
            // Marks the duration text as non-editable input; a tap goes to onClick and opens the
            // time editor instead.
            duration.inputType = InputType.TYPE_NULL
            durationLL.setOnClickListener(this)


            // Long click on the whole row toggles the row's removal mark.
            itemView.isLongClickable = true   //For long Click action
            itemView.setOnLongClickListener(this)
        }

        /**
         * Passes the current remove count and this holder's ViewListener so the listener can react
         * to the size of the selection.
         */
        private fun updateListener(labour: WOLabor, viewId: Int) {
            itemListener.onItemSelected(
                labour,
                adapterPosition,
                viewId,
                viewListener.getRemoveListSize(),
                viewListener
            )
        }

        /**
         * Sends time views to the time editor, toggles removal on the select button and forwards
         * any other clicked id to the listener.
         */
        override fun onClick(v: View?) {

            when (v!!.id) {


                R.id.addTimeLL, R.id.endDate, R.id.endTime, R.id.endTimeLL, R.id.startDate, R.id.startTime, R.id.startTimeLL, R.id.duration, R.id.durationLL -> {

                    // Stored in the shared companion field so a later setTime knows which row the
                    // editor result belongs to.
                    currentSelectedPosition = adapterPosition
                    val labour: WOLabor = laborList[adapterPosition]

                    // Each of these values must be non-null; a row whose start or end time,
                    // duration, labour name or id is null throws here.
                    val startTim = labour.startTime!!
                    val endTime = labour.endTime!!
                    val duration = labour.duration!!

                    val labourName = labour.labour?.name!!
                    val task = labour.id!!
                    itemListener.invokeAddTimeActivity(
                        startTim,
                        endTime,
                        duration,
                        labourName,
                        task.toString(),
                        adapterPosition
                    )
                }

                // Toggles removal like a long click but skips setUpRemovedState; the
                // notifyDataSetChanged inside updateSelectStatus rebinds the row instead.
                R.id.selBtnB -> {

                    selectedToRemove = !selectedToRemove
                    val labour: WOLabor = laborList[adapterPosition]
                    viewListener.updateSelectStatus(selBtn, labour, selectedToRemove)
                    updateListener(labour, itemListener.LONGPRESS_ITEM)

                }

                else -> {

                    // Any other clicked view is reported with its own view id.
                    val labour: WOLabor = laborList[adapterPosition]
                    updateListener(labour, v.id)
                }
            }
        }

        /**
         * Always returns true, so the long click never falls through to a normal click.
         */
        override fun onLongClick(v: View?): Boolean {

            val labour: WOLabor = laborList[adapterPosition]
            if (!allowDelete)
                return true
            selectedToRemove = !selectedToRemove
            viewListener.updateSelectStatus(selBtn, labour, selectedToRemove)
            viewListener.setUpRemovedState(selectedToRemove, selBtn, fg, plusMinusLayout)
            updateListener(labour, itemListener.LONGPRESS_ITEM)
            return true
        }

        override fun setIsEditable(editable: Boolean) {
            allowEdit = editable
        }

        override fun setIsDeleteAllowed(deleteAllowed: Boolean) {
            allowDelete = deleteAllowed
        }


    }

    /**
     * Rebuilds every visible part of the row from the labour and the adapter's maps, so a recycled
     * holder shows only the current row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val labour = laborList[position]

        val name = labour.labour?.name!!
        val id = labour.id
        // Removal state comes from removeListMap, not from the holder, so marks survive scrolling
        // and rebinding.
        val isRemoved = removeListMap.containsKey(id!!)


        val labourRowViewHolder = holder as LaborRowViewHolder
        labourRowViewHolder.laborList = laborList
        labourRowViewHolder.selectedToRemove = isRemoved

        labourRowViewHolder.itemName.text = name
        labourRowViewHolder.id.text = "" + id
        labourRowViewHolder.qty_tv.visibility = View.GONE
        labourRowViewHolder.cancel1.visibility = View.GONE
        labourRowViewHolder.cancel2.visibility = View.GONE

        val selBtn = labourRowViewHolder.selBtn

        // Order matters: this first shows the empty circle or hides the button, and
        // setUpRemovedState then overrides it with the checked icon for a marked row. For example,
        // rowSelectable false and marked: hidden first, then shown checked.
        setUpRowSelectionState(selBtn)
        val fg = labourRowViewHolder.fg
        val plusMinusLayout: LinearLayout = labourRowViewHolder.plusMinusLayout
        setUpRemovedState(isRemoved, selBtn, fg, plusMinusLayout)

        // A start time above zero means time has been entered. For example, startTime 0 shows the
        // add-time prompt and skips the duration and cost text.
        val startTime = labour.startTime!!
        val endTime = labour.endTime!!

        // With no end time yet (endTime 0) the end time shows "-" and the end date stays blank.
        var endTimeStr = HYPHEN
        if (startTime > 0) {
            labourRowViewHolder.part2Top.visibility = View.VISIBLE
            labourRowViewHolder.addTimeLL.visibility = View.GONE

            val startTimeStr = CyvalixListUtil.DateFormatter(startTime, format)
            val startDateStr = CyvalixListUtil.DateFormatter(startTime, dateFormat)
            var endDateStr = ""

            if (endTime > 0) {
                endTimeStr = CyvalixListUtil.DateFormatter(endTime, format)
                endDateStr = CyvalixListUtil.DateFormatter(endTime, dateFormat)
            }
            labourRowViewHolder.startTime.text = startTimeStr
            labourRowViewHolder.startDate.text = startDateStr
            labourRowViewHolder.endTime.text = endTimeStr
            labourRowViewHolder.endDate.text = endDateStr

            labourRowViewHolder.duration.text = "" + labour.duration!!

            // Rate text is the labour's own cost to two places plus the currency and "/hr", e.g.
            // "12.50 USD/hr" for cost 12.5 and currency "USD".
            labourRowViewHolder.rate.text =
                CyvalixListUtil.twoDecimalPrecision(labour.labour?.cost!!) + " " + currency + "/hr"

            val cost = labour.cost!!
            // The row's total cost goes through getFormatedDoubleDecimals with 2 places and then
            // twoDecimalPrecision before the currency is appended.
            var costVal = CyvalixListUtil.getFormatedDoubleDecimals(cost, 2)

            labourRowViewHolder.totalCost.text =
                CyvalixListUtil.twoDecimalPrecision(costVal) + " " + currency
        } else {
            labourRowViewHolder.addTimeLL.visibility = View.VISIBLE
            labourRowViewHolder.part2Top.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return laborList.size
    }

    /**
     * Replaces the shown list and redraws every row; a null list throws. The three id maps are
     * left as they are.
     */
    fun updateList(laborList: List<WOLabor>?) {
        this.laborList = laborList!!
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Shared by every instance of this adapter; -1 means no time edit is pending.
         */
        var currentSelectedPosition = -1
    }

    /**
     * Applies the time editor's result to the row recorded by the last time-view click. If nothing
     * changed, the row is neither redrawn nor reported. The position is reset to -1 either way, so
     * a second call without a new click does nothing.
     */
    fun setTime(startTime: Long, endTime: Long, duration: Double) {
        if (currentSelectedPosition != -1) {
            val oldLabour: WOLabor = laborList[currentSelectedPosition]

            // For example, a row at start 1000, end 4600 and duration 1.0 given the same three
            // values is skipped; any one different value updates it.
            if (oldLabour.startTime != startTime || oldLabour.endTime != endTime || oldLabour.duration != duration) {

                oldLabour.startTime = startTime
                oldLabour.endTime = endTime
                oldLabour.duration = duration
                notifyItemChanged(currentSelectedPosition)
                val id = oldLabour.id!!
                updateInventoryQuantityMap(id, oldLabour)
                // Reports the change with view id -1, which marks it as coming from the time
                // editor rather than a view click.
                listener.onItemSelected(
                    oldLabour,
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
     * Adds the labour to modifiedListMap when it differs from its snapshot and drops it when it
     * matches again. Editing a duration from 1.0 to 2.0 and back to 1.0 adds the entry and then
     * removes it.
     */
    private fun updateInventoryQuantityMap(id: Long, labour: WOLabor) {
        if (isInventoryChanged(labour))
            modifiedListMap[id] = labour
        else
            if (modifiedListMap.containsKey(id))
                modifiedListMap.remove(id)

        Log.i("TAG", "updateInventoryQuantityMap: $modifiedListMap")
    }

    /**
     * The comparison is against the snapshot taken in initSelectCircleIcon; a labour with no
     * snapshot for its id counts as changed.
     */
    private fun isInventoryChanged(inventory: WOLabor): Boolean {
        val id = inventory.id!!
        val originalInventory = originalIdMap[id] ?: return true
        Log.i("TAG", "isInventoryChanged: $originalInventory $inventory")
        // The result rests on WOLabor's equals; the snapshot is a separate WOLabor object, so
        // setTime's edits to the listed object do not change the baseline.
        val changed = inventory != originalInventory
        Log.i("TAG", "isInventoryChanged: ${inventory == originalInventory}")
        return changed
    }

    /**
     * Selectable rows show the empty circle; otherwise the button is hidden.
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
     * A marked row shows the checked icon. An unmarked row is hidden only when rows are not
     * selectable; otherwise its button keeps what setUpRowSelectionState set.
     */
    override fun setUpRemovedState(
        isToBeRemovedItem: Boolean, selBtn: ImageView,
        fg: View, plusMinusLayout: View?
    ) {
        if (isToBeRemovedItem) {
            selBtn.visibility = View.VISIBLE
            selBtn.setImageDrawable(selectedImg)
        } else if (!rowSelectable)
            selBtn.visibility = View.GONE
    }

    /**
     * Turning selection off also drops every removal mark, and the rebind then hides all select
     * buttons.
     */
    override fun setRowsSelectable(selectable: Boolean) {
        rowSelectable = selectable
        if (!selectable) {
            removeListMap.clear()
        }
        notifyDataSetChanged()
    }

    override fun isRowsSelectable(): Boolean = rowSelectable

    @Override
    override fun confirmAndRemove(woId: Long) {
        val alertBuilder = AlertDialog.Builder(context, R.style.customAlertTheme)

        alertBuilder.setMessage("Are you sure you want to remove these labour?")
        alertBuilder.setTitle(context.resources.getText(R.string.confirm))
        alertBuilder.setPositiveButton(
            context.resources.getText(R.string.yes)
        ) { dialog, which ->
            dialog.dismiss()
            createRemoveObj(woId)
        }
        alertBuilder.setNegativeButton(
            context.resources.getText(R.string.no)
        ) { dialog, which -> dialog.cancel() }

        val alertDialog: AlertDialog = alertBuilder.create()
        alertDialog.show()


    }

    /**
     * Sends the ids of every marked row with the work order id, e.g.
     * {"parentId":12,"workorderLabourIds":[5,7]}. Only the map keys are used.
     */
    private fun createRemoveObj(woId: Long) {
        val arr = JSONArray()
        for ((key, _) in removeListMap) {
            arr.put(key)
        }
        val reqObj = JSONObject()
        reqObj.put("parentId", woId)
        reqObj.put("workorderLabourIds", arr)
        executeRemoveItems(reqObj)
    }

    /**
     * The remove call and the body read run on an IO thread; the result is handled on the main
     * thread.
     */
    private fun executeRemoveItems(reqObj: JSONObject) {
        CoroutineScope(Dispatchers.Main).launch {
            Log.i("TAG", "removeInventory : $reqObj")
            val apiResult = withContext(Dispatchers.IO) { V2ViewList.removeInventory(reqObj, "workorderLabour") }
            Log.i("TAG", apiResult.toString())
            // Results other than Success are ignored, with no message to the user.
            when (apiResult) {
                is ResponseWrapper.Success -> {

                    apiResult.body.run {
                        val resStr = withContext(Dispatchers.IO) { apiResult.body.string() }
                        val jsonRes = JsonParser.parseString(resStr)
                        val code = jsonRes.getInt("responseCode")
                        // A responseCode of 1 shows the server's message in a toast; any other
                        // code asks the listener to refresh. removeListMap is not cleared here.
                        if (code == 1) {
                            val message = jsonRes.getString("message", "")
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        } else {
                            listener.onRefresh()
                        }
                    }
                }
                else -> {}
            }

        }
    }

    override fun getRemoveListSize(): Int = removeListMap.size
    override fun getModifiedListSize(): Int = modifiedListMap.size
    /**
     * Shows a no-change toast when nothing was modified. Otherwise it builds one object per
     * modified row and sends them all in a single request.
     */
    fun getAddUpdateParams(woId: Long) {

        val reqObj = JSONObject()
        val arr = JSONArray()

        val modList = getModifiedInventoryIdMap()
        if (modList.size == 0) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.inventory_nochange_msg),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            for ((_, value) in modList) {
                val rootObj = JSONObject()
                val invObj = JSONObject()
                try {
                    // The nested labour object carries only its id. A row entry looks like
                    // {"id":5,"parentId":12,"labour":{"id":3},"duration":1.5,"startTime":…,"endTime":…}.
                    invObj.put("id", value.labour?.id!!)

                    rootObj.put("id", value.id!!)
                    rootObj.put("parentId", woId)
                    rootObj.put("labour", invObj)
                    rootObj.put("duration", value.duration)
                    rootObj.put("startTime", value.startTime)
                    rootObj.put("endTime", value.endTime)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                arr.put(rootObj)
            }
            try {
                reqObj.put("workorderLabourList", arr)
                Log.d("Req object ==== ", reqObj.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            executeAddUpdateWOLabours(reqObj)
        }
    }

    /**
     * Same background call and responseCode handling as executeRemoveItems; modifiedListMap is not
     * cleared here after a successful save.
     */
    private fun executeAddUpdateWOLabours(reqObj: JSONObject) {
        CoroutineScope(Dispatchers.Main).launch {
            Log.i("TAG", "addUpdate : $reqObj")
            val apiResult = withContext(Dispatchers.IO) { V2ViewList.addUpdateInventory(reqObj, "workorderLabour") }
            Log.i("TAG", apiResult.toString())
            when (apiResult) {
                is ResponseWrapper.Success -> {

                    apiResult.body.run {
                        val resStr = withContext(Dispatchers.IO) { apiResult.body.string() }
                        val jsonRes = JsonParser.parseString(resStr)
                        val code = jsonRes.getInt("responseCode")
                        if (code == 1) {
                            val message = jsonRes.getString("message", "")
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        } else {
                            listener.onRefresh()
                        }
                    }
                }
                else -> {}
            }

        }

    }

    /**
     * Returns the live map rather than a copy.
     */
    private fun getModifiedInventoryIdMap(): HashMap<Long, WOLabor> = modifiedListMap
    /**
     * This also adds a snapshot to originalIdMap for any id that has none yet; it runs from every
     * onCreateViewHolder, and existing snapshots are kept so the baseline for "modified" stays
     * the original values.
     */
    override fun initSelectCircleIcon() {

        // Resources come from Cyvalix.context, not the adapter's context; this throws if that
        // context is null.
        var color = Cyvalix.context?.resources!!.getColor(R.color.removeItemColor)
        val mode = PorterDuff.Mode.SRC_ATOP
        // Both icons are tinted with the same removal colour using SRC_ATOP.
        val filter = PorterDuffColorFilter(color, mode)
        selectedImg = Cyvalix.context?.resources!!.getDrawable(R.drawable.ic_checked)
        selectedImg?.colorFilter = filter
        noSelImg = Cyvalix.context?.resources!!.getDrawable(R.drawable.ic_oval)
        noSelImg?.colorFilter = filter

        // Copies each listed labour field by field, so later edits to the listed object leave the
        // snapshot's values as they were.
        laborList.forEach { labour ->

            val lb =
                WOLabor(
                    labour.id,
                    labour.cost,
                    labour.labour,
                    labour.startTime,
                    labour.endTime,
                    labour.duration,
                )
            val id = labour.id!!
            // getOrPut keeps the first snapshot for an id, so repeated holder creation never moves
            // the baseline.
            originalIdMap.getOrPut(id) { lb }
        }


    }

    /**
     * Selecting shows the checked icon and adds the row to removeListMap. Deselecting hides the
     * button and removes the row. The full rebind then lets onBindViewHolder settle every row's
     * icon from the map.
     */
    override fun updateSelectStatus(selBtn: ImageView, item: WOLabor, selected: Boolean) {
        var drawable = selBtn.drawable
        if (selected) {
            drawable = selectedImg
            addToRemoveList(item)
        } else {
            selBtn.visibility = View.GONE
            removeFromRemoveList(item)
        }
        selBtn.setImageDrawable(drawable)
        notifyDataSetChanged()
    }

    /**
     * Removing an id that is not in the map has no effect.
     */
    private fun removeFromRemoveList(item: WOLabor) {
        val id = item.id!!
        if (removeListMap.containsKey(id))
            removeListMap.remove(id)
    }

    /**
     * Marking a row twice keeps a single entry under its id.
     */
    private fun addToRemoveList(item: WOLabor) {
        val id = item.id!!
        removeListMap[id] = item

    }

    /**
     * These quantity callbacks have empty bodies, so calls through the ViewListener interface do
     * nothing for labour rows.
     */
    override fun updateUIEtQuantity(
        selQty: EditText,
        inventory: WOLabor,
        costTV: TextView,
        allowEdit: Boolean,
        type: String
    ) {
    }

    /**
     * Empty body; a Double quantity update has no effect on labour rows.
     */
    override fun updateUIQuantity(
        updateCount: Double,
        selQty: EditText,
        inventory: WOLabor,
        costTV: TextView,
        allowEdit: Boolean,
        type: String
    ) {

    }

    /**
     * Empty body; an Int quantity update has no effect on labour rows.
     */
    override fun updateUIQuantity(
        updateCount: Int,
        selQty: EditText,
        inventory: WOLabor,
        costTV: TextView,
        allowEdit: Boolean,
        type: String
    ) {

    }
}
