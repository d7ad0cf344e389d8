/*
 * Shows a month-range tab in a date filter screen: it builds radio button labels from month
 * boundaries that DateFilterUtil computes, checks a previously chosen option, and answers
 * DateFilterInterface queries about the chosen range. onViewCreated must run before any getter or
 * setDataAggregation, because they dereference the views with !!. The period and aggregation pair
 * is read from the host activity's intent, shown in a card, and sent on to GraphFilterActivity
 * when the card is tapped. The option codes 28, 27, 66 and 51 are shared by getOptionSelected,
 * setOptionSelected and setSelectedOptionOnUI.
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

class MonthTabFragment : Fragment(), DateFilterInterface {

    private var rdBtnGrp: RadioGroup? = null
    private var rdBtn_This_Month: RadioButton? = null
    private var rdbtn_This_Month_Till_Yest: RadioButton? = null
    private var rdBtn_Last_Month: RadioButton? = null
    private var rdBtn_Last_2_Months: RadioButton? = null
    private var rdBtn_Last_4_Months: RadioButton? = null

    private var thisMonthStartDate: String? = null
    private var thisMonthEndDate: String? = null
    private var lastMonthStartDate: String? = null
    private var lastMonthEndDate: String? = null
    private var last2MonthsStartDate: String? = null
    private var last4MonthsStartDate: String? = null
    private var endDate: String? = null

    private var yesterday: String? = null

    /**
     * Defaults to 28, which setSelectedOptionOnUI maps to the this-month button. setOptionSelected
     * changes the UI only if it is called before onViewCreated, because that is the only place the
     * value is applied.
     */
    private var rdSelected: Int = 28
    /**
     * -1 marks "not set". onViewCreated replaces a -1 period with 12, but aggr stays -1 when the
     * intent lacks the extras and is passed to getDataAggrText unchanged.
     */
    var period: Int = -1
    var aggr: Int = -1

    private var showAggr: Boolean = false
    private var dateValue: Int = -1
    private var dataAggView: TextView? = null

    companion object {
        fun newInstance(): MonthTabFragment {
            val fragment = MonthTabFragment()

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_month_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rdBtnGrp = view.findViewById(R.id.month_rdBtnGrp)
        rdBtn_This_Month = view.findViewById(R.id.rdbtn_this_month) as RadioButton
        rdbtn_This_Month_Till_Yest = view.findViewById(R.id.rdbtn_this_month_till_yest) as RadioButton
        rdBtn_Last_Month = view.findViewById(R.id.rdbtn_last_month) as RadioButton
        rdBtn_Last_2_Months = view.findViewById(R.id.rdbtn_last_2_month) as RadioButton
        rdBtn_Last_4_Months = view.findViewById(R.id.rdbtn_last_4_month) as RadioButton

        // These boundaries are cached once per view creation. getToDate returns the cached values,
        // while getFromDate asks DateFilterUtil again on every call.
        thisMonthStartDate = DateFilterUtil.getThisMonthStartDate()
        thisMonthEndDate = DateFilterUtil.getThisMonthEndDate()
        lastMonthStartDate = DateFilterUtil.getLastMonthStartDate()
        lastMonthEndDate = DateFilterUtil.getLastMonthEndDate()
        last2MonthsStartDate = DateFilterUtil.getLastNthMonthStartDate(2)
        last4MonthsStartDate = DateFilterUtil.getLastNthMonthStartDate(4)
        // Same value as thisMonthEndDate; it serves as the end of the last-2 and last-4 month
        // ranges and as getToDate's fallback.
        endDate = DateFilterUtil.getThisMonthEndDate()

        DateFilterUtil.removeYearInFormat(endDate)!!

        yesterday = DateFilterUtil.getYesterdaysDate()

        // Each label has two lines, the string resource and the range. For example, the
        // last-2-months button shows the start month's name, " - ", then this month's name.
        var label = getString(R.string.graph_this_Month)
        var range = DateFilterUtil.getMonthName(DateFilterUtil.getDateFromString(thisMonthStartDate!!)).toString()

        var str = "$label\n$range"
        rdBtn_This_Month!!.text = str

        label = getString(R.string.graph_this_Month_till_yest)
        range = DateFilterUtil.removeYearInFormat(thisMonthStartDate).toString() + " - " + DateFilterUtil.removeYearInFormat(yesterday)
        str = "$label\n$range"
        rdbtn_This_Month_Till_Yest!!.text = str

        label = getString(R.string.graph_last_Month)
        range = DateFilterUtil.getMonthName(DateFilterUtil.getDateFromString(lastMonthStartDate!!)).toString()
        str = "$label\n$range"
        rdBtn_Last_Month!!.text = str

        label = getString(R.string.graph_last_2_Months)
        range = (DateFilterUtil.getMonthName(DateFilterUtil.getDateFromString(last2MonthsStartDate!!)).toString()
                + " - " + DateFilterUtil.getMonthName(DateFilterUtil.getDateFromString(endDate!!)))
        str = "$label\n$range"
        rdBtn_Last_2_Months!!.text = str

        label = getString(R.string.graph_last_4_Months)
        range = (DateFilterUtil.getMonthName(DateFilterUtil.getDateFromString(last4MonthsStartDate!!)).toString()
                + " - " + DateFilterUtil.getMonthName(DateFilterUtil.getDateFromString(endDate!!)))
        str = "$label\n$range"
        rdBtn_Last_4_Months!!.text = str

        // Must run after the button fields are assigned, since every branch dereferences one of
        // them.
        setSelectedOptionOnUI()

        // Both extras must be present; with only one, nothing is read, so period falls back to 12
        // and aggr stays -1. When both are present, a missing-typed period reads as 0, and 0 is
        // not replaced below.
        if (requireActivity().intent.hasExtra("assetReading_graph_period") && requireActivity().intent.hasExtra("assetReading_graph_aggr")) {
            period = requireActivity().intent.getIntExtra("assetReading_graph_period", 0)
            aggr = requireActivity().intent.getIntExtra("assetReading_graph_aggr", 3)
            showAggr = requireActivity().intent.getBooleanExtra("hide_data_aggregation", false)
        }

        if (period == -1) {
            period = 12
        }

        val dataAggrText = GraphFilterUtil.getDataAggrText(requireContext(), period, aggr)

        dataAggView = view.findViewById(R.id.data_agg) as TextView
        // Tapping the card opens the filter activity with the current period, aggr and showAggr.
        view.findViewById<View>(R.id.card_view_2).setOnClickListener { invokeGraphFilterActivity() }
        setDataAggregation(dataAggrText, period, aggr)
    }

    /**
     * Any code not listed, including 51, checks the this-month button. setOptionSelected turns 51
     * into 2 or 4 before it gets here.
     */
    private fun setSelectedOptionOnUI() {
        when (rdSelected) {
            27 -> {
                rdBtn_Last_Month!!.isChecked = true
            }
            2 -> {
                rdBtn_Last_2_Months!!.isChecked = true
            }
            4 -> {
                rdBtn_Last_4_Months!!.isChecked = true
            }
            28 -> {
                rdBtn_This_Month!!.isChecked = true
            }
            66 -> {
                rdbtn_This_Month_Till_Yest!!.isChecked = true
            }
            else -> {
                rdBtn_This_Month!!.isChecked = true
            }
        }
    }

    /**
     * The activity, not the fragment, starts the request, so the result with request code 124
     * reaches the host activity's onActivityResult.
     */
    private fun invokeGraphFilterActivity() {
        val intent = Intent(activity, GraphFilterActivity::class.java)
        intent.putExtra("assetReading_graph_period", period)
        intent.putExtra("assetReading_graph_aggr", aggr)
        intent.putExtra("hide_data_aggregation", showAggr)
        requireActivity().startActivityForResult(intent, 124)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * If nothing is checked (checkedRadioButtonId is -1) or this month is checked, the month start
     * is returned.
     */
    override fun getFromDate(): String? {

        val selectedRdBtn = rdBtnGrp!!.checkedRadioButtonId
        var fromDate: String? = DateFilterUtil.getThisMonthStartDate()

        when (selectedRdBtn) {
            // For "this month till yesterday" the from date is the month start and getToDate
            // returns yesterday, matching the range shown on the button label.
            R.id.rdbtn_this_month_till_yest -> {
                fromDate = DateFilterUtil.getThisMonthStartDate()
            }

            R.id.rdbtn_last_month -> {
                fromDate = DateFilterUtil.getLastMonthStartDate()
            }
            R.id.rdbtn_last_2_month -> {
                fromDate = DateFilterUtil.getLastNthMonthStartDate(2)
            }
            R.id.rdbtn_last_4_month -> {
                fromDate = DateFilterUtil.getLastNthMonthStartDate(4)
            }
        }
        return fromDate
    }

    /**
     * The last-2 and last-4 month options match no branch and keep endDate, the end of this month.
     * For example, last 4 months spans getLastNthMonthStartDate(4) through this month's end.
     */
    override fun getToDate(): String? {
        var toDate: String? = endDate
        when {
            rdBtn_This_Month!!.isChecked -> {
                toDate = thisMonthEndDate
            }
            rdBtn_Last_Month!!.isChecked -> {
                toDate = lastMonthEndDate
            }
            rdbtn_This_Month_Till_Yest!!.isChecked -> {
                toDate = yesterday
            }
        }
        return toDate
    }

    /**
     * Both multi-month options return 51; getDateValue tells them apart by returning 2 or 4.
     */
    override fun getOptionSelected(): Int {
        var selectedRdBtn = 51
        when {
            rdBtn_This_Month!!.isChecked -> {
                selectedRdBtn = 28
            }
            rdBtn_Last_Month!!.isChecked -> {
                selectedRdBtn = 27
            }
            rdbtn_This_Month_Till_Yest!!.isChecked -> {
                selectedRdBtn = 66
            }
        }

        return selectedRdBtn
    }

    override fun setDate(fromDate: String, toDate: String) {

    }

    /**
     * A 51 option stores the month count instead. For example, setOptionSelected(51, 4) sets
     * rdSelected to 4, so the last-4-months button is checked; setOptionSelected(27, x) checks
     * last month.
     */
    override fun setOptionSelected(option: Int, dateValue: Int) {
        this.rdSelected = option
        this.dateValue = dateValue
        if (option == 51) {
            this.rdSelected = dateValue
        }
    }

    /**
     * The text is the filter title, a blank line, then txt; trimIndent removes the shared
     * indentation. Storing period and aggr here makes the next filter launch forward these values.
     */
    override fun setDataAggregation(txt: String, period: Int, aggr: Int) {
        val filterTxt = requireActivity().resources.getString(R.string.title_activity_graph_filter)
        val aggregationText = """
             ${filterTxt}
             
             $txt
             """.trimIndent()
        dataAggView!!.text = aggregationText
        this.period = period
        this.aggr = aggr
    }

    /**
     * Overwrites the dateValue field on each call; every option other than the two multi-month
     * ones gives -1.
     */
    override fun getDateValue(): Int {
        var selectedRdBtn = rdBtnGrp!!.checkedRadioButtonId

        dateValue = -1
        when (selectedRdBtn) {
            R.id.rdbtn_last_2_month -> {
                dateValue = 2
            }

            R.id.rdbtn_last_4_month -> {
                dateValue = 4
            }
        }
        return dateValue
    }

    override fun getTabId(): Int {
        return 2
    }

}
