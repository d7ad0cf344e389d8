/*
 * Lets the user pick this quarter or last quarter and supplies that quarter's start and end dates
 * through DateFilterInterface. Each radio button is labelled with its date range without the year,
 * built from DateFilterUtil. A card shows the current data aggregation text, built from a period
 * and aggr code. The fragment reads those codes from the host activity's intent, with period
 * defaulting to 12. Tapping the card opens GraphFilterActivity with the same codes.
 * setDataAggregation later replaces the text and codes, and getFromDate, getToDate and
 * getOptionSelected read the checked button, so they need the view to exist.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.dashboard.activities.GraphFilterActivity
import com.cyvalix.mobile.cyvalixPortal.util.DateFilterInterface
import com.cyvalix.mobile.cyvalixPortal.util.GraphFilterUtil

/**
 * Fragment module to handle quarter graph module
 */
class QuarterTabFragment : Fragment(), DateFilterInterface {

    private var rdBtnThisQtr: RadioButton? = null
    private var rdBtnLastQtr: RadioButton? = null
    private var dataAggView: TextView? = null
    private var showAggr = false

    /**
     * 68 means this quarter and 69 means last quarter, matching getOptionSelected; set by
     * setOptionSelected before the view is created.
     */
    private var rdSelected = 68
    /**
     * -1 means not yet known; period falls back to 12 in onViewCreated, while aggr can stay -1.
     */
    var period = -1
    var aggr = -1
    private var dateValue = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quarter_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rdBtnThisQtr = view.findViewById<View>(R.id.rdbtn_this_qtr) as RadioButton
        rdBtnLastQtr = view.findViewById<View>(R.id.rdbtn_last_qtr) as RadioButton
        val thisQtrLbl = getString(R.string.graph_this_quarter)
        // Label is the title, a line break, then "start - end" with the year removed from both
        // dates.
        val thisQtrStartDate = DateFilterUtil.removeYearInFormat(DateFilterUtil.getThisQuarterStartDate())!!
            .toString() + " - " + DateFilterUtil.removeYearInFormat(DateFilterUtil.getThisQuarterEndDate())
        val thisQuarter = "$thisQtrLbl\n$thisQtrStartDate"
        rdBtnThisQtr!!.text  = thisQuarter

        val lastQtrLbl = getString(R.string.graph_last_quarter)
        val lastQtrStartDate = DateFilterUtil.removeYearInFormat(DateFilterUtil.getLastQuarterStartDate())
            .toString() + " - " + DateFilterUtil.removeYearInFormat(DateFilterUtil.getLastQuarterEndDate())
        val lastQuarter = "$lastQtrLbl\n$lastQtrStartDate"
        rdBtnLastQtr!!.text = lastQuarter

        // Only the last-quarter case is checked here; for 68 the button keeps the state it has
        // from the layout.
        if (rdSelected == 69) {
            rdBtnLastQtr!!.isChecked = true
        }

        // Both extras must be present, otherwise period and aggr keep their current values and
        // showAggr stays false.
        if (requireActivity().intent.hasExtra("assetReading_graph_period") &&
            requireActivity().intent.hasExtra("assetReading_graph_aggr")) {

            period = requireActivity().intent.getIntExtra("assetReading_graph_period", 0)
            aggr = requireActivity().intent.getIntExtra("assetReading_graph_aggr", 3)
            showAggr = requireActivity().intent.getBooleanExtra("hide_data_aggregation", false)
        }

        if (period == -1) {
            period = 12
        }
        val txt = GraphFilterUtil.getDataAggrText(requireContext(), period, aggr)

        dataAggView = view.findViewById<View>(R.id.data_agg) as TextView
        view.findViewById<View>(R.id.card_view_2).setOnClickListener { invokeGraphFilterActivity() }
        // Shows the text and also stores period and aggr as the values sent on the next card tap.
        setDataAggregation(txt,period,aggr)
    }

    private fun invokeGraphFilterActivity() {
        val intent = Intent(activity, GraphFilterActivity::class.java)
        intent.putExtra("assetReading_graph_period", period)
        intent.putExtra("assetReading_graph_aggr", aggr)
        intent.putExtra("YearDA", true)
        intent.putExtra("hide_data_aggregation", showAggr)
        // Started from the host activity with request code 124, so the result goes to the
        // activity's onActivityResult, not this fragment's.
        requireActivity().startActivityForResult(intent, 124)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /*
    * Returns start date of this/ last quarter (if this quarter is selected, returns this quarter's start date else returns
    * last quarter's start date)
     */
    override fun getFromDate(): String {
        // Any state other than this quarter checked, including neither checked, gives last
        // quarter's dates.
        return if (rdBtnThisQtr!!.isChecked) {
            DateFilterUtil.getThisQuarterStartDate()
        } else {
            DateFilterUtil.getLastQuarterStartDate()
        }
    }

    /*
    * Returns end date of this/ last quarter (if this quarter is selected, returns this quarter's end date else returns
    * last quarter's end date)
     */
    override fun getToDate(): String {
        return if (rdBtnThisQtr!!.isChecked) {
            DateFilterUtil.getThisQuarterEndDate()
        } else {
            DateFilterUtil.getLastQuarterEndDate()
        }
    }

    override fun getOptionSelected(): Int {
        return if (rdBtnThisQtr!!.isChecked) {
            68
        } else {
            69
        }
    }

    override fun getTabId(): Int = 4

    override fun setOptionSelected(option: Int, dateValue: Int) {
        rdSelected = option
        this.dateValue = dateValue
    }

    override fun setDataAggregation(txt: String?, period: Int, aggr: Int) {
        // trimIndent drops the blank first and last lines and the shared 13-space indent, giving
        // the title, an empty line, then txt.
        val dataAgg =
            ("\n             " +
                    requireActivity().resources.getString(R.string.title_activity_graph_filter) + "\n" +
                            "             \n" +
                            "             " + txt + "\n" +
                            "             ").trimIndent()
        dataAggView!!.text = dataAgg
        this.period = period
        this.aggr = aggr
    }

    override fun getDateValue(): Int {
        // Always returns -1 and clears any value given to setOptionSelected.
        dateValue = -1
        return dateValue
    }


    /**
     * Dates come from the checked button in getFromDate and getToDate, so values passed here are
     * not kept.
     */
    override fun setDate(fromDate: String?, toDate: String?) {
    }

    companion object {
        fun newInstance(): QuarterTabFragment {
            return QuarterTabFragment()
        }
    }
}
