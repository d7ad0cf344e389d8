/*
 * Shows a work order's tasks. setTabInfo must run before the view is created: onViewCreated casts
 * the stored Navigator to build WOTaskViewModel, and the lateinit fields are unset until then.
 * Each successful task response is parsed into sections and a map of tasks keyed by section id,
 * then merged into tasksBySection. That map drives the status counts, the full list and the
 * expandable list. Filtering by ALL, OPEN or CLOSED only rebuilds the adapter from tasksBySection.
 * Closing tasks, and the results of the add-task and attachment screens, ask WOSummaryActivity to
 * refresh.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.TaskSection
import com.cyvalix.mobile.cyvalixCore.model.Tasks
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.TaskSectionListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixTaskDefaultListView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixTaskStatusListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixTaskStatusView
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.TaskAddActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.WOSummaryActivity
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.viewmodel.WOTaskViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Tasks tab of a work order: the status card, and the tasks grouped by section (G2). Tasks without
 * a section are listed under a section with id -1.
 */
class WOTaskFragment : Fragment(), CyvalixTaskStatusListener {

    private lateinit var summaryData: LiveData<ResponseWrapper<BaseModule, Error>>
    /**
     * Set only by setTabInfo; onViewCreated reads data, so it must be set by then.
     */
    private lateinit var data: Navigator<*>
    private var listener: CyvalixWOSummaryListener? = null
    /**
     * Host activity given in setTabInfo. It is the context for the add-task intent and for the
     * adapter, with requireActivity as the adapter's fallback.
     */
    private var activityContext: AppCompatActivity? = null
    private var woName = ""
    private var woId: Long = -1
    private var allowTaskAddition = false
    private var sectionList = listOf<TaskSection>()
    /**
     * Insertion-ordered, so sections appear in response order, followed by any task groups whose
     * key matches no section.
     */
    private var tasksBySection = LinkedHashMap<TaskSection, List<Tasks>>()
    /**
     * Request codes checked in onActivityResult; both lead to a task refresh.
     */
    private val ADD_TASK_REQ = 12312
    private val TASK_ATTACHMENT_REQ = 3214

    /**
     * Found on every access; valid only while the fragment has a view.
     */
    private val ftsv: CyvalixTaskStatusView
        get() = requireView().findViewById(R.id.ftsv)

    private val ftlv: CyvalixTaskDefaultListView
        get() = requireView().findViewById(R.id.ftlv)

    fun setTabInfo(
        summaryData: LiveData<ResponseWrapper<BaseModule, Error>>, data: Navigator<*>,
        listener: CyvalixWOSummaryListener, activity: AppCompatActivity,
        woName: String, woId: Long, allowTaskAddition: Boolean
    ) {
        this.summaryData = summaryData
        this.data = data
        this.listener = listener
        this.activityContext = activity
        this.woName = woName
        this.woId = woId
        this.allowTaskAddition = allowTaskAddition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The menu holds the add-task item, which WOSummaryActivity shows on this tab
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.summary_task_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ftsv.listener = this
        ftlv.refreshListener = this
        // The Navigator is stored as Navigator<*>, so it is cast for the factory; the view model
        // is scoped to this fragment.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(this, WOTaskViewModel.WOTaskViewModelFactory(data as Navigator<BaseItem>))
            .get(WOTaskViewModel::class.java)
        // Observed with the view's lifecycle, so updates stop when the view is destroyed;
        // non-success values are skipped.
        viewModel.taskData.observe(viewLifecycleOwner, Observer {
            if (it is ResponseWrapper.Success) {
                val result = JsonParser.parseString(it.body.string())["result"]
                // Gson gives null for a missing or null member, hence the empty fallbacks.
                val sections: List<TaskSection> = Gson().fromJson(result["sections"], object : TypeToken<List<TaskSection>>() {}.type) ?: listOf()
                val tasks: Map<String, List<Tasks>> = Gson().fromJson(result["tasks"], object : TypeToken<Map<String, List<Tasks>>>() {}.type) ?: mapOf()
                // Rebuilt from scratch on each response, so removed tasks and sections disappear.
                tasksBySection = LinkedHashMap()
                // Task lists are matched by the section id's text, e.g. section 7 takes
                // tasks["7"]; a section with no tasks gets an empty list.
                sections.forEach { section -> tasksBySection[section] = tasks[section.id.toString()] ?: listOf() }
                // A group whose key matches no section gets a section made from the key, woId, 0
                // and the wo_tasks_section string; a non-numeric key gives a null id.
                tasks.filterKeys { key -> sections.none { section -> section.id.toString() == key } }.forEach { (key, list) ->
                    tasksBySection[TaskSection(key.toLongOrNull(), woId, 0, getString(R.string.wo_tasks_section))] = list
                }
                sectionList = sections
                // The summary listener receives the current sections together with the work order
                // name and id.
                listener?.setAddTaskData(woName, woId, sectionList)
                val allTasks = tasksBySection.values.flatten()
                // A task counts as completed only when its status type is CLOSED; a null status
                // counts as not completed.
                ftsv.completedTasksCount = allTasks.count { task -> task.status?.type == "CLOSED" }
                ftsv.totalNoOfTasksCount = allTasks.size
                ftlv.allTasksList = allTasks
                // Each new response rebinds the list with all tasks.
                bindTasks("ALL")
            }
        })
    }

