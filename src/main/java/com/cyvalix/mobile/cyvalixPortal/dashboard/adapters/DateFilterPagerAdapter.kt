/*
 * Builds the date-filter tab pages, where each page is a fresh fragment given the same date range,
 * selected option and date value. The page count comes from the tabTitles size, and positions map
 * in a fixed order: Day, Week, Month, Year, Quarter, then Custom. Any other position falls back to
 * the Day tab. Each fragment is configured with setDate and then setOptionSelected right after
 * newInstance, before the pager attaches it.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.CustomTabFragment
import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.DayTabFragment
import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.MonthTabFragment
import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.QuarterTabFragment
import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.WeekTabFragment
import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.YearTabFragment

class DateFilterPagerAdapter(
    fm: FragmentManager?,
    private var tabTitles:  ArrayList<String>,
    private val prefFromDate: String,
    private val prefToDate: String,
    private var optionSelected: Int,
    dateVal: Int,
    private val showAggr : Boolean)
    : FragmentPagerAdapter(fm!!)
{

    /**
     * The default of 5 is always replaced in init by tabTitles.size. With four titles, for
     * example, only pages 0–3 (Day through Year) are ever requested, and Quarter and Custom stay
     * unused.
     */
    private var noOfTabs : Int = 5
    private val TAG = javaClass.simpleName
    /**
     * The -1 is replaced in init by dateVal, which is passed unchanged to every tab.
     */
    private var dateValue : Int = -1

    init {
        noOfTabs = tabTitles.size
        dateValue = dateVal
    }

    override fun getCount(): Int {
        return noOfTabs
    }

    override fun getItem(position: Int): Fragment {

        // FragmentPagerAdapter calls this only when no fragment for the position exists in the
        // manager yet. A page's settings therefore come from the values this adapter held at that
        // first creation.
        when (position) {

            0 -> { return getDayTab() }
            1 -> {
                val fragment: Fragment = WeekTabFragment.newInstance()
                (fragment as WeekTabFragment).setDate(prefFromDate, prefToDate)
                fragment.setOptionSelected(optionSelected, dateValue)
                return fragment
            }
            2 -> {
                val fragment : Fragment = MonthTabFragment.newInstance()
                (fragment as MonthTabFragment).setDate(prefFromDate, prefToDate)
                fragment.setOptionSelected(optionSelected, dateValue)
                return fragment
            }
            3 -> {
                val fragment: Fragment = YearTabFragment.newInstance()
                (fragment as YearTabFragment).setDate(prefFromDate, prefToDate)
                fragment.setOptionSelected(optionSelected, dateValue)
                return fragment }
            4 -> {
                val fragment : Fragment = QuarterTabFragment.newInstance()
                (fragment as QuarterTabFragment).setDate(prefFromDate, prefToDate)
                fragment.setOptionSelected(optionSelected, dateValue)
                return fragment
            }

            5 -> {
                val fragment :Fragment = CustomTabFragment.newInstance()
                (fragment as CustomTabFragment).setDate(prefFromDate,prefToDate)
                fragment.setOptionSelected(optionSelected, dateValue)
                return fragment
            }

            else -> return getDayTab()
        }
    }

    /**
     * Shared by position 0 and the fallback branch, so an unexpected position still yields a
     * configured Day tab rather than failing.
     */
    private fun getDayTab() : Fragment {

        val fragment : Fragment = DayTabFragment.newInstance()
        (fragment as DayTabFragment).setDate(prefFromDate, prefToDate)
        fragment.setOptionSelected(optionSelected, dateValue)

        return fragment

    }

    /**
     * Titles are indexed by page position, so their order must match the when-mapping above; a
     * position past the list's end throws.
     */
    override fun getPageTitle(position: Int): String {

        return tabTitles[position]
    }
}
