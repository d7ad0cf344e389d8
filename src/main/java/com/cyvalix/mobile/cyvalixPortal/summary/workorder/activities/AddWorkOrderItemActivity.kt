/*
 * Lets the user pick inventory items from the store rooms of a work order's site and save them to
 * that work order. onCreate reads the work order, site and cost extras and builds the views, then
 * loadStores fills the store spinner. Each store selection loads that store's items, or reuses
 * ones already fetched, into AddWorkOrderItemAdapter. Adapter callbacks record changes in two
 * maps: plain quantities per item, and per-item asset id selections that come back from
 * IndividualInventoryTrackingActivity. Done turns both maps into one JSON request, and a
 * successful reply writes the new totals into woCost and hands it back to the caller as the
 * activity result.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities

import android.app.Activity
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Filter
import com.cyvalix.mobile.cyvalixCore.model.Item
import com.cyvalix.mobile.cyvalixCore.model.StoreRoom
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter.AddWorkOrderItemAdapter
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOItemsFragment
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.io.Serializable

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the adapter's Listener, so taps and edits on a row call back into the quantity and
 * asset overrides below, which all keep the two change maps in step with the adapter.
 */
class AddWorkOrderItemActivity : AppCompatActivity(), AddWorkOrderItemAdapter.Listener {
    var title: TextView? = null
    var spinner: Spinner? = null
    /**
     * Both ids are set only when the "workorder" extra is present, each defaulting to -1 if its
     * own extra is missing; otherwise they stay null.
     */
    var workOrderId: Long? = null
    var siteId: Long? = null

    var storesList: MutableList<String>? = null
    var spinnerAdapter: ArrayAdapter<String>? = null
    /**
     * Maps a store room name shown in the spinner to its id, because the spinner itself only holds
     * names.
     */
    var storeIdMap: HashMap<String,Long>? = null
    var progressBar: ProgressBar? = null
    var tv_noData: TextView? = null
    var doneButton: Button? = null
    var cancelButton: Button? = null
    var rvLayout: View? = null
    var doneLayout: View? = null

    /**
     * Cache of fetched items per store id; only non-empty lists are ever stored here.
     */
    var storeIdInventoryListMap: HashMap<Long, List<Item>>? = null
    var recyclerView: RecyclerView? = null

    var woCost: WorkorderCost? = null
    var type: String? = null
    var currency: String? = null

    /**
     * Item id to the quantity the user set; an entry exists only for items the user has touched,
     * and it drives both the done button and the request body.
     */
    var inventoryQuantityMap: HashMap<Long, Double>? = null
    /**
     * Item id to the asset ids picked for it in the tracking screen; an empty pick removes the
     * entry rather than storing an empty list.
     */
    var rotatingInventoryMap: HashMap<Long, ArrayList<Long>>? = null
    var adapter: AddWorkOrderItemAdapter? = null
    /**
     * Every network load runs in this scope on the main thread, and onDestroy cancels it.
     */
    private val scope = MainScope()

