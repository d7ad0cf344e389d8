/*
 * Fills a work request row's text views, avatar and chip strip from a WorkRequestItem. The
 * companion functions hold the shared row logic, and WorkOrderViewHolder calls them too, so a
 * change here changes both lists.
 */
package com.cyvalix.mobile.cyvalixPortal.list.workRequestList

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import java.text.SimpleDateFormat
import java.util.TimeZone

class WorkRequestViewHolder(view: View) : BaseViewHolder<WorkRequestItem>(view) {

    /**
     * Views are looked up once per holder and reused each time map binds a new item.
     */
    private val serialNo = view.findViewById<TextView>(R.id.tvField1)
    private val status = view.findViewById<TextView>(R.id.tvField2)
    private val subject = view.findViewById<TextView>(R.id.tvField3)
    private val createdTime = view.findViewById<TextView>(R.id.tvField4)
    private val avatar = view.findViewById<TextView>(R.id.ivTopIcon)
    private val chipGroup = view.findViewById<LinearLayout>(R.id.chipGroup)

    override fun map(item: WorkRequestItem) {
        serialNo.setContent(item.serialNo)
        status.setContent(item.status)
        subject.setContent(item.subject)
        // A time of zero or less, such as the item's default of -1, shows an empty text instead of
        // a formatted date.
        createdTime.text = if (item.createdTime > 0) formatTime(item.createdTime) else ""
        setAvatar(avatar, item.requester)
        setChips(chipGroup, item.optionalList)
    }

    companion object {
        /** Created time in the organisation's time zone. */
        fun formatTime(time: Long): String = SimpleDateFormat("MMM-dd-yyyy HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone(Cyvalix.preferenceHelper?.orgTimeZone ?: "")
        }.format(time)

        /** Initials on a colour picked from the name, or grey "UN" for a row without a name. */
        fun setAvatar(avatar: TextView, name: String) {
            // The cast requires the avatar's background to be a GradientDrawable, otherwise it
            // throws ClassCastException; the colour is then set on that drawable.
            val circle = avatar.background as GradientDrawable
            if (name.isNotEmpty()) {
                circle.setColor(Color.parseColor(CyvalixListUtil.getRandomBgColor(name)))
                avatar.setContent(CyvalixListUtil.getTrimmedUserName(name))
            } else {
                circle.setColor(ContextCompat.getColor(avatar.context, R.color.avatar_grey))
                avatar.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
            }
        }

        /** One chip per chosen list column; a recycled row drops the previous row's chips. */
        fun setChips(chipGroup: LinearLayout, values: List<String>?) {
            chipGroup.removeAllViews()
            values?.forEach {
                // Each chip is inflated without attaching and then added, so it gets layout params
                // from chipGroup; null values leave the group empty.
                val chip = LayoutInflater.from(chipGroup.context).inflate(R.layout.chip_layot, chipGroup, false)
                chip.findViewById<TextView>(R.id.tvChipContent).text = it
                chipGroup.addView(chip)
            }
        }
    }
}
