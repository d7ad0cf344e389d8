/*
 * Shows the week tab of a date filter, with five radio options: this week, last week, and the last
 * 2, 4 or 8 weeks. Each option is labelled with a year-less date range from DateFilterUtil, and
 * the tab answers DateFilterInterface queries for whichever option is checked. A choice is saved
 * and restored as an option code (31 for this week, 30 for last week, 50 for multi-week) plus a
 * date value (2, 4 or 8), and a restored choice appears only when setSelectedOptionOnUI runs. The
 * tab also shows a data-aggregation summary and opens GraphFilterActivity with its current period
 * and aggregation.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.dashboard.activities.GraphFilterActivity
import com.cyvalix.mobile.cyvalixPortal.util.DateFilterInterface
import com.cyvalix.mobile.cyvalixPortal.util.GraphFilterUtil

class WeekTabFragment : Fragment(), DateFilterInterface {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance() : WeekTabFragment {
            return WeekTabFragment()
        }
    }

    var rdBtnGrp: RadioGroup? = null
    var rdBtn_This_Week: RadioButton? = null
    var rdBtn_Last_Week: RadioButton? = null
    var rdBtn_Last_2_Week: RadioButton? = null
    private var rdBtn_Last_4_Week: RadioButton? = null
    private var rdBtn_Last_8_Week: RadioButton? = null
    private var thisWeekEndDate : String? = null
    var thisWeekStartDate : String? = null
    var lastWeekEndDate : String? = null
    private var lastWeekStartDate : String? = null
    private var last2WeekStartDate : String? = null
    private var last4WeekStartDate : String? = null
    private var last8WeekStartDate : String? = null
    private var endDate : String? = null
    var dateSelected: String? = null
    /**
     * Defaults to 31 so this week is checked when nothing was restored; other valid values are 30,
     * 2, 4 and 8.
     */
    var rdSelected: Int = 31
    /**
     * -1 means unset; onViewCreated replaces it with 12 unless the host intent supplies a period.
     */
    var period: Int = -1
    var aggr: Int = -1
    var dataAggView: TextView? = null
    var showAggr: Boolean = false
    private var dateValue = -1
    
    /**
     * Identifies this tab as tab 1 to the DateFilterInterface caller.
     */
    override fun getTabId() = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_week_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rdBtnGrp = view.findViewById(R.id.week_rdbtnGrp)
        rdBtn_This_Week = view.findViewById(R.id.rdbtn_this_week)
        rdBtn_Last_Week = view.findViewById(R.id.rdbtn_last_week)
        rdBtn_Last_2_Week = view.findViewById(R.id.rdbtn_last_2_week)
        rdBtn_Last_4_Week = view.findViewById(R.id.rdbtn_last_4_week)
        rdBtn_Last_8_Week = view.findViewById(R.id.rdbtn_last_8_week)
        thisWeekStartDate = DateFilterUtil.getThisWeekStartDate()
        thisWeekEndDate = DateFilterUtil.getThisWeekEndDate()
        lastWeekStartDate = DateFilterUtil.getLastWeekStartDate()
        lastWeekEndDate = DateFilterUtil.getLastWeekEndDate()
        last2WeekStartDate = DateFilterUtil.getLastNthWeekStartDate(2)
        last4WeekStartDate = DateFilterUtil.getLastNthWeekStartDate(4)
        last8WeekStartDate = DateFilterUtil.getLastNthWeekStartDate(8)
        // Multi-week ranges run from N weeks back through the end of the current week, so all
        // three labels share this end date.
        endDate = DateFilterUtil.getThisWeekEndDate()
        val endDate = endDate
        // The non-null assertion throws if the end date cannot be reformatted.
        val endDateUpdated = DateFilterUtil.removeYearInFormat(endDate)!!
        rdBtn_This_Week?.text =
            getString(R.string.graph_this_week) + "\n" + DateFilterUtil.removeYearInFormat(thisWeekStartDate) + " - " + DateFilterUtil.removeYearInFormat(thisWeekEndDate)
        rdBtn_Last_Week?.text =
            getString(R.string.graph_last_week) + "\n" + DateFilterUtil.removeYearInFormat(lastWeekStartDate) + " - " + DateFilterUtil.removeYearInFormat(lastWeekEndDate)
        rdBtn_Last_2_Week?.text =
            getString(R.string.graph_last_2_week) + "\n" + DateFilterUtil.removeYearInFormat(last2WeekStartDate) + " - " + endDateUpdated
        rdBtn_Last_4_Week?.text =
            getString(R.string.graph_last_4_week) + "\n" + DateFilterUtil.removeYearInFormat(last4WeekStartDate) + " - " + endDateUpdated
        rdBtn_Last_8_Week?.text =
            getString(R.string.graph_last_8_week) + "\n" + DateFilterUtil.removeYearInFormat(last8WeekStartDate) + " - " + endDateUpdated
        setSelectedOptionOnUI()
        // The intent values are read only when both period and aggregation extras are present, so
        // neither getIntExtra default is used.
        if (activity?.intent?.hasExtra("assetReading_graph_period") == true && activity?.intent?.hasExtra(
                "assetReading_graph_aggr"
            ) == true
        ) {
            period = activity?.intent?.getIntExtra("assetReading_graph_period", 0)!!
            aggr = activity?.intent?.getIntExtra("assetReading_graph_aggr", 3)!!
            showAggr = activity?.intent?.getBooleanExtra("hide_data_aggregation", false) == true
        }
        if (period == -1) {
            period = 12
        }
        // Example: with no intent extras, period becomes 12 and aggr stays -1 before the summary
        // text is built.
        val data_aggregation = GraphFilterUtil.getDataAggrText(requireContext(), period, aggr)
        dataAggView = view.findViewById<View>(R.id.data_agg) as TextView
        view.findViewById<View>(R.id.card_view_2).setOnClickListener {
            invokeGraphFilterActivity() }
        setDataAggregation(data_aggregation, period, aggr)

    }

    /**
     * Function to set selected option on UI
     */
    fun setSelectedOptionOnUI() {
        // Code 50 never reaches here, because setOptionSelected swaps it for the date value. For
        // example, option 50 with date value 4 checks the last-4-weeks button, and unknown codes
        // fall back to this week.
        when (rdSelected) {
            30 -> rdBtn_Last_Week!!.isChecked = true
            31 -> rdBtn_This_Week!!.isChecked = true
            2 ->  rdBtn_Last_2_Week!!.isChecked = true
            4 -> rdBtn_Last_4_Week?.isChecked = true
            8 -> rdBtn_Last_8_Week?.isChecked = true
            else -> rdBtn_This_Week!!.isChecked = true
        }
    }

    fun invokeGraphFilterActivity() {
        val filterIntent = Intent(activity, GraphFilterActivity::class.java)
        filterIntent.putExtra("assetReading_graph_period", period)
        filterIntent.putExtra("assetReading_graph_aggr", aggr)
        filterIntent.putExtra("hide_data_aggregation", showAggr)
        // The request is started on the host activity, so the result with code 124 goes to that
        // activity rather than to this fragment.
        activity?.startActivityForResult(filterIntent, 124)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun setDate(fromDate: String?, toDate: String?) {
        // Only the start date is stored; toDate is ignored.
        dateSelected = fromDate
    }

    override fun getFromDate(): String? {
        // Dates are recomputed from DateFilterUtil on every call. No checked button, or an
        // unmatched id, yields this week's start.
        val checkedId = rdBtnGrp!!.checkedRadioButtonId
        var fromDate = DateFilterUtil.getThisWeekStartDate()!!
        when (checkedId) {
            R.id.rdbtn_last_week   -> fromDate = DateFilterUtil.getLastWeekStartDate()!!
            R.id.rdbtn_last_2_week -> fromDate = DateFilterUtil.getLastNthWeekStartDate(2)
            R.id.rdbtn_last_4_week -> fromDate = DateFilterUtil.getLastNthWeekStartDate(4)
            R.id.rdbtn_last_8_week -> fromDate = DateFilterUtil.getLastNthWeekStartDate(8)
        }
        return fromDate
    }

    override fun getToDate(): String? {
        // Each multi-week option ends at this week's end, matching its label.
        return when {
            rdBtn_This_Week!!.isChecked -> thisWeekEndDate
            rdBtn_Last_Week!!.isChecked -> lastWeekEndDate
            else -> endDate
        }
    }

    override fun getOptionSelected(): Int {
        // Any multi-week option reports 50; getDateValue tells 2, 4 and 8 apart.
        when {
            rdBtn_This_Week!!.isChecked -> return 31
            rdBtn_Last_Week!!.isChecked -> return 30
            else                        -> return 50
        }
    }

    override fun setOptionSelected(option: Int, dateValue: Int) {
        rdSelected = option
        this.dateValue = dateValue
        // For a multi-week option, rdSelected takes the span in weeks, e.g. (50, 8) gives 8, which
        // setSelectedOptionOnUI maps to the last-8-weeks button.
        if(option == 50) {
            rdSelected = dateValue
        }
    }

    override fun setDataAggregation(txt: String?, period: Int, aggr: Int) {
        // After trimIndent drops the blank first and last lines and the shared 12-space indent,
        // the text is the title, an empty line, then txt.
        val textString = "" +
                "\n            ${requireActivity().resources.getString(R.string.title_activity_graph_filter)}" +
                "\n            " +
                "\n            $txt" +
                "\n            "
        dataAggView!!.text = textString.trimIndent()
        // Stored so the next invokeGraphFilterActivity call passes the latest period and
        // aggregation to the filter screen.
        this.period = period
        this.aggr = aggr
    }
    override fun getDateValue(): Int {
        // Reset on each call so that this-week and last-week selections return -1 instead of a
        // stale span.
        dateValue = -1
        when (rdBtnGrp!!.checkedRadioButtonId) {
            R.id.rdbtn_last_2_week   -> dateValue = 2
            R.id.rdbtn_last_4_week -> dateValue = 4
            R.id.rdbtn_last_8_week -> dateValue = 8
        }
        return dateValue
    }

    fun WeekTabFragment() {}

}
