/*
 * Handles the section popup menu. One item starts TaskAddActivity for this section. The other asks
 * the adapter's refresh listener to close every task stored under the section's title.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.app.Activity
import android.content.Intent
import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import com.cyvalix.mobile.cyvalixCore.model.TaskSection
import com.cyvalix.mobile.cyvalixCore.model.Tasks
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities.TaskAddActivity

class SectionMenuItemClickListener(
    private val listener: SectionMoreClickListener
) : PopupMenu.OnMenuItemClickListener{
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.add_task -> {
                var taskSections: MutableList<TaskSection> = mutableListOf()
                taskSections.add(listener.section)
                // The adapter's context must be a FragmentActivity here, and an Activity at the
                // launch call, or the cast throws ClassCastException.
                val intent = Intent(listener.adapter.context as FragmentActivity, TaskAddActivity::class.java)
                intent.putExtra("woName", listener.adapter.woName)
                intent.putExtra("isFromSection", true)
                intent.putExtra("woId", listener.adapter.woId)
                // The single section is wrapped in an ArrayList because
                // putParcelableArrayListExtra takes an ArrayList.
                intent.putParcelableArrayListExtra("taskSections",ArrayList(taskSections))
                // Request code 12312 marks this launch when the result comes back to the hosting
                // activity's onActivityResult.
                ActivityCompat.startActivityForResult((listener.adapter.context as Activity), intent
                    , 12312, null)
            }
            R.id.section_close -> {
                var taskList= emptyList<Tasks>()
                // listPosition selects the title that keys dataList, and a missing entry makes !!
                // throw.
                taskList=listener.adapter.dataList[listener.adapter.titleList[listener.listPosition]]!!
                listener.adapter.refreshListener.closeAllTask(true,listener.adapter.woId,taskList as MutableList<Tasks>)
            }

        }
        // Returning false reports the click as not consumed.
        return false
    }
}
