/*
 * Hosts a tab strip over a ViewPager whose pages come from a WOItemsLaborAdapter. Callers set the
 * navigator data, summary listener, refresh listener, work order id, site id and cost list through
 * plain setters. Each setter only stores its value and requests a layout.
 * setSupportFragmentManager then builds the adapter from whatever is stored at that moment. The
 * order matters: data, listener and refreshListener must be non-null before the fragment manager
 * is set, or building the adapter throws. refresh reaches the adapter once it has been built.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor.WOItemsLaborAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.google.android.material.tabs.TabLayout

class CyvalixCostTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CyvalixCostListener.tabListener.Listener {

    private var data: Navigator<*>? = null
    /**
     * -1 until setWoId is called; the adapter is built with whatever value is held at that point,
     * and siteId works the same way.
     */
    private var woId: Long = -1L
    private var costList: MutableList<WorkorderCost> = ArrayList()
    private var siteId: Long = -1L
    var tabLayout: TabLayout? = null
    var viewpager: ViewPager? = null
    private var refreshListener: CyvalixCostListener.Listener? = null

    private var listener: CyvalixWOSummaryListener? = null
    private var supportFragmentManager: FragmentManager? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CyvalixCostTabView,
            0, 0
        )
        try {
            val inflater = LayoutInflater.from(context)
            val root = inflater.inflate(R.layout.layout_spares_tab_card, this, true)
            tabLayout = root.findViewById(R.id.items_tab_layout)
            viewpager = root.findViewById(R.id.items_viewpager)
        } finally {
            invalidate()
            requestLayout()
            typedArray.recycle()
        }
    }

    private fun invalidateLayout() {
        invalidate()
        requestLayout()
    }

    /**
     * Values are read once here; setting data, listeners, ids or the cost list afterwards does not
     * reach this adapter unless the fragment manager is set again. setupWithViewPager fills the
     * tabs from the adapter's pages.
     */
    private fun setAdapter(value: FragmentManager) {
        val fragmentAdapter = WOItemsLaborAdapter(
            value, data!!, listener!!, woId,
            siteId, refreshListener!!, costList
        )
        viewpager?.setAdapter(fragmentAdapter)
        if (tabLayout != null) {
            tabLayout!!.setupWithViewPager(viewpager!!)
        }
    }

    fun getSupportFragmentManager(): FragmentManager? {
        return supportFragmentManager
    }

    fun setSupportFragmentManager(value: FragmentManager?) {
        // The adapter is built before the manager is stored, so a null value throws and leaves the
        // stored manager unchanged.
        setAdapter(value!!)
        supportFragmentManager = value
        invalidateLayout()
    }

    fun getData(): Navigator<*>? {
        return data
    }

    fun setData(value: Navigator<*>?) {
        data = value
        invalidateLayout()
    }

    fun getListener(): CyvalixWOSummaryListener? {
        return listener
    }

    fun setListener(value: CyvalixWOSummaryListener?) {
        listener = value
        invalidateLayout()
    }

    fun getRefreshListener(): CyvalixCostListener.Listener? {
        return refreshListener
    }

    fun setRefreshListener(value: CyvalixCostListener.Listener?) {
        invalidateLayout()
        refreshListener = value
    }

    fun getCostList(): MutableList<WorkorderCost> {
        return costList
    }

    /**
     * The adapter holds the list object it was given when built, so replacing the list here after
     * that leaves the adapter on the old list.
     */
    fun setCostList(value: MutableList<WorkorderCost>) {
        costList = value
        invalidateLayout()
    }

    fun getWoId(): Long {
        return woId
    }

    fun setWoId(value: Long) {
        invalidateLayout()
        woId = value
    }

    fun getSiteId(): Long {
        return siteId
    }

    fun setSiteId(value: Long) {
        invalidateLayout()
        siteId = value
    }

    override fun onTabChanged(tabTypeId: Int) {
    }

    /**
     * Must follow setSupportFragmentManager: without a pager adapter the cast fails and throws.
     */
    fun refresh() {
        val adapter = viewpager?.adapter as WOItemsLaborAdapter
        adapter.refresh()
    }
}
