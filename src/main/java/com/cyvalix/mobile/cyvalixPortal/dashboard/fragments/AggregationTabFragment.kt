/*
 * Shows a radio group for choosing how graph readings are aggregated, and converts between the
 * checked button and an integer code. A caller stores a code with setOptionSelected before the
 * view is shown. onViewCreated and onResume then check the matching button, and getOptionSelected
 * later reads the checked button back into a code. Every method that uses rdGroup without a null
 * test needs onViewCreated to have run first.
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

class AggregationTabFragment : Fragment(), GraphFilterInterface {
    private var rdGroup: RadioGroup? = null

    // aggregation codes: 2 = avg, 3 = sum, 4 = min, 5 = max
    var option = 3

    companion object {
        fun newInstance(): AggregationTabFragment {
            return AggregationTabFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_aggregation_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rdGroup = view.findViewById(R.id.rgAggr)
        rdGroup!!.clearCheck()
        setRadioGroupButton()
    }

    override fun onResume() {
        super.onResume()
        rdGroup!!.clearCheck()
        setRadioGroupButton()
    }

    /**
     * Maps option to its button and falls back to the sum button for any code outside 2 to 5; for
     * example, option 4 checks rdbtn_min. The button is toggled when unchecked and the group is
     * also told to check it, so the button and the group's checked id agree.
     */
    private fun setRadioGroupButton() {
        var rdbtnId: Int = R.id.rdbtn_sum
        when (option) {
            2 -> rdbtnId = R.id.rdbtn_avg
            3 -> rdbtnId = R.id.rdbtn_sum
            4 -> rdbtnId = R.id.rdbtn_min
            5 -> rdbtnId = R.id.rdbtn_max
        }
        val rdbtn = requireView().findViewById<RadioButton>(rdbtnId)
        if (!rdbtn.isChecked) {
            rdbtn.toggle()
            rdbtn.isSelected = true
        }
        rdGroup!!.check(rdbtnId)
    }

    /**
     * Re-checks the currently checked button when the tab becomes visible. The null test skips
     * this when the view does not exist yet.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && rdGroup != null) {
            val radioButtonId = rdGroup!!.checkedRadioButtonId
            rdGroup!!.clearCheck()
            rdGroup!!.check(radioButtonId)
        }
    }

    /**
     * Returns 3 (sum) when no button is checked.
     */
    override fun getOptionSelected(): Int {
        var option = 3
        when (rdGroup!!.checkedRadioButtonId) {
            R.id.rdbtn_avg -> option = 2
            R.id.rdbtn_sum -> option = 3
            R.id.rdbtn_min -> option = 4
            R.id.rdbtn_max -> option = 5
        }
        return option
    }

    override fun setOptionSelected(option: Int) {
        this.option = option
    }

    override fun getTabId(): Int {
        return 1
    }
}