    /**
     * These keys and the request code are shared with IndividualInventoryTrackingActivity to pass
     * the item and its selected asset ids both ways.
     */
    companion object{
        private const val OP_ID = 36
        val INVENTORY_ID: String = "inventory_id"
        val SELECTED_ID_LIST: String = "sel_ids_list"
        val INDIVIDUAL_INVENTORY_TRACK_REQ: Int = 2099
        val INVENTORY_NAME = "inventory_name"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val linearLayout =
            LayoutInflater.from(this).inflate(R.layout.add_wo_item_summary, null)

        val toolbar: Toolbar = linearLayout.findViewById(R.id.toolbar)
        title = linearLayout.findViewById(R.id.title)
        spinner = toolbar.findViewById(R.id.spinner_store)

        toolbar.title = ""
        spinner?.visibility = View.VISIBLE

        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        setSpinnerAdapter()

        progressBar = linearLayout.findViewById(R.id.progressBar)
        tv_noData = linearLayout.findViewById(R.id.tv_noData)

        doneButton = linearLayout.findViewById(R.id.doneBtn)
        doneButton!!.setOnClickListener {
            doneClicked()
        }

        cancelButton = linearLayout.findViewById(R.id.cancelButton)
        cancelButton!!.setOnClickListener {
            cancelClicked()
        }

        rvLayout = linearLayout.findViewById(R.id.rvLayout)
        doneLayout = linearLayout.findViewById(R.id.doneLayout)

        // The stored currency can be the literal text "null", which is shown as no currency at
        // all.
        currency = if (Cyvalix.preferenceHelper?.orgCurrency != "null"){
            Cyvalix.preferenceHelper?.orgCurrency!!
        }else{
            ""
        }
        recyclerView = linearLayout.findViewById(R.id.recyclerview)
        val layoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = layoutManager
        // The adapter starts empty; store selection fills it later through updateInventoryList.
        adapter = AddWorkOrderItemAdapter( this, ArrayList<Item>(), this, currency!!)
        recyclerView!!.adapter = adapter

        setContentView(linearLayout)
        // getLongExtra returns -1 for a missing key, so a present "workorder" extra with no
        // "wo_site_id" gives siteId = -1.
        if (intent.hasExtra("workorder")) {
            workOrderId = intent.getLongExtra("workorder", -1)
            siteId =intent.getLongExtra("wo_site_id", -1)

        }
        if (intent.hasExtra("wo_cost_obj")) {
            woCost = intent.extras!!.getParcelable("wo_cost_obj")
        }
        // type is read from woCost, so it stays null when no "wo_cost_obj" extra was passed.
        type = woCost?.costTypeEnum
        storeIdMap = HashMap<String,Long>()
        storeIdInventoryListMap = HashMap<Long, List<Item>>()
        inventoryQuantityMap = HashMap()
        rotatingInventoryMap = HashMap()
        // The maps above must exist before this call. It starts loading the stores, and the
        // spinner selection it triggers reads storeIdMap.
        loadStores()
    }

    override fun onDestroy() {
        // Cancelling before super stops any pending store or item load from touching views after
        // the activity is gone.
        scope.cancel()
        super.onDestroy()
    }

    private fun doneClicked() {
        // "item" keys the nested object, "workorderItems" names the outer array and "assetIds"
        // holds the rotating picks.
        val requestPayload = getAddUpdateParams("item", "workorderItems", "assetIds")
        addUpdateInventoryForWO(requestPayload)
    }

    private fun addUpdateInventoryForWO(requestPayload: JSONObject) {
        executeAddUpdateWOItems(requestPayload)
    }

    private fun cancelClicked() {
        finish()
    }

