/*
 * Binds an ActivityHistoryItem into one timeline row. It sets the date, time and action text, a
 * coloured initials avatar with the user's name, and the marker image. The marker's vertical
 * anchoring depends on whether the row is first, last or in the middle of the list. An empty name
 * falls back to "Unknown" for both the label and the avatar.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.setContent

class ActivityHistoryVH(view: View) : BaseViewHolder<ActivityHistoryItem>(view) {
    private val dateTxt: TextView = view.findViewById(R.id.act_date)
    private val timeTxt: TextView = view.findViewById(R.id.act_time)
    private val userAvatar: TextView = view.findViewById(R.id.act_user_avatar)
    private val userName: TextView = view.findViewById(R.id.act_user_name)
    private val action: TextView = view.findViewById(R.id.act_val)
    private val imgView: ImageView = view.findViewById(R.id.frame_circleImage)

    override fun map(item: ActivityHistoryItem) {
        // Runs the base mapping before this row's own views are filled in.
        super.map(item)
        dateTxt.setContent(item.dateText)
        timeTxt.setContent(item.timeText)
        // First row: the marker sticks to the top only. ALIGN_BOTTOM is removed because a recycled
        // holder may still carry it from an earlier binding. A one-row list also takes this
        // branch, since its position 0 is checked first.
        if(item.position == 0) {
            val params = imgView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.removeRule(RelativeLayout.ALIGN_BOTTOM)
            imgView.layoutParams = params
        } else if(item.position == item.listSize - 1) {
            val params = imgView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.nameLayout)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            imgView.layoutParams = params
        } else {
            val params = imgView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.act_divider)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            imgView.layoutParams = params
        }
        imgView.setImageDrawable(item.img)
        setAssignedTo(item.userAvatar)
        if(item.userName.isNotEmpty()) {
            userName.setContent(item.userName)
        } else {
            userName.setContent("Unknown")
        }
        action.setContent(item.action)
    }

    /**
     * A non-empty name gets a background colour from CyvalixListUtil.getRandomBgColor, parsed by
     * Color.parseColor, and a trimmed label. Otherwise the avatar is grey and labelled from
     * "Unknown". The avatar's background must be a GradientDrawable, or the cast throws.
     */
    private fun setAssignedTo(techName:String?){
        if(!techName.isNullOrEmpty()) {
            (userAvatar.background as GradientDrawable).setColor(Color.parseColor(CyvalixListUtil.getRandomBgColor(techName)))
            userAvatar.setContent(CyvalixListUtil.getTrimmedUserName(techName))
        } else {
            (userAvatar.background as GradientDrawable).setColor(ContextCompat.getColor(itemView.context, R.color.avatar_grey))
            userAvatar.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }
    }
}
