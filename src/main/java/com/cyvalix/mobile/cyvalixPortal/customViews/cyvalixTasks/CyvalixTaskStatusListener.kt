/*
 * Callbacks for task status and type changes, closing tasks, and the refresh and add-task events
 * that CyvalixTaskDefaultListView raises.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks

import com.cyvalix.mobile.cyvalixCore.model.Tasks

interface CyvalixTaskStatusListener {
    fun onUpdateTaskStatus(taskType: String, taskId: Long)
    fun onTaskTypeChanged(taskType: String?)
    fun closeAllTask(closeAll: Boolean, id: Long?, sectionTaskList: MutableList<Tasks>?)
    fun onTaskRefresh()
    fun onAddTask()
}
