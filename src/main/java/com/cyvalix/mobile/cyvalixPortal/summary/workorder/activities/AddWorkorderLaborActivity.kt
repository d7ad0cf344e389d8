/*
 * Lets the user pick labor entries for a work order and submit them to the server. onCreate builds
 * the toolbar and list, reads the work order id, site id and cost object from the launching
 * intent, and starts fetching the labor list in a lifecycle coroutine. The adapter reports each
 * tick through onLaborSelected, which keeps selectedLaborMap keyed by labor id and shows or hides
 * the done bar. Pressing done turns the map into a JSON payload and posts it. On response code 0
 * the returned totals are copied into woCost, handed back through setResult, and the screen
 * finishes.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Labor
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter.AddWorkorderLaborAdapter
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOLaborFragment
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.appcompat.app.AppCompatActivity

/**
 * Implements the adapter's Listener so that the adapter passed this activity can report checkbox
 * changes through onLaborSelected.
 */
class AddWorkorderLaborActivity : AppCompatActivity(), AddWorkorderLaborAdapter.Listener {

    /**
     * Every view field is assigned in onCreate and read with !! elsewhere, so each method below
     * assumes onCreate has already run.
     */
    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var tv_noData: TextView? = null
    var doneButton: Button? = null
    var cancelButton: Button? = null
    var rvLayout: View? = null
    var doneLayout: View? = null
    var adapter: AddWorkorderLaborAdapter? = null
    /**
     * Set in onCreate before the adapter is built, because the adapter takes it as a constructor
     * argument.
     */
    var currency: String? = null
    var spinner: Spinner? = null
    /**
     * Stays null unless the intent carries the workorder extra. When set, it becomes the parentId
     * of every labor row in the payload.
     */
    var workOrderId: Long? = null
    var siteId: Long? = null
    /**
     * Cost object supplied by the caller. Its quantity and cost are overwritten with the server
     * totals and then returned in the result intent.
     */
    var woCost: WorkorderCost? = null
    /**
     * Keyed by labor id, so selecting the same labor twice keeps one entry. Its size decides
     * whether a payload is built and whether the done bar stays visible.
     */
    var selectedLaborMap: HashMap<Long, Labor>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(this)
        val layoutId = R.layout.activity_add_work_order_inventory
        // Views are looked up on this inflated tree before it is attached by setContentView
        // further down.
        val contentView: View = inflater.inflate(layoutId, null)
        val toolbar = contentView.findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        val title = contentView.findViewById<TextView>(R.id.title)
        spinner = toolbar.findViewById(R.id.spinner_store)
        title.text = "Add Labor"
        // The store spinner in this layout is hidden at once, and nothing in this screen uses it.
        spinner?.visibility = View.GONE
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        progressBar = contentView.findViewById<View>(R.id.progressBar) as ProgressBar?
        tv_noData = contentView.findViewById<View>(R.id.tv_noData) as TextView?
        doneButton = contentView.findViewById<View>(R.id.doneBtn) as Button?
        doneButton!!.setOnClickListener { doneClicked() }
        cancelButton = contentView.findViewById<View>(R.id.cancelButton) as Button?

        cancelButton!!.setOnClickListener { cancelClicked() }
        rvLayout = contentView.findViewById(R.id.rvLayout)
        doneLayout = contentView.findViewById(R.id.doneLayout)

