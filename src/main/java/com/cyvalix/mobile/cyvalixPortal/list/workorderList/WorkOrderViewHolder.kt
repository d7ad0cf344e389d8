/*
 * Binds a work order row the same way as a work request row by reusing WorkRequestViewHolder's
 * companion helpers; the avatar shows the assignee instead of a requester.
 */
package com.cyvalix.mobile.cyvalixPortal.list.workorderList

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.list.workRequestList.WorkRequestViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.setContent

class WorkOrderViewHolder(view: View) : BaseViewHolder<WorkOrderItem>(view) {

    /**
     * Uses the same view ids as WorkRequestViewHolder, each looked up once per holder.
     */
    private val serialNo = view.findViewById<TextView>(R.id.tvField1)
    private val status = view.findViewById<TextView>(R.id.tvField2)
    private val subject = view.findViewById<TextView>(R.id.tvField3)
    private val createdTime = view.findViewById<TextView>(R.id.tvField4)
    private val avatar = view.findViewById<TextView>(R.id.ivTopIcon)
    private val chipGroup = view.findViewById<LinearLayout>(R.id.chipGroup)

    override fun map(item: WorkOrderItem) {
        serialNo.setContent(item.serialNo)
        status.setContent(item.status)
        subject.setContent(item.subject)
        // As in the request list, a createdTime of zero or less shows blank, and an empty
        // assignedTo gives the grey placeholder avatar from setAvatar.
        createdTime.text = if (item.createdTime > 0) WorkRequestViewHolder.formatTime(item.createdTime) else ""
        WorkRequestViewHolder.setAvatar(avatar, item.assignedTo)
        WorkRequestViewHolder.setChips(chipGroup, item.optionalList)
    }
}
