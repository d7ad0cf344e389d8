/*
 * Base fragment that keeps a chart date range and shows a page from a subclass URL in a WebView.
 * It has arrows to step the range, a tappable date label that opens DateFilterActivity, and a
 * filter button that opens GraphFilterActivity. The range is held in prefFromDate and prefToDate,
 * together with tabId, optionSelected and dateValue. setNewPrefDates, setDatesForSelectedOptions
 * and setPrefDateFilterOptions change that state, and updateView then refreshes the label, the
 * next arrow and the page. Picker results come back through onActivityResult, which copies the
 * returned extras into the state before it calls updateView or loadURL.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.dashboard.activities.DateFilterActivity
import com.cyvalix.mobile.cyvalixPortal.dashboard.activities.GraphFilterActivity
import com.cyvalix.mobile.cyvalixPortal.util.GraphFilterUtil

abstract class CommonDateFilterFragment : Fragment() {

    private val TAG = this.javaClass.simpleName

    private var prevBtn: ImageView? = null
    private var nextBtn: ImageView? = null
    private var graphDates_tv: TextView? = null
    private var filterBtn: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var webView: WebView? = null
    private var prefFromDate: String? = null
    private var prefToDate: String? = null
    private var tabId: Int = 0
    /**
     * Starts on tab 0 with option 22, the same pair setDefaultPreference and the empty-start
     * branch of setPrefDateFilterOptions fall back to.
     */
    private var optionSelected: Int = 22
    /**
     * Stays -1 until a date picker result or operator 49, 50 or 51 in setPrefDateFilterOptions
     * sets it. It is the count used by the "last N" options and by the step size in
     * setNewPrefDates.
     */
    private var dateValue: Int = -1
    /**
     * period and aggr stay -1 until a picker result sets them. They are sent to both picker
     * activities and read back from their results.
     */
    private var period = -1
    var aggr = -1
    /**
     * Read only in onCreateView, so it must be set before the view is created to take effect.
     */
    private var doNotShowDateFilter: Boolean = false
    private var doNotShowAggr: Boolean = false
    /**
     * Set to true when an arrow steps the range, and back to false when the date picker returns a
     * result.
     */
    private var isCustomRange: Boolean = false
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Optional extra view, added inside the common layout when it is not null.
     */
    abstract fun getChildViews(): View?

    abstract fun getAdditionalWebViewSettings()

    /**
     * A null result makes loadURL do nothing, so the page stays as it was.
     */
    abstract fun getURLToLoad():String?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_common_date_filter, container, false)

        graphDates_tv = view.findViewById(R.id.graph_dates)
        graphDates_tv?.setOnClickListener { invokeDatePickerActivity() }

        prevBtn = view.findViewById(R.id.prevBtn) as ImageView
        nextBtn = view.findViewById(R.id.nextBtn) as ImageView
        filterBtn = view.findViewById(R.id.filterBtn) as ImageView
        progressBar = view.findViewById(R.id.pb_df) as ProgressBar
        progressBar?.setVisibility(View.GONE)


        prevBtn?.setOnClickListener { jumpDates(it) }
        nextBtn?.setOnClickListener { jumpDates(it) }
        filterBtn?.setOnClickListener { invokeGraphFilterActivity() }

        swipeRefreshLayout = view.findViewById(R.id.srl_webview) as SwipeRefreshLayout

        webView = view.findViewById(R.id.graph_webview)
        // Called after webView is assigned, so a subclass can reach it through getWebView() here.
        // The settings below are applied after it returns.
        getAdditionalWebViewSettings()
        webView?.getSettings()?.setLoadWithOverviewMode(true)
        webView?.getSettings()?.setUseWideViewPort(true)
        webView?.getSettings()?.setDefaultZoom(WebSettings.ZoomDensity.FAR)
        webView?.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        webView?.setScrollbarFadingEnabled(false)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is switched on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((inflater.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }


        val layout = view.findViewById(R.id.common_df_layout) as RelativeLayout
        getChildViews()?.let{ layout.addView(it) }

        if(doNotShowDateFilter){
            val dateFilterCard = view.findViewById(R.id.card_view_datefilter) as CardView
            dateFilterCard.visibility = View.GONE
        }
        return view

    }



    /**
     * Because the request is started on the host activity, its result reaches that activity first.
     * The activity has to pass it on to this fragment's onActivityResult for the period and aggr
     * change to take effect.
     */
    private fun invokeGraphFilterActivity() {
        var intent = Intent(context, GraphFilterActivity::class.java)
        intent.putExtra("assetReading_graph_period", period)
        intent.putExtra("assetReading_graph_aggr", aggr)
        intent.putExtra("hide_data_aggregation", doNotShowAggr)
        activity?.startActivityForResult(intent, GRAPH_FILTER_REQUEST_CODE)
    }

    override fun onResume() {
        super.onResume()
    }

    open fun setDoNotShowDateFilter(bool: Boolean){
        doNotShowDateFilter = bool
    }
    open fun setDoNotShowAggr(bool: Boolean) {
        doNotShowAggr = bool
    }



    /**
     * Re-enables the next arrow and tints it black on every call. It then disables the arrow and
     * greys it when either end of the range is later than yesterday, so no step can reach today or
     * beyond. Example: a today-to-today range disables it. Both dates must be set, or the !!
     * throws.
     */
    private fun enableDisableNextBtn(){
        val date = DateFilterUtil.getDateFromString(this.prefToDate!!)
        val fromDate = DateFilterUtil.getDateFromString(prefFromDate!!)
        val yesterday = DateFilterUtil.getDateFromString(DateFilterUtil.getYesterdaysDate())
        nextBtn?.setEnabled(true)
        if (nextBtn != null) nextBtn?.setColorFilter(context!!.resources.getColor(R.color.black))
        if (date!!.after(yesterday) || fromDate!!.after(yesterday)) {
            nextBtn?.setEnabled(false)
            if(nextBtn != null) nextBtn?.setColorFilter(context!!.getResources().getColor(R.color.avatar_grey))
        }
    }

    private fun jumpDates(view: View) {
        isCustomRange = true
        // Any view other than prevBtn counts as forward.
        val jumpDatesForward = if (view.id != R.id.prevBtn) true else false
        setNewPrefDates(jumpDatesForward)
        // updateView(false) keeps the shifted dates, because setDefaultPreference only fills them
        // in when prefFromDate is null.
        updateView(false)
    }

    private fun setNewPrefDates(jumpDatesForward: Boolean) {

        // A sign of +1 or -1 that every step size below is multiplied by.
        val denominator = if (jumpDatesForward) 1 else -1

        val currentFrom = DateFilterUtil.getDateFromString(prefFromDate!!)!!
        val currentTo = DateFilterUtil.getDateFromString(prefToDate!!)!!

        if (tabId == 0) {
            // By default the day tab moves one day and collapses the range to that single date.
            prefFromDate = DateFilterUtil.addDays(currentFrom, 1 * denominator)
            prefToDate = prefFromDate
            if (optionSelected == 49) {
                // Option 49 instead moves both ends by dateValue days. Example: with dateValue 7
                // and a backward step, both dates move 7 days earlier.
                prefFromDate = DateFilterUtil.addDays(currentFrom, dateValue * denominator)
                prefToDate = DateFilterUtil.addDays(currentTo, dateValue * denominator)
            }
        } else if (tabId == 1) {
            // With option 50, the week tab moves by the range length plus one, so the next block
            // is the same size. Example: if findNumDaysBetween gives 13, both ends move 14 days.
            // Otherwise the step is 7 days.
            val daysBetween = if (optionSelected == 50) DateFilterUtil.findNumDaysBetween(currentFrom, currentTo) + 1 else 7
            prefFromDate = DateFilterUtil.addDays(currentFrom, daysBetween * denominator)
            prefToDate = DateFilterUtil.addDays(currentTo, daysBetween * denominator)
        } else if (tabId == 2) {
            // Option 51 steps by dateValue months, and every other month option steps by one
            // month. The start and end pass different third arguments (1 and -1) to addMonths.
            val monthVal = if (optionSelected == 51) dateValue else 1
            prefFromDate = DateFilterUtil.addMonths(currentFrom, monthVal * denominator, 1)
            prefToDate = DateFilterUtil.addMonths(currentTo, monthVal * denominator, -1)
        } else if (tabId == 3) {
            prefFromDate = DateFilterUtil.addYears(currentFrom, 1 * denominator)
            prefToDate = DateFilterUtil.addYears(currentTo, 1 * denominator)
        } else if (tabId == 4) {
            // The quarter tab steps by three months, with the same start and end arguments as the
            // month tab.
            prefFromDate = DateFilterUtil.addMonths(currentFrom, 3 * denominator, 1)
            prefToDate = DateFilterUtil.addMonths(currentTo, 3 * denominator, -1)
        } else if (tabId == 5) {
            val daysBetween = DateFilterUtil.findNumDaysBetween(currentFrom, currentTo)
            // The custom tab shifts by its own length plus one day, so the range lands on the
            // adjacent block of equal size. A tabId outside 0 to 5 leaves the dates unchanged.
            prefFromDate = DateFilterUtil.addDays(currentFrom, (daysBetween + 1) * denominator)
            prefToDate = DateFilterUtil.addDays(currentTo, (daysBetween + 1) * denominator)
        }

    }

     /**
      * Passing true rebuilds the dates from tabId and optionSelected relative to today. Passing
      * false keeps the current dates and only defaults them when unset. Either way the label, the
      * next arrow and the page are refreshed in that order.
      */
     fun updateView(fromDB: Boolean) {
        if (fromDB)
            populatePrefDateFilterOptions()
        else
            setDefaultPreference()
        val dateStr = getPrefDates()
        Log.d(TAG, "Updating view with new dates " + dateStr)
        graphDates_tv?.setText(dateStr)
        enableDisableNextBtn()
        loadURL()
    }

    private fun setDefaultPreference() {
        // Only fills in a range when none exists, and resets the tab and option to match a single
        // today date.
        if (prefFromDate == null) {
            prefFromDate = DateFilterUtil.getTodaysDate()
            prefToDate = prefFromDate
            tabId = 0
            optionSelected = 22
        }
    }

     fun loadURL() {
        val url = getURLToLoad()
        if (url != null) {
            // Stops a pull-to-refresh spinner before showing the progress bar. The WebViewClient
            // in loadUrl hides the bar again when the page finishes.
            if (swipeRefreshLayout?.isRefreshing == true) swipeRefreshLayout?.setRefreshing(false)
            progressBar?.setVisibility(View.VISIBLE)
            loadUrl(url)

        }
    }

    private fun invokeDatePickerActivity() {
        var intent = Intent(context, DateFilterActivity::class.java)
        intent.putExtra("assetReading_From", prefFromDate)
        intent.putExtra("assetReading_To", prefToDate)
        intent.putExtra("assetReading_tab", tabId)
        intent.putExtra("assetReading_tab_option", optionSelected)
        intent.putExtra("date_value", dateValue)
        intent.putExtra("assetReading_graph_period", period)
        intent.putExtra("assetReading_graph_aggr", aggr)
        intent.putExtra("hide_data_aggregation", doNotShowAggr)

        activity?.startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            isCustomRange = false
            var prefs = data?.getExtras()
            prefFromDate = prefs?.getString("assetReading_From", prefFromDate)
            prefToDate = prefs?.getString("assetReading_To", prefToDate)
            tabId = prefs!!.getInt("assetReading_tab", tabId)
            optionSelected = prefs!!.getInt("assetReading_tab_option", optionSelected)
            dateValue = prefs!!.getInt("date_value", dateValue)
            period = prefs!!.getInt("assetReading_graph_period", period)
            aggr = prefs!!.getInt("assetReading_graph_aggr", aggr)

            if(prefFromDate.isNullOrEmpty()){
                setDatesForSelectedOptions(tabId, optionSelected, dateValue)
            }

            updateView(false)
        } else if (requestCode == GRAPH_FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            var prefs = data?.getExtras()
            period = prefs!!.getInt("assetReading_graph_period", period)
            aggr = prefs!!.getInt("assetReading_graph_aggr", aggr)
            loadURL()
        }
    }

    private fun populatePrefDateFilterOptions() {
        var optSel = optionSelected
        val tabId = tabId
        optionSelected = optSel
        setDatesForSelectedOptions(tabId, optionSelected,  dateValue)
    }

    fun loadUrl(url: String) {
        // When offline, shows a toast and clears both loading indicators, and loads nothing.
        if (!Cyvalix.isOnline()) {
            Toast.makeText(activity, "No Network Available", Toast.LENGTH_SHORT).show()
            progressBar?.setVisibility(View.GONE)
            if (swipeRefreshLayout?.isRefreshing == true) swipeRefreshLayout?.setRefreshing(false)
            return
        }
        webView?.getSettings()?.setJavaScriptEnabled(true)
        webView?.getSettings()?.setAllowContentAccess(true)
        webView?.getSettings()?.setDomStorageEnabled(true)
        // A new client is installed on each load. Its only added behaviour is hiding the progress
        // bar on onPageFinished.
        webView?.setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                progressBar?.setVisibility(View.GONE)
            }

            override fun onPageStarted(webView: WebView, url: String, icon: Bitmap?) {
                super.onPageStarted(webView, url, icon)
            }

        })

        Log.d(TAG, "WebViewURL = " + webView + " " + url)

        webView?.getSettings()?.setLoadsImagesAutomatically(true)

        webView?.setWebChromeClient(WebChromeClient())
        // Before the real load, the view goes to a blank page and its cache and history are
        // cleared. All cookies are then removed through the process-wide CookieManager, which
        // affects every WebView in the app.
        webView?.loadUrl("about:blank")
        webView?.clearCache(true)
        webView?.clearHistory()
        CookieManager.getInstance().removeAllCookie()
        webView?.loadUrl(url)
    }


    /**
     * Builds the label text. The month tab, except option 51, shows a month name with year, and
     * the year tab shows only the year; both need prefFromDate to be set. Any other case shows one
     * date when both ends match, ignoring case, or "from - to". It fills in today first when no
     * start is set.
     */
    open fun getPrefDates(): String? {
        if (this.tabId == 2 && this.optionSelected != 51) {
            return DateFilterUtil.getMonthNameWithYear(DateFilterUtil.getDateFromString(this.prefFromDate!!))
        } else if (this.tabId == 3) {
            return DateFilterUtil.getYear(DateFilterUtil.getDateFromString(this.prefFromDate!!))
        } else {
            if (prefFromDate == null) {
                prefFromDate = DateFilterUtil.getTodaysDate()
                prefToDate = prefFromDate
            }

            return if (prefFromDate.equals(prefToDate, true)) prefFromDate else prefFromDate + " - " + prefToDate
        }
    }



    /**
     * Works out the range from the tab, the option and today's date. An option not listed under
     * tabs 0, 1 or 2, or an unknown tab, leaves both dates null. On tabs 3 and 4 every option
     * other than 44 or 68 falls through to last year or last quarter. Example: tab 1 with option
     * 30 gives last week's start and end.
     */
    private fun setDatesForSelectedOptions(tabId: Int, optSel: Int, dateValue: Int) {
        var fromDate: String? = null
        var toDate: String? = null
        if (tabId == 0) {
            if (optSel == 22) {
                fromDate = DateFilterUtil.getTodaysDate()
                toDate = DateFilterUtil.getTodaysDate()
            } else if (optSel == 25) {
                fromDate = DateFilterUtil.getYesterdaysDate()
                toDate = DateFilterUtil.getYesterdaysDate()
            }else if (optSel == 49) {
                fromDate = DateFilterUtil.getLastNDayStartDate(dateValue)
                toDate = DateFilterUtil.getTodaysDate()
            }
        } else if (tabId == 1) {
            if (optSel == 31) {
                fromDate = DateFilterUtil.getThisWeekStartDate()
                toDate = DateFilterUtil.getThisWeekEndDate()
            } else if (optSel == 30) {
                fromDate = DateFilterUtil.getLastWeekStartDate()
                toDate = DateFilterUtil.getLastWeekEndDate()
            } else if (optSel == 50) {
                fromDate = DateFilterUtil.getLastNthWeekStartDate(dateValue)
                toDate = DateFilterUtil.getThisWeekEndDate()
            }
        } else if (tabId == 2) {
            if (optSel == 28) {
                fromDate = DateFilterUtil.getThisMonthStartDate()
                toDate = DateFilterUtil.getThisMonthEndDate()
            } else if (optSel == 27) {
                fromDate = DateFilterUtil.getLastMonthStartDate()
                toDate = DateFilterUtil.getLastMonthEndDate()
            }  else if (optSel == 51) {
                fromDate = DateFilterUtil.getLastNthMonthStartDate(dateValue)
                toDate = DateFilterUtil.getThisMonthEndDate()
            } else if(optSel == 66){
                fromDate = DateFilterUtil.getThisMonthStartDate()
                toDate = DateFilterUtil.getYesterdaysDate()
            }

        } else if (tabId == 3) {
            if (optSel == 44) {
                fromDate = DateFilterUtil.getThisYearStartDate()
                toDate = DateFilterUtil.getThisYearEndDate()
            } else {
                fromDate = DateFilterUtil.getLastYearStartDate()
                toDate = DateFilterUtil.getLastYearEndDate()
            }
        } else if (tabId == 4) {
            if (optSel == 68) {
                fromDate = DateFilterUtil.getThisQuarterStartDate()
                toDate = DateFilterUtil.getThisQuarterEndDate()
            } else {
                fromDate = DateFilterUtil.getLastQuarterStartDate()
                toDate = DateFilterUtil.getLastQuarterEndDate()
            }
        } else if (tabId == 5) {
            // Custom range keeps its current dates
            return
        }
        prefFromDate = fromDate
        prefToDate = toDate
    }

    /**
     * Applies a filter given as an operator id and start/end strings. optionSelected is always set
     * to operatorId, and the tab is derived from the id. A non-empty startDate must be numeric,
     * because it is also parsed with toLong.
     */
    fun setPrefDateFilterOptions(startDate: String?, endDate: String?, operatorId: Int) {
        optionSelected = operatorId
        if(operatorId != 66 && ((operatorId in 62..67) || operatorId == 20)){
            // Start and end are given as epoch milliseconds
            if (startDate != null && endDate != null && startDate.isNotEmpty()  && endDate.isNotEmpty()) {
                val s = startDate.toLong()
                val e = endDate.toLong()
                prefFromDate = DateFilterUtil.getDateStringFromTimeMs(s)
                prefToDate = DateFilterUtil.getDateStringFromTimeMs(e)
            }
        }
        else if(operatorId == 49 || operatorId == 50 || operatorId == 51){
            // For these operators startDate holds the count N, not a date, and endDate is ignored.
            dateValue = startDate!!.toInt()
        }
        if(!TextUtils.isEmpty(startDate))
            tabId = getTabIdBasedOnOperatorId(operatorId, startDate!!.toLong())
        else{
            // An empty start falls back to today on the day tab with option 22.
            prefFromDate = DateFilterUtil.getTodaysDate()
            prefToDate = prefFromDate
            tabId = 0
            optionSelected = 22
        }
    }

    // Tabs: 0 day, 1 week, 2 month, 3 year, 4 quarter, 5 custom range
    private fun getTabIdBasedOnOperatorId(operatorId: Int, startDate: Long): Int {
        // Every custom operator (20 and 62 to 67, except 66) maps to tab 5. Unknown ids fall back
        // to tab 0. startDate is not used.
        when (operatorId) {
            22, 25, 49 -> return 0
            30, 31, 50 -> return 1
            27, 28, 51, 66 -> return 2
            44, 45 -> return 3

            68, 69 -> return 4

            20, 62, 63, 64, 65, 67 -> return 5
            else -> return 0
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onDetach() {
        super.onDetach()
    }

    open fun getPeriod(): Int {
        return period
    }

    /**
     * Throws if called before onCreateView has assigned the WebView.
     */
    open fun getWebView(): WebView {
        return webView!!
    }

    open fun isCustomRange(): Boolean {
        return isCustomRange
    }

    open fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return swipeRefreshLayout
    }

    open fun getTabId(): Int {
        return tabId
    }

    open fun getOptionSelected(): Int {
        return optionSelected
    }

    /**
     * prefFromDate and prefToDate throw here if no range has been set yet.
     */
    open fun getPrefFromDate(): String {
        return prefFromDate!!
    }

    open fun getPrefToDate(): String {
        return prefToDate!!
    }

    open fun getDateValue(): Int {
        return dateValue
    }
    companion object {

        private const val REQUEST_CODE = 123
        const val GRAPH_FILTER_REQUEST_CODE = 124



        /**
         * Gives the default graph period for a tab: 12 for tabs 1 and 2, 10 for tab 3, and 0 for
         * any other tab except 5. Tab 5 derives it from the day difference of the range through
         * GraphFilterUtil, so both dates must be non-null there.
         */
        fun getDefaultPeriodForTab(tabId: Int, prefFromDate: String?, prefToDate: String?): Int {
            var period = 0
            when (tabId) {
                1, 2 -> period = 12
                3 -> period = 10
                5 -> {
                    val fDate = DateFilterUtil.getDateFromString(prefFromDate!!)
                    val tDate = DateFilterUtil.getDateFromString(prefToDate!!)
                    val diff = DateFilterUtil.getDifferenceDays(fDate!!, tDate!!)
                    period = GraphFilterUtil.getPeriodBasedOnRange(diff)
                }
            }
            return period
        }

        /**
         * Maps a tab to its custom operator id, from 62 to 67, and falls back to 20 for tab 5 or
         * any other value. getTabIdBasedOnOperatorId maps every id returned here back to tab 5.
         */
        fun getCustomOptionSelected(tabId: Int): Int {
            var optionSelected = 20
            when (tabId) {
                0 -> optionSelected = 62
                1 -> optionSelected = 63
                2 -> optionSelected = 64
                3 -> optionSelected = 65
                4 -> optionSelected = 67
            }

            return optionSelected

        }
    }


}
