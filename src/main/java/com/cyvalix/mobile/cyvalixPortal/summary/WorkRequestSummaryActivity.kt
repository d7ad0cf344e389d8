/*
 * Hosts the work-request summary screen. It inflates the layout, logs a screen view and sets up
 * back navigation. It also binds the subject title to the view model's summary data and connects a
 * tab pager to a SummaryTabAdapter. The view model is built lazily by a factory that receives the
 * Navigator parcelled in the launching intent under KEY_NAVIGATOR, and its first read happens in
 * onCreate.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryTabAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.tabs.TabLayout

class WorkRequestSummaryActivity<T : BaseItem> : AppCompatActivity() {

    companion object {
        private const val TAG="SummaryActivity"

        const val KEY_NAVIGATOR = "NAVIGATOR"
    }

    lateinit var commentsList : CyvalixListView<CommentItem, CommentVH>

    /**
     * Resolved through this activity's ViewModelStore, so one instance survives configuration
     * changes and the factory runs only when none exists yet.
     */
    val summaryViewModel: SummaryViewModel<*> by lazy {
        ViewModelProvider(
            this.viewModelStore,
            SummaryViewModel.SummaryVMFactory(
                intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)
            )

        )[SummaryViewModel::class.java]
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.work_request_activity_summary)
        // Runs on every onCreate, so a recreated activity logs another screen view.
        updateAnalyticsTracker()

        // get reference to toolbar in order to set back arrow
        val topToolbar = findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)

        topToolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_24)
        topToolbar.setNavigationOnClickListener {
            // back button pressed
            onBackPressed()
        }
        val title = findViewById<TextView>(R.id.fwrdvTitle)
        // The observer is bound to this activity's lifecycle, so title updates stop once the
        // activity is destroyed.
        summaryViewModel.summaryData.observe(this, SubjectTitleObserver(title))

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navigator = intent.getParcelableExtra<Navigator<T>?>(KEY_NAVIGATOR)
        // With no Navigator extra the adapter stays null, and the pager shows no pages.
        var tabAdapter = navigator?.let { SummaryTabAdapter(supportFragmentManager, summaryViewModel, it) }

        val viewPager = findViewById<ViewPager>(R.id.fwrdvViewPager)
        viewPager.adapter = tabAdapter

        val tabLayout = findViewById<TabLayout>(R.id.fwrdvTabLayout)
        // setupWithViewPager takes the tab count and titles from the pager's adapter, so the
        // adapter must be set first.
        tabLayout.setupWithViewPager(findViewById(R.id.fwrdvViewPager))
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Both calls are skipped when the app has no default tracker.
     */
    private fun updateAnalyticsTracker() {
        val tracker = AppDelegate.getInstance().defaultTracker
        tracker?.setScreenName("WorkRequestSummaryActivity")
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

}
