/*
 * Supplies the four pages of a work order summary pager: Summary, Tasks, Items & Labors and
 * Activities. The secondary constructor stores the shared summary LiveData, the navigation data,
 * the listener, the activity, the work order name and id and the task-addition flag. getItem
 * passes each page the subset it needs through setTabInfo. The pager may destroy and rebuild
 * pages, so each getItem call builds a new fragment and hands over the values again.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LiveData

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOActivitiesFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOItemsLaborFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOOverViewFragment
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments.WOTaskFragment

/**
 * The primary constructor alone leaves the lateinit fields unset, and getItem then throws on first
 * access; the secondary constructor sets all of them.
 */
class WOSummaryTabAdapter<T: BaseItem>(fm: FragmentManager): FragmentStatePagerAdapter(fm){

    private lateinit var summaryData: LiveData<ResponseWrapper<BaseModule, Error>>
    /**
     * data for the model of fragment
     */
    private lateinit var data: Navigator<T>

    /**
     * listener for fragment
     */
    private lateinit var listener: CyvalixWOSummaryListener

    private lateinit var activityContext: AppCompatActivity

    private lateinit var woName:String

    /**
     * Stays -1 until the secondary constructor stores the real id; only the Tasks page receives
     * it.
     */
    private var woId:Long = -1L

    private var allowTaskAddition = false

    private lateinit var supportFragmentManager: FragmentManager


    /**
     * constructor that stores the summary data and tab info passed on to the fragments
     */
    constructor( fm: FragmentManager,summaryData: LiveData<ResponseWrapper<BaseModule, Error>> ,data:Navigator<T>,listener : CyvalixWOSummaryListener,activity : AppCompatActivity,woName:String,woId:Long,allowTaskAddition:Boolean):this(fm = fm) {
        this.data = data
        this.summaryData = summaryData
        this.listener = listener
        this.activityContext = activity
        this.woName = woName
        this.woId = woId
        this.allowTaskAddition = allowTaskAddition
        // The manager that runs this pager is also handed to the Items & Labors page.
        this.supportFragmentManager = fm
    }

    /**
     * @param position : position of fragment
     * @return Fragment : return specific fragment on the base of position
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 ->
                WOOverViewFragment<T>().apply {
                    setTabInfo(data,listener)
                }
            1 -> {
                WOTaskFragment().apply {
                    setTabInfo(summaryData,data,listener,activityContext,woName,woId,allowTaskAddition)
                }
            }
            2 ->
                WOItemsLaborFragment().apply {
                    setTabInfo(summaryData,data,supportFragmentManager,listener)
                }
            else -> {
                // Reached for position 3, the last of the four pages counted by getCount, and for
                // any higher position.
                WOActivitiesFragment().apply {
                    setTabInfo(summaryData)
                }
            }
        }
    }

    /**
     * @param position : position of tab on the base of position
     * @return CharSequence : return specific screen title for specific fragment
     */
    override fun getPageTitle(position: Int): CharSequence? {
        // Titles follow the same position order as getItem, so position 2 is titled Items & Labors
        // and builds WOItemsLaborFragment.
        return when (position) {
            0 -> "Summary"
            1 -> "Tasks"
            2 -> "Items & Labors"
            else -> "Activities"
        }
    }

    /**
     * @return Int : return number of fragments
     */
    override fun getCount()= 4
}
