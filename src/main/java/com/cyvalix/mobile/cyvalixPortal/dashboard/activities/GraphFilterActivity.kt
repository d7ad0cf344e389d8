/*
 * Lets the user pick a graph period and, unless hidden, a data aggregation on a one- or two-tab
 * pager, and returns the choices when the screen is left. onCreate reads the starting period and
 * aggr extras and sets showAggr, which decides whether the aggregation tab exists. Only then does
 * it build the titles and the adapter. Every back press, including the toolbar arrow, reads
 * optionSelected from the pages via GraphFilterInterface and sets a RESULT_OK intent. The result
 * keys match those DateFilterActivity reads in its onActivityResult.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.dashboard.adapters.GraphFilterPagerAdapter
import com.cyvalix.mobile.cyvalixPortal.util.GraphFilterInterface
import com.google.android.material.tabs.TabLayout

class GraphFilterActivity : AppCompatActivity() {
    private lateinit var mSectionsPagerAdapter: GraphFilterPagerAdapter
    private val TAG = javaClass.simpleName
    private lateinit var mViewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private var showAggr = false

    fun getShowAggr(): Boolean {
        return showAggr
    }

    fun setShowAggr(showAggr: Boolean) {
        this.showAggr = showAggr
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_graph_filter)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_graphfilter)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Defaults used when the launching intent lacks either graph extra.
        var period = 0
        var aggr = 3
        var hasDataAggregationVal = false

        if (intent.hasExtra("assetReading_graph_period") && intent.hasExtra("assetReading_graph_aggr")) {
            period = intent.getIntExtra("assetReading_graph_period", 0)
            aggr = intent.getIntExtra("assetReading_graph_aggr", 3)
            // The hide flag and the "YearDA" check are read only when both graph extras are
            // present.
            showAggr = intent.getBooleanExtra("hide_data_aggregation", false)
            // Only the presence of "YearDA" matters; its value is never read.
            hasDataAggregationVal = intent.hasExtra("YearDA")
        }

        // Must run after showAggr is set, since that flag decides how many titles, and so how many
        // tabs, there are.
        val titles = getTabTitles()
        mSectionsPagerAdapter = GraphFilterPagerAdapter(supportFragmentManager, titles, period, aggr, hasDataAggregationVal)

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.graphfilter_container)
        mViewPager.adapter = mSectionsPagerAdapter
        tabLayout = findViewById(R.id.graphfilter_tab_layout)
        // With only the period tab shown, the tab strip scrolls and is centred instead of using
        // the default layout.
        if (showAggr) {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        }
        tabLayout.setupWithViewPager(mViewPager)
        mViewPager.currentItem = 0
    }

    private fun getTabTitles(): ArrayList<String> {
        val tabTitles = ArrayList<String>()
        tabTitles.add(resources.getString(R.string.graph_period_tab_title))
        if (!showAggr) {
            tabTitles.add(resources.getString(R.string.graph_aggregation_tab_title))
        }
        return tabTitles
    }

    /**
     * There is no cancel path: leaving always sets RESULT_OK with the pages' current selections.
     */
    override fun onBackPressed() {
        var period = (mSectionsPagerAdapter!!.instantiateItem(mViewPager, 0) as GraphFilterInterface).optionSelected
        // Stays -1 when the aggregation tab is hidden, because page 1 does not exist then.
        var aggr = -1
        if (!showAggr) {
            aggr = (mSectionsPagerAdapter!!.instantiateItem(mViewPager, 1) as GraphFilterInterface).optionSelected
        }
        setActivityResult(period, aggr)
        super.onBackPressed()
    }

    private fun setActivityResult(period: Int, aggr: Int) {
        val intent = Intent()
        intent.putExtra("assetReading_graph_period", period)
        intent.putExtra("assetReading_graph_aggr", aggr)
        setResult(Activity.RESULT_OK, intent)
    }
}
