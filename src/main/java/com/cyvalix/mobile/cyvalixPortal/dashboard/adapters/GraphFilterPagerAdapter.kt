/*
 * Supplies the graph filter pager's pages: position 1 is an aggregation tab preset with aggr, and
 * every other position gives a period tab preset with period. The page count follows the size of
 * the titles list. When yearRange is true, the period tab also gets an arguments Bundle.
 */
package com.cyvalix.mobile.cyvalixPortal.dashboard.adapters

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.AggregationTabFragment
import com.cyvalix.mobile.cyvalixPortal.dashboard.fragments.PeriodTabFragment

class GraphFilterPagerAdapter(supportFragmentManager: FragmentManager?, tabTitles: ArrayList<String>, period : Int, aggr : Int, yearRange : Boolean) : FragmentPagerAdapter(supportFragmentManager!!) {

    /**
     * The empty default is replaced in init by the constructor's list. The nullable type is why
     * getPageTitle needs the non-null assertion.
     */
    var tabTitles:  ArrayList<String>? = java.util.ArrayList()
    var noOfTabs = 0
    var period = 0
    var aggr = 0
    var isPeriodYear : Boolean = false

    init {
        this.tabTitles = tabTitles
        // With the usual two titles, positions 0 and 1 map to the period and aggregation tabs.
        noOfTabs = tabTitles.size
        this.period = period
        this.aggr = aggr
        isPeriodYear = yearRange

    }

    override fun getCount(): Int {
        return noOfTabs
    }

    override fun getItem(position: Int): Fragment {

        when (position) {

            0 -> { return getPeriodTab() }
            1 -> {
                val fragment = AggregationTabFragment.newInstance()
                fragment.setOptionSelected(aggr)
                return fragment
            }
            else -> { return getPeriodTab() }
        }
    }

    /**
     * Builds a new PeriodTabFragment on each call, setting the period selection before it is
     * shown.
     */
    private fun getPeriodTab() : Fragment {

        val fragment : PeriodTabFragment = PeriodTabFragment.newInstance()
        fragment.setOptionSelected(period)

        Log.d("GFA", "setting period tab value as "+ period)

        // For year ranges, the fragment receives arguments with "params" set to "YearDA";
        // otherwise no arguments are set here.
        if(isPeriodYear){
            val bundle = Bundle()
            bundle.putString("params", "YearDA")
            fragment.arguments = bundle
        }

        return fragment
    }

    /**
     * The title index matches the page position; a position past the list's end throws.
     */
    override fun getPageTitle(position: Int): String {
        return tabTitles!!.get(position)
    }


}
