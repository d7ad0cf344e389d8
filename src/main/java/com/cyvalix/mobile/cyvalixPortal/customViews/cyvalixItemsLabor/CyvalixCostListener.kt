/*
 * Groups the callback contracts of the work order cost screens. Listener covers add and
 * pull-to-refresh actions, rowListener covers actions on a single cost row, and tabListener covers
 * a tabbed editor bound to a work order, site and cost. The outer methods are what a cost list
 * view offers for showing data, progress and the total cost.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor

import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost

interface CyvalixCostListener {
    interface Listener {

        fun addCostClicked()
        fun swipeRefreshInvoked()

    }

    interface rowListener {
        fun rowClicked(workOrderCost: WorkorderCost?)
        fun addInventoryOrLabourClicked(workOrderCost: WorkorderCost?)
        fun deleteRowClicked(workOrderCost: WorkorderCost?)
    }

    interface tabListener {
        fun bindData(workorderId: Long, siteId: Long, workorderCost: WorkorderCost)
        fun cancelUpdateClicked()
        fun inventoryUpdateClicked()

        interface Listener {
            fun onTabChanged(tabId: Int)
        }
    }

    fun showNoData()
    fun bindWOCosts(costList: List<WorkorderCost>?)
    fun updateWOCosts(workOrderCost: WorkorderCost?)
    fun showProgressIndication()
    fun hideProgressIndication()
    fun showList()
    fun hideList()
    fun getTotalWOCost(): Double
}
