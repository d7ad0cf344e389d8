/*
 * Shows floors grouped by their building's name in an expandable list, lets the user search and
 * pick one, and hands the pick back to the shared view model. Floor data arrives through the view
 * model's floorsList LiveData, and floorListObserver turns it into a map from building name to
 * ResultItem rows, marking rows whose name matches the preselected floor. updateList pushes any
 * such map into the adapter and chooses which group to expand. Typing in the search field runs
 * filter, which rebuilds the map from the stored floorsList, so searching only works after one
 * successful load. Tapping a row only records selectedFloor, and the Done button sends it to the
 * view model and goes back.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Floor
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.BuildingsFloorAdapter
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.ResultItem
import com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel.BuildingFloorViewModel
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show

class BuildingFloorListFragment(val buildingFloorViewModel: BuildingFloorViewModel,val selFloor:Floor?) : Fragment(){

    private lateinit var listAdapter: BuildingsFloorAdapter
    /**
     * Floor picked in the list, starting from selFloor; it only reaches the view model when Done
     * is pressed.
     */
    private var selectedFloor:Floor? = null
    private val TAG = "BuildingFloorList"
    private var currentSearchStr = ""
    private var groupList = ArrayList<String>()
    /**
     * Initial data handed to the adapter in setUpExpandableView; later contents reach the adapter
     * through updateGroupChildMap instead.
     */
    private var groupChildMap = ArrayMap<String, List<ResultItem>>()
    /**
     * Last map passed to updateList; whether it is empty decides between the list and the
     * no-results text.
     */
    var currentMap: ArrayMap<String, List<ResultItem>> = ArrayMap()


    fun getLayout() = R.layout.fragment_building_floor_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (selFloor!=null){
            selectedFloor = selFloor
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // LiveData delivers values only once the view lifecycle is started, which is after
        // onViewCreated has created listAdapter; the observer can therefore use requireView and
        // updateList without a missing adapter.
        buildingFloorViewModel.floorsList.observe(viewLifecycleOwner,floorListObserver)
        return inflater.inflate(getLayout(), container ,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        toolbar.navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_back_24, requireActivity().applicationContext.theme)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // Swaps the toolbar title and search icon for the search field and opens the keyboard on
        // it.
        requireView().findViewById<ImageView>(R.id.search_icon).setOnClickListener {
            requireView().findViewById<TextView>(R.id.toolbarTitleTxt).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.search_icon).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.searchLayout).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.search_res).requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                requireView().findViewById(R.id.search_res),
                0
            )
        }
        requireView().findViewById<EditText>(R.id.search_res).backgroundTintList = context?.resources?.getColorStateList(R.color.white)
        requireView().findViewById<EditText>(R.id.search_res).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Each keystroke refilters with the trimmed text, while the clear icon depends on the
            // untrimmed text, so typing only spaces still shows it.
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                filter(text.toString().trim())
                if (!TextUtils.isEmpty(text)) {
                    requireView().findViewById<ImageView>(R.id.search_clear).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.search_clear).visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // Setting the text to empty fires onTextChanged with an empty string. Since every string
        // contains the empty string, filter("") keeps every floor that has a non-null name or a
        // non-null building name.
        requireView().findViewById<ImageView>(R.id.search_clear).setOnClickListener {
            requireView().findViewById<EditText>(R.id.search_res).clearFocus()
            requireView().findViewById<EditText>(R.id.search_res).setText("")
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.search_res).windowToken, 0)
        }

        setHasOptionsMenu(true)
        setUpExpandableView()
        // Does nothing until a row has been tapped or a preselected floor was passed in.
        requireView().findViewById<Button>(R.id.doneBtn).setOnClickListener {
            if (selectedFloor!=null){
                buildingFloorViewModel.selectedFloor(selectedFloor!!)
                activity?.onBackPressed()
            }
        }
    }
    /**
     * Group expanded last, or -1 before any expansion; the expand listener uses it so only one
     * group stays open.
     */
    private var prevExpandPosition = -1


    // Keeps floors whose own or building name matches, grouped by building name
    private fun filter(search: String) {
        // floorsList is lateinit and only set by a Success response, so searching before the first
        // load changes nothing.
        if (!::floorsList.isInitialized) return
        val _groupChildMap: ArrayMap<String?, List<ResultItem>> = ArrayMap()
        floorsList.forEach { n ->
            val name = n.name
            // && binds tighter than ||, so a floor matches if its non-null name contains the text
            // or its building name does, both ignoring case.
            if (name != null && name.contains(search, true) || n.building?.name?.contains(search, true) == true) {
                // Floors whose building or building name is null all share the null key, forming
                // one group.
                if (_groupChildMap.containsKey(n.building?.name)) {
                    val tempList = _groupChildMap[n.building?.name] as MutableList<ResultItem>
                    // Rows built here never get selected set, unlike those built in
                    // floorListObserver.
                    tempList.add(ResultItem(n.name ?: "","",n.id))
                } else {
                    val tempList: MutableList<ResultItem> = ArrayList<ResultItem>()
                    tempList.add(ResultItem(n.name ?: "","",n.id))
                    _groupChildMap.put(n.building?.name, tempList)
                }
            }
            // Runs once per floor, each time with the map built so far, so the last call carries
            // the full result; an empty floorsList never calls updateList and the list keeps its
            // old contents.
            updateList(_groupChildMap as ArrayMap<String, List<ResultItem>>)
        }
    }

    private fun updateList(groupChildMapNew: ArrayMap<String, List<ResultItem>>) {
        currentMap = groupChildMapNew
        // runOnUiThread runs the block at once when already on the main thread, as it is when
        // called from the observer or the text watcher.
        activity?.runOnUiThread(Runnable {
            listAdapter.updateGroupChildMap(groupChildMapNew)
            if (currentMap.isEmpty()) {
                hide(requireView().findViewById(R.id.expListView))
                requireView().findViewById<TextView>(R.id.tvNoData).setContent(
                    resources.getString(R.string.no_search_results))
            } else {
                hide(requireView().findViewById(R.id.tvNoData))
                show(requireView().findViewById(R.id.expListView))
                requireView().findViewById<ExpandableListView>(R.id.expListView).invalidateViews()
                // i counts keys in the map's iteration order and is used as the group position.
                var i = -1
                var foundItem = false
                // The inner break only stops scanning one group, so every group holding a selected
                // row is expanded in turn. Because the expand listener collapses the previous
                // group, only the last such group stays open, e.g. with selected rows in groups 0
                // and 2, group 2 ends up expanded.
                for (m in groupChildMapNew.keys) {
                    i += 1
                    if (groupChildMapNew[m] != null) {
                        for (floorItem in groupChildMapNew[m]!!) {
                            if (floorItem.selected) {
                                requireView().findViewById<ExpandableListView>(R.id.expListView).expandGroup(i)
                                foundItem = true
                                break
                            }
                        }
                    }
                }
                // With no selected row, the first group is opened so the list never appears fully
                // collapsed.
                if (!foundItem && groupChildMapNew.size > 0) {
                    requireView().findViewById<ExpandableListView>(R.id.expListView).expandGroup(0)
                }
            }
        })


    }
    /**
     * Wires row taps to selectedFloor, keeps at most one group expanded and maps pull-to-refresh
     * to the view model; the refreshed data comes back through floorListObserver, which also stops
     * the spinner.
     */
    private fun setUpExpandableView() {
        val listener = object : ItemClickListener<ResultItem> {
            override fun onClick(item: ResultItem, position: Int) {
                // Rows only exist after a Success has set floorsList; an id with no matching floor
                // sets selectedFloor to null.
                if (floorsList.isNotEmpty()) {
                    selectedFloor = getFromFloorsList(item.id)
                }
            }
        }
        listAdapter = BuildingsFloorAdapter(listener, context, groupList,groupChildMap)
        requireView().findViewById<ExpandableListView>(R.id.expListView).setAdapter(listAdapter)
        // Expanding a group collapses the previously expanded one, unless it is the same group.
        requireView().findViewById<ExpandableListView>(R.id.expListView).setOnGroupExpandListener { groupPosition ->
            if (prevExpandPosition >= 0 && prevExpandPosition != groupPosition) {
                requireView().findViewById<ExpandableListView>(R.id.expListView).collapseGroup(prevExpandPosition)
            }
            prevExpandPosition = groupPosition
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList)
            .setColorSchemeColors(Color.WHITE)
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList)
            .setOnRefreshListener {
                buildingFloorViewModel.refresh()
            }
    }

    /**
     * Linear scan that returns the first floor with this id, or null when none matches.
     */
    private fun getFromFloorsList(id: Long):Floor?{
        floorsList.forEach { n->
            if (id == n.id){
                return n
            }
        }
        return null
    }

    /**
     * Replaced on every Success; filter and row taps both read it.
     */
    lateinit var floorsList: List<Floor>
    private val floorListObserver =
        object : Observer<ResponseWrapper<List<Floor>, Error>?> {
            override fun onChanged(response: ResponseWrapper<List<Floor>, Error>?) {
                // A null value only hides the progress bar; the null branch of the when below does
                // nothing else.
                if (response == null) {
                    hide(requireView().findViewById(R.id.progressBar))
                }
                when (response) {
                    is ResponseWrapper.Success -> {
                        floorsList = response.body
                        val groupChildMap: ArrayMap<String?,List<ResultItem>> = ArrayMap()
                        var items:MutableList<ResultItem> = ArrayList()
                        response.body.forEach { n->
                            val item = ResultItem(n.name ?: "","",n.id)
                            if (selectedFloor!=null) {
                                // Matching is by name, ignoring case, not by id, so with a
                                // preselected floor named "Level 1", every floor called "level 1"
                                // in any building is marked selected.
                                if (n.name.equals(selectedFloor?.name,true)){
                                    item.selected = true
                                }
                            }
                            if (groupChildMap.containsKey(n.building?.name)) {
                                val tempChild: MutableList<ResultItem> =
                                    groupChildMap[n.building?.name] as MutableList<ResultItem>
                                tempChild.add(item)
                            } else {
                                // A fresh list is started for each building name seen for the
                                // first time, and later floors of that building are appended to it
                                // through the map lookup above.
                                items = ArrayList<ResultItem>()
                                items.add(item)
                                groupChildMap.put(n.building?.name, items)
                            }
                        }
                        // The map's keys may be null, and the cast lets it pass as a map with
                        // non-null keys.
                        updateList(groupChildMap as ArrayMap<String, List<ResultItem>>)
                        hide(requireView().findViewById(R.id.progressBar))
                        // Stops the pull-to-refresh spinner if this load came from a swipe.
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isRefreshing) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isRefreshing = false
                        }
                    }
                    is ResponseWrapper.Loading -> {
                        show(requireView().findViewById(R.id.progressBar))
                    }
                    is ResponseWrapper.Error -> {
                        // On error the previous list stays on screen; only the progress and
                        // refresh indicators are cleared and the response is logged.
                        hide(requireView().findViewById(R.id.progressBar))
                        Log.d(TAG, "onCreate: Error $response")
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isRefreshing) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isRefreshing = false
                        }
                    }
                    null -> {}
                }
            }
        }
}
