/*
 * Lets the user pick a date range on a tabbed pager and returns it to the caller as an activity
 * result. onCreate reads the incoming extras: the range, the selected tab and option, the date
 * value, the graph period and aggregation, and the card name. It builds the pager adapter from
 * these and opens the requested tab. When the save item is chosen, the current page (reached
 * through DateFilterInterface) supplies the range. That range is packed with the period, aggr and
 * cardName fields into a RESULT_OK intent before the screen closes. Results with request code 124
 * update period and aggr and push the new aggregation text to the current page.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.dashboard.adapters.DateFilterPagerAdapter
import com.cyvalix.mobile.cyvalixPortal.util.DateFilterInterface
import com.cyvalix.mobile.cyvalixPortal.util.GraphFilterUtil
import com.google.android.material.tabs.TabLayout

open class DateFilterActivity : AppCompatActivity() {
    private lateinit var mSectionsPagerAdapter: DateFilterPagerAdapter
    private lateinit var mViewPager: ViewPager
    private val TAG = javaClass.simpleName
    /**
     * Stays -1, like aggr, unless both graph extras arrive or a result updates it, yet it is
     * always written into the returned intent.
     */
    private var period = -1
    private var aggr = -1
    /**
     * Copied from the "hide_data_aggregation" extra and handed to the pager adapter, which
     * receives it only once at construction.
     */
    private var showAggr = false
    private var cardName: String? = null

    fun getPeriod(): Int {
        return period
    }

    fun setPeriod(period: Int) {
        this.period = period
    }

    fun getAggr(): Int {
        return aggr
    }

    fun setAggr(aggr: Int) {
        this.aggr = aggr
    }

    fun getShowAggr(): Boolean {
        return showAggr
    }

    fun setShowAggr(showAggr: Boolean) {
        this.showAggr = showAggr
    }

    fun getCardName(): String? {
        return cardName
    }

    fun setCardName(cardName: String?) {
        this.cardName = cardName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_date_picker)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_datepicker)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val titles = getTabTitles()

        // Defaults used when the range extras are absent: tab 0 opens the first (day) tab, and
        // optSel 22 and dateValue -1 go to the adapter unchanged.
        var fromDate = ""
        var toDate = ""
        var tabId = 0
        var optSel = 22
        var dateValue = -1
        // Both From and To must be present; otherwise the tab, option, date value and hide flag
        // keep their defaults even if they were supplied.
        if (intent.hasExtra("assetReading_From") && intent.hasExtra("assetReading_To")) {
            // toString() turns a missing string value into the text "null" rather than a Kotlin
            // null.
            fromDate = intent.getStringExtra("assetReading_From").toString()
            toDate = intent.getStringExtra("assetReading_To").toString()
            tabId = intent.getIntExtra("assetReading_tab", 0)
            optSel = intent.getIntExtra("assetReading_tab_option", 22)
            dateValue = intent.getIntExtra("date_value", -1)
            showAggr = intent.getBooleanExtra("hide_data_aggregation", false)
        }

        // Period and aggr are read only as a pair, so a lone period extra is ignored and both stay
        // -1.
        if (intent.hasExtra("assetReading_graph_period") && intent.hasExtra("assetReading_graph_aggr")) {
            period = intent.getIntExtra("assetReading_graph_period", 0)
            aggr = intent.getIntExtra("assetReading_graph_aggr", 3)
        }

        if (intent.hasExtra("CARD_NAME")) {
            cardName = intent.getStringExtra("CARD_NAME")
        }

        // The adapter gets the starting values once; later changes reach the pages only through
        // DateFilterInterface calls.
        mSectionsPagerAdapter = DateFilterPagerAdapter(supportFragmentManager, titles, fromDate, toDate, optSel, dateValue, showAggr)

        mViewPager = findViewById(R.id.datepicker_container)
        mViewPager.adapter = mSectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.datepicker_tab_layout)
        tabs.setupWithViewPager(mViewPager)
        tabs.tabMode = TabLayout.MODE_SCROLLABLE
        // Set after the adapter is attached, so tabId indexes the title order from getTabTitles.
        mViewPager.currentItem = tabId
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_date_picker, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.save_date_settings) {
            val position = mViewPager.currentItem
            // Asks the adapter for the page at the current position, and the cast requires every
            // page to implement DateFilterInterface.
            val fragment = mSectionsPagerAdapter!!.instantiateItem(mViewPager, position) as DateFilterInterface
            val fromDate = fragment.fromDate
            val toDate = fragment.toDate
            val dateValue = fragment.dateValue
            // If the page has no complete range, no result is set, but the screen still closes
            // below, so the caller sees whatever result was set before, or none.
            if (fromDate != null && toDate != null) {
                setActivityResult(fromDate, toDate, fragment.tabId, fragment.optionSelected, dateValue)
            }
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Uses the same keys onCreate reads, so the caller can pass this result straight back in on
     * the next launch; CARD_NAME is added only when one was received.
     */
    private fun setActivityResult(prefFromDate: String, prefToDate: String, tabId: Int, optionSelected: Int, dateValue: Int) {
        val intent = Intent()
        intent.putExtra("assetReading_From", prefFromDate)
        intent.putExtra("assetReading_To", prefToDate)
        intent.putExtra("assetReading_tab", tabId)
        intent.putExtra("assetReading_tab_option", optionSelected)
        intent.putExtra("date_value", dateValue)
        intent.putExtra("assetReading_graph_period", period)
        intent.putExtra("assetReading_graph_aggr", aggr)
        if (cardName != null) {
            intent.putExtra("CARD_NAME", cardName)
        }
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Tab order fixes tab indices: 0 day, 1 week, 2 month, 3 year, 4 quarter, 5 custom, matching
     * the "assetReading_tab" value.
     */
    fun getTabTitles(): ArrayList<String> {
        val tabTitles = ArrayList<String>()
        tabTitles.add(getString(R.string.day_tab_title))
        tabTitles.add(getString(R.string.week_tab_title))
        tabTitles.add(getString(R.string.month_tab_title))
        tabTitles.add(getString(R.string.year_tab_title))
        tabTitles.add(getString(R.string.quarter_tab_title))
        tabTitles.add(getString(R.string.custom_tab_title))
        return tabTitles
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 124 that end in RESULT_OK are handled; missing keys leave
        // period and aggr at their current values.
        if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            val bundle = data!!.extras as Bundle
            period = bundle.getInt("assetReading_graph_period", period!!)
            aggr = bundle.getInt("assetReading_graph_aggr", aggr!!)

            val position = mViewPager.currentItem
            val fragment = mSectionsPagerAdapter!!.instantiateItem(mViewPager, position) as DateFilterInterface
            // The label is built from the just-updated values, so the current page shows the same
            // period and aggr that setActivityResult will later return.
            val dataAggrTxt = GraphFilterUtil.getDataAggrText(this, period!!, aggr!!)
            fragment.setDataAggregation(dataAggrTxt, period!!, aggr!!)
        }
    }
}
