package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.WOService
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor.WOServicesListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.AddTimeActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.AddWorkorderServiceActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.data.WORelatedList
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody

open class WOServicesFragment : Fragment(), CyvalixCostVHListener.AdapterListener<WOService> {

    private var refreshListener: CyvalixCostListener.Listener? = null
    lateinit var cyvalixCostListView: CyvalixCostListView
    private lateinit var serviceData : LiveData<ResponseWrapper<ResponseBody, Error>>
    private var woServices: JsonElement? = null

    /**
     * Stores the list of services come with the API call
     * Here we have a default empty list
     */
    var servicesList: List<WOService> = mutableListOf()

    /**
     * stores the currency of that particular organization
     */
    lateinit var currency: String

    /**
     * To store the data coming from the parent fragment(WO Summary Fragment)
     */
    private lateinit var data: Navigator<*>
    private var siteId: Long = -1
    private var woId: Long = -1
    private lateinit var summaryListener: CyvalixWOSummaryListener
    private var costList: List<WorkorderCost> = mutableListOf()
    val REQ_ADD_INVENTORY = 3001

    companion object {
        private const val TAG = "WOServicesFragment"
    }

    /**
     * Must be called before the view is created, because onCreateView reads data and the lateinit
     * listeners are used by the click callbacks.
     */
    fun setTabInfo(
        data: Navigator<*>,
        summaryListener: CyvalixWOSummaryListener,
        woId: Long,
        siteId: Long,
        refreshListener: CyvalixCostListener.Listener,
        costList: List<WorkorderCost>
    ) {
        this.data = data
        this.summaryListener = summaryListener
        this.woId = woId
        this.siteId = siteId
        this.refreshListener = refreshListener
        this.costList = costList
    }

