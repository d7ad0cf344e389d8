/*
 * Shows a work order's items in a cost list view and lets the user edit them or add new ones. The
 * host must call setTabInfo before the view is created, because onCreateView reads the navigator
 * to start loading items as LiveData. onViewCreated observes that data, pulls the "workorderItem"
 * array out of the JSON reply and has setupAdapter turn it into WOItem objects behind a
 * WOItemsListAdapter. The adapter reports selections, refreshes and add requests back through the
 * AdapterListener callbacks. Those callbacks toggle an update card with done and cancel buttons,
 * or launch add-time and add-inventory screens whose results come back through onActivityResult.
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
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.WOItem
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor.WOItemsListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor.WOToolsListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.AddTimeActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.AddWorkOrderItemActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.data.WORelatedList
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody

open class WOItemsFragment() : Fragment(), CyvalixCostVHListener.AdapterListener<WOItem> {

    /**
     * Raw "workorderItem" value from the last successful reply, kept so setupAdapter can rebuild
     * the list after done or cancel without a new request.
     */
    private var woItems: JsonElement? = null
    private lateinit var itemsData: LiveData<ResponseWrapper<ResponseBody, com.cyvalix.mobile.cyvalixCore.model.Error>>

    private lateinit var summaryListener: CyvalixWOSummaryListener
    private lateinit var data: Navigator<*>
    lateinit var cyvalixCostListView: CyvalixCostListView
    /**
     * Last list parsed from woItems, replaced as a whole on each setupAdapter call.
     */
    var itemsList: List<WOItem> = ArrayList()
    private var refreshListener: CyvalixCostListener.Listener? = null
    private var woId = -1L
    /**
     * Cost entries supplied by setTabInfo; getWOCost searches them in order.
     */
    private var costList: List<WorkorderCost> = ArrayList()
    lateinit var currency: String
    private var siteId = -1L
    /**
     * Request code shared by invokeAddInventoryActivity and onActivityResult; both must use the
     * same value for the result to be recognised.
     */
    val REQ_ADD_INVENTORY=3001

    companion object {
        private const val TAG = "WOItemsFragment"
    }

    /**
     * Stores the context this tab needs; until it runs, woId and siteId stay -1 and the lateinit
     * navigator and summary listener are unset.
     */
    fun setTabInfo(
        data: Navigator<*>, summaryListener: CyvalixWOSummaryListener, woId: Long, siteId: Long,
        refreshListener: CyvalixCostListener.Listener, costList: MutableList<WorkorderCost>,
    ) {
        this.data = data
        this.summaryListener = summaryListener
        this.woId = woId
        this.siteId = siteId
        this.refreshListener = refreshListener
        this.costList = costList
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        setHasOptionsMenu(true)

        // Builds itemsData from the navigator's module name and record id; onViewCreated observes
        // this property.
        lifecycleScope.launch {
            runBlocking {
                itemsData = WORelatedList.getWOItemsData(data.viewType.moduleName, data.data.id)
                    .asLiveData(lifecycleScope.coroutineContext)
            }

        }

        return inflater.inflate(getLayout(), container, false)
    }

    open fun getLayout(): Int {
        return R.layout.summary_cost_list_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        cyvalixCostListView = requireView().findViewById(R.id.fclv)
        cyvalixCostListView.listener = this

        // The stored organisation currency is used unless it is the literal text "null"
        // (case-sensitive), which becomes an empty string.
        currency =
            if (Cyvalix.getPreferenceHelper()?.orgCurrency.equals("null", false)) ""
            else Cyvalix.getPreferenceHelper()?.orgCurrency!!

        val doneBtn = view.findViewById<Button>(com.cyvalix.mobile.cyvalix_ui.R.id.doneBtn)
        val cancelBtn = view.findViewById<Button>(R.id.cancelButton)
        // Done first asks the adapter to build add or update parameters for this work order, then
        // rebuilds the list from woItems and hides the update card.
        doneBtn.setOnClickListener {
            (cyvalixCostListView.recyclerViewAdapter as WOItemsListAdapter).getAddUpdateParams(woId)
            setupAdapter()
            requireView().findViewById<CardView>(R.id.fcUpdate).visibility = View.GONE
        }
        // Cancel skips that step and only rebuilds the list, which drops unsaved edits shown in
        // the adapter.
        cancelBtn.setOnClickListener {
            setupAdapter()
            requireView().findViewById<CardView>(R.id.fcUpdate).visibility = View.GONE
        }

        // Only Success results are handled; other results leave the list as it was.
        itemsData.observe(viewLifecycleOwner) { result ->
            if(result is ResponseWrapper.Success) {
                val response = result.body.string()
                val responseJson = JsonParser.parseString(response)

                Log.i(TAG, "onViewCreated: items $responseJson")
                // Expects a JSON object of the form {"result": {"workorderItem": [...]}}.
                woItems = responseJson["result"]["workorderItem"]
                setupAdapter()
            }
        }
    }

    /**
     * Creates a new adapter on every call, so any edits held by the previous adapter are lost.
     */
    private fun setupAdapter() {
        // Nothing is rebuilt when the stored value is JSON null.
        if (!woItems?.isJsonNull!!) {
            itemsList = Gson().fromJson(woItems, object : TypeToken<List<WOItem>>() {}.type)
            val recyclerViewAdapter = WOItemsListAdapter(
                context = requireContext(),
                itemsList = itemsList,
                currency = currency,
                listener = this,
            )
            cyvalixCostListView.recyclerViewAdapter = recyclerViewAdapter
            // Sets the no-data flag for an empty list; nothing here sets it back to false.
            if (itemsList.isEmpty()){
                cyvalixCostListView.isNoData = true
            }
        }
    }

    /**
     * Sends the tool's times and formatted duration to AddTimeActivity; the reply comes back under
     * request code 3445, and position is not sent.
     */
    override fun invokeAddTimeActivity(
        startTime: Long, endTime: Long, duration: Double, toolName: String?, toolId: String?,
        position: Int,
    ) {
        val intent = Intent(context, AddTimeActivity::class.java)
        intent.putExtra("startTime", startTime)
        intent.putExtra("endTime", endTime)
        intent.putExtra("duration", CyvalixListUtil.getDurationInDecimalFormat(duration))
        intent.putExtra("toolName", toolName)
        intent.putExtra("toolId", toolId)
        startActivityForResult(intent, 3445)
    }

    override fun onItemSelected(
        item: WOItem,
        position: Int,
        i: Int,
        removelistSize: Int,
        adapterListener: CyvalixCostVHListener.ViewListener<WOItem>,
    ) {
        // Code 3003 is passed on to the summary listener with the removal list size. Any other
        // code shows the update card and blocks adding while the adapter reports modified rows.
        // When none are left, it hides the card and allows adding again.
        if (i == 3003) {
            summaryListener.onItemsSelected(i, removelistSize, adapterListener)
            requireView().findViewById<CardView>(R.id.fcUpdate).visibility = View.GONE
        } else {
            if (adapterListener.getModifiedListSize() > 0) {
                requireView().findViewById<CardView>(R.id.fcUpdate).visibility = View.VISIBLE
                cyvalixCostListView.allowAdd = false
            } else {
                requireView().findViewById<CardView>(R.id.fcUpdate).visibility = View.GONE
                cyvalixCostListView.allowAdd = true
            }
        }
    }

    /**
     * Pull-to-refresh is passed on to the listener given in setTabInfo.
     */
    override fun onRefresh() {
        refreshListener?.swipeRefreshInvoked()
    }

    /**
     * Re-attaches the fragment when it becomes visible so its data is reloaded.
     */

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            val fragmentManager = requireFragmentManager()
            val ft = fragmentManager.beginTransaction()
            ft.detach(this).attach(this).commit()
        }
    }

    /**
     * For request 3445 the returned duration is converted by getDurationTotalTime before the
     * adapter receives the new start time, end time and total.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 3445 && resultCode == Activity.RESULT_OK) {
            val startTime = data!!.extras!!.getLong("startTime")
            val endTime = data!!.extras!!.getLong("endTime")
            val duration = data!!.extras!!.getDouble("duration")
            val totalDuration = CyvalixListUtil.getDurationTotalTime(duration)
            (cyvalixCostListView.recyclerViewAdapter as WOToolsListAdapter)
                .setTime(startTime, endTime, totalDuration)

        }else if(requestCode==REQ_ADD_INVENTORY && resultCode == Activity.RESULT_OK){
            // After an item is added, a refresh through the same listener as pull-to-refresh
            // reloads the data.
            refreshListener?.swipeRefreshInvoked()
        }
    }

    /**
     * Sends the cost entry whose cost type matches 1, together with the work order id and site id,
     * to the add-item screen.
     */
    override fun invokeAddInventoryActivity() {
        val workorderCost=getWOCost(1)!!
        val bundle = Intent(context, AddWorkOrderItemActivity::class.java)
        bundle.putExtra("wo_cost_obj", workorderCost)
        bundle.putExtra("workorder", woId)
        bundle.putExtra("wo_site_id", siteId)
        startActivityForResult(bundle,REQ_ADD_INVENTORY)
    }

    /**
     * Returns the first entry in costList whose costType equals itemTypeId, or null if there is
     * none or costType is null.
     */
    open fun getWOCost(itemTypeId: Int): WorkorderCost? {
        for (cost in costList) {
            if (cost.costType?.equals(itemTypeId) == true) {
                return cost
            }
        }
        return null
    }
}
