/*
 * Shows a day-range filter for a graph: radio options for today, yesterday and the last 2, 7, 15
 * or 30 days, each labelled with its dates, plus a card that opens GraphFilterActivity for the
 * data aggregation setting. The host hands in a remembered choice through setOptionSelected, which
 * only shows on screen when onViewCreated calls setSelectedOptionOnUI. The getters of
 * DateFilterInterface read the radio group's checked id, so they need the view to exist. Period
 * and aggregation arrive as activity intent extras or through setDataAggregation, and are
 * forwarded when the filter activity is launched.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.fragments

import android.content.Context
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

/**
 * A simple [Fragment] subclass.
 * Use the [DayTabFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DayTabFragment : Fragment(), DateFilterInterface {

    private var rdBtnToday: RadioButton? = null
    private var rdBtnYesterday: RadioButton? = null
    private var rdBtnLast2Days: RadioButton? = null
    private var rdBtnLast7Days: RadioButton? = null
    private var rdBtnLast15Days: RadioButton? = null
    private var rdBtnLast30Days: RadioButton? = null

    private var dataAggView: TextView? = null
    private var showAggr: Boolean = false

    /**
     * Assigned in onViewCreated; getToDate reads endDate, so calling it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var last2DaysStartDate: String
    private lateinit var last7DaysStartDate: String
    private lateinit var last15DaysStartDate: String
    private lateinit var last30DaysStartDate: String
    private lateinit var endDate: String
    private var rdBtnGrp: RadioGroup? = null
    /**
     * Stays -1 until the activity intent carries both graph extras or setDataAggregation runs;
     * sent on unchanged in the filter activity intent.
     */
    var period = -1
    var aggr = -1
    /**
     * Holds the last value found, so getDateValue returns the previous one when no branch matches.
     */
    private var dateValue = -1
    // 22 = today, 25 = yesterday, otherwise the number of days of a "last N days" option
    private var rdSelected: Int = 22

    override fun getTabId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_day_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rdBtnGrp = view.findViewById(R.id.dayRdBtnGrp)
        rdBtnToday = view.findViewById(R.id.rdbtn_today)
        rdBtnYesterday = view.findViewById(R.id.rdbtn_yesterday)
        rdBtnLast2Days = view.findViewById(R.id.rdbtn_last2days)
        rdBtnLast7Days = view.findViewById(R.id.rdbtn_last7days)
        rdBtnLast15Days = view.findViewById(R.id.rdbtn_last15days)
        rdBtnLast30Days = view.findViewById(R.id.rdbtn_last30days)

        //calling utility functions and storing the date
        last2DaysStartDate = DateFilterUtil.getLastNDayStartDate(2)
        last7DaysStartDate = DateFilterUtil.getLastNDayStartDate(7)
        last15DaysStartDate = DateFilterUtil.getLastNDayStartDate(15)
        last30DaysStartDate = DateFilterUtil.getLastNDayStartDate(30)
        endDate = DateFilterUtil.getTodaysDate()
        val removedYearEndDate = DateFilterUtil.removeYearInFormat(endDate).toString()

        // initialising today rdBtn
        val todayMainTxt = getString(R.string.graph_today)
        val todayDate = todayMainTxt + "\n" + DateFilterUtil.getTodaysDate().toString()
        // The range passed starts just after the label and its newline, so only the date line is
        // sized differently; for a 5-character label the range would run from 6 to the string's
        // end.
        val todayDateHighlighted = DateFilterUtil.getStringWithDiffSize(
            todayDate,
            (todayMainTxt + "\n").length,
            todayDate.length).toString()
        rdBtnToday?.text = todayDateHighlighted

        // initialising yesterday rdBtn
        val yesterdayMainTxt = getString(R.string.graph_yesterday)
        val yesterdayDate = yesterdayMainTxt + "\n" + DateFilterUtil.getYesterdaysDate().toString()
        val yesterdayDateHighlighted = DateFilterUtil.getStringWithDiffSize(
            yesterdayDate,
            (yesterdayMainTxt + "\n").length,
            yesterdayDate.length).toString()
        rdBtnYesterday?.text = yesterdayDateHighlighted

        // initialising last2days rdBtn
        val last2daysMainTxt = getString(R.string.graph_last_2days)
        val removedYearStartDate2 = DateFilterUtil.removeYearInFormat(last2DaysStartDate).toString()
        // Each "last N days" button shows two lines: its label, then "start - end" with the year
        // removed from both dates.
        val last2DaysDates = "$removedYearStartDate2 - $removedYearEndDate"
        rdBtnLast2Days?.text = "$last2daysMainTxt\n$last2DaysDates"

        // initialising last7days rdBtn
        val last7daysMainTxt = getString(R.string.graph_last_7days)
        val removedYearStartDate7 = DateFilterUtil.removeYearInFormat(last7DaysStartDate).toString()
        val last7DaysDates = "$removedYearStartDate7 - $removedYearEndDate"
        rdBtnLast7Days?.text = "$last7daysMainTxt\n$last7DaysDates"

        // initialising last15days rdBtn
        val last15daysMainTxt = getString(R.string.graph_last_15days)
        val removedYearStartDate15 = DateFilterUtil.removeYearInFormat(last15DaysStartDate).toString()
        val last15DaysDates = "$removedYearStartDate15 - $removedYearEndDate"
        rdBtnLast15Days?.text = "$last15daysMainTxt\n$last15DaysDates"

        // initialising last30days rdBtn
        val last30daysMainTxt = getString(R.string.graph_last_30days)
        val removedYearStartDate30 = DateFilterUtil.removeYearInFormat(last30DaysStartDate).toString()
        val last30DaysDates = "$removedYearStartDate30 - $removedYearEndDate"
        rdBtnLast30Days?.text = "$last30daysMainTxt\n$last30DaysDates"

        /************for graph filter activity ************/
        setSelectedOptionOnUI()

        // Both extras must be present; if either is missing, period, aggr and showAggr keep their
        // current values.
        if (requireActivity().getIntent().hasExtra("assetReading_graph_period") &&
            requireActivity().getIntent().hasExtra("assetReading_graph_aggr")
        ) {

            //Initialise the period and aggregation from the intent
            period = requireActivity().getIntent().getIntExtra("assetReading_graph_period", 0)
            aggr = requireActivity().getIntent().getIntExtra("assetReading_graph_aggr", 3)
            showAggr = requireActivity().getIntent().getBooleanExtra("hide_data_aggregation", false)

        }
        // Uses the period and aggr that are current now, which may still be -1.
        val dataAggrText = GraphFilterUtil.getDataAggrText(requireContext(), period, aggr)


        //For data aggregation
        dataAggView = view.findViewById<View>(R.id.data_agg) as TextView
        val card2View = view.findViewById<View>(R.id.card_view_2)

        // The whole card acts as the control that opens the aggregation filter.
        card2View.setOnClickListener { invokeGraphFilterActivity() }

        //set data aggregation
        setDataAggregation(dataAggrText, period, aggr)

    }

    /**
     * Function to set the previously checked radioBtn on screen
     */
    private fun setSelectedOptionOnUI() {
        // rdSelected follows the setOptionSelected encoding: 25 checks yesterday, 2/7/15/30 check
        // the matching "last N days" button, and anything else, including the default 22, checks
        // today.
        when (rdSelected) {
            25 -> {
                rdBtnYesterday!!.isChecked = true
            }
            2 -> {
                rdBtnLast2Days!!.isChecked = true
            }
            7 -> {
                rdBtnLast7Days!!.isChecked = true
            }
            15 -> {
                rdBtnLast15Days!!.isChecked = true
            }
            30 -> {
                rdBtnLast30Days!!.isChecked = true
            }
            else -> {
                rdBtnToday!!.isChecked = true
            }
        }


    }

    /*****************Function for graph filter activity **********************/
    private fun invokeGraphFilterActivity() {
        val i = Intent(activity, GraphFilterActivity::class.java)
        i.putExtra("assetReading_graph_period", period)
        i.putExtra("assetReading_graph_aggr", aggr)
        i.putExtra("hide_data_aggregation", showAggr)
        // Started through the activity with request code 124, so the result goes to the activity's
        // onActivityResult and not to this fragment's.
        requireActivity().startActivityForResult(i, 124)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }


    override fun getFromDate(): String? {

        // checkedRadioButtonId is -1 when nothing is checked; that matches no branch and gives
        // today's date, as the today button does.
        val rdCheckedId = rdBtnGrp!!.checkedRadioButtonId
        var fromDate: String = DateFilterUtil.getTodaysDate()

        when (rdCheckedId) {
            R.id.rdbtn_last2days -> {
                fromDate = DateFilterUtil.getLastNDayStartDate(2)
            }
            R.id.rdbtn_last7days -> {
                fromDate = DateFilterUtil.getLastNDayStartDate(7)
            }
            R.id.rdbtn_last15days -> {
                fromDate = DateFilterUtil.getLastNDayStartDate(15)
            }
            R.id.rdbtn_last30days -> {
                fromDate = DateFilterUtil.getLastNDayStartDate(30)
            }
            R.id.rdbtn_yesterday -> {
                fromDate = DateFilterUtil.getYesterdaysDate()
            }
        }


        return fromDate
    }

    override fun getToDate(): String? {

        // The end is the date captured in onViewCreated for every option except yesterday, which
        // uses yesterday as both start and end.
        var toDate: String = endDate
        if (rdBtnYesterday!!.isChecked) {
            toDate = DateFilterUtil.getYesterdaysDate()
        }

        return toDate
    }

    override fun getOptionSelected(): Int {
        val rdCheckedId = rdBtnGrp!!.checkedRadioButtonId

        // All four "last N days" options return the same code 49; getDateValue gives the N that
        // tells them apart. For example, last 7 days gives option 49 and date value 7,
        // setOptionSelected(49, 7) stores 7, and setSelectedOptionOnUI then checks the last-7-days
        // button.
        return when (rdCheckedId) {
            R.id.rdbtn_last2days -> {
                49
            }
            R.id.rdbtn_last7days -> {
                49
            }
            R.id.rdbtn_last15days -> {
                49
            }
            R.id.rdbtn_last30days -> {
                49
            }
            R.id.rdbtn_yesterday -> {
                25
            }
            else -> {
                22
            }
        }

    }

    override fun setOptionSelected(option: Int, dateValue: Int) {
        // For today or yesterday the option code itself is stored: setOptionSelected(25, -1) sets
        // rdSelected to 25.
        if (option == 49) { // for last 2days, 7days, 15days, 30days
            rdSelected = dateValue
        } else { // today, yesterday
            rdSelected = option
        }

        // Qualified because the parameter has the same name as the field.
        this@DayTabFragment.dateValue = dateValue
    }


    override fun setDataAggregation(txt: String, period: Int, aggr: Int) {

        // After trimIndent the text is the filter activity title, a blank line, and then txt.
        val adjustedData = """
             ${requireActivity().resources.getString(R.string.title_activity_graph_filter)}
             
             $txt
             """.trimIndent()

        // Throws if called before onViewCreated has bound dataAggView.
        dataAggView!!.text = adjustedData

        this.period = period
        this.aggr = aggr
    }

    override fun setDate(fromDate: String, toDate: String) {
        // for day tab, no need to set date
    }

    override fun getDateValue(): Int {
        val rdCheckedId = rdBtnGrp!!.checkedRadioButtonId

        // Today and yesterday give -1. When nothing is checked, no branch runs and the previously
        // stored dateValue is returned.
        when (rdCheckedId) {
            R.id.rdbtn_last2days -> {
                dateValue = 2
            }
            R.id.rdbtn_last7days -> {
                dateValue = 7
            }
            R.id.rdbtn_last15days -> {
                dateValue = 15
            }
            R.id.rdbtn_last30days -> {
                dateValue = 30
            }
            R.id.rdbtn_yesterday,
            R.id.rdbtn_today -> {
                dateValue = -1
            }
        }

        return dateValue
    }

    companion object {

        /**
         * Factory method to create a new instance of this fragment.
         *
         * @return A new instance of fragment DayTabFragment.
         */
        fun newInstance(): DayTabFragment {
            // Takes no arguments; any earlier choice has to be set afterwards through
            // setOptionSelected.
            return DayTabFragment()
        }
    }
}
