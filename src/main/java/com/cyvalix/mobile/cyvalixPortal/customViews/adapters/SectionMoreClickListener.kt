/*
 * Shows the section's overflow popup anchored to moreIcon. SectionMenuItemClickListener then reads
 * this listener's adapter, section and listPosition.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.PopupMenu

import com.cyvalix.mobile.cyvalixCore.model.TaskSection
import com.cyvalix.mobile.cyvalixPortal.R

class SectionMoreClickListener(
    val adapter: TaskSectionListAdapter,
    private val moreIcon: ImageView,
    val listPosition: Int,
    val section: TaskSection
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val popupMenu = PopupMenu(adapter.context, moreIcon)
        popupMenu.inflate(R.menu.section_menu)
        val addTaskItem = popupMenu.menu.findItem(R.id.add_task)
        // Visibility is set on every open, so a change to allowTaskAddition shows on the next tap.
        addTaskItem.setVisible(adapter.allowTaskAddition)
        popupMenu.setOnMenuItemClickListener(SectionMenuItemClickListener(this))
        popupMenu.show()
    }
}
