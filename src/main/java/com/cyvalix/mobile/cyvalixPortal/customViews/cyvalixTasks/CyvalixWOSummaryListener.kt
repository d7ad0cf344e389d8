/*
 * Callbacks a host implements for navigation by id, for receiving a name, id and section list to
 * add a task, and for item selection with a removed-list size.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks

import com.cyvalix.mobile.cyvalixCore.model.TaskSection
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor.CyvalixCostVHListener

interface CyvalixWOSummaryListener {
  fun onNavigation(id: Int)
  fun setAddTaskData(woName: String, woId: Long, sectionList: List<TaskSection>)
  fun onItemsSelected(id: Int, removedListSize: Int, viewListener: CyvalixCostVHListener.ViewListener<*>)
}
