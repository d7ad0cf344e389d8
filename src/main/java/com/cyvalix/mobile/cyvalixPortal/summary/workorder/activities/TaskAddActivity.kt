/*
 * Hosts a task-entry form for one work order and submits the new task to the server. The intent
 * extras supply the work order name, id and task sections, which are copied into the form view.
 * The view calls back either to open a space/asset picker, whose result is written back into the
 * view, or to submit a task payload. Submitting wraps the payload with the work order id, waits
 * for the call to finish, shows any server message, then returns RESULT_OK to the caller and
 * closes.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.model.TaskSection
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixAddTaskListener
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixAddTaskView
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.AssetSpaceActivity
import com.google.android.gms.analytics.HitBuilders
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class TaskAddActivity : AppCompatActivity(), CyvalixAddTaskListener {
    var taskSectionsList = listOf<TaskSection>()
    var isFromSection = false
    var woName = ""
    /**
     * Stays -1 unless the extras supply "woId"; it is sent as the task's parentTicketId.
     */
    private var workorderId: Long = -1
    /**
     * Looked up again on each access, so it only works after setContentView in onCreate.
     */
    private val fatv: CyvalixAddTaskView get() = findViewById(R.id.fatv)


    /**
     * Makes the toolbar up arrow act like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.work_request_add_task)
        updateAnalyticsTracker()
        // When extras are present, "taskSections" and "woId" must also be present, or the !!
        // operators throw.
        if (intent.extras != null) {
            woName = intent.extras?.getString("woName", "").toString()
            isFromSection = intent.extras!!.getBoolean("isFromSection", false)
            taskSectionsList = intent.extras!!.getParcelableArrayList("taskSections")!!
            workorderId = intent?.extras?.getLong("woId")!!
        }
        // The form view gets its values only after the extras are read, so it sees the intent's
        // values rather than the defaults.
        fatv.listener = this
        fatv.taskSectionsList = taskSectionsList

        fatv.isFromSection = isFromSection
        fatv.woName = woName

    }

    /**
     * Reports this screen view to analytics each time onCreate runs, including when the activity
     * is recreated.
     */
    private fun updateAnalyticsTracker() {
        val myTracker = AppDelegate.instance.defaultTracker
        myTracker?.setScreenName("WOTaskAddActivity")
        myTracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * Opens the picker for a result; onActivityResult matches the reply using SPACE_ASSET_REQ.
     */
    override fun onSpaceAssetClicked(filterValue: Int, params: String, selectedId: Long) {
        val spaceAsset = Intent(this, AssetSpaceActivity::class.java)
        spaceAsset.putExtra("selectedId", selectedId)
        spaceAsset.putExtra("filterValue", filterValue)
        spaceAsset.putExtra("params", params)
        startActivityForResult(spaceAsset, SPACE_ASSET_REQ)
    }

    /*  ---------------- ADD TASK ----------------   */
    override fun onAddTaskClicked(payload: JSONObject) {
        try {
            // Example: {"name":"Fix"} with workorderId 42 is sent as
            // {"task":{"name":"Fix","parentTicketId":42}}.
            payload.put("parentTicketId", workorderId)
            val taskLabel = JSONObject()
            taskLabel.put("task", payload)
            Log.d(TAG, "ADD TASK PARAMS $taskLabel")
            executeAddTask(taskLabel)
        } catch (e: JSONException) {
            e.printStackTrace()

        }

    }

    private fun executeAddTask(payload: JSONObject) {
        // Blocks the calling thread until addTask returns, so the toasts and finish run after the
        // response arrives.
        runBlocking {
            Log.i(TAG, "executeUpdateTaskData: $payload")
            val response = V2ViewList.addTask(payload)
            Log.i(TAG, response.toString())
            when (response) {
                is ResponseWrapper.Error -> {
                    val error = response.error
                    val errorMsg = error.message
                    val duration = Toast.LENGTH_SHORT
                    val toast = Toast.makeText(baseContext, errorMsg, duration)
                    toast.show()
                }

                is ResponseWrapper.Success -> {
                    val respObject = (response as ResponseWrapper.Success<*>).body
                    // Reads the whole response body as text, and then parses that text as JSON.
                    val json = (respObject as ResponseBody).string()
                    val jsonObject = JsonParser.parseString(json)
                    val msg = jsonObject.getInt("responseCode")

                    // The server message is shown only when responseCode is 1, but any success
                    // response still sets RESULT_OK and closes the screen.
                    if (msg == 1) {
                        val toastInfo = jsonObject.getString("message", "")
                        val duration = Toast.LENGTH_SHORT
                        val toast = Toast.makeText(baseContext, toastInfo, duration)
                        toast.show()

                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {}
            }
            // Skipped on error so the typed task stays on screen; on success it follows finish().
            if (response !is ResponseWrapper.Error) onBackPressed()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or unrelated result leaves the selected resource in the view unchanged.
        if (requestCode == SPACE_ASSET_REQ && resultCode == Activity.RESULT_OK) {
            fatv.resourceName = data?.getStringExtra("selectedResource")
            fatv.resourceType = data?.getStringExtra("selectedType")
            // The id falls back to -1 when the result has no "selectedId".
            fatv.resourceIdSelected = data?.getLongExtra("selectedId", -1)!!
        }
    }

    companion object {
        private const val TAG = "TaskAddActivity"
        private const val SPACE_ASSET_REQ = 12345
    }
}
