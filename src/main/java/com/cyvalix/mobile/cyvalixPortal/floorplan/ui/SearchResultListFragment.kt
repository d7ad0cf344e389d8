/*
 * Shows global floor plan search results as an expandable list grouped by module. It merges
 * results that the shared SearchViewModel fetches from the server with desks and rooms built
 * locally from a floor plan cached in shared preferences. onCreate parses that cache once and
 * sorts its zones into room, locker and parking lists. onViewCreated then builds the filter chips,
 * search box and result list, and the two LiveData observers registered in onCreateView redraw the
 * list when server results or the filter type change. Typing runs filter(), which starts either a
 * server search or a local search, and both paths display through updateList. Tapping a result
 * hands its geometry, floor id and name back to the calling activity as RESULT_OK and finishes it.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.CustomMarkerDetails
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.DESKTYPE
import com.cyvalix.mobile.cyvalixPortal.floorplan.model.IndoorFloorPlan
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.FilterKeyItem
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.FilterViewHolder
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.ResultItem
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.SearchFilterListAdapter
import com.cyvalix.mobile.cyvalixPortal.floorplan.ui.adapter.SearchResultAdapter
import com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel.SearchViewModel
import com.cyvalix.mobile.cyvalixPortal.list.baseList.ItemClickListener
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

class SearchResultListFragment : Fragment() {
    // Shared with GlobalSearchActivity through its view model store, so a fragment the system
    // recreates after a rotation or process death, through the no-argument constructor, finds it.
    private val searchViewModel: SearchViewModel by activityViewModels {
        // The factory is only used when the activity's store has no SearchViewModel yet; the cast
        // throws ClassCastException if the host activity is not a GlobalSearchActivity.
        SearchViewModel.SearchVMFactory((requireActivity() as GlobalSearchActivity).moduleName)
    }
    private val TAG = "SearchResultList"
    /**
     * Main-looper handler, used only to hide the progress bar 1000 ms after a filter change.
     */
    private lateinit var handler: Handler


    private lateinit var filterListAdapter: SearchFilterListAdapter
    /**
     * No code in this class assigns it, so updateSelectedFilter always writes 0 into the matched
     * chip's type.
     */
    private var selectedFilterType: Int = 0
    /**
     * Starts as the "moduleName" argument ("all" when the key is absent) and is overwritten with
     * the view model's module on every filter change; chips are matched against it.
     */
    private lateinit var moduleName: String

    private lateinit var filterListView: CyvalixListView<FilterKeyItem, FilterViewHolder>

    private lateinit var listSelectionListener: ItemClickListener<ResultItem>
    private lateinit var listAdapter: SearchResultAdapter
    /**
     * Text of the search box, updated on every keystroke; empty means no text filtering in
     * updateListWithAllModules and getAllDesks.
     */
    private var currentSearchStr: String = ""


    private lateinit var indoorFloorPlan: IndoorFloorPlan
    /**
     * -1 until a group has been expanded; lets the expand listener collapse the group that was
     * open before.
     */
    private var prevExpandPosition: Int=-1

    fun getLayout(): Int {
        return R.layout.fragment_search_result_list
    }


    /**
     * The cached floor plan is parsed here, before any view exists, so the local room and desk
     * data are ready when the observers first fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            moduleName = it.getString("moduleName", "all")
        }
        initMapData()
        handler = Handler(Looper.getMainLooper())
        super.onCreate(savedInstanceState)
    }

    /**
     * When MarkerMap is missing or empty nothing is parsed, indoorFloorPlan stays uninitialized
     * and the room list stays empty, which is why later readers check
     * ::indoorFloorPlan.isInitialized.
     */
    private fun initMapData() {
        val sharedPreferences: SharedPreferences = requireActivity().applicationContext.getSharedPreferences("mapPref", Context.MODE_PRIVATE)
        val gson = Gson()
        val mapJson = sharedPreferences.getString("MarkerMap", "")
        val floorPlanJson = sharedPreferences.getString("IndoorFloorPlan", "")
        // The TypeToken keeps the generic HashMap<Long, CustomMarkerDetails> type so Gson builds
        // the map with Long keys.
        val type = object : TypeToken<HashMap<Long, CustomMarkerDetails>?>() {}.type

        if (!mapJson.isNullOrEmpty()) {
            facilityDeskMap = gson.fromJson<Any>(mapJson, type) as HashMap<Long, CustomMarkerDetails>
            indoorFloorPlan = gson.fromJson<Any>(floorPlanJson, IndoorFloorPlan::class.java) as IndoorFloorPlan
            populateDataInFloorPlan()

        }
    }

    /**
     * Replaced by the parsed MarkerMap in initMapData; stays empty when the cache is missing.
     */
    private var facilityDeskMap: HashMap<Long, CustomMarkerDetails> = HashMap()

    /**
     * Each marked zone with both a space name and a category name becomes a ResultItem keyed by
     * the space name; other zones are skipped. Category matching is case-insensitive and parking
     * is checked first, so "Parking Stall" goes to parking, "Locker Bank" to lockers, and "Meeting
     * Room" to rooms.
     */
    private fun populateDataInFloorPlan() {
        for (space in indoorFloorPlan.markedZones ?: emptyList()) {
            if (space.space?.spaceCategory?.name != null && space.space?.name != null) {

                val object1 = JSONObject()
                // putOpt skips null values, so a space without floorId or maxOccupancy gets no
                // such key; searchLocal then treats a missing maxOccupancy as 0, and the click
                // handler finds no floorId.
                object1.putOpt("floorId", space.space.floorId)
                object1.putOpt("maxOccupancy", space.space.maxOccupancy)

                // The zone id, not the space id, becomes the item id; the !! throws if a named
                // zone has no id.
                val item = ResultItem(space.space.name, space.space.spaceCategory.name, space.id!!, object1.toString())

                if (space.space.spaceCategory.name.contains("parking", true)) {
                    parkingListItems.add(item)
                } else if (space.space.spaceCategory.name.contains("locker", true)) {
                    lockerListItems.add(item)
                } else {
                    roomListItems.add(item)
                }
            }
        }
    }


    /**
     * The map last passed to updateList; inside its UI-thread block, its emptiness and group count
     * decide whether the no-results text shows and whether the single group auto-expands.
     */
    var currentMap: ArrayMap<String, List<ResultItem>> = ArrayMap()

    /**
     * Adds to the server's map up to 10 rooms whose key contains the search text
     * (case-insensitive) under "space", and up to 10 desks from getAllDesks under "desks". Either
     * key replaces whatever the server sent under that name, but an empty local list leaves the
     * server's group untouched. Example: search "conf" with 3 matching rooms out of 15 and 12
     * matching desks adds 3 rooms and the first 10 desks.
     */
    private fun updateListWithAllModules(groupChildMapNew: ArrayMap<String, List<ResultItem>>){
        var populatedCount = 0
        var list= mutableListOf<ResultItem>()
        for (r in roomListItems) {
                if (currentSearchStr.isNotEmpty() && !r.key.contains(currentSearchStr, true)) {
                    continue
                }
                list.add(r)
                populatedCount++
                if (populatedCount == 10) {
                    break
                }
        }

        if(list.isNotEmpty()){
            groupChildMapNew["space"] = list
        }

        // A null desk type means every desk type is accepted.
        list= getAllDesks(null, 10)
        if(list.isNotEmpty()){
            groupChildMapNew["desks"] = list
        }
        updateList(groupChildMapNew)
    }

    /**
     * A null result clears the list and hides the progress bar, then falls to the empty null
     * branch. Success hides the list while it is rebuilt and then shows it again. Loading shows
     * only the progress bar. Error hides the progress bar but leaves the list's visibility as it
     * was. Success and Error both stop the pull-to-refresh spinner.
     */
    private val searchResultObserver = Observer<ResponseWrapper<ArrayMap<String, List<ResultItem>>, com.cyvalix.mobile.cyvalixCore.model.Error>?> { result ->
        if (result == null) {
            listAdapter.clear()
            requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
        }
        when (result) {
            is ResponseWrapper.Success -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).hide()
                listAdapter.clear()
                requireView().findViewById<ProgressBar>(R.id.progressBar).show()
                var groupChildMapNew=result.body
                // In "all" mode local rooms and desks are merged into the server's map; for any
                // other module the server map is shown as it is.
                if (searchViewModel.moduleName == "all"){
                    updateListWithAllModules(result.body)
                } else{
                    updateList(result.body)
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
                requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).show()

                if (requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isRefreshing =
                        false
                }
            }
            is ResponseWrapper.Loading -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).hide()
                requireView().findViewById<ProgressBar>(R.id.progressBar).show()
            }
            is ResponseWrapper.Error -> {
                requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
                Log.d(TAG, "onCreate: Error $result")
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isRefreshing =
                        false
                }
            }
            null -> {}
        }
    }

    /**
     * Runs with each new filter type, and with the current one once the view is started. It syncs
     * moduleName from the view model, reselects the chip and refreshes the filter card, then
     * rebuilds locally: 3 gives Assigned desks, 1 HOT, 2 Hotel, 11 rooms, and 0 gives all desks or
     * all rooms when the module is "desks" or "space". Any other type, null, or 0 under another
     * module (e.g. "all") leaves the list cleared here.
     */
    private val filterResultObserver = Observer<Int?> { type ->
        moduleName = searchViewModel.moduleName

        updateSelectedFilter()
        setUpFilterCard(SearchFilterUtil.MODULE_NAMES.getDisplayName(moduleName))
        requireView().findViewById<ProgressBar>(R.id.progressBar).show()
        // listAdapter is cleared now, before the lists below are rebuilt synchronously. The
        // progress bar is hidden 1000 ms after this observer runs, if the view still exists.
        listAdapter.clear()
        handler.postDelayed({
            view?.findViewById<ProgressBar>(R.id.progressBar)?.hide()
        },1000)
        if (type != null && type == 3){
            updateDeskResults(DESKTYPE.Assigned)

        }else if (type != null && type == 1){
            updateDeskResults(DESKTYPE.HOT)

        }else if (type != null && type == 2){
            updateDeskResults(DESKTYPE.Hotel)

        }else if (type != null && type == 11){
            updateRoomResults()
         }else if (moduleName == "desks" && type != null && type == 0){
            // No filter applied.. show all
            updateDeskResults(DESKTYPE.NONE)
        }else if (moduleName == "space" && type != null && type == 0){
            // No filter applied.. show all
            updateRoomResults()
        }

    }

     /**
      * Keeps markers whose desk has a name and whose deskTypeVal equals the enum constant's name;
      * NONE keeps every named desk. The search text is not applied, and the result is always
      * stored under the "desks" key. The filterType value must be set, because the !! throws
      * otherwise.
      */
     fun updateDeskResults(deskType: DESKTYPE){
         var resultList= mutableListOf<ResultItem>()
         for (markers in (if (::indoorFloorPlan.isInitialized) indoorFloorPlan.markers else null) ?: emptyList()) {
             val object1 = JSONObject()
             object1.putOpt("floorId", markers.desk?.floorId)
                 if ( deskType != DESKTYPE.NONE && markers.desk?.deskTypeVal ==  deskType.name && markers.desk?.name != null) {

                 val item = ResultItem(markers.desk.name, markers.desk.name, markers.id, object1.toString(), searchViewModel.filterType.value!!, markers.desk?.deskTypeVal)
                 resultList.add(item)
             } else  if ( deskType == DESKTYPE.NONE && markers.desk?.name != null) {
                 val item = ResultItem(markers.desk.name, markers.desk.name, markers.id, object1.toString(), searchViewModel.filterType.value!!)
                 resultList.add(item)
             }
         }
         val groupChildMapNew = ArrayMap<String, List<ResultItem>>()
         groupChildMapNew["desks"] = resultList
         updateList(groupChildMapNew)
    }

     /**
      * Shows every cached room under "space" with no search or capacity filtering; an empty room
      * list produces the no-results text.
      */
     fun updateRoomResults(){
         updateList("space",roomListItems)
    }

     /**
      * A desk needs a name and a matching deskTypeVal (any type when deskType is null), and the
      * search text is matched against the marker label rather than the desk name. Collection stops
      * as soon as size items are gathered. Example: size 10 with 25 matching desks returns the
      * first 10 in marker order. Returns an empty list when no floor plan was loaded.
      */
     private fun getAllDesks(deskType : DESKTYPE?, size :Int): MutableList<ResultItem> {
         val resultList= mutableListOf<ResultItem>()
         if (!::indoorFloorPlan.isInitialized) {
             return resultList
         }
         for (markers in indoorFloorPlan.markers ?: emptyList()) {
             if (markers.desk?.name != null && (deskType == null || markers.desk.deskTypeVal ==  deskType.name)) {
                 if (currentSearchStr.isEmpty() ||
                     markers.label?.contains(currentSearchStr, true) == true) {
                     val object1 = JSONObject()
                     object1.putOpt("floorId", markers.desk.floorId)
                     val item = ResultItem(markers.desk.name, markers.desk.name, markers.id, object1.toString(), searchViewModel.filterType.value!!, markers.desk.deskTypeVal)
                     resultList.add(item)
                 }
                 if (resultList.size == size) {
                     return resultList
                 }
             }
         }
         return resultList
     }



    /**
     * Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
     * LiveData delivers only to a started owner, so they first run after onViewCreated, once
     * listAdapter and selectedFilterItem exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        searchViewModel.moduleResultMap.observe(viewLifecycleOwner,searchResultObserver)
        searchViewModel.filterType.observe(viewLifecycleOwner,filterResultObserver)
        return inflater.inflate(getLayout(), container, false)
    }

    /**
     * Order matters here: initFilters fills the chips before setUpListView submits them, and
     * setupRecyclerView creates the listAdapter used by the text watcher and the observers. The
     * list stays hidden behind the progress bar until the first Success result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar id comes from the cyvalix_ui module's R class, not this module's.
        val toolbar = view.findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        val applicationContext: Context = requireActivity().applicationContext
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_back_24, applicationContext.theme))
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).hide()
        requireView().findViewById<ProgressBar>(R.id.progressBar).show()

        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<ImageButton>(R.id.filter_icon).setOnClickListener {
            invokeFilterDialog()
        }


        filterListView = view.findViewById(R.id.filterList)
        initFilters()
        setUpListView()




        requireView().findViewById<EditText>(R.id.search_res).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Every keystroke reruns filter(), which clears the list and starts a server or local
            // search; the clear icon is visible only while there is text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                currentSearchStr = s.toString()
                filter()

                if(!TextUtils.isEmpty(s)){
                    requireView().findViewById<ImageView>(R.id.search_clear).visibility = View.VISIBLE
                }
                else{
                    requireView().findViewById<ImageView>(R.id.search_clear).visibility = View.GONE
                }
            }    })

        // setText("") fires onTextChanged with empty text, so filter() reruns unfiltered before
        // the sort card is shown and the keyboard is hidden.
        requireView().findViewById<ImageView>(R.id.search_clear).setOnClickListener {
            requireView().findViewById<EditText>(R.id.search_res).clearFocus()
            requireView().findViewById<EditText>(R.id.search_res).setText("")
            showSortCard(true)

            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView()?.findViewById<EditText>(R.id.search_res)?.windowToken, 0)
        }

        requireView().findViewById<EditText>(R.id.search_res).requestFocus()
        setHasOptionsMenu(true)
        setupRecyclerView()
    }

    private var filters= mutableListOf<FilterKeyItem>()
    private lateinit var selectedFilterItem: FilterKeyItem
    /**
     * Builds six chips, each pairing a module name with a filter type: all 0, employee 10, desks
     * 3, lockers 5, space 11, parkingstall 7. It needs the view and must run before setUpListView
     * and before anything reads selectedFilterItem. The clearSort icon switches to the filter
     * summary; the label and value texts open the filter sheet.
     */
    private fun initFilters(){
        filters.add(FilterKeyItem(R.drawable.ic_all,resources.getString(R.string.all), -1L, moduleName = "all", type = 0) )
        filters.add(FilterKeyItem(R.drawable.ic_employee,resources.getString(R.string.employee), -1L, moduleName = "employee", type = 10) )
        filters.add(FilterKeyItem(R.drawable.ic_desk,resources.getString(R.string.desk), -1L, moduleName = "desks", type = 3) )
        filters.add(FilterKeyItem(R.drawable.ic_locker,resources.getString(R.string.locker), -1L, moduleName = "lockers", type = 5))
        filters.add(FilterKeyItem(R.drawable.ic_room,resources.getString(R.string.room), -1L, moduleName = "space", type = 11))
        filters.add(FilterKeyItem(R.drawable.ic_parking,resources.getString(R.string.parking), -1L, moduleName = "parkingstall", type= 7))
        updateSelectedFilter()
        requireView().findViewById<RelativeLayout>(R.id.searchCard).requestLayout()
        showSortCard(true)
        requireView().findViewById<ImageView>(R.id.clearSort).visibility =View.VISIBLE
        requireView().findViewById<ImageView>(R.id.clearSort).setOnClickListener {
            showSortCard(false)
        }
        requireView().findViewById<TextView>(R.id.filterValueTxt).setOnClickListener{
            invokeFilterDialog()
        }
        requireView().findViewById<TextView>(R.id.filterLbl).setOnClickListener{
            invokeFilterDialog()
        }
    }


     /**
      * Marks the chip whose moduleName equals moduleName as selected and every other chip as
      * unselected. Example: "lockers" selects the Locker chip and sets its type to
      * selectedFilterType. If no chip matches, all chips end up unselected and selectedFilterItem
      * keeps its previous value.
      */
     fun updateSelectedFilter(){
        for(item in filters){
            if(item.moduleName == moduleName){
                selectedFilterItem =item
                item.type =selectedFilterType
                item.selected=true

            } else{
                item.selected=false
            }
        }
    }


    /**
     * true shows the sort options and clear icon and hides the filter summary and divider. false
     * does the reverse and fills the summary with the display name of the current filter type, or
     * "All" when the module is "all", whatever the type. false requires filterType to have a
     * value.
     */
    private fun showSortCard(show:Boolean){
        if(show){
            requireView().findViewById<View>(R.id.sortOptionsLayout).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.clearSort).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.filterLayout).visibility =View.GONE
            requireView().findViewById<View>(R.id.divider).visibility =View.GONE
        } else{
            requireView().findViewById<View>(R.id.sortOptionsLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.filterLayout).visibility =View.VISIBLE
            requireView().findViewById<TextView>(R.id.filterValueTxt).text=SearchFilterUtil.FILTER_TYPE.getDisplayName(searchViewModel.filterType.value!!)
            if(searchViewModel.moduleName.equals("all",true)){
                requireView().findViewById<TextView>(R.id.filterValueTxt).text="All"
            }
            requireView().findViewById<View>(R.id.divider).visibility =View.VISIBLE


        }
    }

    /**
     * A chip tap sends the chip's module, the getFilter JSON for its type, 0 and the current
     * capacity to setGlobalFilter, then updates the filter card; the result list itself is not
     * rebuilt here. The capacity value must be set, because the !! throws otherwise.
     */
    private fun setUpListView() {

        val selectFilterListener = object : ItemClickListener<FilterKeyItem> {
            override fun onClick(item: FilterKeyItem, position: Int) {
                // listAdapter is the search result adapter, not the chip adapter.
                listAdapter.notifyDataSetChanged()
                selectedFilterItem = item
                val filter = getFilter(selectedFilterItem.type)
                searchViewModel.setGlobalFilter(selectedFilterItem.moduleName,filter,0,searchViewModel.capacity.value!!)
                setUpFilterCard(item.filterKey)
            }
        }
        val colorPrimary = R.color.colorPrimary
        val colorAccent = R.color.colorPrimary
        val whiteBackgroundColor = R.color.list_bg
        val blackTextColor = R.color.black

        filterListAdapter = SearchFilterListAdapter(selectFilterListener, context, colorPrimary, colorAccent, whiteBackgroundColor, blackTextColor)
        filterListView.setListAdapter(filterListAdapter)
        filterListView.setOrientation(LinearLayout.HORIZONTAL)
        filterListAdapter.submitList(filters)
    }


    /**
     * The parameter is the text shown on the chip, while the icon is looked up from
     * selectedFilterItem.moduleName, so selectedFilterItem must already be set.
     * showSortCard(false) switches to the filter summary.
     */
    fun setUpFilterCard(moduleName: String){
        showSortCard(false)
        requireView().findViewById<TextView>(R.id.selectedFilterChip).text = moduleName
        val draw = getIconForFilter(selectedFilterItem.moduleName)
        ResourcesCompat.getDrawable(
            resources,
            draw,
            requireActivity().applicationContext.theme
        )
        requireView().findViewById<ImageView>(R.id.imgIcon).setImageResource(draw)

        requireView().findViewById<ImageView>(R.id.search_clear).visibility = View.VISIBLE
    }

    /**
     * Modules not listed fall back to the "all" icon; e.g. "lockers" gets ic_all, and parking uses
     * the outline icon rather than the chip's ic_parking.
     */
    private fun getIconForFilter(module: String ) : Int{
        return when(module){
            "all" -> R.drawable.ic_all
            "desks" -> R.drawable.ic_desk
            "space" -> R.drawable.ic_room
            "employee" -> R.drawable.ic_employee
            "parkingstall" -> R.drawable.ic_parking_outline
            else -> R.drawable.ic_all
        }
    }

    /**
     * Returns a fixed JSON filter string for type 8 or 9; any other type, null included, gives an
     * empty string.
     */
    private fun getFilter(type: Int?): String {
        when (type) {
            8 -> {
                return "{\"desks\":{\"operatorId\":88,\"relatedFieldName\":\"employee\",\"relatedOperatorId\":2,\"filterFieldName\":\"employee\",\"value\":[\"test\"]}"
            }
            9 -> {
                return "{\"desks\":{\"operatorId\":92,\"relatedFieldName\":\"employee\",\"relatedOperatorId\":2,\"filterFieldName\":\"employee\",\"value\":[\"test\"]}"
            }
        }
        return ""

    }

    /**
     * Opened from the filter icon and from the filter label and value texts.
     */
    private fun invokeFilterDialog(){
        val bottomSheet = SearchFilterBottomSheetDialog()
        bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Types in the list go to setGlobalSearch with the module and the current text, and this
     * fragment shows nothing for them until an observer fires. Types 1, 2, 3 and 11, or null, are
     * searched locally. Because 0 is in the server list, searchLocal's desk branch is reached from
     * here only for 1, 2 and 3.
     */
    private fun filter(){
        listAdapter.clear()
        // These filter types are searched on the server, the rest locally
        if (searchViewModel.filterType.value in listOf(9, 8, 10, 4, 5, 7, 6, 0) ) {
                searchViewModel.setGlobalSearch(
                    searchViewModel.moduleName,
                    currentSearchStr
                )
        }else {
            searchLocal()
        }
    }

    /**
     * The desk branch matches the desk name case-insensitively over all named desks, whatever the
     * desk type. Any other type (e.g. 11) searches rooms with a capacity check. Both branches
     * group results under the view model's module name.
     */
    private fun searchLocal(){
        var resultList= mutableListOf<ResultItem>()

        if (searchViewModel.filterType.value in listOf(3, 2, 1, 0)){
            for (markers in (if (::indoorFloorPlan.isInitialized) indoorFloorPlan.markers else null) ?: emptyList()) {
                if (markers.desk?.name != null && markers.desk?.name?.contains(currentSearchStr, true) == true
                ) {
                    val object1 = JSONObject()
                    object1.putOpt("floorId", markers.desk.floorId)
                    val item = ResultItem(markers.desk.name, markers.desk.name, markers.id, object1.toString(), searchViewModel.filterType.value!!, markers.desk.deskType)
                    resultList.add(item)
                }
            }
        } else {
            val resultListT= mutableListOf<ResultItem>()
            for (r in roomListItems) {
                // Example: with getCapacity() 4, a room with maxOccupancy 6 is kept if its key
                // contains the text. A maxOccupancy of -1 or a missing one counts as 0, so that
                // room is dropped whenever the capacity filter is above 0. getCapacity() must not
                // be null, because the !! throws otherwise.
                var capacity =if (r.data.isNotEmpty()) JSONObject(r.data).let {
                    if (it.has("maxOccupancy"))
                        it.optInt("maxOccupancy")
                    else 0
                } else 0
                if(capacity == -1){
                    capacity =0
                }
                if (capacity < searchViewModel.getCapacity()!!) {
                    continue
                }
                if (r.key.contains(currentSearchStr, true)) {
                    resultListT.add(r)
                }
            }
            updateList(searchViewModel.moduleName,resultListT)
            return
        }
        updateList(searchViewModel.moduleName,resultList)

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Wraps the items under a single key; an empty list yields an empty map and so the no-results
     * text.
     */
    private fun updateList(moduleName :String,items: List<ResultItem>) {
        var map= ArrayMap<String,List<ResultItem>>()
        if(items.isNotEmpty()){
            map[moduleName] =items
        }
        updateList(map)
    }

    /**
     * Each call attaches a fresh SearchResultAdapter built on groupList and groupChildMap, so
     * listAdapter always refers to the adapter on screen. runOnUiThread runs at once on the main
     * thread and posts otherwise; nothing happens if the fragment has no activity. Example: a map
     * with only "space" shows that group expanded, while "space" plus "desks" shows both
     * collapsed.
     */
    private fun updateList(groupChildMapNew: ArrayMap<String, List<ResultItem>>) {
        listAdapter = SearchResultAdapter(listSelectionListener, context, groupList,groupChildMap)
        requireView().findViewById<ExpandableListView>(R.id.expandableListView).setAdapter(listAdapter)
        currentMap = groupChildMapNew
        activity?.runOnUiThread {
            listAdapter.updateGroupChildMap(groupChildMapNew)
            if (currentMap.isEmpty()) {
                requireView().findViewById<ExpandableListView>(R.id.expandableListView).hide()
                requireView().findViewById<TextView>(R.id.tvNoData).setContent(resources.getString(R.string.no_search_results))
            } else {
                requireView().findViewById<TextView>(R.id.tvNoData).hide()
                requireView().findViewById<ExpandableListView>(R.id.expandableListView).show()
                requireView().findViewById<ExpandableListView>(R.id.expandableListView).invalidateViews()
                if (currentMap.size == 1)
                requireView().findViewById<ExpandableListView>(R.id.expandableListView).expandGroup(0)
            }
        }
    }


    private var groupList = arrayListOf<String>()
    private var groupChildMap: ArrayMap<String, List<ResultItem>> = ArrayMap()



    /**
     * Installs the item click handler, the first adapter, single-group expansion, pull-to-refresh
     * and its scroll gating. It must run before filter() or any observer touches listAdapter.
     */
    private fun setupRecyclerView() {

        listSelectionListener = object : ItemClickListener<ResultItem> {
            // The geometry comes from getPositionFromMarker, and floorId and spaceId come from the
            // item's data JSON. Items built in this class carry floorId (plus maxOccupancy for
            // rooms) but never spaceId. Example: a desk that has geometry but no floorId still
            // returns a result, just without the floorId extra.
            override fun onClick(item: ResultItem, position: Int) {
                val intent = Intent()
                var floorId=-1L
                val markerPos = getPositionFromMarker(item.id)
                if (markerPos != null){
                    intent.putExtra("geometry", markerPos)
                }

                if(item.data?.isNotEmpty() == true){
                    val dataObj = JsonParser.parseString(item.data)
                    if(dataObj.contains("floorId")){
                        floorId= dataObj.getLong("floorId")
                        intent.putExtra("floorId", floorId)
                    }
                    if(dataObj.contains("spaceId")){
                        intent.putExtra("deskId", dataObj.getLong("spaceId"))
                    }
                }

                // floorId still -1 means no floorId key was found in the data.
                if(markerPos == null && floorId == -1L){
                    Toast.makeText(context,"Search location not found", Toast.LENGTH_SHORT).show()
                } else{
                    intent.putExtra("name", item.key)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        }

        listAdapter = SearchResultAdapter(listSelectionListener, context, groupList,groupChildMap)

        requireView().findViewById<ExpandableListView>(R.id.expandableListView).setAdapter(listAdapter)

        // Keep only one group expanded at a time
        requireView().findViewById<ExpandableListView>(R.id.expandableListView).setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            override fun onGroupExpand(groupPosition: Int) {
                if (prevExpandPosition >= 0 && prevExpandPosition != groupPosition) {
                    requireView().findViewById<ExpandableListView>(R.id.expandableListView).collapseGroup(prevExpandPosition)
                }
                prevExpandPosition = groupPosition
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).setColorSchemeColors(Color.WHITE)
        // Shows the sort card again and asks the view model to refresh; clearAdapter has an empty
        // body.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).setOnRefreshListener {
            showSortCard(true)
            clearAdapter()
            searchViewModel.refresh()
        }


        requireView().findViewById<ExpandableListView>(R.id.expandableListView).setOnScrollListener(object : AbsListView.OnScrollListener {
            private var lastFirstVisibleItem = 0
            // Pull-to-refresh is enabled only when the first row is visible and its top is not
            // scrolled above the list; otherwise a downward drag while scrolled would start a
            // refresh instead of scrolling up.
            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                val topRowVerticalPosition = if (requireView().findViewById<ExpandableListView>(R.id.expandableListView)==null || requireView().findViewById<ExpandableListView>(R.id.expandableListView).childCount == 0) 0 else requireView().findViewById<ExpandableListView>(R.id.expandableListView).getChildAt(0).top
                requireView().findViewById<SwipeRefreshLayout>(R.id.srlList).isEnabled = firstVisibleItem == 0 && topRowVerticalPosition >= 0
            }
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {

            }
        })

    }




    /**
     * Searches markers first, matching the marker id or the desk's employee id, then zones,
     * matching the zone id or the space id, and returns the geometry of the first match. Returns
     * null when no floor plan is loaded or nothing matches.
     */
    private fun getPositionFromMarker(id: Long): String? {
        if (!::indoorFloorPlan.isInitialized) return null
        indoorFloorPlan.markers?.let {
            for (m in it) {
                if(m.id == id || m.desk?.employee?.id == id){
                    return m.geometry
                }
            }
        }
        indoorFloorPlan.markedZones?.let {
            for (m in it) {
                if(m.id == id || m.space?.id == id){
                    return m.geometry
                }
            }
        }
        return null
    }

    private fun clearAdapter() {

    }


    private var lockerListItems: MutableList<ResultItem> = mutableListOf()
    private var parkingListItems: MutableList<ResultItem> = mutableListOf()
    /**
     * Filled once from onCreate by populateDataInFloorPlan; read by updateListWithAllModules,
     * updateRoomResults and searchLocal.
     */
    private var roomListItems: MutableList<ResultItem> = mutableListOf()
}
