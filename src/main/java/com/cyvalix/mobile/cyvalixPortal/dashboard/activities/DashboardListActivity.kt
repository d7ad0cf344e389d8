/*
 * Shows dashboards grouped by folder in an expandable list built from folders passed in the
 * launching intent, and returns the dashboard the user taps to the caller. The companion keys
 * split into inputs read in onCreate (SELECTED_VIEW_NAME, DASHBOARDS) and result extras written on
 * a child click. The caller gets RESULT_OK along with the chosen dashboard. Closing through the
 * toolbar goes through onBackPressed without calling setResult, so the caller receives no result
 * data.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ExpandableListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvalix.mobile.cyvalixCore.model.Dashboard
import com.cyvalix.mobile.cyvalixCore.model.DashboardFolder
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.dashboard.adapters.DashboardListAdapter

class DashboardListActivity : AppCompatActivity() {

    var tv_noData: TextView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var expandableListView: ExpandableListView? = null
    var adapter: DashboardListAdapter? = null
    var progressBar: ProgressBar? = null
    var moduleName: String? = null
    var viewName: String? = ""

    companion object {
        const val SELECTED_VIEW_NAME = "selected_view_name"
        val SELECTED_DISPLAY_NAME = "selected_display_name"
        val SELECTED_LINK_NAME = "selected_link_name"
        val SELECTED_DASHBOARD = "selected_dashboard"
        val DASHBOARDS : String = "dashboard_folders"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dashboard_list_layout)
        tv_noData = findViewById(R.id.woGrp_nodata_tv)
        progressBar = findViewById(R.id.woGrp_pb)
        val toolbar: Toolbar = findViewById(R.id.woGrp_toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // viewName keeps its empty-string default unless the caller supplies this extra, and it is
        // handed to the adapter below.
        if (intent.hasExtra(SELECTED_VIEW_NAME)) {
            viewName = intent.getStringExtra(SELECTED_VIEW_NAME)
        }

        expandableListView = findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.expandableListView)
        supportActionBar!!.title = "Dashboards"


        // Without the DASHBOARDS extra this list stays empty and the screen shows no groups.
        var dashboardFolderList= listOf<DashboardFolder>()
        if (intent.hasExtra(DASHBOARDS)) {
            dashboardFolderList = intent.getParcelableArrayListExtra<DashboardFolder>(DASHBOARDS)!!.toList()
        }

        // Children are looked up by folder name, so two folders with the same name share one
        // entry. For two folders both named A, the map keeps only the second folder's dashboards.
        val itemsMap =  hashMapOf<String,List<Dashboard>>()
        for (folder in dashboardFolderList){
            itemsMap.put(folder.name!!,folder.dashboards!!)
        }

        adapter = DashboardListAdapter(
            this, dashboardFolderList, itemsMap,viewName!!)
        expandableListView?.setAdapter(adapter)


        expandableListView?.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val dashboard = adapter!!.getChild(groupPosition,childPosition) as Dashboard
            // This local intent shadows the activity's own intent property and only carries the
            // result extras.
            var intent = Intent()
            intent.putExtra(SELECTED_DASHBOARD,dashboard)
            intent.putExtra(SELECTED_DISPLAY_NAME,dashboard.dashboardName)
            intent.putExtra(SELECTED_LINK_NAME,dashboard.linkName)
            setResult(Activity.RESULT_OK,intent)
            finish()
            // Returning false reports the click as not handled to ExpandableListView, though the
            // activity is already finishing.
            return@setOnChildClickListener false
        }

    }


}
