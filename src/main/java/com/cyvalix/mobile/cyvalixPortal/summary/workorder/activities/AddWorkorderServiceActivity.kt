/*
 * Shows a selectable list of services for a work order and sends the chosen ones to the server as
 * an add/update request. onCreate builds the screen, reads the work order id, site id and cost
 * object from the intent, and starts loading the service list. The adapter reports each row tap
 * through onServiceSelected, which keeps selectedServiceMap and the done bar in step. The done
 * button turns the map into a JSON payload and posts it on the IO dispatcher. On a zero response
 * code the returned totals are copied into woCost and handed back as the activity result, and
 * onDestroy cancels uiScope, which runs every coroutine here.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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
import com.cyvalix.mobile.cyvalixCore.model.Services
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter.AddWorkorderServiceAdapter
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOServicesFragment
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the adapter's Listener, so row taps arrive at onServiceSelected.
 */
class AddWorkorderServiceActivity : AppCompatActivity(),
    AddWorkorderServiceAdapter.Listener {
    var recyclerView: RecyclerView? = null
    var adapter: AddWorkorderServiceAdapter? = null
    var progressBar: ProgressBar? = null
    var tv_noData: TextView? = null
    /**
     * Both ids stay null unless the intent carries "workorder"; siteId falls back to -1 when only
     * "wo_site_id" is absent.
     */
    var workOrderId: Long? = null
    var siteId: Long? = null
    var doneButton: Button? = null
    var cancelButton: Button? = null
    var rvLayout: View? = null
    var doneLayout: View? = null
    /**
     * Keyed by service id and holding only the services currently ticked. It is created in
     * onCreate, so listener calls made after the list loads find it non-null.
     */
    var selectedServiceMap: HashMap<Long, Services>? = null
    /**
     * Stays null when the intent has no "wo_cost_obj", and then the totals from a successful
     * update are not stored and the result carries null.
     */
    var woCost: WorkorderCost? = null
    var currency: String? = ""
    var spinner: Spinner? = null
    private val uiScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and its views are looked up on tView before
        // setContentView is called further down.
        val tView =  LayoutInflater.from(this).inflate(R.layout.activity_add_work_order_inventory, null)
        val toolbar = tView.findViewById(R.id.toolbar) as Toolbar
        val tile_tv = tView.findViewById(R.id.title) as TextView
        spinner = toolbar.findViewById(R.id.spinner_store)
        tile_tv.text = "Add Service"
        spinner?.visibility = View.GONE
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        progressBar = tView.findViewById(R.id.progressBar)
        tv_noData = tView.findViewById(R.id.tv_noData)
        doneButton = tView.findViewById(R.id.doneBtn)
        doneButton!!.setOnClickListener {
            doneClicked()
        }
        cancelButton = tView.findViewById(R.id.cancelButton)
        cancelButton!!.setOnClickListener {
            cancelClicked()
        }
        rvLayout = tView.findViewById(R.id.rvLayout)
        doneLayout = tView.findViewById(R.id.doneLayout)


        // The stored currency can be the literal text "null", which maps to an empty string so the
        // adapter never shows that word as a currency.
        currency =
            if (Cyvalix.preferenceHelper?.orgCurrency != "null") Cyvalix.preferenceHelper?.orgCurrency!! else ""
        recyclerView = tView.findViewById(R.id.recyclerview)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = layoutManager
        // The adapter starts with an empty list and is filled later by bindServiceList once the
        // fetch succeeds.
        adapter = AddWorkorderServiceAdapter(this, ArrayList(), this, currency!!)
        recyclerView!!.adapter = adapter
        setContentView(tView)
        if (intent.hasExtra("workorder")) {
            workOrderId = intent.getLongExtra("workorder", -1)
            siteId = intent.getLongExtra("wo_site_id", -1)
        }
        if(intent.hasExtra("wo_cost_obj")) {
            woCost = intent.extras!!.getParcelable("wo_cost_obj")
        }

        // The map must exist before getServiceList runs, because rows bound from its result can
        // call back into onServiceSelected.
        selectedServiceMap = HashMap<Long, Services>()
        getServiceList()
    }

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    private fun doneClicked() {
            // When nothing is selected, getAddUpdateParams shows a toast and returns an empty
            // object with no workorderServiceList key.
            val requestPayload: JSONObject = getAddUpdateParams()
            addUpdateInventoryForWO(requestPayload)
    }

    private fun addUpdateInventoryForWO(requestPayload: JSONObject) {
        executeAddUpdateWOService(requestPayload)
    }
    private fun cancelClicked() {
        finish()

    }

    /**
     * Builds one entry per selected service. For example, service 7 selected on work order 42
     * gives
     * {"workorderServiceList":[{"parentId":42,"service":{"id":7,"name":…},"startTime":-1,"endTime":-1}]},
     * where the price and payment fields are copied from the stored Services object.
     */
    private fun getAddUpdateParams(): JSONObject {
        val reqObj = JSONObject()
        val servicesArray = JSONArray()
        if (selectedServiceMap!!.size == 0) {
            Toast.makeText(this, resources.getString(R.string.inventory_nochange_msg), Toast.LENGTH_SHORT).show()
            return JSONObject()
        }

        for (map in selectedServiceMap!!.entries) {
            val serviceObj = JSONObject()
            val serviceIdObj = JSONObject()
            val service = JSONObject()
            // If a put throws, the exception is printed and the partly filled serviceObj is still
            // appended below.
            try {
                serviceIdObj.put("id", map.key)
                serviceObj.put("parentId", workOrderId)
                service.put("id", selectedServiceMap!!.get(map.key)?.id)
                service.put("name", selectedServiceMap!!.get(map.key)?.name)
                service.put("buyingPrice", selectedServiceMap!!.get(map.key)?.buyingPrice)
                service.put("sellingPrice", selectedServiceMap!!.get(map.key)?.sellingPrice)
                service.put("paymentType", selectedServiceMap!!.get(map.key)?.paymentType)
                serviceObj.put("service", service)
                serviceObj.put("startTime", -1)
                serviceObj.put("endTime", -1)

            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
            servicesArray.put(serviceObj)
        }
        try {
            reqObj.put("workorderServiceList", servicesArray)
        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
        }
        return reqObj
    }

    /**
     * Runs the add/update call in the background and handles the reply on the main thread.
     * A non-Success response is only logged, so the progress bar and
     * screen stay as they are with no message.
     */
    private fun executeAddUpdateWOService(reqObj: JSONObject) = uiScope.launch {
        Log.i("TAG", "addUpdate : $reqObj")
        val response = withContext(Dispatchers.IO) {
            V2ViewList.addUpdateInventory(
                reqObj,
                "workorderService",
            )
        }
        Log.i("TAG", response.toString())
        if (response is ResponseWrapper.Success) {
            val output = withContext(Dispatchers.IO) {
                response.body.string()
            }
            val responseAddUpdate = JsonParser.parseString(output)
            handleUpdateResponse(responseAddUpdate)
        }
    }
    /**
     * The progress bar is hidden first, whatever the outcome. Code 0 means success and code 1
     * carries a message to show; any other code does nothing further.
     */
    private fun handleUpdateResponse(responseObject: JsonElement?) {
        hideProgressIndication()
        if (responseObject == null) {
            Toast.makeText(this, "Invalid Response", Toast.LENGTH_SHORT).show()
            return
        }
        val responseCode = responseObject.getInt("responseCode")
        if (responseCode == 0) {
            // For example, a result of {"totalQuantity":3,"totalCost":150.0} sets woCost.quantity
            // to 3 and woCost.cost to 150.0 before the result is returned.
            val resultObject = responseObject["result"]
            val totalQty = resultObject.getInt("totalQuantity")
            val totaCost = resultObject["totalCost"].asDouble
            woCost?.quantity = totalQty
            woCost?.cost = totaCost
            Toast.makeText(this, resources.getString(R.string.inventory_addupdate_success_msg), Toast.LENGTH_SHORT).show()
            updateInventorySummary()
        } else if (responseCode == 1) {
            val message = responseObject.getString("message", "")
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateInventorySummary() {
        // Only the extras of this intent reach the caller's result handler. The caller can read
        // the work order id, the updated cost object and the total cost as a separate double.
        val returnIntent = Intent(this, WOServicesFragment::class.java)
        returnIntent.putExtra("workorder", workOrderId)
        returnIntent.putExtra("wo_cost_obj", woCost)
        returnIntent.putExtra("wo_total_cost",woCost?.cost)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun hideProgressIndication() {
        progressBar!!.visibility = View.GONE
    }

    /**
     * Runs from onCreate and loads the service list in the background. The progress
     * bar is hidden only on a Success response, so a failure leaves it spinning.
     */
    private fun getServiceList() = uiScope.launch {
        showProgressIndication()
        val response = withContext(Dispatchers.IO) { V2ViewList.getInventoryService() }
        Log.i("TAG", response.toString())
        if (response is ResponseWrapper.Success) {
            val output = withContext(Dispatchers.IO) { response.body.string() }
            // Code 1 is treated as an error message. Every other code is read as data, with the
            // list under result.services.
            val responseObject = JsonParser.parseString(output)
            val responseCode = responseObject.getInt("responseCode")
            if (responseCode == 1) {
                val message = responseObject.getString("message", "")
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
            } else {
                val resultObject = responseObject["result"]
                val returnPrice = resultObject["services"]
                val type = object : TypeToken<List<Services>?>() {}.type
                // Gson yields null when the services element is JSON null, which is why the null
                // check follows.
                val services: List<Services> = Gson().fromJson(returnPrice, type)
                if (services == null || services.isEmpty()) {
                    showNoData()
                } else {
                    bindServiceList(services)
                }
            }
            hideProgressIndication()
        }
    }

    fun showProgressIndication() {
        progressBar!!.visibility = View.VISIBLE
    }

    /**
     * Also hides the done bar through showList(false), so an empty catalogue offers nothing to
     * submit.
     */
    fun showNoData() {
        tv_noData!!.visibility = View.VISIBLE
        showList(false)
    }

    /**
     * showList(true) leaves doneLayout alone because the done bar's visibility follows the
     * selection, not the data.
     */
    private fun showList(show: Boolean) {
        if (!show) {
            recyclerView!!.visibility = View.GONE
            tv_noData!!.visibility = View.VISIBLE
            rvLayout!!.visibility = View.GONE
            doneLayout!!.visibility = View.GONE
        } else {
            tv_noData!!.visibility = View.GONE
            rvLayout!!.visibility = View.VISIBLE
            recyclerView!!.visibility = View.VISIBLE
        }
    }

    fun bindServiceList(servicesList: List<Services>) {
        showList(true)
        adapter!!.updateServiceList(servicesList)
    }

    /**
     * Any single selection makes the done bar visible. The adapter is told the id and position so
     * it can mark that row.
     */
    fun selectService(services: Services, pos: Int) {
        adapter!!.addToSelectedServicesList(services.id!!, pos)
        doneLayout!!.visibility = View.VISIBLE
    }

    /**
     * showDoneBtn is true while other services remain selected, so the bar hides only when the
     * last one is cleared.
     */
    fun deselectService(services: Services, pos: Int, showDoneBtn: Boolean) {
        adapter!!.removeSelectedServicesFromList(services.id!!, pos)
        if (showDoneBtn)
            doneLayout!!.visibility = View.VISIBLE
        else
            doneLayout!!.visibility = View.GONE
    }

    /**
     * A null services argument throws here. Selecting an id that is already in the map replaces
     * its entry, so duplicates never build up.
     */
    override fun onServiceSelected(selected: Boolean, services: Services?, listPosition: Int) {
        val id = services?.id!!
        if (selected) {
            selectedServiceMap!![id] = services
            selectService(services, listPosition)
        } else {
            // For example, with two services selected, clearing one leaves the map at size 1 and
            // the done bar stays; clearing the second empties it and hides the bar.
            if (selectedServiceMap!!.containsKey(id)) {
                selectedServiceMap!!.remove(id)
            }
            deselectService(services, listPosition, !selectedServiceMap!!.isEmpty())
        }
    }
}