        // The stored org currency may be the literal string "null"
        currency = when(Cyvalix.preferenceHelper?.orgCurrency != "null") {
            true -> Cyvalix.preferenceHelper?.orgCurrency!!
            else -> ""
        }
        recyclerView = contentView.findViewById(R.id.recyclerview) as RecyclerView?
        val linearLayoutManager =
            LinearLayoutManager(this)
        recyclerView!!.layoutManager = linearLayoutManager
        // Starts with an empty list. bindLaborList fills it once the fetch succeeds.
        adapter = AddWorkorderLaborAdapter(
            this,
            ArrayList(),
            this, currency!!
        )
        recyclerView!!.adapter = adapter
        setContentView(contentView)
        if (intent.hasExtra("workorder")) {
            workOrderId = intent.getLongExtra("workorder", -1)
            // The site id is read only when the workorder extra is present.
            siteId = intent.getLongExtra("wo_site_id", -1)
        }
        if (intent.hasExtra("wo_cost_obj")) {
            val extras = intent.extras
            woCost = extras!!.getParcelable("wo_cost_obj")
        }
        // Created before getLaborList launches, so the map exists before the adapter can call
        // back.
        selectedLaborMap = HashMap()
        getLaborList()
    }

    /**
     * Builds the payload from the current selection and posts it. No progress indicator is shown
     * here.
     */
    private fun doneClicked() {
        addUpdateInventoryForWO(getAddUpdateParams())
    }

    private fun addUpdateInventoryForWO(requestPayload: JSONObject) {
        executeAddUpdateWOLabour(requestPayload)
    }

    private fun cancelClicked() {
        finish()
    }

    /**
     * With an empty selection this shows a toast and returns an empty JSONObject, which
     * doneClicked still passes on. Example: with ids 7 and 9 selected and workOrderId 100, it
     * returns
     * {"workorderLabourList":[{"parentId":100,"duration":1,"labour":{"id":7}},{"parentId":100,"duration":1,"labour":{"id":9}}]}.
     */
    private fun getAddUpdateParams(): JSONObject {
        val obj = JSONObject()
        val laborList = JSONArray()
        if (selectedLaborMap != null && selectedLaborMap!!.size == 0) {
            Toast.makeText(
                this,
                resources.getString(R.string.inventory_nochange_msg),
                Toast.LENGTH_SHORT
            ).show()
            return JSONObject()
        }

        val selectedValues: Set<Map.Entry<Long, Labor>>? = selectedLaborMap?.entries
        // Row order follows HashMap iteration, not the order in which labors were selected.
        for (entry in selectedValues!!) {
            val laborObj = JSONObject()
            val labourObj = JSONObject()
            try {
                labourObj.put("id", entry.key)
                laborObj.put("parentId", workOrderId)
                // Every row is sent with a fixed duration of 1.
                laborObj.put("duration", 1)
                laborObj.put("labour", labourObj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            laborList.put(laborObj)
        }
        try {
            obj.put("workorderLabourList", laborList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj
    }

    /**
     * Posts the payload as type workorderLabour. Only a Success response is acted on; Error and
     * other outcomes are ignored.
     */
    private fun executeAddUpdateWOLabour(reqObj: JSONObject) {
        lifecycleScope.launch {
            Log.i("TAG", "addUpdate : $reqObj")
            val response = V2ViewList.addUpdateInventory(
                reqObj,
                "workorderLabour"
            )

            Log.i("TAG", response.toString())

            when (response) {
                is ResponseWrapper.Success -> {
                    val string = response.body.string()
                    // The raw body is parsed into a Gson JsonElement, so handleUpdateResponse
                    // reads fields through the util getInt and getString extensions.
                    val responseObject = JsonParser.parseString(string)
                    handleUpdateResponse(responseObject)
                }

                is ResponseWrapper.Error -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Response code 0 means success and 1 carries a message for a toast. Any other code only hides
     * the progress bar and leaves the screen open.
     */
    private fun handleUpdateResponse(responseObject: JsonElement?) {
        hideProgressIndication()
        if (responseObject == null) {
            Toast.makeText(this, "Invalid Response", Toast.LENGTH_SHORT).show()
            return
        }
        val responseCode = responseObject.getInt("responseCode")
        if (responseCode == 0) {
            val summaryObj = responseObject["result"]
            val totalQuantity = summaryObj.getInt("totalQuantity")
            val totalCost = summaryObj["totalCost"].asDouble
            // Safe calls mean a null woCost skips these updates, but the success path still
            // finishes with RESULT_OK.
            woCost?.quantity = totalQuantity
            woCost?.cost = totalCost
            Toast.makeText(
                this,
                resources.getString(R.string.inventory_addupdate_success_msg),
                Toast.LENGTH_SHORT
            ).show()
            updateInventorySummary()
        } else if (responseCode == 1) {
            val message = responseObject.getString("message", "")
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Packs the work order id, the updated cost object and its total cost into a RESULT_OK intent,
     * then closes this screen.
     */
    private fun updateInventorySummary() {
        val intent = Intent(this, WOLaborFragment::class.java)
        intent.putExtra("workorder", workOrderId as Serializable?)
        intent.putExtra("wo_cost_obj", woCost as Parcelable?)
        intent.putExtra("wo_total_cost", woCost?.cost as Serializable?)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun hideProgressIndication() {
        progressBar!!.visibility = View.GONE
    }

    /**
     * Runs the request in a coroutine tied to this screen's lifecycle, so onCreate returns before
     * the list has been fetched.
     */
    private fun getLaborList() {
        // The progress bar is shown inside the coroutine, so it appears only once the coroutine
        // starts.
        lifecycleScope.launch {
            showProgressIndication()
            val response = V2ViewList.getInventoryLabor()
            Log.i("TAG", response.toString())

            when (response) {
                is ResponseWrapper.Success -> {
                    val string = response.body.string()
                    val responseObject = JsonParser.parseString(string)
                    val responseCode = responseObject.getInt("responseCode")
                    // Only code 1 is treated as a failure. Any other code is read as success and
                    // parsed from result.labours.
                    if (responseCode == 1) {
                        val message = responseObject.getString("message", "")
                        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    } else {
                        val resultObj = responseObject["result"]
                        val linesObject = resultObj["labours"]
                        // A TypeToken is needed because List<Labor> loses its element type at
                        // runtime, and Gson needs it to build Labor objects.
                        val laborListType = object : TypeToken<List<Labor>>() {}.type
                        val laborList: List<Labor> =
                            Gson().fromJson(linesObject, laborListType)
                        // A null or empty list falls through to the no-data view and never reaches
                        // the adapter.
                        if (laborList != null && laborList.isNotEmpty()) {
                            bindLaborList(laborList)
                        } else {
                            showNoData()
                        }
                    }
                    hideProgressIndication()

                }

                is ResponseWrapper.Error -> {
                    hideProgressIndication()
                    showNoData()
                }
                else -> {}
            }
        }
    }

    /**
     * On select, the labor is stored and the done bar is shown. On deselect, it is removed and the
     * done bar stays only while other selections remain. Example: select A, select B, deselect A
     * leaves the map as {B}, so showDoneBtn is true.
     */
    override fun onLaborSelected(selected: Boolean, labor: Labor?, listPosition: Int) {
        val id = labor?.id!!
        if (selected) {
            selectedLaborMap?.put(id, labor!!)
            selectLabor(labor, listPosition)
        } else {
            if (selectedLaborMap?.containsKey(id)!!) {
                selectedLaborMap?.remove(id)
            }
            deselectLabor(labor!!, listPosition, !selectedLaborMap!!.isEmpty())
        }
    }

    fun showProgressIndication() {
        progressBar!!.visibility = View.VISIBLE
    }

    /**
     * tv_noData is also made visible inside showList(false), so this line and that call set the
     * same state.
     */
    fun showNoData() {
        tv_noData!!.visibility = View.VISIBLE
        showList(false)
    }

    fun bindLaborList(inventoryList: List<Labor>) {
        showList(true)
        adapter?.updateLaborList(inventoryList)
    }

    /**
     * showList(false) hides the done bar as well. showList(true) leaves the done bar unchanged, so
     * the bar first appears only after a selection.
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

    /**
     * Tells the adapter which row is checked, then shows the done bar.
     */
    fun selectLabor(labor: Labor, pos: Int) {
        adapter?.addToSelectedLaborList(labor.id!!, pos)
        doneLayout!!.visibility = View.VISIBLE
    }

    /**
     * The caller computes showDoneBtn after removing the labor from the map, so it reflects the
     * remaining selections.
     */
    fun deselectLabor(labor: Labor, pos: Int, showDoneBtn: Boolean) {
        adapter?.removeSelectedLaborFromList(labor.id!!, pos)
        if (showDoneBtn) {
            doneLayout!!.visibility = View.VISIBLE
        } else {
            doneLayout!!.visibility = View.GONE
        }
    }
}
