/*
 * Lets the user choose tools from a site's store rooms and add them, with quantities, to a work
 * order's tool costs. onCreate builds the screen and reads the work order, site and cost object
 * from the intent, then loadStores fills the toolbar spinner with store names. Choosing a store
 * shows that store's tools, reused from a per-store cache or fetched by getInventoryList. The
 * adapter's Listener callbacks record edits in two shared maps: counted quantities go in
 * inventoryQuantityMap, and individually tracked asset ids come back from
 * IndividualInventoryTrackingActivity into rotatingInventoryMap. Done turns both maps into one
 * request, and a successful reply writes the server totals into woCost and returns it as this
 * activity's result.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Filter
import com.cyvalix.mobile.cyvalixCore.model.StoreRoom
import com.cyvalix.mobile.cyvalixCore.model.Tool
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter.AddWorkOrderToolAdapter
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOToolsFragment
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch


import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the adapter's Listener so each row's quantity and rotating-asset actions call back
 * into this activity, which owns all edit state.
 */
class AddWorkorderToolActivity : AppCompatActivity(), AddWorkOrderToolAdapter.Listener {
    var adapter: AddWorkOrderToolAdapter? = null
    var recyclerView: RecyclerView? = null
    var cancelButton: Button? = null
    var spinner: Spinner? = null
    var doneButton: Button? = null
    var tv_noData: TextView? = null
    var spinnerAdapter: ArrayAdapter<String>? = null
    var storesList: MutableList<String>? = null
    /**
     * Maps store name to store id. Names are the keys, so two stores with the same name keep only
     * the id of the last one parsed.
     */
    var storeIdMap: HashMap<String, Long>? = null
    /**
     * Cache of tool lists per store id. getInventoryList only stores non-empty lists here, which
     * lets onStoreSelected skip a reload.
     */
    var storeIdInventoryListMap: HashMap<Long, List<Tool>>? = null
    /**
     * Tool id to the quantity entered for counted tools. An entry is removed when the quantity is
     * reduced to 0.0, so only tools with a pending quantity stay in the map.
     */
    var inventoryQuantityMap: HashMap<Long, Double>? = null
    /**
     * Tool id to the individual asset ids picked in the tracking screen. Each entry becomes one
     * request item whose quantity is always 1.
     */
    var rotatingInventoryMap: HashMap<Long, ArrayList<Long>>? = null
    var workOrderId: Long? = null
    var woCost: WorkorderCost? = null
    var type: String? = null
    var siteId: Long? = null
    var rvLayout: View? = null
    var doneLayout: View? = null
    var progressBar: ProgressBar? = null
    var title: TextView? = null
    var currency:String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(this)
        // The layout is inflated by hand and only attached by setContentView further down. Every
        // view lookup therefore goes through v, not through the activity.
        val v = inflater.inflate(R.layout.add_wo_item_summary, null)
        val toolbar: Toolbar = v.findViewById(R.id.toolbar)
        title = v.findViewById(R.id.title)
        spinner = toolbar.findViewById(R.id.spinner_store)
        toolbar.title = ""
        spinner?.visibility = View.VISIBLE
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { v -> onBackPressed() }
        // Must run after the spinner lookup above, because it attaches the adapter and the
        // selection listener to that spinner.
        setSpinnerAdapter()
        progressBar = v.findViewById(R.id.progressBar)
        tv_noData = v.findViewById(R.id.tv_noData)
        doneButton = v.findViewById(R.id.doneBtn)
        doneButton!!.setOnClickListener({ v->
            doneClicked()
        })
        cancelButton = v.findViewById(R.id.cancelButton)
        cancelButton!!.setOnClickListener({ v->
            cancelClicked()
        })
        rvLayout = v.findViewById(R.id.rvLayout)
        doneLayout = v.findViewById(R.id.doneLayout)
        // If the stored currency preference is the literal text "null", an empty currency string
        // is passed to the adapter.
        currency = if (Cyvalix.getPreferenceHelper()?.orgCurrency != "null") Cyvalix.getPreferenceHelper()?.orgCurrency!! else ""

