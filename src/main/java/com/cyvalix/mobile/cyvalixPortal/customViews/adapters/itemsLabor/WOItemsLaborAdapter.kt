/*
 * Supplies four pager tabs in a fixed order: items, services, labor and tools. Every tab is a new
 * fragment that receives, through setTabInfo, the same navigator, summary listener, work order id,
 * site id, refresh listener and cost list. getItem, getCount and getPageTitle all share that
 * order. refresh only calls notifyDataSetChanged.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOItemsFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOLaborFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOServicesFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOToolsFragment

class WOItemsLaborAdapter(
    fm: FragmentManager,
    var data: Navigator<*>,
    var listener: CyvalixWOSummaryListener,
    var woId: Long,
    var siteId: Long,
    var refreshListener: CyvalixCostListener.Listener,
    var costList: MutableList<WorkorderCost>
) : FragmentPagerAdapter(fm) {
    fun refresh() {
        notifyDataSetChanged()
    }
    /**
     * FragmentPagerAdapter calls getItem only for a position whose fragment is not already held by
     * the FragmentManager. Position 3, and any higher position, falls through to the tools
     * fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                // All four tabs get the same costList object, so a change made to it through one
                // tab's reference is visible to the others.
                WOItemsFragment().apply { setTabInfo(data, listener, woId, siteId, refreshListener, costList) }
            }
            1 -> {
                WOServicesFragment().apply { setTabInfo(data, listener, woId, siteId, refreshListener, costList) }
            }
            2 -> {
                WOLaborFragment().apply { setTabInfo(data, listener, woId, siteId, refreshListener, costList) }
            }
            else -> {
                WOToolsFragment().apply { setTabInfo(data, listener, woId, siteId, refreshListener, costList) }
            }
        }
    }

    /**
     * This count must stay in step with the four branches in getItem and getPageTitle.
     */
    override fun getCount(): Int {
        return 4
    }

    /**
     * The titles follow the same order as getItem, and every position from 3 upward is titled
     * "Tools".
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> {
                "Items"
            }
            1 -> {
                "Services"
            }
            2 -> {
                "Labors"
            }
            else -> "Tools"

        }
    }
}
