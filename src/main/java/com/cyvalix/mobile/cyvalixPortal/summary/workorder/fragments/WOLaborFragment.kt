/*
 * Shows a work order's labour entries in a cost list view and lets the user edit them, add labour
 * and add time. setTabInfo must run before the view is created, because onCreateView reads the
 * navigator to build a LiveData request through WORelatedList. onViewCreated observes that
 * request, takes result.workorderLabour from the JSON body and keeps it in woLabors, and
 * setupAdapter turns it into a WOLaborListAdapter. Adapter callbacks show or hide the update card
 * and start AddTimeActivity or AddWorkorderLaborActivity, whose results go back to the adapter or
 * to the refresh listener.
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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.WOLabor
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor.WOLaborListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.AddTimeActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.AddWorkorderLaborActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.data.WORelatedList
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody

open class WOLaborFragment : Fragment(), CyvalixCostVHListener.AdapterListener<WOLabor> {

    /**
     * Lateinit and first read in onCreateView, so reading it before setTabInfo throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: Navigator<*>
    private lateinit var summaryListener: CyvalixWOSummaryListener
    private var refreshListener: CyvalixCostListener.Listener? = null
    /**
     * The unparsed labour array, kept so that setupAdapter can rebuild the list from the server
     * data after Done or Cancel.
     */
    private var woLabors: JsonElement? = null
    var laborList: List<WOLabor> = ArrayList()
    /**
     * Stays -1 until setTabInfo sets it; it is passed to getAddUpdateParams and to
     * AddWorkorderLaborActivity.
     */
    private var woId: Long = -1
    private var costList: List<WorkorderCost> = ArrayList()
    private var siteId: Long = -1
    lateinit var currency: String

    /**
     * Assigned in onCreateView and observed in onViewCreated, so the assignment has to finish
     * before the view is created.
     */
    private lateinit var laborData: LiveData<ResponseWrapper<ResponseBody?, Error>>

    lateinit var cyvalixCostListView: CyvalixCostListView

    /**
     * Request code that onActivityResult checks to tell a finished labour addition from a time
     * result.
     */
    val REQ_ADD_INVENTORY = 3001


    /**
     * Stores the tab context. Call it before the fragment's view is created, since data and
     * summaryListener are lateinit.
     */
    fun setTabInfo(
        data: Navigator<*>, summaryListener: CyvalixWOSummaryListener, woId: Long, siteId: Long,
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // lifecycleScope runs on Dispatchers.Main.immediate, so a call on the main thread runs
        // this block before onCreateView returns, and laborData is set by the time onViewCreated
        // reads it.
        lifecycleScope.launch {
            runBlocking {
                laborData = WORelatedList.getWOLabourData(
                    data.viewType.moduleName,
                    data.data.id
                ).asLiveData(lifecycleScope.coroutineContext)
            }
        }
        return inflater.inflate(
            getLayout(), container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        cyvalixCostListView = requireView().findViewById(R.id.fclv)
        cyvalixCostListView.listener = this

        // A stored currency equal to the text "null" becomes an empty string; any other value is
        // used as it is.
        currency =  if (!Cyvalix.getPreferenceHelper()?.orgCurrency.equals("null")) Cyvalix.getPreferenceHelper()?.orgCurrency!!
        else ""


        val doneBtn = view.findViewById<Button>(com.cyvalix.mobile.cyvalix_ui.R.id.doneBtn)
        val cancelBtn = view.findViewById<Button>(R.id.cancelButton)
        Log.i(TAG, "onViewCreated: $doneBtn $cancelBtn")
        // Done passes woId to the adapter's getAddUpdateParams, then builds a new adapter from
        // woLabors and hides the update card.
        doneBtn.setOnClickListener {
            (cyvalixCostListView.recyclerViewAdapter as WOLaborListAdapter).getAddUpdateParams(
                woId
            )
            setupAdapter()
            val updateLayout = requireView().findViewById<CardView>(R.id.fcUpdate)
            updateLayout.visibility = View.GONE
        }

        // Cancel builds a new adapter from the original woLabors, so edits made in the old adapter
        // are dropped.
        cancelBtn.setOnClickListener {
            setupAdapter()
            val updateLayout = requireView().findViewById<CardView>(R.id.fcUpdate)
            updateLayout.visibility = View.GONE
        }

        // Only Success responses are handled; any other response leaves the list as it was.
        laborData.observe(viewLifecycleOwner, Observer { res ->
            if (res is ResponseWrapper.Success) {
                // The body is read once with string(); reading it again would give no data.
                val jsonData = JsonParser.parseString(res.body?.string())
                Log.i(TAG, "onViewCreated: labor $jsonData")
                woLabors = jsonData.get("result").get("workorderLabour")
                setupAdapter()
            }
        })

    }

    private fun setupAdapter() {
        // Parses only when woLabors is not JSON null; a JSON null leaves the current adapter in
        // place.
        if (!(woLabors?.isJsonNull)!!) {
            // The anonymous TypeToken subclass keeps the generic List<WOLabor> type, so Gson can
            // build typed elements.
            val listType: Type = object : TypeToken<List<WOLabor>>() {}.type
            laborList = Gson().fromJson<List<WOLabor>>(
                woLabors,
                listType
            )
            Log.i(TAG, "onViewCreated: $laborList")
            val adapter = WOLaborListAdapter(
                requireContext(),
                laborList,
                currency,
                this@WOLaborFragment
            )
            cyvalixCostListView.recyclerViewAdapter = adapter

            // isNoData is only set to true here and is never reset, even when a later list has
            // items.
            if (laborList.size == 0) {
                cyvalixCostListView.isNoData = true
            }
        }
    }

    /**
     * Sends the current times and the formatted duration to AddTimeActivity. Request code 3445 is
     * matched again in onActivityResult.
     */
    override fun invokeAddTimeActivity(
        startTime: Long,
        endTime: Long,
        duration: Double,
        toolName: String?,
        toolId: String?,
        position: Int
    ) {
        var intentAddTime = Intent(context, AddTimeActivity::class.java)
        intentAddTime.putExtra("startTime", startTime)
        intentAddTime.putExtra("endTime", endTime)
        intentAddTime.putExtra("duration", CyvalixListUtil.getDurationInDecimalFormat(duration))
        intentAddTime.putExtra("toolName", toolName)
        intentAddTime.putExtra("toolId", toolId)
        startActivityForResult(intentAddTime,3445)
    }

    /**
     * Action 3003 goes to the summary listener and hides the update card. For any other action,
     * the card's visibility follows the adapter's modified count: a count of 2 shows the card and
     * blocks adding, and a count of 0 hides it and allows adding again.
     */
    override fun onItemSelected(
        item: WOLabor,
        itemPosition: Int,
        itemSelectedAction: Int,
        removelistSize: Int,
        adapterListener: CyvalixCostVHListener.ViewListener<WOLabor>
    ) {
        if (itemSelectedAction == 3003) {
            summaryListener.onItemsSelected(
                itemSelectedAction,
                removelistSize,
                adapterListener
            )
            val updateLayout = requireView().findViewById<CardView>(R.id.fcUpdate)
            updateLayout.visibility = View.GONE
        } else {
            if (adapterListener.getModifiedListSize() > 0) {
                val updateLayout = requireView().findViewById<CardView>(R.id.fcUpdate)
                updateLayout.visibility = View.VISIBLE
                cyvalixCostListView.allowAdd = false
            } else {
                val updateLayout = requireView().findViewById<CardView>(R.id.fcUpdate)
                updateLayout.visibility = View.GONE
                cyvalixCostListView.allowAdd = true
            }

        }
    }

    /**
     * Pull-to-refresh goes to the listener from setTabInfo; nothing happens if it was never set.
     */
    override fun onRefresh() {
        refreshListener?.swipeRefreshInvoked()
    }

    /**
     * Detaching and attaching again runs onCreateView a second time, which builds a new laborData
     * request and reloads the list.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Re-attach to rebuild the view when the tab becomes visible
            val fragmentManager: FragmentManager = requireFragmentManager()
            val tr: FragmentTransaction = fragmentManager.beginTransaction()
            tr.detach(this).attach(this).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The extras are converted back with getDurationTotalTime and given to the current
        // adapter, which must be a WOLaborListAdapter for the cast to work.
        if (requestCode == 3445 && resultCode == Activity.RESULT_OK ) {
            val startTime = data!!.extras!!.getLong("startTime")
            val endTime = data!!.extras!!.getLong("endTime")
            val duration = data.extras!!.getDouble("duration")
            val time = CyvalixListUtil.getDurationTotalTime(duration)
            (cyvalixCostListView.recyclerViewAdapter as WOLaborListAdapter).setTime(startTime,endTime,time)
        } else if (requestCode == REQ_ADD_INVENTORY && resultCode == Activity.RESULT_OK) {
            refreshListener?.swipeRefreshInvoked()
        }
    }

    /**
     * The !! means costList must contain an entry of this type, or a NullPointerException is
     * thrown before the activity starts.
     */
    override fun invokeAddInventoryActivity() {
        val intent = Intent(context,AddWorkorderLaborActivity::class.java)
        // Cost type 3 is the labour cost entry
        intent.putExtra("wo_cost_obj" ,getWOCost(3)!!)
        intent.putExtra("workorder",woId)
        intent.putExtra("wo_site_id", siteId)
        startActivityForResult(intent,REQ_ADD_INVENTORY)
    }

    /**
     * Linear scan that returns the first cost whose costType equals itemTypeId. For types [1, 3,
     * 3] and id 3, it returns the first 3; an empty list or no match returns null.
     */
    open fun getWOCost(itemTypeId: Int): WorkorderCost? {
        for (cost in costList) {
            if (cost.costType != null && cost.costType == itemTypeId) {
                return cost
            }
        }
        return null
    }

    companion object {
        private const val TAG = "WOLaborFragment"
    }

    /**
     * Open so subclasses can use another layout. Any layout must still contain fclv, fcUpdate,
     * cancelButton and doneBtn, because onViewCreated looks them up.
     */
    open fun getLayout(): Int {
        return R.layout.summary_cost_list_fragment
    }
}
