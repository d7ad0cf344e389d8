/*
 * Shows a work order's tools in a cost list. The user can edit them, then save or cancel the
 * changes. setTabInfo supplies the navigator, listeners, ids and cost list, and it has to run
 * before the view is created. onCreateView builds the tools LiveData, and onViewCreated observes
 * it. Each successful response has its result.workorderTools JSON kept in woTools, which
 * setupAdapter turns into WOTool rows for a WOToolsListAdapter. Row callbacks show or hide the
 * fcUpdate card and switch adding on or off. The add-time and add-tool screens are started for a
 * result, which goes back to the adapter or asks the owner to refresh.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.WOTool
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor.WOToolsListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.AddTimeActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.AddWorkorderToolActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.data.WORelatedList
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody

open class WOToolsFragment: Fragment(), CyvalixCostVHListener.AdapterListener<WOTool> {

    /**
     * Request code for the add-tool screen. onActivityResult matches it to trigger a refresh,
     * while the add-time screen uses the literal 3445.
     */
    val REQ_ADD_INVENTORY: Int = 3001
    lateinit var cyvalixCostListView: CyvalixCostListView
    /**
     * Assigned in onCreateView and observed in onViewCreated. It is lateinit, so observing it
     * before the assignment throws.
     */
    private lateinit var toolsData: LiveData<ResponseWrapper<ResponseBody, com.cyvalix.mobile.cyvalixCore.model.Error>>
    /**
     * Raw tools JSON from the last successful response. setupAdapter always rebuilds from this
     * value, so Done and Cancel show the last loaded data again without fetching.
     */
    private var woTools: JsonElement? = null
    var toolsList: List<WOTool> = ArrayList()
    lateinit var currency: String
    private var woId: Long = -1
    /**
     * Cost entries handed over by setTabInfo. getWOCost searches this list when the add-tool
     * screen is opened.
     */
    private var costList = mutableListOf<WorkorderCost>()
    private var siteId:Long = -1

    private lateinit var summaryListener: CyvalixWOSummaryListener
    private lateinit var data: Navigator<*>
    private var refreshListener: CyvalixCostListener.Listener? = null

    /**
     * Must be called before onCreateView, which reads data. onItemSelected relies on
     * summaryListener; reading either lateinit field before it is set throws.
     */
    fun setTabInfo(
        data: Navigator<*>, summaryListener: CyvalixWOSummaryListener,
        woId: Long, siteId: Long, refreshListener: CyvalixCostListener.Listener, costList: MutableList<com.cyvalix.mobile.cyvalixCore.model.WorkorderCost>
    ) {
        this.data = data
        this.summaryListener = summaryListener
        this.woId = woId
        this.siteId = siteId
        this.refreshListener = refreshListener
        this.costList = costList
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // toolsData must be ready before onViewCreated observes it
        lifecycleScope.launch {
            runBlocking {
                toolsData = WORelatedList.getWOToolsData(data.viewType.moduleName, data.data.id).asLiveData(lifecycleScope.coroutineContext)
            }
        }
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        cyvalixCostListView=requireView().findViewById(R.id.fclv)
        cyvalixCostListView.listener = this
        // A stored currency of the literal text "null" becomes an empty string. Any other value is
        // taken as is, with !! asserting that the helper and its currency exist.
        currency = if(Cyvalix.preferenceHelper?.orgCurrency.equals("null")) "" else Cyvalix.preferenceHelper?.orgCurrency!!
        val latestButton = view.findViewById<Button>(com.cyvalix.mobile.cyvalix_ui.R.id.doneBtn)
        val cancelButton= view.findViewById<Button>(R.id.cancelButton)
        Log.i(TAG, "onViewCreated: $latestButton $cancelButton")
        latestButton.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Done hands the adapter's edits to getAddUpdateParams with the work order id.
                    // It then rebuilds the list from woTools and hides the update card.
                    var list=cyvalixCostListView.recyclerViewAdapter as WOToolsListAdapter
                    list.getAddUpdateParams(woId)
                    setupAdapter()
                    val card=requireView().findViewById<CardView>(R.id.fcUpdate)
                    card.visibility=View.GONE
                }

            })
        cancelButton.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Cancel drops pending edits by building a fresh adapter from the last loaded
                    // woTools.
                    setupAdapter()
                    val card=requireView().findViewById<CardView>(R.id.fcUpdate)
                    card.visibility=View.GONE
                }

            })
        toolsData.observe(viewLifecycleOwner, object : Observer<com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper<ResponseBody, com.cyvalix.mobile.cyvalixCore.model.Error>?>{
                override fun onChanged(it: com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper<ResponseBody, com.cyvalix.mobile.cyvalixCore.model.Error>?) {
                    // Only Success responses are handled. Any other wrapper leaves the list
                    // showing whatever it showed before.
                    if(it is com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper.Success<ResponseBody>){
                        val element = JsonParser.parseString(it.body.string())
                        Log.i(TAG, "onViewCreated: tools $element")
                        // Indexes into the parsed JSON with the get extension, following result
                        // then workorderTools.
                        woTools = element["result"]["workorderTools"]

                        setupAdapter()
                    }
                }


            })


    }

    private fun setupAdapter() {

        // A JSON null tools value binds nothing, so the current adapter stays in place.
        if(woTools?.isJsonNull!!){
        }else{
            toolsList = Gson().fromJson(woTools, object: TypeToken<List<WOTool>>(){}.type)
            Log.i(TAG, "onViewCreated: $toolsList")
            var adapter =  WOToolsListAdapter(requireContext(), toolsList, currency, this)
            cyvalixCostListView.recyclerViewAdapter = adapter
            // An empty tools array turns on the list view's no-data state. The adapter is still
            // attached.
            if(toolsList.size==0){
                cyvalixCostListView.isNoData = true
            }


        }
    }

    /**
     * Passes the times and tool identity to AddTimeActivity, with the duration formatted by
     * getDurationInDecimalFormat. The result comes back under request code 3445.
     */
    override fun invokeAddTimeActivity(startTime:Long,endTime:Long,duration:Double,toolName:String?,toolId:String?,position: Int) {
        val intent = Intent(activity, AddTimeActivity::class.java)
        intent.putExtra("startTime", startTime)
        intent.putExtra("endTime",endTime)
        intent.putExtra("duration", CyvalixListUtil.getDurationInDecimalFormat(duration))
        intent.putExtra("toolName",toolName)
        intent.putExtra("toolId",toolId)
        startActivityForResult(intent, 3445)
    }

    override fun onItemSelected(
        item: WOTool,
        position: Int,
        i: Int,
        removelistSize: Int,
        viewListener: CyvalixCostVHListener.ViewListener<WOTool>
    ) {
        // Code 3003 is forwarded to summaryListener with removelistSize, and the update card is
        // hidden. Any other code shows the card and blocks adding while the view listener reports
        // modified rows. For example, one modified row shows the card and sets allowAdd false, and
        // zero rows hide it and allow adding again.
        if (i == 3003) {
            summaryListener.onItemsSelected(i, removelistSize, viewListener)

            val card:CardView = requireView().findViewById(R.id.fcUpdate)
            card.visibility=View.GONE
        }
        else{
            if(viewListener.getModifiedListSize()>0){
                val card:CardView = requireView().findViewById(R.id.fcUpdate)
                card.visibility=View.VISIBLE
                cyvalixCostListView.allowAdd = false

            }
            else{
                val card:CardView = requireView().findViewById(R.id.fcUpdate)
                card.visibility=View.GONE
                cyvalixCostListView.allowAdd = true
            }
        }

    }

    override fun onRefresh() {
        refreshListener?.swipeRefreshInvoked()
    }

    /**
     * Detaching and re-attaching runs onCreateView again each time the tab becomes visible. That
     * recreates toolsData, so the tools are loaded again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Detach and re-attach to rebuild the view
            requireFragmentManager()
                .beginTransaction()
                .detach(this)
                .attach(this)
                .commit()
        }
    }

    /**
     * Open so a subclass can supply another layout. Any such layout must contain fclv, fcUpdate,
     * doneBtn and cancelButton, because onViewCreated looks up all four.
     */
    open fun getLayout(): Int {
        return R.layout.summary_cost_list_fragment
    }

    companion object {
        private val TAG="WOToolsFragment"
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The returned duration goes through getDurationTotalTime before setTime hands the adapter
        // the start, end and converted duration.
        if (requestCode == 3445 && resultCode == Activity.RESULT_OK) {
            val startTime:Long = data!!.extras!!.getLong("startTime")
            val endTime:Long = data!!.extras!!.getLong("endTime")
            val duration:Double = data!!.extras!!.getDouble("duration")
            val durationTime: Double = CyvalixListUtil.getDurationTotalTime(duration)
            var adapter = cyvalixCostListView.recyclerViewAdapter as WOToolsListAdapter
            adapter.setTime(startTime,endTime,durationTime)

        }
        else if (requestCode == REQ_ADD_INVENTORY && resultCode == Activity.RESULT_OK) {
            // A new tool was saved, so the owner's refresh listener reloads the data instead of
            // this fragment.
            refreshListener?.swipeRefreshInvoked()
        }
    }

    override fun invokeAddInventoryActivity() {
        // Looks up the cost entry of type 2. The !! throws when costList holds no entry of that
        // type.
        val wOCost: WorkorderCost = getWOCost(2)!!
        val intent = Intent(activity, AddWorkorderToolActivity::class.java)
        intent.putExtra("wo_cost_obj", wOCost)
        intent.putExtra("workorder", woId)
        intent.putExtra("wo_site_id", siteId)
        startActivityForResult(intent, REQ_ADD_INVENTORY)
    }

    /**
     * Returns the first entry whose costType matches, so with duplicates the earliest wins.
     * Returns null when nothing matches, including when the list is empty.
     */
    open fun getWOCost(itemTypeId: Int): WorkorderCost? {
        for (workorderCost in costList) {
            if (workorderCost.costType == itemTypeId) {
                return workorderCost
            }
        }
        return null
    }

}
