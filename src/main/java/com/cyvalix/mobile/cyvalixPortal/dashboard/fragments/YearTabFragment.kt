/*
 * Shows a "this year" or "last year" choice inside the graph date filter and reports the matching
 * range through DateFilterInterface. It also shows the data aggregation text, and tapping the card
 * opens GraphFilterActivity. The host sets the selection with setOptionSelected before the view
 * exists, and onViewCreated applies it. onViewCreated reads period, aggr and showAggr from the
 * host activity's intent and normalises period. These values, or later ones from
 * setDataAggregation, are forwarded to GraphFilterActivity. The getters that read the radio
 * buttons work only after onViewCreated.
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
import java.text.SimpleDateFormat

class YearTabFragment : Fragment(), DateFilterInterface {

    private var rdBtnThisYr: RadioButton? = null
    private var rdBtnLastYr: RadioButton? = null
    private var dataAggView: TextView? = null
    private var simpleDateFormat: SimpleDateFormat? = null
    /**
     * Option code: 44 means this year and 45 means last year, the same codes getOptionSelected
     * returns. It is read only in onViewCreated, so setOptionSelected must run before the view is
     * created to have any effect.
     */
    private var rdSelected = 44
    private val TAG = javaClass.simpleName

    /**
     * Both stay -1 until onViewCreated reads the intent extras or setDataAggregation replaces
     * them.
     */
    var period: Int = -1
    var aggr: Int = -1
    /**
     * Read from the "hide_data_aggregation" extra and passed back to GraphFilterActivity
     * unchanged.
     */
    private var showAggr: Boolean = false
    /**
     * Stored by setOptionSelected, but getDateValue resets it to -1 and returns that, so the
     * stored value is never handed out.
     */
    private var dateValue = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_year_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rdBtnThisYr = view.findViewById(R.id.rdbtn_this_yr)
        rdBtnLastYr = view.findViewById(R.id.rdbtn_last_yr)
        // The label becomes "label\nyear". The range given to getStringWithDiffSize starts just
        // after the newline and ends at the string's end, so only the year is covered. For a
        // 9-character label and a four-digit year, the range is 10 to 14.
        var str = getString(R.string.graph_this_year)
        str += "\n" + DateFilterUtil.getCurrentYear()!!
        str = DateFilterUtil.getStringWithDiffSize(
            str,
            (getString(R.string.graph_this_year) + "\n").length,
            str.length
        )!!
        rdBtnThisYr!!.text = str

        str = getString(R.string.graph_last_year)
        str += "\n" + DateFilterUtil.getPreviousYear().toString()
        str = DateFilterUtil.getStringWithDiffSize(
            str,
            (getString(R.string.graph_last_year) + "\n").length,
            str.length
        )!!
        rdBtnLastYr!!.text = str

        // Only the last-year case is applied here; for any other code the checked state is
        // whatever the layout sets.
        if (rdSelected == 45) {
            rdBtnLastYr!!.isChecked = true
        }

        // Both extras must be present; if either is missing, period and aggr stay -1 and showAggr
        // stays false.
        if (requireActivity().intent.hasExtra("assetReading_graph_period") && requireActivity().intent.hasExtra(
                "assetReading_graph_aggr"
            )
        ) {
            this.period = requireActivity().intent.getIntExtra(
                "assetReading_graph_period",
                0
            )
            this.aggr =
                requireActivity().intent.getIntExtra(
                    "assetReading_graph_aggr",
                    3
                )
            showAggr =
                requireActivity().intent.getBooleanExtra("hide_data_aggregation", false)
        }

        // No extras (-1), 0 and 20 all become 10. For example, an intent with period 20 shows the
        // text for period 10.
        if (period == -1 || period == 0 || period == 20) {
            period = 10
        }

        val dataAggString: String = GraphFilterUtil.getDataAggrText(requireContext(), period, aggr)

        // dataAggView must be found before setDataAggregation runs below, because that method
        // writes to it with !!.
        dataAggView = view.findViewById(R.id.data_agg)
        view.findViewById<View>(R.id.card_view_2).setOnClickListener {
            invokeGraphFilterActivity()
        }

        setDataAggregation(dataAggString, period, aggr)
    }

    /**
     * The activity is started on the host with request code 124, so the result arrives in the
     * activity's onActivityResult, not this fragment's.
     */
    private fun invokeGraphFilterActivity() {
        val graphFilterActivityIntent = Intent(activity, GraphFilterActivity::class.java)
        graphFilterActivityIntent.putExtra("assetReading_graph_period", period)
        graphFilterActivityIntent.putExtra("assetReading_graph_aggr", aggr)
        graphFilterActivityIntent.putExtra("YearDA", true)
        graphFilterActivityIntent.putExtra("hide_data_aggregation", showAggr)
        requireActivity().startActivityForResult(
            graphFilterActivityIntent,
            124
        )
    }

    /**
     * Intentionally empty: the year range comes from the radio buttons, not from explicit dates.
     */
    override fun setDate(fromDate: String, toDate: String) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        fun newInstance(): YearTabFragment {
            return YearTabFragment()
        }
    }

    /**
     * Both date getters require onViewCreated to have run; before that rdBtnThisYr is null and !!
     * throws.
     */
    override fun getFromDate(): String {
        return if (rdBtnThisYr!!.isChecked) {
            DateFilterUtil.getThisYearStartDate()
        } else {
            DateFilterUtil.getLastYearStartDate()
        }
    }

    override fun getToDate(): String? {
        return if (rdBtnThisYr!!.isChecked) {
            DateFilterUtil.getThisYearEndDate()
        } else {
            DateFilterUtil.getLastYearEndDate()
        }
    }

    override fun getOptionSelected(): Int {
        return if (rdBtnThisYr!!.isChecked) {
            44
        } else {
            45
        }
    }

    override fun setOptionSelected(option: Int, dateValue: Int) {
        this.dateValue = dateValue
        rdSelected = option
    }

    /**
     * The text is the filter screen title, a blank line, then txt; trimIndent removes the shared
     * leading indentation. Storing period and aggr means the next filter launch carries these
     * values.
     */
    override fun setDataAggregation(txt: String, period: Int, aggr: Int) {
        dataAggView!!.text = """
             ${requireActivity().resources.getString(R.string.title_activity_graph_filter)}
             
             $txt
             """.trimIndent()
        this.period = period
        this.aggr = aggr
    }

    override fun getDateValue(): Int {
        dateValue = -1
        return dateValue
    }

    override fun getTabId(): Int {
        return 3
    }

}
