/*
 * Feeds a two-tab pager for a facility summary: position 0 is an overview fragment titled Summary,
 * and any other position is a slot fragment titled Slots. Each fragment is built with the view
 * model given to the three-argument constructor and then gets the view model again, together with
 * the navigator, through setTabInfo.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryViewModel
import com.cyvalix.mobile.cyvalixPortal.webtab.FacilitySummaryOverviewFragment
import com.cyvalix.mobile.cyvalixPortal.webtab.FacilitySummarySlotFragment

// Extending FragmentPagerAdapter
class FacilitySummaryTabAdapter : FragmentPagerAdapter {

  /**
   * Set only by the three-argument constructor, and getItem reads both fields, so an adapter built
   * from the FragmentManager alone fails when a page is built.
   */
  private lateinit var data: Navigator<*>

  private lateinit var summaryViewModel: SummaryViewModel<*>

  /**
   * Default Constructors
   **/
  constructor(fm: FragmentManager) : super(fm)

  /**
   * Pass dynamic data to Adapter, which we can use in viewPager
   **/
  constructor(fm: FragmentManager, summaryViewModel: SummaryViewModel<*>, data: Navigator<*>) : this(fm) {
    this.data = data
    this.summaryViewModel = summaryViewModel
  }

  override fun getItem(position: Int): Fragment = when (position) {
    0 -> {
      val facilitySummaryFragment = FacilitySummaryOverviewFragment(summaryViewModel)
      facilitySummaryFragment.setTabInfo(summaryViewModel, data)
      facilitySummaryFragment
    }
    else -> {
      val facilitySummarySlotFragment = FacilitySummarySlotFragment(summaryViewModel)
      facilitySummarySlotFragment.setTabInfo(summaryViewModel, data)
      facilitySummarySlotFragment
    }
  }

  /**
   * Titles follow the same split as getItem: 0 gives "Summary" and every other position gives
   * "Slots".
   */
  override fun getPageTitle(position: Int) = if (position == 0) "Summary" else "Slots"

  /**
   * With a count of 2, the else branches in getItem and getPageTitle only ever see position 1.
   */
  override fun getCount(): Int = 2

}
