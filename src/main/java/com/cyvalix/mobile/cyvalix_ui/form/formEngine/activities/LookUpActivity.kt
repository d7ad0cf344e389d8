/*
 * Shows a searchable list of lookup entries and returns the user's choice, either one entry or
 * several, to the caller. onCreate reads the request from intent extras into fields, wires the
 * search box, pull-to-refresh and both buttons, then starts the first load. getPickList gets a
 * JSON string from FormList inside lifecycleScope, parses it with Gson and passes the rows to
 * setAdapter. The adapter's item-click callback updates selectedId and selectedLookUp in single
 * mode, or selectedIdList in multi mode. The OK button writes those fields back into the starting
 * intent and returns it as the result.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.PickList
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.PickListAdapter
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.launch

class LookUpActivity : AppCompatActivity() {
    var recyclerView: RecyclerView? = null
    var pickListAdapter: PickListAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var progressBar: ProgressBar? = null
    var textView: TextView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var primaryBtn: Button? = null
    var secondaryBtn: Button? = null
    private var listSearch: SearchView? = null
    /**
     * Current single choice. -1 means nothing is chosen, and OK accepts only values above 0. It is
     * read with a default of -1, so setAdapter's !! holds once onCreate has run.
     */
    var selectedId: Long? = null
    /**
     * Multi-select accumulator. It starts empty and is replaced by the caller's list when that
     * extra exists. It is then handed to each new adapter so earlier choices show as selected.
     */
    var selectedIdList: ArrayList<PickList>? = ArrayList()
    private var toolbar: Toolbar? = null
    private var title: TextView? = null
    var pickList = mutableListOf<PickList>()
    var moduleName = ""
    var keyId : Long = -1
    var selectedLookUp: String? = null
    /**
     * Values of 0 or below are sent to the loader as -1.
     */
    var selectedSiteId: Long = -1
    /**
     * Picks which branch runs in both the item-click callback and the OK handler.
     */
    var singleSelectionAllowed: Boolean = true
    companion object {
        private const val TAG = "LookUpActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_lookup)
        toolbar = findViewById(R.id.pickList_toolbar)
        setSupportActionBar(toolbar!!)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
        title = findViewById(R.id.pickList_title)
        title?.apply {
            text = intent.getStringExtra("labelName")?.uppercase(Locale.ROOT)
        }
        moduleName = intent.getStringExtra("moduleName").toString()
        selectedSiteId = intent.getLongExtra("selectedSiteId", -1)
        selectedId = intent.getLongExtra("selectedId", -1)
        if (intent.hasExtra("selectedLookUp")){
            selectedLookUp = intent.getStringExtra("selectedLookUp")
        }
        if (intent.hasExtra("singleSelectionAllowed")){
            singleSelectionAllowed = intent.getBooleanExtra("singleSelectionAllowed", true)
        }
        if (intent.hasExtra("selectedIdList")) {
            selectedIdList =
                intent.getSerializableExtra("selectedIdList") as ArrayList<PickList>
        }

        keyId = intent.getLongExtra("keyId", -1)
        val params = intent.getStringExtra("params")
        recyclerView = findViewById(R.id.rv_lookUp)
        progressBar = findViewById(R.id.pb_lookUp)
        textView = findViewById(R.id.tv_lookUp)
        swipeRefreshLayout = findViewById(R.id.sr_lookUp)
        primaryBtn = findViewById<View>(R.id.dialog_ok_lookUp) as Button
        secondaryBtn = findViewById<View>(R.id.dialog_cancel_lookUp) as Button
        listSearch = findViewById(R.id.list_search_lookUp)
        // Takes SearchView's own close button and text field by their appcompat ids. Clearing the
        // box can then also reload the unfiltered list.
        val closeButton = listSearch?.findViewById<View>(R.id.search_close_btn) as ImageView
        val searchView =
            listSearch?.findViewById<EditText>(R.id.search_src_text)!!
        closeButton.setOnClickListener {
            searchView.setText("")
            // The params extra is required. This !! and the one in the first load throw when it is
            // absent.
            getPickList(params = params!!)
        }
        listSearch?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Only a non-empty submitted query triggers a filtered load. Typing alone does not
                // search. Returning false leaves the event to SearchView's default handling.
                if (query != "") {
                    getPickList(query, params!!)
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the text reloads the full list, because the search argument is then
                // empty.
                if (newText == "") {
                    getPickList(newText, params!!)
                }
                return false
            }
        })
        recyclerViewInit()
        getPickList(params = params!!)
        swipeRefreshLayout!!.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        // The spinner is turned off at once, because the reload runs in a coroutine that shows
        // progressBar while it is busy.
        swipeRefreshLayout!!.setOnRefreshListener {
            searchView.setText("")
            getPickList(params = params)
            swipeRefreshLayout!!.isRefreshing = false
        }
        secondaryBtn?.setOnClickListener { onBackPressed() }
        primaryBtn?.setOnClickListener {
            Log.i(TAG, "onCreate: $selectedId")
            // Single mode needs a positive id. For example, an entry picked and then unpicked
            // leaves -1, so the toast shows instead. The starting intent is reused as the result
            // carrier.
            if (applicationContext != null && singleSelectionAllowed && selectedId != null && selectedId!! > 0) {
                intent.putExtra("selectedId", selectedId!!)
                intent.putExtra("selectedLookUp", selectedLookUp)
                setResult(RESULT_OK, intent)
                finish()
                onBackPressed()
            } else if (applicationContext != null && !singleSelectionAllowed && selectedIdList != null && selectedIdList!!.size > 0) {
                intent.putExtra("selectedIdList", selectedIdList)
                // Summary text: first label, plus the count of further selections
                var chips = selectedIdList!![0]?.label.toString()
                if (selectedIdList!!.size > 1){
                    chips+= " + ${selectedIdList!!.size.minus(1)}"
                }
               intent.putExtra("selectedLookUp", chips)
                setResult(RESULT_OK, intent)
                finish()
                onBackPressed()
            } else {
                Toast.makeText(applicationContext, "Select any One Option", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun recyclerViewInit() {
        recyclerView?.setBackgroundColor(Color.parseColor("#f6f8f9"))
        linearLayoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = linearLayoutManager
    }

    /**
     * Both arguments default to "", so the first load and the refresh ask for an unfiltered list.
     * Each call launches its own coroutine and replaces pickList and the adapter when it finishes.
     */
    private fun getPickList(
        search: String = "",
        params: String = ""
    ) {
        lifecycleScope.launch {
            progressBar?.visibility = View.VISIBLE
            // For example, a selectedSiteId of 0 is sent as -1.
            val pickListArray= FormList().getPickList(moduleName, if (selectedSiteId > 0) selectedSiteId else -1, search, 0L, params)
            pickList = Gson().fromJson(pickListArray, Array<PickList>::class.java).toMutableList()
            setAdapter(pickList)
            progressBar?.visibility = View.GONE
        }
    }

    /**
     * An empty result hides the list and shows a "No Data Found" message in its place.
     */
    private fun setAdapter(pickList: List<PickList>) {
        if (pickList.isEmpty()) {
            recyclerView?.visibility = View.GONE
            textView?.visibility = View.VISIBLE
            textView?.text = "No Data Found"
        } else {
            recyclerView?.visibility = View.VISIBLE
            textView?.visibility = View.GONE
            // A new adapter is built on every load with the current selectedId. A choice made
            // before a search or refresh therefore stays marked.
            pickListAdapter = PickListAdapter(pickList,
                selectedId!!, singleSelectionAllowed
            )
            if (!singleSelectionAllowed){
                pickListAdapter?.setSelectedIdList(selectedIdList)
            }
            recyclerView?.adapter = pickListAdapter
            // The callback decides by the clicked item's isSelected flag, not by what the fields
            // held before.
            pickListAdapter!!.setOnItemClick { list: PickList ->
                if (singleSelectionAllowed) {
                    if (list.isSelected == true) {
                        selectedId = list.value
                        selectedLookUp = list.label
                    } else {
                        // Resetting to -1 makes OK treat the state as no selection.
                        selectedId = -1
                        selectedLookUp = ""
                    }
                } else {
                    if (list.isSelected == true) {
                        // contains and remove use PickList equality. The guards keep each entry in
                        // the list at most once.
                        if (!selectedIdList?.contains(list)!!) {
                            selectedIdList?.add(list)
                        }
                    }
                    if (list.isSelected == false) {
                        if (selectedIdList?.contains(list)!!) {
                            selectedIdList?.remove(list)
                        }
                    }
                }
            }

        }
    }
}
