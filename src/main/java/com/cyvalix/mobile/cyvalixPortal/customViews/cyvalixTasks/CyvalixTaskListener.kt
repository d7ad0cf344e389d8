/*
 * Callbacks through which a task item reports data edits, picture, status, remarks, summary and
 * time actions, and entered input, each carrying the affected task.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks

import com.cyvalix.mobile.cyvalixCore.model.Tasks

interface CyvalixTaskListener {

    fun onTaskDataUpdateInvoked(task: Tasks, showRemarksSection : Boolean, showAttachmentsSection : Boolean)

    fun onTaskPictureInvoked(task: Tasks, itemPosition: Int)

    fun onTaskStatusChange(task: Tasks, itemPosition: Int)

    fun onTaskRemarksInvoked(task: Tasks, itemPosition: Int)

    fun onTaskSummaryInvoked(task: Tasks, itemPosition: Int)

    fun onTaskTimeCancel(task: Tasks, itemPosition: Int)

    fun onTaskTimeClicked(task: Tasks, itemPosition: Int)

    fun onInputReceived(task: Tasks, input: String?, readingUnit: Long)

    /**
     * Integer codes that distinguish edit-text, button and spinner input kinds.
     */
    companion object{
        const val EDIT_TEXT_INPUT = 1
        const val BUTTON_INPUT = 2
        const val SPINNER_INPUT = 3
    }
}
