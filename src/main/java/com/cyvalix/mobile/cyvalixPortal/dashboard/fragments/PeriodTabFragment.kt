/*
 * Shows a period picker of four radio buttons and reports the chosen one as a number code through
 * GraphFilterInterface. The code is stored by setOptionSelected before the view exists, applied to
 * the buttons by setRadioGroupButton in onViewCreated, and read back from the group's checked id
 * by getOptionSelected. A "params" argument of "YearDA" disables the high resolution and hourly
 * buttons and moves the choice to daily.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.util.GraphFilterInterface

/**
 * Fragment module to handle period graph module
 * **/
class PeriodTabFragment : Fragment(), GraphFilterInterface {
    /**
     * Found in onViewCreated; every method here that uses them with !! must run only after the
     * view is created.
     */
    private var rdGroup: RadioGroup? = null
    private var rdHighRes: RadioButton? = null
    private var rdHourly: RadioButton? = null
    private var rdDaily: RadioButton? = null
    private var rdMonthly: RadioButton? = null
    private var noShowYear = false

    /**
     * Codes used here are 0 high resolution, 20 hourly, 12 daily and 10 monthly, the same values
     * getOptionSelected returns.
     */
    private var option = 0 // This is selected radio button's option value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_period_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rdGroup = view.findViewById<View>(R.id.rgPeriod) as RadioGroup
        rdHighRes = view.findViewById<View>(R.id.rdbtn_highres) as RadioButton
        rdHourly = view.findViewById<View>(R.id.rdbtn_hourly) as RadioButton
        rdDaily = view.findViewById<View>(R.id.rdbtn_daily) as RadioButton
        rdMonthly = view.findViewById<View>(R.id.rdbtn_monthly) as RadioButton

        // Runs before noShowYear is read from the arguments, so this first pass shows the stored
        // option; the YearDA check below may then override it.
        setRadioGroupButton()

        //disable the highresolution and hourly for 'query the data for current year' date agg.
        if (arguments != null) {
            // A missing "params" value compares unequal, since equals on a null String? with a
            // non-null argument is false.
            if (requireArguments().getString("params").equals("YearDA", ignoreCase = true) ) {
                noShowYear = true
                disableHighResolutionRadio()
            }
        }
    }

    /**
     *
     * Changing the disable value of period, if date agg is for current year.
     * and set the selected option as daily
     */
    private fun disableHighResolutionRadio() {
        if (noShowYear) {
            rdHighRes!!.isEnabled = false
            rdHourly!!.isEnabled = false
        }
        // Only choices that are now disabled, or unset, move to daily; for example option 20
        // becomes 12 with daily checked, while 10 stays monthly.
        if (option == 0 || option == 20 || option == -1) {
            option = 12
            rdDaily!!.isChecked = true
        }
    }

    /**
     *
     * set radio group button based on option
     */
    fun setRadioGroupButton() {
        // In the year case the stored option is always replaced by daily, whatever was set before.
        if (noShowYear) { //if period is for current year
            disableHighResolutionRadio()
            option = 12
        }
        // Stays on high resolution for option 0 and any unknown code.
        var checkedId = R.id.rdbtn_highres
        when (option) {
            0 -> {
                rdHighRes!!.isEnabled = true
                rdHighRes!!.isChecked = true
                rdHighRes!!.isSelected = true
            }
            10 -> {
                rdMonthly!!.isChecked = true
                rdMonthly!!.isSelected = true
                checkedId = R.id.rdbtn_monthly
            }
            12 -> {
                rdDaily!!.isChecked = true
                rdDaily!!.isSelected = true
                checkedId = R.id.rdbtn_daily
            }
            20 -> {
                rdHourly!!.isEnabled = true
                rdHourly!!.isChecked = true
                rdHourly!!.isSelected = true
                checkedId = R.id.rdbtn_hourly
            }
            else -> {
                rdHighRes!!.isEnabled = true
                rdHighRes!!.isChecked = true
                rdHighRes!!.isSelected = true
            }
        }
        // Keeps the group's checked id in step with the button states, because getOptionSelected
        // reads only that id.
        rdGroup!!.check(checkedId)
    }

    /**
     * For getting the state of selected radio button.
     */
    override fun getOptionSelected(): Int {
        // Any other id, including -1 when nothing is checked, reports 0.
        return when (rdGroup!!.checkedRadioButtonId) {
            R.id.rdbtn_hourly -> 20
            R.id.rdbtn_daily -> 12
            R.id.rdbtn_monthly -> 10
            else -> 0
        }
    }

    override fun getTabId(): Int = 0

    override fun setOptionSelected(option: Int) {
        // -1 is treated as no choice and stored as 0, which shows high resolution.
        if (option != -1) {
            this.option = option
        } else {
            this.option = 0
        }
    }

    companion object {
        fun newInstance(): PeriodTabFragment {
            return PeriodTabFragment()
        }
    }
}
