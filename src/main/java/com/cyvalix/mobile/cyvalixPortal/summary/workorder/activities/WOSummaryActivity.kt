/*
 * Shows a work order summary as tabbed pages and keeps the toolbar menu in step with the record
 * and with what the pages report. onCreate reads a Navigator from the intent and loads the summary
 * as LiveData. On each successful response the JSON is parsed for title, lock state, status, name
 * and id, and a tab adapter is built from them. Pages call back through the listener methods to
 * share task data, switch tabs or toggle the inventory removal menu items. Refresh restarts the
 * activity with the same intent, and activity results are passed to every attached fragment.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.TaskSection
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.summary.CommentItem
import com.cyvalix.mobile.cyvalixPortal.summary.CommentVH
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter.WOSummaryTabAdapter
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.data.WORelatedList
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOTaskFragment
import com.cyvalix.mobile.cyvalixPortal.util.getBoolean
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class WOSummaryActivity<T : BaseItem> : AppCompatActivity(), CyvalixWOSummaryListener {

    /**
     * Assigned in onCreate before it is observed; touching it before that assignment throws
     * because it is lateinit.
     */
    private lateinit var summaryData: LiveData<ResponseWrapper<BaseModule, Error>>
    /**
     * Stays null until a successful response or setAddTaskData fills it; the add-task and
     * remove-inventory paths unwrap it with !!, so they must not run before then.
     */
    private var woName: String?  = null
    private var woId: Long? = null
    private var isRecordLocked: Boolean = false
    /**
     * Compared against "Closed" and "Resolved"; either value blocks task addition.
     */
    private var status: String? = ""
    private val ADD_TASK_REQ = 12312
    lateinit var commentsList: CyvalixListView<CommentItem, CommentVH>
    private var addTaskMenu: MenuItem? = null
    private var removeInventoryMenu: MenuItem? = null
    private var cancelSelectMenu: MenuItem? = null
    private var removeAllSelectMenu: MenuItem? = null
    private var allowTaskAddition: Boolean = false
    /**
     * Starts empty and is replaced only by setAddTaskData; it is what the add-task action passes
     * on.
     */
    private var sectionList = listOf<TaskSection>()

    companion object {
        const val KEY_NAVIGATOR = "NAVIGATOR"
        private const val TAG = "WOSummaryActivity"
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The add-task item starts hidden and is shown only if the pager is on page index 1 and the
     * record is unlocked and not Closed or Resolved. For example, page 1, unlocked, status "Open"
     * shows it, while page 0 or status "Resolved" keeps it hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.task_menu, menu)
        addTaskMenu = menu.findItem(R.id.wo_add_task)
        addTaskMenu?.isVisible = false
        removeInventoryMenu = menu.findItem(R.id.inventory_remove)
        cancelSelectMenu = menu.findItem(R.id.cancelSelection)
        removeAllSelectMenu = menu.findItem(R.id.removeAllSelected)


        val viewPager = this.findViewById<ViewPager>(R.id.fwrdvViewPager)
        if (viewPager.currentItem == 1 && !isRecordLocked && status != "Closed" && status != "Resolved") {
            addTaskMenu?.isVisible = true
            allowTaskAddition = true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.wo_add_task) {
            val viewPager = findViewById<ViewPager>(R.id.fwrdvViewPager)
            // Assumes the pager's adapter is a WOSummaryTabAdapter whose page 1 is a
            // WOTaskFragment; any other setup makes these casts throw.
            val fragment = (viewPager.adapter as WOSummaryTabAdapter<*>).getItem(1) as WOTaskFragment
            fragment.callAddTaskActivity(woName!!, woId!!, sectionList)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Recreates the screen instead of reloading in place: it finishes, adds the flags to the same
     * intent and starts it again, so onCreate reads the flags and reopens the matching tab.
     */
    fun onRefresh(isFromTasks: Boolean = false, isFromCosts: Boolean = false) {
        finish()
        intent.putExtra("isFromTasks", isFromTasks)
        intent.putExtra("isFromCosts", isFromCosts)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so child views can be looked up before setContentView attaches
        // the layout.
        val view = LayoutInflater.from(this).inflate(R.layout.workorder_activity_summary, null)
        updateAnalyticsTracker()

        val toolbar = view.findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_24)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(toolbar)
        // Sets the start inset to the width used next to a navigation icon, which keeps the title
        // aligned with the back arrow.
        toolbar.setContentInsetsAbsolute(0, toolbar.contentInsetStartWithNavigation)
        toolbar.showOverflowMenu()
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val title = view.findViewById<TextView>(R.id.fwrdvTitle)
        val viewPager = view.findViewById<ViewPager>(com.cyvalix.mobile.facilioportal.tenant.R.id.fwrdvViewPager)
        val tabLayout = view.findViewById<TabLayout>(com.cyvalix.mobile.facilioportal.tenant.R.id.fwrdvTabLayout)

        setContentView(view)


        // Blocks until the summary data source is set, so it can be observed right below
        lifecycleScope.launch {
            runBlocking {
                val navigator = intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)
                // The source is keyed by the Navigator's view type module name and data id; a
                // missing Navigator extra makes the !! throw here.
                summaryData = navigator?.let {
                    WORelatedList.getWOVendorSummaryData(navigator.viewType.moduleName, navigator.data.id).asLiveData(lifecycleScope.coroutineContext)
                }!!
            }
        }
        // Only Success results are handled; any other wrapper type leaves the screen as it is.
        summaryData.observe(this, Observer {  responseWrapper ->
            if (responseWrapper is ResponseWrapper.Success) {
                // The body is a JSON string; the fields read are subject, isRecordLocked,
                // status.displayName and id.
                val response = JsonParser.parseString(responseWrapper.body.response)
                title.text = response.getString("subject")
                isRecordLocked = response.getBoolean("isRecordLocked")
                status = response.get("status").getString("displayName")
                woName = response.getString("subject")
                woId = response.getLong("id")
                // Uses the same rule as the menu check, but without the page condition; the result
                // is passed into the adapter.
                if (!isRecordLocked && status != "Closed" && status != "Resolved"){
                    allowTaskAddition = true
                }
                Log.i(TAG, "onCreate: $woName $woId")
                // The Navigator is read again; if it is absent the adapter is null and the pager
                // shows no pages.
                val adapter = when (val navigator = intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)) {
                    null -> null
                    else -> {
                        WOSummaryTabAdapter(
                            supportFragmentManager,
                            summaryData,
                            navigator,
                            this,
                            this,
                            woName!!,
                            woId!!,
                            allowTaskAddition
                        )
                    }
                }
                viewPager.adapter = adapter
                // ViewPager treats limits below 1 as 1, so one page on each side is still kept
                // alive.
                viewPager.offscreenPageLimit = 0
                tabLayout.setupWithViewPager(viewPager)
                // isFromCosts is checked first, so if both flags are true the costs page (index 2)
                // wins. With neither flag the pager stays on its first page.
                if (intent.extras != null) {
                    if (getIntent().getBooleanExtra("isFromCosts", false)) {
                        viewPager.currentItem = 2
                    }
                    else if (intent.getBooleanExtra("isFromTasks", false)) {
                        viewPager.currentItem = 1
                    }
                }
            }
        })
    }

    private fun updateAnalyticsTracker() {
        AppDelegate.getInstance().getDefaultTracker()?.let {
            it.setScreenName(TAG)
            it.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    /**
     * Called by a page through the listener; it overwrites the name and id taken from the
     * response.
     */
    override fun setAddTaskData(woName: String, woId: Long, sectionList: List<TaskSection>) {
        this.woName = woName
        this.woId = woId
        this.sectionList = sectionList
    }

    /**
     * Only events with viewType 3003 are handled; all others are ignored. A positive count shows
     * the remove item and wires it to confirmAndRemove for the current work order id, and zero
     * hides it again.
     */
    override fun onItemsSelected(viewType: Int, toRemove: Int, listener: CyvalixCostVHListener.ViewListener<*>) {
        if (viewType == 3003) {
            if (toRemove > 0) {
                removeInventoryMenu?.isVisible = true
                removeInventoryMenu?.setOnMenuItemClickListener {
                    listener.confirmAndRemove(woId!!)
                    true
                }
                // Rows are made selectable before showRemoveSelectionMenu runs, because that
                // method checks isRowsSelectable to decide on the cancel item.
                listener.setRowsSelectable(true)
                showRemoveSelectionMenu(true, listener)
            } else {
                removeInventoryMenu?.isVisible = false
                showRemoveSelectionMenu(false, listener)
                listener.setRowsSelectable(false)
            }
        }
    }

    /**
     * Switches page with a smooth scroll when a page asks for it.
     */
    override fun onNavigation(position: Int) {
        val viewPager = this.findViewById<ViewPager>(R.id.fwrdvViewPager)
        viewPager.setCurrentItem(position, true)
    }

    private fun showRemoveSelectionMenu(show: Boolean, adapterListener: CyvalixCostVHListener.ViewListener<*>) {
        removeAllSelectMenu?.isVisible = show
        cancelSelectMenu?.isVisible = show
        // Both items follow show, except that cancel stays hidden while the listener reports that
        // rows cannot be selected.
        if (show && !adapterListener.isRowsSelectable()) cancelSelectMenu?.isVisible = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every fragment the manager holds, whatever request code it
        // carries.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments)
            fragment.onActivityResult(requestCode, resultCode, data)
    }
}
