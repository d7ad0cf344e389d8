/*
 * Shows a list of groups in a dialog and records which one the user picks. onCreateView reads the
 * current group and site ids from the arguments, sets up the list and a listener, then starts
 * getGroups. That coroutine parses the fetched JSON into groupsList and calls setAdapter, which
 * may narrow the list to one site and marks the current group as selected. The picked id and name
 * stay in the public fields groupId and groupName for other code to read.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.Groups
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.DialogGroupAdapter
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.interfaces.ItemListener
import com.google.gson.Gson

import kotlinx.coroutines.launch

class DialogGroupFragment : Fragment() {

    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var textView: TextView? = null
    var loaderManager: Void? = null
    var itemListener: ItemListener<Any>? = null
    var groupId: Long = -1
    var groupSiteId: Long = -1
    var groupName: String? = null
    var groupsList: List<Groups>? = mutableListOf()
    var siteBasedGroups: MutableList<Groups>? = null
    var selectedGroupPosition: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_frag_2, container, false)
        setHasOptionsMenu(true)

        // Both ids are read with getLong, which returns 0 for a missing key; 0 fails the "> 0"
        // checks in setAdapter, so it means no site filter and no preselection.
        groupId = arguments!!.getLong("groupId")
        groupSiteId = arguments!!.getLong("siteId")

        recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView
        progressBar = view.findViewById<View>(R.id.progressbar) as ProgressBar
        textView = view.findViewById<View>(R.id.textview) as TextView
        linearLayoutManager = LinearLayoutManager(activity)
        recyclerView!!.layoutManager = linearLayoutManager

        // The listener only updates groupId and groupName; items that are not Groups are ignored.
        itemListener = object : ItemListener<Any>{
            override fun onItemSelected(item: Any, position: Int, i: Int) {
                if(item is Groups){
                    groupId = item.groupId!!
                    groupName = item.name!!
                }
            }
        }

        // Fetched once the views exist: a fast answer can complete the fetch without suspending.
        getGroups()
        return view
    }

    private fun getGroups() {

        // lifecycleScope runs this on the main thread, so the progress bar and adapter can be
        // changed directly, and the work is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            progressBar?.visibility = View.VISIBLE

            val formList = FormList()
            val jsonArray = formList.getGroups()
            val gson = Gson()
            groupsList = gson.fromJson(jsonArray, Array<Groups>::class.java).toMutableList()

            setAdapter()

            progressBar?.visibility = View.GONE
        }

    }

    private fun setAdapter() {

        // siteBasedGroups is rebuilt only for a positive site id; otherwise it keeps its earlier
        // value, null at first.
        if(groupSiteId > 0){
            siteBasedGroups =  mutableListOf<Groups>()

            // Keep groups with site id -1 and groups of the selected site
            groupsList!!.indices.forEach {
                if(groupsList!![it].siteId == -1L){
                    siteBasedGroups!!.add(groupsList!![it])
                }
                else if(groupsList!![it].siteId == groupSiteId){
                    siteBasedGroups!!.add(groupsList!![it])
                }
            }

        }

        var adapter: DialogGroupAdapter? = null
        // An empty filtered list falls back to all groups: with site 5 and no groups of site 5 or
        // -1, every group is shown.
        adapter = if(siteBasedGroups != null && siteBasedGroups!!.size > 0){
            DialogGroupAdapter(siteBasedGroups!!, activity as Context, this)
        }
        else DialogGroupAdapter(groupsList!!, activity as Context, this)
        recyclerView!!.adapter = adapter

        if(groupId > 0){
            val shownGroups = if(siteBasedGroups != null && siteBasedGroups!!.size > 0) siteBasedGroups!! else groupsList!!
            // Searches the list the adapter shows: groupId 42 at index 3 gives position 3, and an
            // id not found gives -1, raised to 0, the first row.
            selectedGroupPosition = shownGroups.indexOfFirst { it.groupId == groupId }.coerceAtLeast(0)
            adapter.setSelectedPosition(selectedGroupPosition)
            adapter.notifyDataSetChanged()
        }

        adapter.setItemListener(itemListener)

    }

    /**
     * Searches the full groupsList, not the site-filtered one, so the index can differ from the
     * adapter position; a missing id or a null list gives 0.
     */
    fun getObjectPostition(groupId: Long): Int {
        if (groupsList != null) {
            for (i in 0 until groupsList!!.size) {
                if (groupsList!![i].groupId!! == groupId) {
                    return i
                }
            }
        }
        return 0
    }


}