    open fun getLayout(): Int {
        return R.layout.summary_cost_list_fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        lifecycleScope.launch {
            // serviceData must be assigned before onViewCreated observes it; runBlocking waits for
            // the assignment inside the launched coroutine, so the lateinit property is set before
            // the observer is added.
            runBlocking {
                serviceData = WORelatedList.getWOServiceData(
                    data.viewType.moduleName,
                    data.data.id
                ).asLiveData(lifecycleScope.coroutineContext)
            }
        }
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        /**
         * this holds the views of the CyvalixCostListView(that is coming from the CyvalixItems package)
         * the listener also set to the CyvalixCostListView from here
         * @see [CyvalixCostListView]
         */
        cyvalixCostListView = requireView().findViewById(R.id.fclv)
        cyvalixCostListView.listener = this

        /**
         * currency of the organization to set and send it to the adapter
         */
        currency = if (Cyvalix.preferenceHelper?.orgCurrency != "null") {
            Cyvalix.preferenceHelper?.orgCurrency!!
        } else {
            ""
        }

        val done = view.findViewById<Button>(com.cyvalix.mobile.cyvalix_ui.R.id.doneBtn)
        val cancel = view.findViewById<Button>(R.id.cancelButton)

        Log.i(TAG, "onViewCreated: $done $cancel")

        // The pending edits are collected with this work order id first; the adapter is then
        // rebuilt from the stored response and the update tray is hidden.
        done.setOnClickListener {
            (cyvalixCostListView.recyclerViewAdapter as WOServicesListAdapter).getAddUpdateParams(woId)
            setupAdapter()
            val updateTrayView = requireView().findViewById<CardView>(R.id.fcUpdate)
            updateTrayView.visibility = View.GONE
        }

        // Cancel drops unsaved edits by rebuilding the adapter from the last fetched services.
        cancel.setOnClickListener {
            setupAdapter()
            val updateTrayView = requireView().findViewById<CardView>(R.id.fcUpdate)
            updateTrayView.visibility = View.GONE
        }

        // Only a Success response is handled; any other wrapper state leaves the list as it was,
        // with no error shown.
        serviceData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ResponseWrapper.Success -> {
                    val servicesJson = JsonParser.parseString(it.body.string())
                    Log.i(TAG, "onViewCreated: services $servicesJson")
                    // The service array sits under result.workorderServices; setupAdapter reads it
                    // again later, so the done and cancel buttons can rebuild the list from this
                    // stored response.
                    woServices = servicesJson["result"]["workorderServices"]
                    setupAdapter()
                }
                else -> {}
            }
        })

    }

    /**
     * Sets up the CyvalixCostListView adapter with the WO-Services data
     */
    private fun setupAdapter() {
        // Throws if no successful response has been parsed yet, since woServices starts as null; a
        // JSON null result leaves the adapter and the no-data state unchanged.
        if (!woServices!!.isJsonNull) {
            servicesList = Gson().fromJson(
                woServices, object : TypeToken<MutableList<WOService>>() {}.type
            )
            Log.i(TAG, "onViewCreated: $servicesList")

            cyvalixCostListView.recyclerViewAdapter =
                WOServicesListAdapter(
                    requireContext(),
                    servicesList,
                    currency,
                    this
                )
            // An empty but non-null list shows the no-data state; a new adapter is still set, so
            // earlier rows are cleared.
            if (servicesList.isEmpty()) cyvalixCostListView.isNoData = true

        }
    }

    override fun invokeAddTimeActivity(
        startTime: Long,
        endTime: Long,
        duration: Double,
        toolName: String?,
        toolId: String?,
        position: Int
    ) {

        val intent = Intent(requireContext(), AddTimeActivity::class.java).apply {
            putExtra("startTime", startTime)
            putExtra("endTime", endTime)
            putExtra("duration", CyvalixListUtil.getDurationInDecimalFormat(duration))
            putExtra("toolName", toolName)
            putExtra("toolId", toolId)
        }
        startActivityForResult(intent, 3445)
    }

    /**
     * If there is any item or an add/delete option is selected in the list this callback is invoked
     * gets the position, Id of the item that is clicked/selected along with the current size of the items
     * and the adapter from which the data is received.
     *
     * @param item data that holds all the details of the item selected/clicked
     * @param position position of the item clicked/selected by the user
     * @param id of the item that is clicked/selected by the user
     * @param removelistSize size of the list of the items selected by the user to remove and to displays
     * @param adapterListener the adapter view that holds that particular item that is clicked/selected
     */
    override fun onItemSelected(
        item: WOService,
        position: Int,
        id: Int,
        removelistSize: Int,
        adapterListener: CyvalixCostVHListener.ViewListener<WOService>
    ) {

        /**
         * the id of the Add button is 3003
         */
        if (id == 3003) {
            summaryListener.onItemsSelected(id, removelistSize, adapterListener)
            val updateTrayView = requireView().findViewById<CardView>(R.id.fcUpdate)
            updateTrayView.visibility = View.GONE

        } else {

            // While any row has unsaved changes the tray stays visible and adding is blocked, so
            // an add cannot start in the middle of an edit.
            if (adapterListener.getModifiedListSize() > 0) {
                val updateTrayView = requireView().findViewById<CardView>(R.id.fcUpdate)
                updateTrayView.visibility = View.VISIBLE
                cyvalixCostListView.allowAdd = false
            } else {
                val updateTrayView = requireView().findViewById<CardView>(R.id.fcUpdate)
                updateTrayView.visibility = View.GONE
                cyvalixCostListView.allowAdd = true
            }
        }
    }

    override fun onRefresh() {
        refreshListener?.swipeRefreshInvoked()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Detaching and reattaching rebuilds the view, which runs onCreateView again and
            // fetches the services afresh each time this tab becomes visible.
            requireFragmentManager().beginTransaction().detach(this).attach(this).commit()
        }
    }

    /**
     * Callback from the Add Time activity-> override the method and get the result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // 3445 matches the request code used in invokeAddTimeActivity; the extras are read
            // without null checks, so a RESULT_OK reply must carry them.
            requestCode == 3445 && resultCode == Activity.RESULT_OK -> {
                val startTime = data!!.extras!!.getLong("startTime")
                val endTime = data.extras!!.getLong("endTime")
                val duration = data.extras!!.getDouble("duration")
                // The returned decimal duration is converted back with getDurationTotalTime before
                // it reaches the adapter, the reverse of the formatting applied when the activity
                // was started.
                val durationTotalTime = CyvalixListUtil.getDurationTotalTime(duration)
                (cyvalixCostListView.recyclerViewAdapter as WOServicesListAdapter)
                    .setTime(startTime, endTime, durationTotalTime)
            }

            // After an inventory add succeeds, the parent refresh reloads the list instead of
            // updating rows here.
            requestCode == REQ_ADD_INVENTORY && resultCode == Activity.RESULT_OK -> {
                refreshListener?.swipeRefreshInvoked()
            }
        }
    }

    override fun invokeAddInventoryActivity() {
        // Cost type 4 is looked up in costList; this throws when setTabInfo supplied no entry of
        // that type.
        val woCost = getWOCost(4)!!
        val intent = Intent(requireContext(), AddWorkorderServiceActivity::class.java).apply {
            putExtra("wo_cost_obj", woCost as Parcelable)
            putExtra("workorder", woId)
            putExtra("wo_site_id", siteId)
        }
        startActivityForResult(intent, REQ_ADD_INVENTORY)
    }

    open fun getWOCost(itemTypeId: Int): WorkorderCost? {
        // Returns the first entry whose costType matches, or null when none match or when costType
        // is null.
        costList.forEach {
            if (it.costType?.toInt() == itemTypeId) {
                return it
            }
        }
        return null
    }


}
