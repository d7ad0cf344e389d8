/*
 * Shows a work order's cost tab. A tab view and a status view are fed the order's cost rows,
 * missing cost types are padded with zero rows, and the user can add or delete custom costs.
 * setTabInfo must run before the view is created, because onViewCreated reads the navigator,
 * summary stream and listener it stores. The summary stream supplies the work order and site ids,
 * and the cost stream supplies the rows. Add and delete share one request path, and a non-1
 * response code reloads the fragment by detaching and reattaching it, which rebuilds the view and
 * fetches the costs again.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostStatusView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostTabView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.data.WORelatedList
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements both cost listener interfaces, so the status view's rows and the tab view's refresh
 * and add actions call back into this fragment. It is open so subclasses can swap the layout, the
 * refresh and the add dialog.
 */
open class WOItemsLaborFragment : Fragment(), CyvalixCostListener.rowListener, CyvalixCostListener.Listener {

    /**
     * Assigned only in setTabInfo; reading it in onViewCreated before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var summaryData: LiveData<ResponseWrapper<BaseModule, Error>>
    private lateinit var data: Navigator<*>
    private var listener: CyvalixWOSummaryListener? = null
    private val TAG = "WOItemsLaborFragment"
    /**
     * Reassigned on every onViewCreated, so each view rebuild after refresh gets a fresh cost
     * request.
     */
    lateinit var costData: LiveData<ResponseWrapper<ResponseBody, Error>>
    private var woName = ""
    /**
     * Stays -1 until a summary Success arrives; add and delete payloads send whatever value it
     * holds at that moment.
     */
    private var woId: Long = -1
    private var siteId: Long = -1
    private var moduleName: String? = null
    /**
     * Replaced with the parsed list on each cost Success, then padded in place by addDefaultCosts.
     * The same list instance is handed to both views.
     */
    private var costsList = mutableListOf<WorkorderCost>()
    private var currentList = mutableListOf<WorkorderCost>()
    private val ADD_COST_REQ = 12313
    private var supportFragmentManager: FragmentManager? = null

    /**
     * Looks the view up on every access, so it may only be read while the fragment's view exists;
     * view!! throws otherwise.
     */
    private val fctv: CyvalixCostTabView
        get() = view!!.findViewById(R.id.fctv)

    private val fcsv: CyvalixCostStatusView
        get() = view!!.findViewById(R.id.fcsv)

