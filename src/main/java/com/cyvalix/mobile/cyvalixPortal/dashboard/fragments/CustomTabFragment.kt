/*
 * Lets the user pick a start date and an end date with one shared date picker dialog. It also
 * shows a summary card of the graph's period and aggregation, and tapping the card opens the graph
 * filter screen. setDate must supply both date strings before the view is created, because
 * onViewCreated parses them into startDateCal and endDateCal. Clicking a date label points
 * activeDateCal and tv_active at that side's calendar and label, and the dialog's listener writes
 * the picked day into whichever calendar is active. Period and aggregation arrive through the host
 * activity's intent, are adjusted from the day span, and are later replaced through
 * setDataAggregation.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.dashboard.activities.GraphFilterActivity
import com.cyvalix.mobile.cyvalixPortal.util.DateFilterInterface
import com.cyvalix.mobile.cyvalixPortal.util.GraphFilterUtil
import java.text.SimpleDateFormat
import java.util.Calendar

class CustomTabFragment : Fragment(), DateFilterInterface {
    private var fromDateStr: String? = null
    private var toDateStr: String? = null
    private var startDateCal: Calendar? = null
    private var endDateCal: Calendar? = null
    private var tv_From: TextView? = null
    private var tv_To: TextView? = null
    private var dataAggView: TextView? = null
    /**
     * Refers to startDateCal or endDateCal itself, so a date set through it changes that calendar.
     * It is null between picks.
     */
    private var activeDateCal: Calendar? = null
    private var tv_active: TextView? = null
    var prefix: String = ""
    var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    var datePickerDialog: DatePickerDialog? = null
    /**
     * True while the end date is being picked; updateDateInCalendar uses it to choose the dialog's
     * lower bound.
     */
    var endCalSelected = false
    /**
     * Holds the dialog's own minimum date, so the start picker can return to it after the end
     * picker raised the bound to the start date.
     */
    var defaultMinDate: Long = 0

    /**
     * A value of -1 means no period came from the intent, which makes onViewCreated derive one
     * from the date span.
     */
    var period = -1
    var aggr = -1
    private var showAggr = false

    private var dateValue = -1

    companion object {
        fun newInstance(): CustomTabFragment {
            return CustomTabFragment()
        }

        const val DATE_DIALOG_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_custom_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tv_From = view.findViewById(R.id.tv_from)
        tv_To = view.findViewById(R.id.tv_to)

        updateTextView(tv_From, getString(R.string.graph_start_date), fromDateStr)
        updateTextView(tv_To, getString(R.string.graph_end_date), toDateStr)

        startDateCal = Calendar.getInstance()
        endDateCal = Calendar.getInstance()

        setDateOnCalendar(fromDateStr, startDateCal)
        activeDateCal = startDateCal

        tv_From!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                activeDateCal = startDateCal
                prefix = getString(R.string.graph_start_date)
                endCalSelected = false
                showCalendar(tv_From, startDateCal)
            }
        })

        setDateOnCalendar(toDateStr, endDateCal)

        tv_To!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                activeDateCal = endDateCal
                prefix = getString(R.string.graph_end_date)
                endCalSelected = true
                showCalendar(tv_To, endDateCal)
            }
        })

        // Writes the year, month and day into the active calendar, keeping its time of day, then
        // refreshes the label that was clicked. activeDateCal is cleared afterwards, and each
        // click handler sets it again before the dialog opens.
        dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
                activeDateCal!!.set(Calendar.YEAR, year)
                activeDateCal!!.set(Calendar.MONTH, month)
                activeDateCal!!.set(Calendar.DAY_OF_MONTH, day)

                val dateStr = DateFilterUtil.getStringDate(activeDateCal!!.time)
                updateTextView(tv_active, prefix, dateStr)
                activeDateCal = null
                prefix = ""
            }
        }

        // Built once with the start date; showCalendar moves it to the active calendar's date
        // before each showing.
        datePickerDialog = DatePickerDialog(
            requireContext(),
            dateSetListener,
            activeDateCal!!.get(Calendar.YEAR),
            activeDateCal!!.get(Calendar.MONTH),
            activeDateCal!!.get(Calendar.DAY_OF_MONTH)
        )

        defaultMinDate = datePickerDialog!!.datePicker.minDate

        val maxDateCal = Calendar.getInstance()
        // Caps selectable dates at the current moment, so neither date can be in the future.
        datePickerDialog!!.datePicker.maxDate = maxDateCal.timeInMillis

        //region get intent values
        if (requireActivity().intent.hasExtra("assetReading_graph_period") && requireActivity().intent.hasExtra(
                "assetReading_graph_aggr"
            )
        ) {
            // Extras are read only when both period and aggr are present. Otherwise period and
            // aggr stay -1 and showAggr stays false.
            period = requireActivity().intent.getIntExtra("assetReading_graph_period", 0)

            aggr = requireActivity().intent.getIntExtra("assetReading_graph_aggr", 3)

            showAggr = requireActivity().intent.getBooleanExtra("hide_data_aggregation", false)
        }
        //endregion

        val difference = DateFilterUtil.getDifferenceDays(
            startDateCal?.time!!,
            endDateCal?.time!!
        )

        // A period of 0 or 20 is kept only for spans up to 90 days. A longer span replaces it with
        // the period GraphFilterUtil picks for that many days; for example, period 0 with a
        // 120-day span becomes getPeriodBasedOnRange(120).
        if (period == 0 || period == 20) {
            if (difference > 90)
                period = GraphFilterUtil.getPeriodBasedOnRange(difference)
        }

        //region update default aggr based on difference
        if (period == -1) {
            period = GraphFilterUtil.getPeriodBasedOnRange(difference)
        }
        //endregion

        val dataAggr = GraphFilterUtil.getDataAggrText(requireContext(), period, aggr)

        dataAggView = view.findViewById<View>(R.id.data_agg) as TextView

        //region invoke graph filter activity
        view.findViewById<View>(R.id.card_view_2).setOnClickListener { invokeGraphFilterActivity() }
        //endregion

        setDataAggregation(dataAggr, period, aggr)
    }

    /**
     * Forwards the current period, aggregation and visibility flag, and adds aggr again as YearDA
     * when the span exceeds 90 days. The screen is started from the host activity with request
     * code 124, so the result goes to the host activity rather than to this fragment.
     */
    private fun invokeGraphFilterActivity() {
        val intent = Intent(activity, GraphFilterActivity::class.java)

        intent.putExtra("assetReading_graph_period", period)
        intent.putExtra("assetReading_graph_aggr", aggr)
        intent.putExtra("hide_data_aggregation", showAggr)

        val difference = DateFilterUtil.getDifferenceDays(startDateCal!!.time, endDateCal!!.time)

        // if range is over 90 days
        if (difference > 90) {
            intent.putExtra("YearDA", aggr)
        }
        requireActivity().startActivityForResult(intent, 124)
    }

    /**
     * Throws when dateStr is null, so setDate must have supplied both strings before
     * onViewCreated.
     */
    private fun setDateOnCalendar(dateStr: String?, Cal: Calendar?) {
        val date = if (dateStr != null) DateFilterUtil.getDateFromString(dateStr) else null
        Cal!!.time = date!!
    }

    /**
     * Puts the prefix on the first line and the date on the second. The size span covers only the
     * date line, and the text view receives the span's toString result.
     */
    private fun updateTextView(tv_Date: TextView?, prefix: String?, dateTobeSet: String?) {
        val strWithDiffSize = "$prefix\n$dateTobeSet"
        val spannableString = DateFilterUtil.getStringWithDiffSize(
            strWithDiffSize,
            "$prefix\n".length,
            strWithDiffSize.length
        )
        tv_Date!!.text = spannableString.toString()
    }

    private fun showCalendar(tv: TextView?, Cal: Calendar?) {
        tv_active = tv
        activeDateCal = Cal
        updateDateInCalendar()
        datePickerDialog!!.show()
    }

    /**
     * Moves the dialog to the active calendar's date and sets its lower bound. When the end date
     * is being picked, the bound is the start date, so the end date cannot precede it; otherwise
     * it is the dialog's original minimum.
     */
    private fun updateDateInCalendar() {
        datePickerDialog!!.updateDate(
            activeDateCal!!.get(Calendar.YEAR),
            activeDateCal!!.get(Calendar.MONTH),
            activeDateCal!!.get(Calendar.DAY_OF_MONTH)
        )
        if (endCalSelected) {
            datePickerDialog!!.datePicker.minDate = 0
            datePickerDialog!!.datePicker.minDate = startDateCal!!.timeInMillis
        }
        if (!endCalSelected) {
            datePickerDialog!!.datePicker.minDate = 0
            datePickerDialog!!.datePicker.minDate = defaultMinDate
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun setDate(fromDate: String?, toDate: String?) {
        this.fromDateStr = fromDate
        this.toDateStr = toDate
    }

    /**
     * Formats the start calendar with DateFilterUtil.datePattern and needs onViewCreated to have
     * run.
     */
    override fun getFromDate():String {
        val sdf = SimpleDateFormat(DateFilterUtil.datePattern)
        return sdf.format(startDateCal!!.time)
    }

    override fun getToDate():String {
        val sdf = SimpleDateFormat(DateFilterUtil.datePattern)
        return sdf.format(endDateCal!!.time)
    }

    /**
     * Shows the title and the aggregation text separated by a blank line. It also stores period
     * and aggr, so the next opening of the filter screen forwards them.
     */
    override fun setDataAggregation(dataAggr: String?, period: Int, aggr: Int) {
        // update data aggregation
        val dataAggregationTxt = """
             ${requireActivity().resources.getString(R.string.title_activity_graph_filter)}
             
             $dataAggr
             """.trimIndent()

        dataAggView!!.text = dataAggregationTxt

        this.period = period
        this.aggr = aggr
    }

    override fun setOptionSelected(option: Int, dateValue: Int) {
    }

    /**
     * Each read returns the stored value and resets it to -1.
     */
    override fun getDateValue(): Int {
        val tempDateValue = dateValue
        dateValue = -1 // resetting on return
        return tempDateValue
    }

    /**
     * Returns 20, the same period code that onViewCreated recomputes for spans over 90 days.
     */
    override fun getOptionSelected(): Int {
        return 20
    }

    override fun getTabId(): Int {
        return 5
    }
}
