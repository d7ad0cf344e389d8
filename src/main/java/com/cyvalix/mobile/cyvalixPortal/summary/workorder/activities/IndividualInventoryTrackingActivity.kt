/*
 * Shows the assets held in one storeroom that are not yet marked used, lets the user pick some,
 * and hands the picked ids back to the caller. onCreate reads the storeroom id, title and earlier
 * selection from the intent, wires the toolbar and buttons, seeds the adapter with the earlier
 * ids, then calls getInventoryList. That method builds its query with getFilter, fetches on the
 * main scope, parses the JSON, switches views through showList and fills the adapter. Done returns
 * the adapter's id list and the storeroom id with RESULT_OK, while cancel just goes back.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.model.Asset
import com.cyvalix.mobile.cyvalixCore.model.Filter
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter.IndividualInventoryAdapter
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.io.Serializable
import java.util.ArrayList

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class IndividualInventoryTrackingActivity : AppCompatActivity() {
    var doneButton: Button? = null
    var cancelButton: Button? = null
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var rvLayout: View? = null
    var progressBar: android.widget.ProgressBar? = null
    var adapter: IndividualInventoryAdapter? = null
    var doneLayout: LinearLayout? = null
    /**
     * Stays 0 when the intent has no INVENTORY_ID extra; becomes -1 if the extra exists but is not
     * a Long.
     */
    var inventoryId: Long = 0
    var tv_noData: TextView? = null
    var type: String? = null
    /**
     * Coroutines launched here run on the main thread, so the response handler can touch views
     * directly; onDestroy cancels the scope so a late response cannot reach a destroyed activity.
     */
    private val scope = MainScope()


    companion object {
        // Operator id sent with the storeRoom condition in getFilter.
        const val OP_ID = 36
        // Operator id sent with the isUsed condition in getFilter.
        const val USED_OP_ID = 15

    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_individual_inventory_tracking)
        if (intent.hasExtra(AddWorkOrderItemActivity.INVENTORY_ID)) {
            inventoryId = intent.getLongExtra(AddWorkOrderItemActivity.INVENTORY_ID, -1)
        }
        var title: String? = String()
        if (intent.hasExtra(AddWorkOrderItemActivity.INVENTORY_NAME)) title =
            intent.getStringExtra(AddWorkOrderItemActivity.INVENTORY_NAME).toString()
        var idList: ArrayList<Long>? = null
        // Unchecked cast of the serialized selection; when the extra is absent idList stays null
        // and the adapter keeps its own empty id list.
        if (intent.hasExtra(AddWorkOrderItemActivity.SELECTED_ID_LIST)) idList =
            intent.extras?.getSerializable(AddWorkOrderItemActivity.SELECTED_ID_LIST) as ArrayList<Long>?
        val toolbar: Toolbar = findViewById(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        setSupportActionBar(toolbar)
        getSupportActionBar()?.setDisplayShowTitleEnabled(false)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        toolbar.setTitle(title)
        doneLayout = findViewById<LinearLayout>(R.id.doneLayout)
        progressBar = findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.progressBar)
        tv_noData = findViewById(R.id.tv_noData)
        doneButton = findViewById(com.cyvalix.mobile.cyvalix_ui.R.id.doneBtn)
        // Returns the adapter's idList, which reflects the user's changes to the incoming
        // selection, plus the storeroom id so the caller can match the selection to its storeroom.
        doneButton!!.setOnClickListener { view ->
            val returnIntent = Intent()
            returnIntent.putExtra(
                AddWorkOrderItemActivity.SELECTED_ID_LIST,
                adapter?.idList as Serializable?
            )
            returnIntent.putExtra(AddWorkOrderItemActivity.INVENTORY_ID, inventoryId)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
        cancelButton = findViewById(R.id.cancelButton)
        cancelButton!!.setOnClickListener { view -> onBackPressed() }
        rvLayout = findViewById(R.id.rvLayout)
        val bundle = intent.extras
        // Read before getInventoryList runs, which maps this value to a module name.
        type = bundle?.get("cost_type") as String?
        recyclerView = findViewById(R.id.recyclerview)
        val linearLayoutManager: androidx.recyclerview.widget.LinearLayoutManager =
            LinearLayoutManager(this)
        recyclerView!!.layoutManager = linearLayoutManager
        // Starts empty; assets arrive only after the request in getInventoryList completes.
        adapter = IndividualInventoryAdapter(this, ArrayList())
        if (idList != null) {
            adapter!!.updateIdList(idList)
        }
        recyclerView!!.adapter = adapter

        getInventoryList();
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }


    private fun getInventoryList() {
        scope.launch {
            // "items" or "ITEMS" gives "rotatingItem", "tools" gives "rotatingTool", and any other
            // value, including null, gives an empty string.
            val moduleName: String = when {
                type.equals("items", ignoreCase = true) -> {
                    "rotatingItem"
                }
                type.equals("tools", ignoreCase = true) == true -> {
                    "rotatingTool"
                }
                else -> {
                    ""
                }
            }
            val filter = getFilter(moduleName)

            val listParams = CyvalixListUtil.constructListParams(filter, true)
            val response = V2ViewList.getInventory(listParams)
            Log.i("TAG", response.toString())
            // Any non-success response leaves the screen unchanged, with no message and no view
            // switch.
            if (response is ResponseWrapper.Success) {
                val jsonResponse = JsonParser.parseString(response.body!!.string())
                // A responseCode of 1 is handled as a failure: the server's message is toasted and
                // the list is not touched.
                if (jsonResponse.getInt(
                        "responseCode"
                    ) == 1
                ) {
                    val message =
                        jsonResponse.getString("message", "")
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Assets are read from result.assets and deserialized by Gson into Asset
                    // objects.
                    val result =
                        jsonResponse.get("result").get("assets")
                    val assetList: List<Asset> =
                        Gson().fromJson(result, object : TypeToken<List<Asset?>?>() {}.type)
                    // An empty asset array shows the no-data text instead of the list, but the
                    // adapter is still updated so it holds the empty list.
                    if (assetList == null || assetList.isEmpty()) {
                        showList(false)
                    } else {
                        showList(true)
                    }
                    adapter!!.updateAssetList(assetList!!)
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Builds two conditions: storeRoom matching the current inventoryId and isUsed equal to
     * "false". For inventoryId 42 the value lists are ["42"] and ["false"], each passed as the
     * single vararg element through the spread of a one-item array.
     */
    private fun getFilter(moduleName: String): Filter {
        val inventoryId_list = ArrayList<String>()
        inventoryId_list.add(inventoryId.toString() + "")
        val used_list = ArrayList<String>()
        used_list.add("false")
        val filter = Filter()
        filter.setFilterValue("storeRoom", OP_ID, *arrayOf(inventoryId_list))
        filter.setFilterValue("isUsed", USED_OP_ID, *arrayOf(used_list))

        return filter
    }

    /**
     * Swaps the recycler and its container against the no-data text, so exactly one of them is
     * visible after each load.
     */
    private fun showList(isList: Boolean) {
        if (!isList) {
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