    companion object {
        const val WO_COST_OBJ = "wo_cost_obj"
        const val WO_TOTAL_COST = "wo_total_cost"
        const val SITE_ID = "wo_site_id"
        const val COST_TYPE = "cost_type"
    }
    fun setTabInfo(
        summaryData: LiveData<ResponseWrapper<BaseModule, Error>>,
        data: Navigator<*>,
        supportFragmentManager: FragmentManager,
        listener:CyvalixWOSummaryListener
    ) {
        this.summaryData = summaryData
        this.data = data
        this.supportFragmentManager = supportFragmentManager;
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The same module name is passed to getWOCostData below.
        moduleName = data.viewType.moduleName
        fctv.setListener(listener)
        fctv.setData(data)
        fctv.setRefreshListener(this)
        // The cost Flow becomes LiveData running in this fragment's lifecycleScope context, so
        // collection ends when that scope is cancelled.
        lifecycleScope.launch {
            runBlocking {
                costData = WORelatedList.getWOCostData(data.viewType.moduleName, data.data.id)
                    .asLiveData(lifecycleScope.coroutineContext)
            }
        }
        // Only a Success is handled: subject, id and siteId are read from the response JSON, and
        // the two ids are forwarded to the tab view. Error states are ignored.
        summaryData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ResponseWrapper.Success -> {
                    val object1 = JsonParser.parseString(it.body.response)
                    Log.i(TAG, "onCreateView: $object1")
                    woName = object1.getString("subject", "")
                    woId = object1.getLong("id")
                    siteId = object1.getLong("siteId")
                    fctv.setWoId(woId)
                    fctv.setSiteId(siteId)
                }
                is ResponseWrapper.Error -> {

                }
                else -> {}
            }

        })
        // body.string() consumes the OkHttp ResponseBody, which can be read only once, so each
        // emitted Success is parsed a single time.
        costData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ResponseWrapper.Success -> {
                    val object1 = JsonParser.parseString(it.body.string())
                    Log.i(TAG, "onCreateView: $object1")

                    // Listeners are attached before the list is set, so row and add actions from
                    // the status view reach this fragment.
                    fcsv.listener = this
                    fcsv.rowListener = this
                    // Runs only when result.workorderCost exists; otherwise both views keep
                    // whatever they showed before.
                    object1?.get("result")?.get("workorderCost")?.let {
                        // The anonymous TypeToken keeps the generic element type, so Gson builds
                        // WorkorderCost objects instead of generic maps.
                        this.costsList =
                                Gson().fromJson(it, object : TypeToken<MutableList<WorkorderCost>>() {}.type)
                        Log.i(TAG, "onViewCreated: ${this.costsList}")

                        // Example: if the server returns one type 3 row and one type 5 row, Items,
                        // Tools and Service placeholders are appended after them, giving five
                        // rows.
                        addDefaultCosts(costsList)
                        fcsv.costsList = costsList
                        fctv.setCostList(costsList)
                        fctv.setSupportFragmentManager(supportFragmentManager)
                    }
                }
                is ResponseWrapper.Error -> {

                }
                else -> {}
            }
        })
    }

    override fun addCostClicked() {
        showAddCostDialog()
    }

    /**
     * A swipe gesture reloads the whole fragment rather than just the cost request.
     */
    override fun swipeRefreshInvoked() {
        refresh()
    }

    override fun addInventoryOrLabourClicked(workOrderCost: WorkorderCost?) {
        TODO("Not yet implemented")
    }

    override fun rowClicked(workOrderCost: WorkorderCost?) {
        TODO("Not yet implemented")
    }

    // A custom cost row's delete icon removes that cost through the v2 delete route of its key.
    override fun deleteRowClicked(workOrderCost: WorkorderCost?) {
        // Sends {"parentId": woId, "workorderCostsIds": [id]}. Passing "workorderCosts" as the key
        // routes executeAddWOCost to removeInventory instead of addCostData.
        executeAddWOCost(JSONObject().put("parentId", woId).put("workorderCostsIds", JSONArray().put(workOrderCost?.id)), "workorderCosts")
    }

    open fun refresh() {
        // Two transactions: fragment 1.3+ runs a detach and attach of one transaction together,
        // which keeps the old view.
        requireFragmentManager().beginTransaction().run {
            detach(this@WOItemsLaborFragment)
            // commitNow finishes the detach synchronously before the attach transaction is queued.
            commitNow()
        }
        requireFragmentManager().beginTransaction().run {
            attach(this@WOItemsLaborFragment)
            commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any request code with RESULT_OK triggers a reload; other results are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                refresh()
            }
        }
    }

    // Adds a zero-cost placeholder row for every cost type (1-4) missing from the list
    fun addDefaultCosts(costList: MutableList<WorkorderCost>) {
        var itemsAdded = false
        var toolsAdded = false
        var labourAdded = false
        var serviceAdded = false
        // Types outside 1–4, such as the custom type 5 rows, set no flag and are left untouched.
        for (cost in costList) {
            if (cost.costType == 1) {
                itemsAdded = true
            } else if (cost.costType == 2) {
                toolsAdded = true
            } else if (cost.costType == 3) {
                labourAdded = true
            } else if (cost.costType == 4) {
                serviceAdded = true
            }
        }
        if (!itemsAdded) {
            // Placeholders go on the end of the list in the order items, tools, labour, service.
            // Each has id -1 and cost 0.0.
            costList.add(
                WorkorderCost(
                    -1,
                    "Items",
                    "",
                    "items",
                    1,
                    0.0,
                    0
                )
            )
        }
        if (!toolsAdded) {
            costList.add(
                WorkorderCost(
                    -1,
                    "Tools",
                    "",
                    "tools",
                    2,
                    0.0,
                    0
                )
            )
        }
        if (!labourAdded) {
            costList.add(
                WorkorderCost(
                    -1,
                    "Labour",
                    "",
                    "labour",
                    3,
                    0.0,
                    0
                )
            )

        }
        if (!serviceAdded) {
            costList.add(
                WorkorderCost(
                    -1,
                    "Service",
                    "",
                    "service",
                    4,
                    0.0,
                    0
                )
            )
        }
    }

    open fun showAddCostDialog(){
        val builder = AlertDialog.Builder(requireContext(), R.style.customAlertTheme)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_add_cost_dlg_card, null)
        builder.setView(view)
        val customName = view.findViewById<EditText>(R.id.customName)
        val costVal = view.findViewById<EditText>(R.id.costValue)
        val cancel = view.findViewById<ImageView>(R.id.cancel)
        val addCostBt = view.findViewById<Button>(R.id.addCostBtn)
        val dialog = builder.create()
        dialog.show()
        // Clears the window's default background so only the inflated card layout is drawn; the
        // window exists once show() has run.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        addCostBt.setOnClickListener {
            // Both fields are trimmed of spaces and control characters. The name must be
            // non-empty, and the cost must parse to a finite double. Example: " 12.5 " is
            // accepted, while "abc", "NaN" and "Infinity" show the toast.
            if(customName.text != null && costVal.text != null){
               val costName = customName.text.toString().trim { it <= ' ' }
               val costValue = costVal.text.toString().trim { it <= ' ' }
               if(costName.isNotEmpty() && costValue.toDoubleOrNull()?.isFinite() == true){
                   addCostToWO(costName, costValue)
                   // The dialog closes only on valid input, so a rejected entry can be corrected
                   // in place.
                   dialog.dismiss()
               }
               else{
                   Toast.makeText(context, getString(R.string.empty_cost_value_msg), Toast.LENGTH_SHORT)
                       .show()
               }
            }
            else{
                Toast.makeText(context, getString(R.string.empty_cost_value_msg), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun addCostToWO(costName: String, costValue: String) {
        val parentJsonObj = JSONObject()
        parentJsonObj.put("id", woId)
        val payloadOne = JSONObject()
        payloadOne.put("name", costName)
        payloadOne.putOpt("parentId", parentJsonObj)
        payloadOne.put("cost", costValue.toDouble())
        payloadOne.put("costType", 5)
        val requestPayload = JSONObject().putOpt("workorderCost", payloadOne)
        executeAddWOCost(requestPayload)
    }

    private fun executeAddWOCost(requestPayload: JSONObject, removeKey: String? = null) {
        // The request runs off the main thread; the result is handled back on the main thread
        // while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            Log.i(TAG, "executeUpdateTaskData: $requestPayload")
            // A null removeKey means add; any key means delete through removeInventory with that
            // key.
            val response = withContext(Dispatchers.IO) { if (removeKey == null) V2ViewList.addCostData(requestPayload) else V2ViewList.removeInventory(requestPayload, removeKey) }
            Log.i(TAG, response.toString())
            when (response) {
                is ResponseWrapper.Success -> {
                    // Reading the body is blocking I/O, so it stays on the IO dispatcher.
                    val message = withContext(Dispatchers.IO) { JsonParser.parseString(response.body.string()) }
                    val code = message.getInt("responseCode")
                    Log.i(TAG, "AddWOStatus: $message ---- $code")
                    // A responseCode of 1 only shows the server's message and keeps the current
                    // view. Any other code reloads the fragment, so the list reflects the change.
                    if (code == 1) {
                        Toast.makeText(context, message.getString("message", ""), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        refresh()
                    }
                }
                is ResponseWrapper.Error -> {

                }
                else -> {}
            }
        }
    }
    /**
     * The returned layout must contain the fctv and fcsv ids, since the getters above look them
     * up.
     */
    open fun getLayout(): Int {
        return R.layout.summary_cost_fragment
    }



}