    /**
     * Shows the tasks of the given type (ALL, OPEN or CLOSED), section by section.
     */
    private fun bindTasks(taskType: String) {
        // A HashMap, so the section order comes from the key list passed with it, which is taken
        // from the ordered tasksBySection.
        val shown = HashMap<TaskSection, List<Tasks>>()
        tasksBySection.forEach { (section, list) ->
            shown[section] = list.filter { taskType == "ALL" || it.status?.type == taskType }
        }
        // true when every section is empty after filtering, and also when there are no sections at
        // all.
        ftlv.isNoTasks = shown.values.all { it.isEmpty() }
        ftlv.expandableListAdapter = TaskSectionListAdapter(
            activityContext ?: requireActivity(), shown, tasksBySection.keys.toList(), this,
            woName, woId, allowTaskAddition
        )
    }

    fun callAddTaskActivity(woName: String, woId: Long, sectionList: List<TaskSection>) {
        val intent = Intent(activityContext, TaskAddActivity::class.java)
        intent.putExtra("woName", woName)
        intent.putExtra("woId", woId)
        intent.putExtra("isFromSection", false)
        intent.putParcelableArrayListExtra("taskSections", ArrayList(sectionList))
        // Started on activityContext, so setTabInfo must have set it; the result goes to that
        // activity.
        ActivityCompat.startActivityForResult(activityContext!!, intent, ADD_TASK_REQ, null)
    }

    override fun onUpdateTaskStatus(taskType: String, taskId: Long) {
        // Recounts completed and total tasks from the current tasksBySection.
        val allTasks = tasksBySection.values.flatten()
        ftsv.completedTasksCount = allTasks.count { it.status?.type == "CLOSED" }
        ftsv.totalNoOfTasksCount = allTasks.size
    }

    override fun onTaskTypeChanged(taskType: String?) {
        bindTasks(taskType ?: "ALL")
    }

    override fun closeAllTask(closeAll: Boolean, id: Long?, sectionTaskList: MutableList<Tasks>?) {
        // Without a section's list, every task of the work order is closed; tasks with a null id
        // are left out of the id array.
        val tasks = sectionTaskList ?: tasksBySection.values.flatten()
        val payload = JSONObject().put("id", JSONArray(tasks.mapNotNull { it.id }))
        lifecycleScope.launch {
            // The call runs on the IO dispatcher, and the result is handled back on
            // lifecycleScope's main dispatcher.
            when (val response = withContext(Dispatchers.IO) { V2ViewList.closeAllTask(payload) }) {
                is ResponseWrapper.Success -> {
                    val message = JsonParser.parseString(response.body.string())
                    // responseCode 1 shows the server's message; any other success refreshes the
                    // work order.
                    if (message.getInt("responseCode") == 1) {
                        Toast.makeText(context, message.getString("message", ""), Toast.LENGTH_SHORT).show()
                    } else {
                        onTaskRefresh()
                    }
                }
                is ResponseWrapper.Error -> Toast.makeText(context, response.error.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }

    override fun onTaskRefresh() {
        (activity as? WOSummaryActivity<*>)?.onRefresh(isFromTasks = true)
    }

    override fun onAddTask() {
        callAddTaskActivity(woName, woId, sectionList)
    }

    /**
     * Results of the add-task and task attachment screens reach here through WOSummaryActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and other request codes do not refresh.
        if (resultCode == Activity.RESULT_OK && (requestCode == ADD_TASK_REQ || requestCode == TASK_ATTACHMENT_REQ)) onTaskRefresh()
    }
}
