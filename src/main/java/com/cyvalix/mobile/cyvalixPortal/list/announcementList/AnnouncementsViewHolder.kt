/*
 * Binds an AnnouncementsItem to its row view. The views are looked up once when the holder is
 * built. map then fills them, formats the date in the organisation's time zone and draws a
 * coloured initials avatar for the announcer.
 */
package com.cyvalix.mobile.cyvalixPortal.list.announcementList

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import java.text.SimpleDateFormat
import java.util.TimeZone

class AnnouncementsViewHolder(view: View) : BaseViewHolder<AnnouncementsItem>(view) {

    val newAnnouncement: TextView = view.findViewById(R.id.new_announcement)
    val announcementDate: TextView = view.findViewById(R.id.announcement_date)
    val announcementTitle: TextView = view.findViewById(R.id.announcement_title)
    val announcementSubject: TextView = view.findViewById(R.id.announcement_subject)
    val announcerTag: TextView = view.findViewById(R.id.announcer_avatar)
    val announcerName: TextView = view.findViewById(R.id.announcer_name)
    val announcementImage: ImageView = view.findViewById(R.id.announcement_image)

    override fun map(item: AnnouncementsItem) {

        newAnnouncement.setContent(item.new_announcement)

        // Only positive timestamps are formatted, so the default -1 or a zero shows an empty date.
        if(item.announcement_date > 0) {
            val simpleDateFormat = SimpleDateFormat("MMM-dd-yyyy")
            // With no preference helper the zone id is empty, and TimeZone.getTimeZone falls back
            // to GMT for ids it does not recognise.
            simpleDateFormat.timeZone = TimeZone.getTimeZone(Cyvalix.preferenceHelper?.orgTimeZone ?: "")
            // DateFormat.format accepts the Long as milliseconds since the epoch.
            val date = simpleDateFormat.format(item.announcement_date)
            announcementDate.setContent(date)
        } else {
            announcementDate.setContent("")
        }

        announcementTitle.setContent(item.announcement_title)
        announcementSubject.setContent(item.announcement_subject)
        // The announcer name, not announcer_Tag, chooses the avatar colour and initials.
        setAssignedTo(item.announcer_name)
        announcerName.setContent(item.announcer_name)

    }
    /**
     * The announcerTag background must be a GradientDrawable or the cast throws
     * ClassCastException. For a non-empty name, the colour string from getRandomBgColor must be
     * one Color.parseColor accepts.
     */
    private fun setAssignedTo(techName: String?) {
        if (!techName.isNullOrEmpty()) {
            val wordDrawable = announcerTag.background as GradientDrawable
            wordDrawable.setColor(
                Color.parseColor(CyvalixListUtil.getRandomBgColor(techName!!))
            )

            announcerTag.setContent(CyvalixListUtil.getTrimmedUserName(techName!!))
        } else {
            // A null or empty name gets the grey avatar colour and initials taken from "Unknown".
            val wordDrawable = announcerTag.background as GradientDrawable
            wordDrawable.setColor(
                ContextCompat.getColor(
                    this.itemView.context,
                    R.color.avatar_grey
                )
            )

            announcerTag.setContent(
                CyvalixListUtil.getTrimmedUserName("Unknown")
            )
        }
    }


}
