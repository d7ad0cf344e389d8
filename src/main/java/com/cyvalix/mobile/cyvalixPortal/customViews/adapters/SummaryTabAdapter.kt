/*
 * Pager adapter with two tabs: an overview fragment at position 0 and an activities fragment
 * otherwise. Both receive the view model passed to the three-argument constructor.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryViewModel
import com.cyvalix.mobile.cyvalixPortal.webtab.SummaryActivityTabFragment
import com.cyvalix.mobile.cyvalixPortal.webtab.SummaryOverviewFragment

class SummaryTabAdapter : FragmentPagerAdapter {
    private lateinit var data: Navigator<*>
    private lateinit var summaryViewModel : SummaryViewModel<*>
    /**
     * getItem reads data and summaryViewModel, which only the three-argument constructor assigns.
     */
    constructor(fm: FragmentManager) : super(fm) {
    }

    constructor (fm: FragmentManager, summaryViewModel: SummaryViewModel<*>, data: Navigator<*>): this(fm) {
        this.data= data
        this.summaryViewModel=summaryViewModel
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment
        // Any position other than 0 gives the activities tab. getCount limits positions to 0 and
        // 1.
        if (position == 0) {

            fragment = SummaryOverviewFragment(summaryViewModel)
            fragment.setTabInfo(summaryViewModel,data)
        } else {
            fragment = SummaryActivityTabFragment()
            fragment.setTabInfo(summaryViewModel)
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles follow the same position split as getItem.
        return if (position == 0) "Summary" else "Activities"
    }


}
