/*
 * A compound task-list view that inflates its layout into itself and sends swipe-to-refresh and
 * add-task clicks to a CyvalixTaskStatusListener. It switches between an empty state and an
 * expandable section list. Callers drive it through property setters: isNoTasks toggles the
 * empty-state views, expandableListAdapter attaches the adapter and expands its groups, and
 * totalNoOfTasksCount shows or hides the all-completed banner. Set completedTasksCount before
 * totalNoOfTasksCount, because the total's setter compares against whatever completed count is
 * current at that moment.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyvalix.mobile.cyvalixCore.model.Tasks
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.TaskSectionListAdapter

class CyvalixTaskDefaultListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var noTaskFoundTV: TextView? = null
    private var addNewTaskBtn: Button? = null
    private var listViewLayout: FrameLayout? = null
    /**
     * Receives the refresh and add-task events wired in init. While it is null, those gestures
     * only end the refresh spinner.
     */
    var refreshListener: CyvalixTaskStatusListener? = null
    var totalNoOfTasksCount: Int = 0
        set(value) {
            // For example, with completedTasksCount at 5, setting 5 shows the banner, while
            // setting 6 or 0 hides it.
            if (value > 0 && value == completedTasksCount)
                // The all-completed view is shown only for a non-empty, fully completed list, and
                // hidden otherwise.
                showAllCompleted()
            else
                mAllTaskCompleted?.visibility = View.GONE
            field = value
        }

    var isNoTasks = false
        set(value) {
            // The views switch on every assignment, even when the value is unchanged.
            if (value)
                showNoTasks()
            else
                showTasks()
            field = value
        }

    /**
     * This is read only when totalNoOfTasksCount is set, so changing it later does not update the
     * banner.
     */
    var completedTasksCount = 0
    var tasksList: List<Tasks>? = null


    // Keeps the previous list in tasksList whenever a new list is set
    var allTasksList: List<Tasks>? = null
        set(value) {
            // On the first assignment the backing field is still null, so tasksList becomes null.
            tasksList = field
            field = value
        }

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var sectionListView : ExpandableListView? = null
    var mAllTaskCompleted : LinearLayout? = null
    private var mProgressBar : ProgressBar?= null
    var expandableListAdapter: TaskSectionListAdapter? = null
        set(value) {

            sectionListView?.setAdapter(value);
            // The adapter and its titleList must be non-null here. For example, three titles
            // expand groups 0, 1 and 2.
            for (listIndex in 0 until value?.titleList?.size!!) {
                sectionListView?.expandGroup(listIndex);
            }
            invalidateLayout()
            field = value

        }


    init {
        // The array is recycled in the finally block even if inflation throws.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CyvalixTaskDefaultListView, 0, 0)
        try {
            val inflater = LayoutInflater.from(context)
            // With attachToRoot set to true, inflate returns this view, so the lookups below find
            // the children just added to it.
            val holderView =
                inflater.inflate(R.layout.layout_task_list, this, true);
            noTaskFoundTV = holderView.findViewById(R.id.no_task_tv)
            addNewTaskBtn = holderView.findViewById(R.id.addTaskBtn)
            swipeRefreshLayout = holderView.findViewById(R.id.swipeRefreshLayout)
            listViewLayout = holderView.findViewById(R.id.list_view_frame_layout)
            sectionListView = holderView.findViewById(R.id.task_sections_list_view)
            mAllTaskCompleted = holderView.findViewById(R.id.tv_all_tasks_completed)


            swipeRefreshLayout?.setOnRefreshListener {
                refreshListener?.onTaskRefresh()
                // The spinner stops right after the listener is notified, without waiting for any
                // work the listener starts.
                swipeRefreshLayout?.isRefreshing = false
            }
            addNewTaskBtn?.setOnClickListener {
                refreshListener?.onAddTask()
            }
        }finally {
            invalidate()
            requestLayout()
            typedArray.recycle()
        }

    }

    private val TAG = "CyvalixTaskSectionListView"

    private fun invalidateLayout(){
        invalidate()
        requestLayout()
    }

    private fun showAllCompleted(){
        mAllTaskCompleted?.visibility = View.VISIBLE
    }


    /**
     * Empty state: shows the message and the add button and hides the list frame. The log prints 0
     * because VISIBLE equals 0.
     */
    private fun showNoTasks() {
        noTaskFoundTV?.visibility = View.VISIBLE
        addNewTaskBtn?.visibility = View.VISIBLE
        listViewLayout?.visibility = View.GONE
        Log.i(TAG, "showNoTasks: ${addNewTaskBtn?.visibility}")
    }

    private fun showTasks() {
        // This is the inverse of showNoTasks, so exactly one of the two states is visible.
        noTaskFoundTV?.visibility = View.GONE
        addNewTaskBtn?.visibility = View.GONE
        listViewLayout?.visibility = View.VISIBLE
    }


}
