/*
 * Supplies a one-page fragment pager for a booking summary, whose only page is a
 * BookingSummaryFragment. The pager calls getItem, which builds that fragment from the view model
 * given to the three-argument constructor and then passes the view model and navigator to it
 * through setTabInfo.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.booking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryViewModel
import com.cyvalix.mobile.cyvalixPortal.webtab.BookingSummaryFragment

// Extending FragmentPagerAdapter
class BookingSummaryAdapter : FragmentPagerAdapter {

  /**
   * Set only by the three-argument constructor, and getItem reads both fields, so an adapter built
   * from the FragmentManager alone fails when its page is first built.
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

  override fun getItem(position: Int): Fragment {
    val bookingSummaryFragment = BookingSummaryFragment(summaryViewModel)
    bookingSummaryFragment.setTabInfo(summaryViewModel, data)
    return bookingSummaryFragment
  }

  override fun getPageTitle(position: Int) = ""

  /**
   * With a count of 1 the pager asks only for position 0, which is why getItem ignores position.
   */
  override fun getCount(): Int = 1

}
