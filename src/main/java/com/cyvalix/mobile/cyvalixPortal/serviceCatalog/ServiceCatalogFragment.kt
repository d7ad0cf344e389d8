/*
 * Shows service catalogs grouped by catalog views, with a spinner that picks one group or all of
 * them. onCreateView binds the views and wires the controls, then onViewCreated calls
 * getCatalogViews, which loads the groups in a coroutine and hands a spinner adapter to
 * setSpinnerAdapter. The spinner's selection listener rebuilds the content layout: for each shown
 * group it makes a title, an empty-state text and a RecyclerView, and getServiceCatalogs fills
 * them. The view toggle, search box, close button and swipe refresh change the shared isGridView
 * or searchText, save the spinner position, reattach the adapter and reselect that position.
 */
package com.cyvalix.mobile.cyvalixPortal.serviceCatalog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixCore.model.CatalogView
import com.cyvalix.mobile.cyvalixCore.model.ServiceCatalog
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.GridAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.GridSpacingItemDecoration
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ListAdapter
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show

import kotlinx.coroutines.launch

/**
 * Open so a subclass can supply another layout through getLayout; that layout must hold every id
 * that onCreateView looks up.
 */
open class ServiceCatalogFragment : Fragment() {
    var adapter: ArrayAdapter<String>? = null
    private var loading = true
    private var isLastPage = false
    /**
     * Picks the layout manager, background and adapter type for each list built after it changes;
     * only the changeView click flips it.
     */
    private var isGridView = true
    private var currentPage = 0
    /**
     * Case-insensitive substring filter on catalog names; an empty value means no filtering.
     */
    private var searchText = ""
    /**
     * Replaced in onCreateView and again by recyclerViewInit each time a list-mode RecyclerView is
     * set up.
     */
    private var linearLayoutManager = LinearLayoutManager(activity)
    private var gridLayoutManager: GridLayoutManager? = null
    private var listAdapter: ListAdapter? = null
    private var gridAdapter: GridAdapter? = null
    private var serviceCatalogs: List<ServiceCatalog>? = null
    private var isNoListAvailable = true
    private var loadType: Constants.LoadTypes? = null
    /**
     * Groups in spinner order, offset by one because spinner position 0 is the "All Categories"
     * entry.
     */
    private var viewList: List<CatalogView> = ArrayList()
    /**
     * Read only in onViewCreated, so setNavigation has to be called before the view is created for
     * the back arrow to appear.
     */
    private var isBackPressedAvail: Boolean = false

    private var catalogView: CatalogView? = null

    private var searchIcon: ImageButton? = null
    private var progressBar: ProgressBar? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var linearLayout: LinearLayout? = null
    private var relativeLayout: RelativeLayout? = null
    private var searchProgressBar: ProgressBar? = null
    private var toolbar: Toolbar? = null
    var spinner: Spinner? = null
    private var textView: TextView? = null
    private var rvTitle: TextView? = null
    private var changeView: ImageView? = null
    private var listSearch: SearchView? = null
    private var title: TextView? = null