    private fun getAddUpdateParams(objectKey: String,type: String, key:String):JSONObject{
        val obj = JSONObject()
        val objArray = JSONArray()
        // With no recorded change a toast is shown and an empty object is returned.
        if (inventoryQuantityMap!!.size==0 && rotatingInventoryMap!!.size==0){
            Toast.makeText(this, resources.getString(R.string.inventory_nochange_msg),Toast.LENGTH_SHORT).show()
            return JSONObject()
        }
        // Each quantity entry becomes one object; e.g. map {5: 3.0} and workOrderId 40 give
        // {"parentId":40,"item":{"id":5},"quantity":3.0}.
        for ((key1, value) in inventoryQuantityMap!!) {
            val fileObj = JSONObject()
            val mainObj = JSONObject()
            try {
                mainObj.put("id",key1)
                fileObj.put("parentId", workOrderId)
                fileObj.put(objectKey, mainObj)
                fileObj.put("quantity",value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            objArray.put(fileObj)
        }

        // Rotating picks follow the quantity entries; e.g. {7: [11,12]} gives
        // {"parentId":40,"item":{"id":7},"assetIds":[11,12]}. An item id in both maps produces two
        // entries.
        for ((key1, value) in rotatingInventoryMap!!) {
            val fileObj = JSONObject()
            val mainObj = JSONObject()
            try {
                mainObj.put("id",key1)
                fileObj.put("parentId", workOrderId)
                fileObj.put(objectKey, mainObj)
                fileObj.put(key,JSONArray(value))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            objArray.put(fileObj)
        }

        try {
            // The whole array sits under the single key passed as type, e.g. {"workorderItems":[
            // ... ]}.
            obj.put(type,objArray)
            Log.d("Req object ==== ", obj.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj
    }

    /**
     * runBlocking holds the calling thread, the UI thread when reached from the done button, until
     * the request returns.
     */
    private fun executeAddUpdateWOItems(reqObj: JSONObject){ runBlocking {
        Log.i("TAG", "addUpdate : " + reqObj)
        val data = com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList.addUpdateInventory(
            reqObj,
               "workorderItems"
        )

        Log.i("TAG", data.toString())
        // Any result other than Success is only logged, so the screen stays open with no message.
        if (data is ResponseWrapper.Success<*>){
            val resJson = JsonParser.parseString((data.body as ResponseBody).string())
            handleUpdateResponse(resJson)
        }
    } }

    private fun handleUpdateResponse(responseObject: JsonElement?) {
        if (responseObject==null){
            Toast.makeText(this,"Invalid Response",Toast.LENGTH_SHORT).show()
        }else {
            val responseCode: Int = responseObject.getInt("responseCode")
            // Code 0 means saved, 1 carries a server message, and any other code is ignored.
            if (responseCode==0){
                val result = responseObject["result"]
                val totalQty: Int = result.getInt("totalQuantity")
                val totalCost: Double = result["totalCost"].asDouble
                woCost?.quantity=totalQty
                woCost?.cost = totalCost
                Toast.makeText(this,resources.getString(R.string.inventory_addupdate_success_msg),Toast.LENGTH_SHORT).show()
                updateInventorySummary()
            }else{
                if (responseCode==1){
                    val msg: String = responseObject.getString("message", "")
                    Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun updateInventorySummary(){
        // The intent is used only as result data: the caller reads the updated cost object and its
        // total from the extras.
        val intent = Intent(this, WOItemsFragment::class.java)
        intent.putExtra("wo_cost_obj", woCost)
        intent.putExtra("wo_total_cost", woCost?.cost as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Fetches the stores for siteId without blocking the UI thread. siteId is read with !!, so the
     * activity must be launched with wo_site_id set.
     */
    private fun loadStores() { scope.launch {
        // siteId is unwrapped with !!, so it must have been set from the launch extras before this
        // runs.
        val data = V2ViewList.getStores(siteId!!)
        Log.i("TAG", data.toString())
        when (data) {
            is ResponseWrapper.Success<*> -> {
                val resJson = JsonParser.parseString((data.body as ResponseBody).string())
                val responseCode: Int = resJson.getInt("responseCode")
                // Code 1 only shows the message; the progress bar stays visible and the spinner
                // stays empty.
                if (responseCode==1){
                    val msg: String = resJson.getString("message", "")
                    Toast.makeText(applicationContext,msg,Toast.LENGTH_SHORT).show()
                }else{
                    val storeRooms = resJson["result"]["storeRooms"]
                    val storeRoomList: List<StoreRoom> = Gson().fromJson(
                        storeRooms,
                        object : TypeToken<List<StoreRoom>>() {}.type
                    )
                    hideProgressIndication()
                    storeIdMap!!.clear()

                    // storesList is replaced with a new list, while the spinner adapter keeps the
                    // list it was built with in setSpinnerAdapter, so names reach the spinner only
                    // through addAll in bindSpinnerData.
                    storesList = ArrayList()
                    run breaking@{
                        // Each store needs a non-null name and id; two stores with the same name
                        // both show, but the map keeps the later id for that name.
                        storeRoomList.forEach {
                            storesList?.add(it.name!!)
                            storeIdMap!![it.name!!] = it.id!!
                        }
                    }
                    Log.i("TAG", "getStoresList: $storesList")
                    // With no stores there is nothing to select, so the title is replaced and the
                    // empty view shown.
                    if (storesList?.size == 0) {
                        title?.text = "Add Items"
                        showNoData()
                    } else {
                        bindSpinnerData(storesList!!)
                    }
                }

            }
            else -> {}
        }
    } }


    private fun bindSpinnerData(storesList: List<String>) {
        tv_noData!!.visibility = View.GONE
        // The adapter owns its backing list, so the names are added through it and then announced.
        spinnerAdapter!!.addAll(storesList)
        spinnerAdapter!!.notifyDataSetChanged()
        // Selecting the first store makes the listener call onStoreSelected, which starts loading
        // that store's items.
        spinner!!.setSelection(0)
    }

    private fun hideProgressIndication() {
        progressBar!!.visibility = View.GONE
    }

    private fun setSpinnerAdapter() {
        storesList = ArrayList()
        // The spinner uses its own toolbar layout for the closed view and the platform layout for
        // the drop-down.
        spinnerAdapter = ArrayAdapter(this, R.layout.toolbar_spinner, storesList!!)
        spinnerAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner?.adapter = spinnerAdapter

        spinner?.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            //Performing action onItemSelected and onNothing selected
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onStoreSelected(spinnerAdapter?.getItem(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    fun onStoreSelected(selectedStoreName: String?) {
        // The name must be in storeIdMap, which holds only when the spinner data came from
        // loadStores.
        val id = storeIdMap!![selectedStoreName!!]!!
        // A cached store is rebound without a network call; since only non-empty lists are cached,
        // a store with no items is fetched again on each selection.
        if (storeIdInventoryListMap!!.containsKey(id)){
            val inventoryList = storeIdInventoryListMap!![id]!!
            if (inventoryList.isNotEmpty()){
                bindInventoryList(inventoryList)
            }
            return
        }
        // The store id is passed twice: as text inside the filter, and as the key for caching the
        // result.
        getInventoryList( getFilter("$id"), id)
    }

    private fun getInventoryList( filter: Filter, storeId: Long) {
        scope.launch {
            // Each selection starts its own request, and the list shown is whichever reply binds
            // last.
            progressBar?.show()
            val list = CyvalixListUtil.constructListParams(filter,true)
            val data = V2ViewList.getInventoryItem(list)
            Log.i("TAG", data.toString())
            when (data) {
                is ResponseWrapper.Success<*> -> {
                    val resJson =
                        JsonParser.parseString((data.body as ResponseBody).string())
                    val responseCode: Int = resJson.getInt("responseCode")
                    if (responseCode==1){
                        val msg: String = resJson.getString("message", "")
                        Toast.makeText(applicationContext,msg,Toast.LENGTH_SHORT).show()
                    }else{
                        val itemListObj = resJson["result"]["items"]
                        val list: List<Item> = Gson().fromJson(
                            itemListObj,
                            object : TypeToken<List<Item>>() {}.type
                        )
                        // Only a non-empty result is cached and bound; an empty one hides the list
                        // and shows the no-data text.
                        if (list!=null && list.size!=0){
                            showList(true)
                            storeIdInventoryListMap!![storeId] = list
                            bindInventoryList(list)
                        }else{
                            showList(false)
                            showNoData()
                        }
                        // The progress bar is hidden only on this path; code 1 or a failed call
                        // leaves it visible.
                        progressBar?.hide()
                    }
                }
                else -> {}
            }
        }
    }

    fun showNoData() {
        tv_noData!!.visibility = View.VISIBLE
        // showList(false) also shows tv_noData, and it hides the progress bar and the list layout.
        showList(false)
    }

    private fun bindInventoryList(list: List<Item>) {
        showList(true)
        adapter?.updateInventoryList(list)
    }

    override fun onInventoryQtyIncreased(position: Int, inventory: Item?) {
        // The item is changed in place, so the adapter's copy shows the new quantity as well.
        var count = inventory!!.quantity!!
        val id: Long = inventory.id!!
        // The first tap on an item only records its current quantity; later taps add 1. E.g. 2.0
        // is stored as 2.0, then the next tap makes it 3.0.
        if (inventoryQuantityMap!!.containsKey(id)){
            count += 1.0
        }
        inventory.quantity = count
        inventoryQuantityMap!![id] = count
        bindInventoryQtyMap(position, inventoryQuantityMap!!, isInventoryQtyModified())
    }

    private fun bindInventoryQtyMap(position: Int, inventoryQuantityMap: HashMap<Long, Double>, inventoryQtyModified: Boolean) {
        adapter!!.updateInventoryQtyMap(position, inventoryQuantityMap)
        showHideDoneButton(inventoryQtyModified)
    }

    private fun showHideDoneButton(show: Boolean) {
        if (show){
            doneLayout!!.visibility = View.VISIBLE
        }else{
            doneLayout!!.visibility = View.GONE
        }
    }

    private fun isInventoryQtyModified(): Boolean {
        if (inventoryQuantityMap!!.size >0 || rotatingInventoryMap!!.size >0){
            return true
        }
        return false
    }

    override fun onInventoryQtyReduced(
        position: Int,
        inventory: Item?
    ) {
        // Nothing happens at 0 or below, so the quantity never steps down from zero.
        var count = inventory!!.quantity!!
        if (count>0){
            count -= 1
            inventory.quantity = count
            // Only an exact 0.0 removes the entry; e.g. 2.0 becomes 1.0 and stays recorded, and
            // 1.0 becomes 0.0 and is dropped, which can hide the done button.
            if (count == 0.0){
                inventoryQuantityMap!!.remove(inventory.id!!)
            }else {
                inventoryQuantityMap!![inventory.id!!] = count
            }
            bindInventoryQtyMap(position, inventoryQuantityMap!!, isInventoryQtyModified())
        }
    }

    override fun onAddRotatingInventoryClicked(item: Item?) {
        val inventoryId: Long = item!!.id!!
        // The item's id and item type name must both be non-null.
        val inventoryName: String = item.itemType?.name!!
        invokeIndividualInventoryTrackingActivity(inventoryId, inventoryName)
    }

    private fun invokeIndividualInventoryTrackingActivity(inventoryId: Long, inventoryName: String?) {
        val intent = Intent(this,
            IndividualInventoryTrackingActivity::class.java)
        intent.putExtra(INVENTORY_ID, inventoryId)
        intent.putExtra(INVENTORY_NAME, inventoryName)
        intent.putExtra("cost_type", "items")
        // Earlier picks for this item are sent along so the tracking screen can start from them.
        if (rotatingInventoryMap!!.containsKey(inventoryId)){
            val list: ArrayList<Long>? = rotatingInventoryMap!![inventoryId]
            intent.putExtra(SELECTED_ID_LIST, list)
        }
        this.startActivityForResult(intent, INDIVIDUAL_INVENTORY_TRACK_REQ)
    }

    override fun onQtyEntered(position: Int, inventory: Item?) {
        // The typed quantity is stored as it stands, so unlike a decrement an entered 0 keeps the
        // entry.
        inventoryQuantityMap!![inventory!!.id!!] = inventory.quantity!!
        bindInventoryQtyMap(position, inventoryQuantityMap!!, isInventoryQtyModified())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == INDIVIDUAL_INVENTORY_TRACK_REQ) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK reply is handled, and its extras must carry the item id and the
                // picked ids as an ArrayList of Long.
                val extras = intent!!.extras!!
                val inventoryId: Long = extras.getLong(INVENTORY_ID)
                val selectedIdList: ArrayList<Long> = extras.getSerializable(SELECTED_ID_LIST) as ArrayList<Long>
                // A non-empty pick replaces the item's earlier selection, and an empty one clears
                // it.
                if (selectedIdList.size>0){
                    rotatingInventoryMap!![inventoryId] = selectedIdList
                }else{
                    if (rotatingInventoryMap!!.containsKey(inventoryId)){
                        rotatingInventoryMap!!.remove(inventoryId)
                    }
                }
                // The map is always updated, but the row and the done button are refreshed only if
                // the item is in the list now shown, e.g. not after switching to another store.
                val inventoryPosition: Int = getPositionOfInventoryInList(inventoryId)
                if (inventoryPosition!=-1){
                    bindRotatingInventoryQtyMap(inventoryPosition, rotatingInventoryMap!!,isInventoryQtyModified())
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    private fun bindRotatingInventoryQtyMap(pos: Int, rotatingInventoryMap: HashMap<Long, ArrayList<Long>>, inventoryQtyModified: Boolean) {
        adapter!!.updateRotatingInventoryQtyMap(pos, rotatingInventoryMap)
        showHideDoneButton(inventoryQtyModified)
    }

    private fun getPositionOfInventoryInList(inventoryId: Long): Int {
        var position = 0
        // Linear scan over the adapter's items for the first matching id; each item needs a
        // non-null id.
        adapter?.getInventoryList1()!!.forEach {
            val id: Long = it.id!!
            if (id==inventoryId){
                return position
            }
            position += 1
        }
        return -1
    }

    private fun getFilter(key: String): Filter {
        val s = ArrayList<String>()
        s.add("$key")
        val filter = Filter()
        // The spread passes one element, the single-value list holding the store id, for the
        // "storeRoom" field.
        filter.setFilterValue("storeRoom", OP_ID, *arrayOf(s))
        return filter
    }

    private fun showList(show: Boolean) {
        // The hidden state also stops the progress bar; the shown state leaves it as it is for the
        // caller to hide.
        if (!show) {
            progressBar?.visibility = View.GONE
            recyclerView!!.visibility = View.GONE
            tv_noData!!.visibility = View.VISIBLE
            rvLayout!!.visibility = View.GONE
        } else {
            tv_noData!!.visibility = View.GONE
            rvLayout!!.visibility = View.VISIBLE
            recyclerView!!.visibility = View.VISIBLE
        }
    }
}
