/*
 * Binds a CommentItem to one comment row. The avatar TextView gets a coloured round badge with
 * short text, and the name, time and content are copied into their own TextViews.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.setContent

class CommentVH(view: View) : BaseViewHolder<CommentItem>(view) {
    private val ivUserIcon: TextView = view.findViewById(R.id.ivUserIcon)
    private val tvUserName: TextView = view.findViewById(R.id.tvUserName)
    private val tvTime: TextView = view.findViewById(R.id.tvTime)
    private val tvContent: TextView = view.findViewById(R.id.tvContent)

    override fun map(item: CommentItem) {
        super.map(item)
        // A non-empty avatar string drives both the badge colour (through getRandomBgColor, parsed
        // by Color.parseColor) and the badge text. The view's background must be a
        // GradientDrawable, or the cast throws.
        if(!item.userAvatar.isNullOrEmpty()){
            (ivUserIcon.background as GradientDrawable).setColor(Color.parseColor(CyvalixListUtil.getRandomBgColor(item.userAvatar)))
            ivUserIcon.setContent(CyvalixListUtil.getTrimmedUserName(item.userAvatar))
        }else {
            (ivUserIcon.background as GradientDrawable).setColor(ContextCompat.getColor(itemView.context, R.color.avatar_grey))
            ivUserIcon.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }
        tvUserName.setContent(item.userName)
        // Only the time is trimmed of surrounding whitespace; the name and content are shown as
        // given.
        tvTime.setContent(item.time.trim())
        tvContent.setContent(item.content)
    }
}