    fun setNavigation(isBackPressed: Boolean) {
        this.isBackPressedAvail = isBackPressed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * By the time this runs, onCreateView has already bound toolbar, spinner and the other fields
     * that the following steps read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBackPressedAvail) {
            toolbar?.let {
                it.setNavigationIcon(resources.getDrawable(R.drawable.ic_arrow_back_24))
            }
            toolbar?.let {
                it.setNavigationOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        (activity as AppCompatActivity).onBackPressed()
                    }
                })
            }
        }
        getCatalogViews()
    }

    /**
     * Runs in lifecycleScope, so the fetch is tied to the fragment's lifecycle. A non-empty result
     * replaces viewList and rebuilds the spinner labels. An empty result keeps the previous
     * viewList and spinner, shows a toast and hides the progress bar.
     */
    private fun getCatalogViews() {
        lifecycleScope.launch {
            progressBar?.let {
                progressBar!!.show()
            }

            val viewList = V2ViewList.getServiceCatalogGroups()

            if (viewList.isNotEmpty()) {
                this@ServiceCatalogFragment.viewList = viewList
                Log.i(TAG, "onViewCreated:${this@ServiceCatalogFragment.viewList} ")
                val serviceCategories = mutableListOf<String>()
                // Kept first so every group sits one position further on in the spinner than in
                // viewList.
                serviceCategories.add("All Categories")
                for (viewItem in this@ServiceCatalogFragment.viewList) {
                    // A null name becomes the text "null" through toString.
                    serviceCategories.add(viewItem.name.toString())
                    Log.i("ServiceView", "onViewCreated: ${viewItem.name}")
                }

                adapter = ArrayAdapter(requireContext(), R.layout.service_catalog_spinner, serviceCategories)
                adapter!!.setDropDownViewResource(R.layout.spinner_drop_down_list_item)
                setSpinnerAdapter()
            } else {
                Toast.makeText(context, "No Data Found, Check your Internet Connection", Toast.LENGTH_SHORT).show()
                progressBar?.let {
                    it.hide()
                }
            }
        }
    }

    /**
     * Uses spinner with !!, so it must run after onCreateView has bound it. When called from
     * onCreateView, adapter is still null unless groups were loaded earlier, so the spinner stays
     * empty until getCatalogViews calls this again. Each call replaces the selection listener.
     */
    private fun setSpinnerAdapter() {
        spinner!!.adapter = adapter
        progressBar?.let {
            it.show()
        }
        spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                progressBar?.let {
                    it.show()
                }
                // Clears the previous groups' views before setAllCategories adds one set per
                // group.
                linearLayout?.removeAllViews()
                setAllCategories()
            }

            @SuppressLint("SetTextI18n")
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Clears old content so repeated selections do not stack groups.
                linearLayout?.removeAllViews()
                if (position == 0) {
                    setAllCategories()
                } else {
                    // Maps spinner position to group, e.g. position 3 selects viewList[2].
                    val selectedView = viewList[position - 1]
                    val viewTitle = context?.let { TextView(it) }
                    var newNoServicesTextView = context?.let { TextView(it) }
                    // Layout params are copied from the template views rvTitle, textView and
                    // recyclerView, so the generated views share their sizing.
                    viewTitle?.layoutParams = rvTitle?.layoutParams
                    viewTitle?.text = selectedView.name
                    newNoServicesTextView?.layoutParams = textView?.layoutParams
                    newNoServicesTextView?.text = "No services Found"
                    // Stays hidden until setAdapter gets an empty result for this group.
                    newNoServicesTextView?.visibility = View.GONE
                    var newRecyclerView = context?.let { RecyclerView(it) }
                    newRecyclerView?.layoutParams = recyclerView?.layoutParams
                    // The layout manager is set before loading starts so it matches isGridView
                    // when setAdapter attaches the adapter.
                    recyclerViewInit(newRecyclerView!!)
                    getServiceCatalogs(selectedView, newRecyclerView, newNoServicesTextView!!)
                    // Added as title, then empty text, then list, which fixes the visual order.
                    linearLayout?.addView(viewTitle)
                    linearLayout?.addView(newNoServicesTextView)
                    linearLayout?.addView(newRecyclerView)
                }
            }
        }
    }

    /**
     * Builds the same title, empty-text and list set for every group. Each group loads in its own
     * coroutine, so results can arrive in any order, but each one fills only the RecyclerView
     * created for it here.
     */
    @SuppressLint("SetTextI18n")
    private fun setAllCategories() {
        for (selectedView in viewList) {
            val viewTitle = context?.let { TextView(it) }
            var newNoServicesTextView = context?.let { TextView(it) }
            viewTitle?.layoutParams = rvTitle?.layoutParams
            viewTitle?.text = selectedView.name
            newNoServicesTextView?.layoutParams = textView?.layoutParams
            newNoServicesTextView?.text = "No services Found"
            newNoServicesTextView?.visibility = View.GONE
            var newRecyclerView = context?.let { RecyclerView(it) }
            newRecyclerView?.layoutParams = recyclerView?.layoutParams
            recyclerViewInit(newRecyclerView!!)
            getServiceCatalogs(selectedView, newRecyclerView, newNoServicesTextView!!)
            linearLayout?.addView(viewTitle)
            linearLayout?.addView(newNoServicesTextView)
            linearLayout?.addView(newRecyclerView)
            Log.i(TAG, "setAllCategories: ${newRecyclerView.visibility}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        // The layout comes from getLayout so subclasses can replace it.
        val v = inflater.inflate(getLayout(), container, false)
        linearLayoutManager = LinearLayoutManager(activity)
        // The toolbar id comes from the shared UI module's R class, not this module's.
        toolbar = v.findViewById(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        spinner = v.findViewById(R.id.spinner_nav_service)
        title = v.findViewById(R.id.title_service_catalog)
        title?.let { it.text = "Service Catalog".uppercase() }
        changeView = v.findViewById(R.id.actionView)
        searchIcon = v.findViewById(R.id.search_icon_sc)
        listSearch = v.findViewById(R.id.list_search_sc)
        linearLayout = v.findViewById(R.id.lL_workorder)
        rvTitle = v.findViewById(R.id.rv_title)
        recyclerView = v.findViewById(R.id.rv_workorder)
        textView = v.findViewById(R.id.tv_no_workorders)
        relativeLayout = v.findViewById(R.id.rl_workorder)
        progressBar = v.findViewById(R.id.pb_workorder)
        searchProgressBar = v.findViewById(R.id.search_progress_bar)
        swipeRefreshLayout = v.findViewById(R.id.sr_workorders)

        changeView?.let { mChangeView ->
            mChangeView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The icon shows the other mode, e.g. switching from grid to list sets the
                    // grid icon so the next tap leads back to grid.
                    if (isGridView)
                        changeView?.setBackgroundResource(R.drawable.ic_grid_on_24)
                    else
                        changeView?.setBackgroundResource(R.drawable.ic_list_24)

                    // Flipped before the rebuild so recyclerViewInit and setAdapter use the new
                    // mode.
                    isGridView = !isGridView
                    // Saved because setSpinnerAdapter reassigns the adapter; setSelection then
                    // restores the group the user was viewing.
                    currentPosition = spinner?.selectedItemPosition!!
                    setSpinnerAdapter()

                    spinner?.setSelection(currentPosition)
                }

            })
        }

        searchIcon?.let { mViewSearchIcon ->
            mViewSearchIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Only shows or hides the search field; filtering happens through the query
                    // listener below.
                    if (listSearch?.visibility == View.VISIBLE)
                        listSearch?.visibility = View.GONE
                    else
                        listSearch?.visibility = View.VISIBLE
                }
            })
        }

        // These are the internal ids of the AppCompat SearchView's close button and text field;
        // the !! throws if listSearch was not found in the layout.
        val closeButton = listSearch?.findViewById<ImageView>(R.id.search_close_btn)!!
        val searchEditText = listSearch?.findViewById<EditText>(R.id.search_src_text)!!
        // Clears both the field and the filter, then rebuilds the current selection without
        // filtering.
        closeButton.setOnClickListener {
            searchEditText.setText("")
            searchText = ""
            currentPosition = spinner?.selectedItemPosition!!
            setSpinnerAdapter()

            spinner?.setSelection(currentPosition)
        }

        listSearch?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every keystroke stores the text and rebuilds the selected groups, which fetches
            // their catalogs again. Returning false leaves the default SearchView handling in
            // place.
            override fun onQueryTextChange(newText: String): Boolean {
                searchProgressBar?.let { searchProgressBar!!.show() }
                searchText = newText
                currentPosition = spinner?.selectedItemPosition!!
                setSpinnerAdapter()

                spinner?.setSelection(currentPosition)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                searchProgressBar?.let { searchProgressBar!!.show() }
                searchText = query
                currentPosition = spinner?.selectedItemPosition!!
                setSpinnerAdapter()

                spinner?.setSelection(currentPosition)
                return false
            }

        })

        swipeRefreshLayout!!.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        swipeRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            // getCatalogViews only launches a coroutine, so the rebuild below uses the groups
            // already held. The refresh indicator is cleared straight away, not when loading ends.
            override fun onRefresh() {
                getCatalogViews()
                currentPosition = spinner?.selectedItemPosition!!
                setSpinnerAdapter()

                spinner?.setSelection(currentPosition)
                swipeRefreshLayout!!.isRefreshing = false
            }
        })
        Log.i("ServiceView", "onCreateView: ${catalogView?.id} ${catalogView?.name}")
        // Attaches whatever adapter exists now; getCatalogViews attaches it again once the groups
        // arrive.
        setSpinnerAdapter()
        return v
    }

    /**
     * Holds the spinner position across the adapter reassignment in each rebuild path.
     */
    private var currentPosition = 0

    /**
     * Fetches with first argument 1 and the group id, then applies searchText, e.g. "net" keeps
     * "Network Access" but drops "VPN Setup". The result goes to the views passed in, so
     * concurrent calls for different groups fill their own lists.
     */
    private fun getServiceCatalogs(selectedView: CatalogView, recyclerView: RecyclerView, emptyTextView: TextView, pageNo: Int = 1) {
        lifecycleScope.launch {
            searchProgressBar?.let { searchProgressBar!!.show() }
            progressBar?.let { progressBar!!.show() }

            serviceCatalogs = V2ViewList.getServiceCatalogLists(1, selectedView.id)

            val filteredResult = mutableListOf<ServiceCatalog>()
            if (searchText.isNotEmpty()) {
                serviceCatalogs?.forEach { workOrder ->
                    if (workOrder.name?.contains(searchText, true)!!) {
                        filteredResult.add(workOrder)
                    }
                }
                setAdapter(filteredResult, recyclerView, emptyTextView)
            } else {
                setAdapter(serviceCatalogs!!, recyclerView, emptyTextView)
            }
        }
    }

    /**
     * Does nothing once the fragment has no context. An empty list hides the RecyclerView and
     * shows that group's empty text; otherwise a new grid or list adapter is built from the
     * results.
     */
    private fun setAdapter(filteredResult: List<ServiceCatalog>, recyclerView: RecyclerView?, ntv: TextView) {
        context?.let {

            Log.i("ServiceView", "setAdapter: ${filteredResult.size}")
            if (filteredResult.isEmpty()) {
                recyclerView?.visibility = View.GONE
                ntv.visibility = View.VISIBLE
            } else {
                recyclerView?.visibility = View.VISIBLE
                textView?.visibility = View.GONE

                if (isGridView) {
                    gridAdapter = activity?.let { GridAdapter(filteredResult, it) }
                    recyclerView?.adapter = gridAdapter
                    // The span count 3 matches the three-column GridLayoutManager from
                    // recyclerViewInit.
                    recyclerView?.addItemDecoration(GridSpacingItemDecoration(3, 0, false))
                } else {
                    listAdapter = activity?.let { ListAdapter(filteredResult, it) }
                    recyclerView?.adapter = listAdapter
                }
            }

            // Hides both bars as soon as this group finishes, so with several groups loading the
            // first one to finish hides them.
            searchProgressBar?.let {
                searchProgressBar!!.hide()
            }
            progressBar?.let {
                progressBar!!.hide()
            }
        }
    }

    /**
     * Grid mode uses three columns on white; list mode uses a single column on a light grey
     * background. The shared manager fields keep only the most recently created manager.
     */
    fun recyclerViewInit(recyclerView: RecyclerView) {
        if (isGridView) {
            recyclerView.setBackgroundColor(Color.WHITE)

            gridLayoutManager = GridLayoutManager(activity, 3)
            recyclerView.layoutManager = gridLayoutManager
        } else {
            recyclerView.setBackgroundColor(Color.parseColor("#f6f8f9"))

            linearLayoutManager = LinearLayoutManager(activity)
            recyclerView.layoutManager = linearLayoutManager
        }

        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Resets paging state to the first page with the REFRESH load type.
     */
    private fun reInit() {
        loading = true
        isLastPage = false
        loadType = Constants.LoadTypes.REFRESH

        currentPage = 0
    }

    /**
     * Must return a layout that holds every id looked up in onCreateView, since some of those
     * views are dereferenced with !!.
     */
    open fun getLayout(): Int {
        return R.layout.fragment_service_catalog
    }

    companion object {
        private const val TAG = "ServiceCatalogFragment"
    }
}
