/*
 * Shows one report's chart in the base class's web view, driven by date-filter state that this
 * fragment seeds from a ReportsList passed in its arguments. onActivityCreated reads the report
 * id, dates and operator, hands them to setPrefDateFilterOptions and calls updateView, and a swipe
 * refresh calls updateView again. getURLToLoad turns the current filter into start/end times, an
 * operator id and a period. constructURLForAnalytics then builds a JSON date filter, URL-encodes
 * it into a report URL, and encodes that whole URL as the serviceurl value of the web-view URL.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.ReportsList
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class ViewReportFragment : CommonDateFilterFragment() {
    var TAG: String? = javaClass.simpleName
    /**
     * Property initializers run when the fragment is constructed, so these URL pieces use the
     * preference values present at that moment.
     */
    protected var F_URL = "https://" + Cyvalix.getPreferenceHelper()?.domainURL + ".tenants.example/api/integ/loadWebView"
    protected var AUTH_TOKEN = "?authtoken=" + Cyvalix.getPreferenceHelper()?.authToken
    /**
     * Ends with "&serviceurl=" so the encoded report URL that constructURLForAnalytics returns
     * becomes that parameter's value.
     */
    private val BASE_URL = F_URL + AUTH_TOKEN + "&currentOrg=" + Cyvalix.getPreferenceHelper()?.orgName + "&serviceurl="
    private val AR_BASE_URL =  F_URL + "/" + Cyvalix.getPreferenceHelper()?.iAppType + "/mobilereport"
    var resourceId: Long = 0
    var dateOperator = 0
    var startDate: String? = null
    var endDate: String? = null
    override fun getChildViews(): View? {
        // Turns on the base class's do-not-show-aggregation flag, and no child view is supplied.
        setDoNotShowAggr(true)
        return null
    }

    override fun getAdditionalWebViewSettings() {
            val webView = getWebView()
            val params = webView.layoutParams
            val displayMetrics = resources.displayMetrics
            // Height follows screen width, so a display 1080 pixels wide gives a web view 1080
            // pixels tall.
            params.height = displayMetrics.widthPixels
            webView.layoutParams = params
    }

    private fun constructURLForAnalytics(resourceId: Long, startTime: Long, endTime: Long, operatorId: Int, period: Int): String {
        val fStartTime = startTime
        var fEndTime = ",$endTime"
        var openBracket = ""
        val timeFilter: String
        val timeZone = Cyvalix.getPreferenceHelper()?.orgTimeZone.toString()
        val currency = Cyvalix.getPreferenceHelper()?.orgCurrency.toString()
        // Without an end time the value is a single number instead of a range
        if (endTime == 0L) {
            fEndTime = ""
            timeFilter = ""
        } else {
            openBracket = "["
            timeFilter = "]"
        }
        val query = "?hidetabular=true&hidecharttypechanger=true&chartType=line&timezone=\"$timeZone\"&currency=\"$currency\"&reportId="
        var url = "$query$resourceId&period=$period&dateFilter="
        // With operatorId 20, start 100 and end 200 this gives
        // {"operatorId":20,"value":[100,200]}, and with end 0 it gives
        // {"operatorId":20,"value":100}.
        val builder = StringBuilder("")
        builder.append("{")
        builder.append(quotes("operatorId"))
        builder.append(":")
        builder.append(operatorId).append(",")
        builder.append(quotes("value"))
        builder.append(":").append(openBracket)
        builder.append(fStartTime)
        builder.append(fEndTime).append(timeFilter)
        builder.append("}")
        Log.d(TAG, "FINAL URL BEFORE ENCODING SENT = $AR_BASE_URL$url$builder")
        try {
            // If the encoding throws, the builder keeps the raw JSON and it is appended unencoded.
            val newUrl = URLEncoder.encode(builder.toString(), "utf-8")
            builder.setLength(0)
            builder.append(newUrl)
        } catch (ef: UnsupportedEncodingException) {
            ef.printStackTrace()
        }
        url = "$url$builder"
        url = AR_BASE_URL + url
        try {
            // The whole report URL, including the already encoded dateFilter, is encoded again
            // here, so the filter ends up encoded twice inside serviceurl.
            val finalString = URLEncoder.encode(url, "utf-8")
            url = finalString
        } catch (ef: UnsupportedEncodingException) {
            ef.printStackTrace()
        }
        return BASE_URL + url
    }

    private fun quotes(string: String): String {
        return "\"$string\""
    }

    override fun getURLToLoad(): String? {
        var startTime: Long
        var endTime: Long
        var dateOperatorIdTemp = getOptionSelected()
        // A date value of -1 means the stored from/to dates form a range; any other value is used
        // as the start and end stays 0, giving a single value.
        if (getDateValue() == -1) {
            startTime = DateFilterUtil.getDateWithStartTime(getPrefFromDate())
            endTime = DateFilterUtil.getDateWithEndTime(getPrefToDate())
        } else {
            startTime = getDateValue().toLong()
            endTime = 0
        }

        // A custom range replaces both the operator and the times chosen above.
        if (isCustomRange()) {
            dateOperatorIdTemp = getCustomOptionSelected(getTabId())
            startTime = DateFilterUtil.getDateWithStartTime(getPrefFromDate())
            endTime = DateFilterUtil.getDateWithEndTime(getPrefToDate())
        }

        var tempPeriod: Int = getPeriod()
        // -1 is replaced by the default period for the tab and the stored dates.
        if (getPeriod() == -1) {
            tempPeriod = getDefaultPeriodForTab(getTabId(), getPrefFromDate(), getPrefToDate())
        }

        // Tests the raw getPeriod(), not tempPeriod, so a default period from the line above is
        // not remapped.
        if ((getPeriod() == 0 || getPeriod() == 20) && getTabId() == 3) {
            // periods 0 and 20 on tab 3 fall back to period 10
            tempPeriod = 10
        }
        return constructURLForAnalytics(resourceId, startTime, endTime, dateOperatorIdTemp, tempPeriod)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When arguments exist, the parcelable under REPORT_OBJ must be present with a reportId,
        // or the !! throws.
        if (arguments != null) {
            val reportsList : ReportsList? = arguments!!.getParcelable(REPORT_OBJ)
            resourceId = reportsList?.reportId!!
            startDate = reportsList.startDate
            endDate = reportsList.endDate
            dateOperator = reportsList.dateOperatorId
        }
        // Trimming removes every leading and trailing character up to and including space, control
        // characters among them.
        startDate = startDate?.trim { it <= ' ' }
        endDate = endDate?.trim { it <= ' ' }
        setPrefDateFilterOptions(startDate, endDate, dateOperator)
        // The first load passes true and each swipe refresh passes false.
        updateView(true)
        getSwipeRefreshLayout()?.setOnRefreshListener { updateView(false) }
    }

    companion object {
        /**
         * Argument keys for the parcelable report objects.
         */
        val REPORT_OBJ = "reportObj"
        val REPORT_FOLDER_OBJ = "reportObjFolder"
    }
}
