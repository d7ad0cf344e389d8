/*
 * Shows a searchable, pull-to-refresh list of assets inside an AssetSpaceActivity and writes the
 * user's pick back to that activity. Every load goes through getAssets, which fetches a JSON array
 * in the lifecycle coroutine scope, parses it with Gson and passes it to setAdapter, which shows
 * either the empty-state text or a fresh AssetsListAdapter. Search submit, the close button and
 * swipe-to-refresh all reload through this path.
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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.ResAssets
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.AssetSpaceActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.AssetsListAdapter
import com.google.gson.Gson
import kotlinx.coroutines.launch

class DialogAssetFragment() : Fragment() {

    // params travels in the arguments, so the fragment the system recreates after a rotation or
    // process death, through the no-argument constructor, has it too.
    constructor(params: String) : this() {
        arguments = Bundle().apply { putString("params", params) }
    }

    /**
     * Throws if the fragment has no arguments or no "params" key, so it must be built through the
     * String constructor.
     */
    val params: String get() = requireArguments().getString("params")!!

    //region Fields
    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var textView: TextView? = null
    private var listSearch: SearchView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var assetsList: MutableList<ResAssets> = mutableListOf()
    var assetsListAdapter: AssetsListAdapter? = null
    //endregion

    //region Companion
    companion object {
        private const val TAG = "DialogAssetFragment"
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // recyclerView is still null here, so only the layout manager is built; the call in
        // onCreateView attaches it.
        recyclerViewInit()
        getAssets(params = params)
    }

    private fun recyclerViewInit() {
        recyclerView?.setBackgroundColor(Color.parseColor("#f6f8f9"))
        linearLayoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = linearLayoutManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.list_space_asset, container, false)
        recyclerView = view.findViewById(R.id.rv_space_asset)
        progressBar = view.findViewById(R.id.pb_space_asset)
        textView = view.findViewById(R.id.tv_no_space_asset)
        swipeRefreshLayout = view.findViewById(R.id.sr_space_asset)
        listSearch = view.findViewById(R.id.list_search_lookUp)

        // Both lookups reach into the SearchView's own layout by platform ids; the cast and !!
        // throw if list_search_lookUp is absent.
        val closeButton = listSearch?.findViewById<ImageView>(R.id.search_close_btn) as ImageView
        val queryTextView: EditText = listSearch?.findViewById<EditText>(R.id.search_src_text)!!

        // Clearing the field and reloading with no search brings back the full list.
        closeButton.setOnClickListener {
            queryTextView.setText("")
            getAssets(params = params)
        }

        listSearch?.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            // An empty submit loads nothing; returning false in both branches lets the SearchView
            // still run its default submit handling.
            override fun onQueryTextSubmit(query: String): Boolean {
                return if (query != ""){
                    getAssets(query, params)
                    false
                }else{
                    false
                }
            }

            // Typing never filters; the list only changes on submit.
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }

        })

        recyclerViewInit()

        swipeRefreshLayout!!.setColorSchemeColors(resources.getColor(R.color.colorAccent))

        swipeRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                queryTextView.setText("")

                getAssets(params = params)

                // Switched off at once, before the launched load finishes, so the progress bar is
                // what shows the load.
                swipeRefreshLayout!!.isRefreshing = false
            }
        })

        // Runs on every view creation, so a rebuilt view reloads the unfiltered list.
        getAssets(params = params)
        return view
    }

    private fun getAssets(search: String = "", params: String = "") {
        lifecycleScope.launch {
            progressBar?.isVisible = true
            val assetsResText = FormList().getAssets(-1L, search, params)

            // Parses the response as a top-level JSON array; an empty array leads to the "No
            // Assets Found" branch.
            val assets = Gson().fromJson(assetsResText, Array<ResAssets>::class.java).toMutableList()

            setAdapter(assets)
            progressBar?.isVisible = false

        }
    }

    private fun setAdapter(assetsList: MutableList<ResAssets>) {
        if (assetsList.isEmpty()) {
            recyclerView?.isVisible = false
            textView?.isVisible = true
            textView?.text = "No Assets Found"
        } else {
            recyclerView?.isVisible = true
            textView?.isVisible = false
            // A new adapter replaces the old one on each load, so earlier results are dropped. The
            // host must be an AssetSpaceActivity with a non-null selectedId, or this throws.
            assetsListAdapter =
                AssetsListAdapter(assetsList, context as Activity, (activity as AssetSpaceActivity?)?.selectedId!!)
            recyclerView?.adapter = assetsListAdapter

            // A selected item writes its id, name and the type "Asset" into the host; deselecting
            // resets the id to -1L and the name to "" but leaves selectedType as it was.
            assetsListAdapter!!.onItemClick = {
                if(it.isSelected == true){
                    (activity as AssetSpaceActivity?)?.selectedId = it.id
                    (activity as AssetSpaceActivity?)?.selectedResource = it.name
                    (activity as AssetSpaceActivity?)?.selectedType = "Asset"
                }else {
                    (activity as AssetSpaceActivity?)?.selectedId = -1L
                    (activity as AssetSpaceActivity?)?.selectedResource = ""
                }
            }
        }
    }

}
