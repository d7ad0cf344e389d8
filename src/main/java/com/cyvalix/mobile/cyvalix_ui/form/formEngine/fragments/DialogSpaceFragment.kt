/*
 * Shows a searchable, pull-to-refresh list of spaces inside an AssetSpaceActivity and writes the
 * tapped space back into that activity's selection fields. Each load goes through getSpaces, which
 * fetches JSON from FormList on lifecycleScope, parses it with Gson and hands the rows to
 * setAdapter. setAdapter then either shows the empty-state text or builds a SpacesListAdapter. The
 * fragment must be created with the String constructor, because the params getter reads from the
 * arguments that constructor sets.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.fragments

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.ResSpace
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.AssetSpaceActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.SpacesListAdapter
import com.google.gson.Gson
import kotlinx.coroutines.launch

class DialogSpaceFragment() : Fragment() {

    // params travels in the arguments, so the fragment the system recreates after a rotation or
    // process death, through the no-argument constructor, has it too.
    constructor(params: String) : this() {
        arguments = Bundle().apply { putString("params", params) }
    }

    /**
     * requireArguments() throws if the fragment has no arguments, and the !! throws if "params" is
     * absent.
     */
    val params: String get() = requireArguments().getString("params")!!

    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var textView: TextView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var listSearch: SearchView? = null
    var spacesList: List<ResSpace> = ArrayList()
    var spacesListAdapter: SpacesListAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null

    companion object {
        private val TAG = "DialogSpaceFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerViewInit()
        getSpaces(params = params)

    }

    private fun recyclerViewInit() {
        recyclerView?.setBackgroundColor(Color.parseColor("#f6f8f9"))
        linearLayoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = linearLayoutManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain every id looked up below, because the search box and
        // swipe layout are later used with non-null casts or !!.
        val view = inflater.inflate(R.layout.list_space_asset, container, false)
        recyclerView = view.findViewById(R.id.rv_space_asset)
        progressBar = view.findViewById(R.id.pb_space_asset)
        textView = view.findViewById(R.id.tv_no_space_asset)
        swipeRefreshLayout = view.findViewById(R.id.sr_space_asset)
        listSearch = view.findViewById(R.id.list_search_lookUp)

        // These are the SearchView's own close-button and text-field ids; both casts throw if
        // listSearch was not found.
        val closeButton = listSearch?.findViewById<View>(R.id.search_close_btn) as ImageView
        val searchEditText = listSearch?.findViewById<EditText>(R.id.search_src_text)!!

        // Clearing the box reloads with the default empty search, so the full list comes back.
        closeButton.setOnClickListener {
            searchEditText.setText("")
            getSpaces(params = params)
        }
        listSearch?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // A non-empty query is cleared from the box but is still passed to getSpaces, so
                // the list stays filtered by the submitted text.
                if (query != "")
                    searchEditText.setText("")
                getSpaces(search = query, params = params)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }

        })
        recyclerViewInit()
        swipeRefreshLayout!!.setColorSchemeColors(resources.getColor(R.color.colorAccent))

        // getSpaces only launches a coroutine and returns, so the swipe spinner is hidden at once
        // and progressBar tracks the actual load.
        swipeRefreshLayout!!.setOnRefreshListener {
            recyclerViewInit()
            getSpaces(params = params)
            swipeRefreshLayout!!.isRefreshing = false
        }
        // Each new view triggers a fresh unfiltered load.
        getSpaces(params = params)
        return view
    }

    private fun getSpaces(search: String = "", params: String = "") {
        lifecycleScope.launch {
            progressBar?.visibility = View.VISIBLE
            // Runs inside lifecycleScope, so the request is cancelled if the fragment's lifecycle
            // ends before it returns.
            val jsArr = FormList().getSpace(-1L, search, params)
            // Null elements are kept here and dropped in setAdapter, so a reply like [null] is not
            // empty and produces an adapter with zero rows instead of the "No Spaces Found" text.
            val spacesArr =
                Gson().fromJson(jsArr, Array<ResSpace?>::class.java).toMutableList()
                setAdapter(spacesArr)
                progressBar?.visibility = View.GONE
        }
    }

    private fun setAdapter(spacesList: MutableList<ResSpace?>) {
        if (spacesList.isEmpty()) {
            recyclerView?.visibility = View.GONE
            textView?.visibility = View.VISIBLE
            textView?.text = "No Spaces Found"
        } else {
            recyclerView?.visibility = View.VISIBLE
            textView?.visibility = View.GONE

            // The host must be an AssetSpaceActivity with a non-null selectedId, or the casts and
            // !! throw.
            spacesListAdapter = SpacesListAdapter(
                spacesList.filterNotNull(),
                context as Activity,
                (activity as AssetSpaceActivity?)?.selectedId!!
            )
            recyclerView?.adapter = spacesListAdapter

            // A selected row writes its id, its name and "Space" to the activity. Deselecting
            // resets the id to -1 and the name to "" but leaves selectedType unchanged.
            spacesListAdapter!!.onItemClick = {
                if (it.isSelected == true) {
                    (activity as AssetSpaceActivity?)?.selectedId = it.id
                    (activity as AssetSpaceActivity?)?.selectedResource = it.name
                    (activity as AssetSpaceActivity?)?.selectedType = "Space"
                } else {
                    (activity as AssetSpaceActivity?)?.selectedId = -1
                    (activity as AssetSpaceActivity?)?.selectedResource = ""
                }

            }
        }
    }

}