        recyclerView = v.findViewById(R.id.recyclerview)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        // The adapter starts with an empty list and gets rows only when bindInventoryList runs for
        // a chosen store.
        adapter = AddWorkOrderToolAdapter(this, ArrayList<Tool>(), this,currency!!)
        recyclerView!!.setAdapter(adapter)
        setContentView(v)
        // workOrderId and siteId are read only when the "workorder" extra is present, and a
        // missing "wo_site_id" gives -1. loadStores dereferences siteId with !!, so this activity
        // needs the "workorder" extra.
        if (intent.hasExtra("workorder")) {
            workOrderId = intent.getLongExtra("workorder", -1)
            siteId = intent.getLongExtra("wo_site_id", -1)
        }
        if (intent.hasExtra("wo_cost_obj")) woCost = intent.extras!!.getParcelable("wo_cost_obj")
        type = if (woCost != null) woCost?.costTypeEnum else null
        // The maps are created before loadStores starts, and the callbacks and onStoreSelected
        // rely on them being non-null.
        storeIdMap = HashMap()
        storeIdInventoryListMap = HashMap()
        inventoryQuantityMap = HashMap()
        rotatingInventoryMap = HashMap()

        // Loading stores runs in the activity's lifecycle scope, so the main thread is not held
        // while the request is in flight.
        loadStores()
    }

    private fun doneClicked() {
        // "tool" names each item's id object, "workorderToolsList" is the array key, and
        // "assetIds" holds a rotating tool's selected asset ids.
        val reqObj = getAddUpdateParams("tool", "workorderToolsList", "assetIds")
        addUpdateInventoryForWO(reqObj)
    }

    private fun addUpdateInventoryForWO(reqObj: JSONObject) {
        executeAddUpdateWOTools(reqObj)
    }

    private fun cancelClicked() {
        finish()
    }

    /**
     * Counted entries come first, then rotating ones, each group in HashMap key order. Example:
     * quantities {5→2.0} and rotating {7→[11,12]} give
     * {"workorderToolsList":[{"tool":{"id":5},"parentId":wo,"quantity":2.0,"duration":3600000},{"tool":{"id":7},"parentId":wo,"quantity":1,"duration":3600000,"assetIds":[11,12]}]}.
     */
    private fun getAddUpdateParams(inventoryName: String, parent: String, idList: String): JSONObject {
        val reqParam = JSONObject()
        val inventoryArray = JSONArray()
        if (inventoryQuantityMap!!.size != 0 || rotatingInventoryMap!!.size != 0) {
            for (invId in inventoryQuantityMap!!.keys) {
                val invObj = JSONObject()
                try {
                    val itemJsonObject = JSONObject()
                    itemJsonObject.put("id", invId)
                    invObj.put("parentId", workOrderId)
                    invObj.put(inventoryName, itemJsonObject)
                    invObj.put("quantity", inventoryQuantityMap!![invId])
                    invObj.put("duration", 3600000)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                inventoryArray.put(invObj)
            }
            for (invId in rotatingInventoryMap!!.keys) {
                var invObj = JSONObject()
                try {
                    val itemJsonObject = JSONObject()
                    itemJsonObject.put("id", invId)
                    invObj.put("parentId", workOrderId)
                    // A rotating entry sends quantity 1 however many asset ids it holds. The
                    // selected ids travel separately in the idList array.
                    invObj.put("quantity", 1)
                    invObj.put("duration", 3600000)
                    invObj.put(inventoryName, itemJsonObject)
                    invObj.put(idList, JSONArray(rotatingInventoryMap!![invId]))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                inventoryArray.put(invObj)
            }
        } else {
            // When neither map has entries, a toast is shown and an empty object is returned.
            // doneClicked still hands whatever is returned to the request.
            Toast.makeText(this, resources.getString(R.string.inventory_nochange_msg), Toast.LENGTH_SHORT).show()
            return JSONObject()
        }
        try {
            reqParam.put(parent, inventoryArray)
            Log.d("Req object ==== ", reqParam.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return reqParam
    }

    private fun executeAddUpdateWOTools(reqObj: JSONObject) {
        // The request runs in the activity's lifecycle scope; only a Success response
        // is handled, other outcomes are logged and ignored.
        lifecycleScope.launch {
            Log.i("TAG", "addUpdate : "+reqObj);
            // Posted under the "workorderTools" name. Only a Success wrapper reaches
            // handleUpdateResponse.
            val response = V2ViewList.addUpdateInventory(reqObj, "workorderTools")
            Log.i("TAG", response.toString())
            when (response) {
                is ResponseWrapper.Success -> {
                    val responseObject: JsonElement = JsonParser.parseString(response.body.string())
                    handleUpdateResponse(responseObject)
                }
                else -> {}
            }
        }
    }

    /**
     * responseCode 0 means success and 1 shows the server's message. Any other code does nothing,
     * and the screen stays open.
     */
    private fun handleUpdateResponse(responseObj: JsonElement?) {
        if (responseObj == null) {
            Toast.makeText(this, "Invalid Response", Toast.LENGTH_SHORT).show()
            return
        }
        val responseCode = responseObj.getInt("responseCode")
        if (responseCode == 0) {
            val result = responseObj["result"]
            // The server's totals replace woCost's quantity and cost; they are not added to the
            // old values.
            val totalQuantity: Int = result.getInt("totalQuantity")
            val totalCost: Double = result.get("totalCost").asDouble
            if (woCost != null) {
                woCost?.quantity = totalQuantity
            }
            if (woCost != null) {
                woCost?.cost = totalCost
            }
            Toast.makeText(this, resources.getString(R.string.inventory_addupdate_success_msg), Toast.LENGTH_SHORT).show()
            updateInventorySummary()
        } else if (responseCode == 1) {
            val msg: String = responseObj.getString("message", "");
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The extras carry the updated woCost and its cost back to the caller through setResult before
     * the activity closes.
     */
    private fun updateInventorySummary() {
        val intent = Intent(this, WOToolsFragment::class.java)
        intent.putExtra("wo_cost_obj", woCost)
        intent.putExtra("wo_total_cost", woCost?.cost)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * A Success with any responseCode other than 1 is treated as data: "result.storeRooms" is
     * parsed into StoreRoom objects, then the names and ids fill storesList and storeIdMap.
     */
    private fun loadStores() {
        lifecycleScope.launch {
            val response = V2ViewList.getStores(siteId!!)
            Log.i("TAG", response.toString())
            when (response) {
                is ResponseWrapper.Success -> {
                    val responseObject: JsonElement = JsonParser.parseString(response.body.string())
                    val responseCode = responseObject.getInt("responseCode")
                    if (responseCode == 1) {
                        val msg: String = responseObject.getString("message", "");
                        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        val result = responseObject["result"]
                        val fields = result["storeRooms"]
                        val gson = Gson()
                        val stores: List<StoreRoom> = gson.fromJson(fields, object : TypeToken<List<StoreRoom>>() {}.getType())
                        // The progress bar is hidden only on this path. An error code or a
                        // non-Success response leaves it visible.
                        hideProgressIndication()
                        if (stores == null || stores.size == 0) showNoData()
                        storeIdMap!!.clear()
                        // storesList is replaced here, so the spinner adapter no longer shares
                        // this list with the one from setSpinnerAdapter. bindSpinnerData therefore
                        // copies the names in with addAll.
                        storesList = ArrayList()
                        for (store in stores) {
                            if (storesList != null) storesList!!.add(store.name!!)
                            // store.name and store.id are dereferenced with !!, so a store with a
                            // null name or id throws inside the coroutine.
                            storeIdMap!![store.name!!] = store.id!!
                        }
                        Log.i("TAG", "getStoresList: "+storesList);
                        // With no stores, the title reads "Add Tools" and the no-data view is
                        // shown instead of binding the spinner.
                        if (storesList != null && storesList!!.size == 0) {
                            if (title != null) title!!.text = "Add Tools"
                            showNoData()
                        } else bindSpinnerData(storesList!!)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Adding the names and selecting position 0 lets the spinner listener call onStoreSelected for
     * the first store, which loads its tools.
     */
    private fun bindSpinnerData(storesList: List<String>) {
        tv_noData!!.visibility = View.GONE
        spinnerAdapter!!.addAll(storesList)
        spinnerAdapter!!.notifyDataSetChanged()
        spinner!!.setSelection(0)
    }

    private fun hideProgressIndication() {
        progressBar!!.visibility = View.GONE
    }

    /**
     * The ArrayAdapter wraps the list created here. The listener maps a chosen position back to
     * its store name, which onStoreSelected turns into an id.
     */
    private fun setSpinnerAdapter() {
        storesList = ArrayList()
        spinnerAdapter = ArrayAdapter(this, R.layout.toolbar_spinner, storesList!!)
        spinnerAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner?.adapter = spinnerAdapter
        spinner?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = spinnerAdapter?.getItem(position)
                onStoreSelected(selectedItem)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        })
    }

    /**
     * A cached store rebinds its list without a request. A store whose fetch came back empty is
     * never cached, so choosing it again fetches again. The name must exist in storeIdMap, or
     * storeId!! throws.
     */
    fun onStoreSelected(selectedStoreName: String?) {
        val storeId = storeIdMap!![selectedStoreName!!]
        if (storeIdInventoryListMap!!.containsKey(storeId!!)) {
            if (!storeIdInventoryListMap!![storeId]!!.isEmpty()) bindInventoryList(storeIdInventoryListMap!![storeId]!!)
        } else getInventoryList(getFilter(storeId.toString()), storeId)
    }

    /**
     * Builds list parameters from the store-room filter and parses "result.tool" into Tool
     * objects. A non-empty list is cached under storeId and shown; an empty one hides the list.
     */
    private fun getInventoryList(filter: Filter, storeId: Long) {
        lifecycleScope.launch {
            val listParam = CyvalixListUtil.constructListParams(filter, true)
            val response = V2ViewList.getInventoryTool(listParam)
            Log.i("TAG", response.toString())
            when (response) {
                is ResponseWrapper.Success -> {
                    val responseObject: JsonElement = JsonParser.parseString(response.body.string())
                    val responseCode = responseObject.getInt("responseCode")
                    if (responseCode == 1) {
                        val msg: String = responseObject.getString("message", "");
                        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        val result = responseObject["result"]
                        val fields = result["tool"]
                        val gson = Gson()
                        val inventoryList: List<Tool> = gson.fromJson(fields, object : TypeToken<List<Tool>>() {}.type)
                        if (inventoryList != null && inventoryList.size != 0) {
                            showList(true)
                            storeIdInventoryListMap!![storeId] = inventoryList
                            bindInventoryList(inventoryList)
                        } else {
                            showList(false)
                            showNoData()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    fun showNoData() {
        tv_noData!!.visibility = View.VISIBLE
        showList(false)
    }

    private fun bindInventoryList(inventoryList: List<Tool>) {
        showList(true)
        adapter?.updateInventoryList(inventoryList)
    }

    override fun onInventoryQtyIncreased(position: Int, inventory: Tool?) {
        // Only qty++ is guarded by the containsKey check, and the lines after it run on every
        // call. The first press on a tool records its current quantity without adding; later
        // presses add 1 (e.g. 0.0 is stored, then 1.0, then 2.0).
        var qty = inventory?.quantity!!
        val inventoryQtyMap = inventoryQuantityMap
        val inventoryId = inventory.id!!
        if (inventoryQtyMap!!.containsKey(inventoryId)) qty++
            inventory.quantity = qty
            inventoryQtyMap[inventoryId] = qty
            bindInventoryQtyMap(position, inventoryQtyMap, isInventoryQtyModified())
    }

    /**
     * Pushes the new map to the adapter for that row, then shows or hides the done bar to match
     * whether any edit remains.
     */
    private fun bindInventoryQtyMap(position: Int, inventoryQtyMap: HashMap<Long, Double>, isInventoryQtyModified: Boolean) {
        adapter!!.updateInventoryQtyMap(position, inventoryQtyMap)
        showHideDoneButton(isInventoryQtyModified)
    }

    private fun showHideDoneButton(isReady: Boolean) {
        if (isReady) doneLayout!!.visibility = View.VISIBLE else doneLayout!!.visibility = View.GONE
    }

    /**
     * True while either map holds an entry. This alone decides whether the done bar is visible.
     */
    private fun isInventoryQtyModified(): Boolean {
        return inventoryQuantityMap!!.size > 0 || rotatingInventoryMap!!.size > 0
    }

    override fun onInventoryQtyReduced(position: Int, inventory: Tool?) {
        var qty = inventory?.quantity!!
        // Only positive quantities are reduced. Going from 1.0 to 0.0 removes the tool from the
        // map, which can hide the done bar when it was the last edit.
        if (qty > 0) {
            qty--
            inventory.quantity = qty
            if (qty == 0.0) inventoryQuantityMap!!.remove(inventory.id!!) else inventoryQuantityMap!![inventory.id!!] = qty
            bindInventoryQtyMap(position, inventoryQuantityMap!!, isInventoryQtyModified())
        }
    }

    override fun onAddRotatingInventoryClicked(inventory: Tool?) {
        val invId = inventory?.id
        val invName = inventory?.toolType?.name
        invokeIndividualInventoryTrackingActivity(invId!!, invName!!)
    }

    /**
     * Previously selected asset ids are passed along, when present, so the tracking screen starts
     * from them. The reply arrives in onActivityResult under request code 2099.
     */
    private fun invokeIndividualInventoryTrackingActivity(inventoryId: Long, inventoryName: String) {
        val intent = Intent(this, IndividualInventoryTrackingActivity::class.java)
        intent.putExtra(INVENTORY_ID, inventoryId)
        intent.putExtra(INVENTORY_NAME, inventoryName)
        intent.putExtra("cost_type", "tools")
        if (rotatingInventoryMap!!.containsKey(inventoryId)) intent.putExtra(SELECTED_ID_LIST, rotatingInventoryMap!![inventoryId])
        startActivityForResult(intent, INDIVIDUAL_INVENTORY_TRACK_REQ)
    }

    override fun onQtyEntered(position: Int, inventory: Tool?) {
        // The typed quantity is stored as-is, even 0.0. Unlike reducing to zero, this keeps the
        // entry and still counts as an edit.
        inventoryQuantityMap!![inventory!!.id!!] = inventory.quantity!!
        bindInventoryQtyMap(position, inventoryQuantityMap!!, isInventoryQtyModified())
    }

    /**
     * An empty selection removes the tool's rotating entry, and a non-empty one replaces it. The
     * row is then refreshed only if the tool is in the list currently shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == INDIVIDUAL_INVENTORY_TRACK_REQ && resultCode == RESULT_OK) {
            val bundle = data!!.extras!!
            val inventoryId = bundle.getLong(INVENTORY_ID)
            // The reply must carry SELECTED_ID_LIST, or the !! after the cast throws.
            val selectedIdList: ArrayList<Long> = (bundle.getSerializable(SELECTED_ID_LIST) as ArrayList<Long>?)!!
            if (selectedIdList.size > 0) rotatingInventoryMap!![inventoryId] = selectedIdList else if (rotatingInventoryMap!!.containsKey(inventoryId)) rotatingInventoryMap!!.remove(inventoryId)
            val pos = getPositionOfInventoryInList(inventoryId)
            // -1 means the tool is not in the adapter's current list, for example after switching
            // stores. The map is still updated, but no row or done-bar refresh happens.
            if (pos != -1) bindRotatingInventoryQtyMap(pos, rotatingInventoryMap!!, isInventoryQtyModified())
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun bindRotatingInventoryQtyMap(pos: Int, rotatingInventoryMap: HashMap<Long, ArrayList<Long>>, isInventoryQtyModified: Boolean) {
        adapter!!.updateRotatingInventoryQtyMap(pos, rotatingInventoryMap)
        showHideDoneButton(isInventoryQtyModified)
    }

    /**
     * Linear search over the adapter's inventoryList1 by tool id. It returns the first matching
     * index, or -1 if none matches.
     */
    private fun getPositionOfInventoryInList(inventoryId: Long): Int {
        var pos = 0
        val inventoryList: List<Tool> = adapter?.inventoryList1!!
        for (inventory in inventoryList) {
            if (inventory.id!! == inventoryId) return pos
            pos++
        }
        return -1
    }

    private fun getFilter(id: String): Filter {
        val storeIds: MutableList<String> = ArrayList()
        storeIds.add("" + id)
        val filter = Filter()
        // Filters on "storeRoom" with the value 36 (the same number as OP_ID) and the single store
        // id as text. The cast succeeds because storeIds was created as an ArrayList.
        filter.setFilterValue("storeRoom", 36, *arrayOf(storeIds as ArrayList<String>))
        return filter
    }

    /**
     * Toggles the list container and the no-data text together, so exactly one of them is visible
     * after each call.
     */
    private fun showList(isRequired: Boolean) {
        if (!isRequired) {
            recyclerView!!.visibility = View.GONE
            tv_noData!!.visibility = View.VISIBLE
            rvLayout!!.visibility = View.GONE
        } else {
            tv_noData!!.visibility = View.GONE
            rvLayout!!.visibility = View.VISIBLE
            recyclerView!!.visibility = View.VISIBLE
        }
    }

    /**
     * These keys and the request code are shared with IndividualInventoryTrackingActivity through
     * the intents it receives and returns.
     */
    companion object {
        val INDIVIDUAL_INVENTORY_TRACK_REQ = 2099
        val INVENTORY_ID = "inventory_id"
        val INVENTORY_NAME = "inventory_name"
        val SELECTED_ID_LIST = "sel_ids_list"
        private val OP_ID = 36
    }
}
