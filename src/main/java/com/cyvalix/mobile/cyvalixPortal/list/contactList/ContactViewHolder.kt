/*
 * Binds a ContactItem to a contact row. The title, category, email and phone views receive the
 * item's text. The avatar view shows a shortened form of the name over a background whose color a
 * utility derives from that name.
 */
package com.cyvalix.mobile.cyvalixPortal.list.contactList

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.setContent

private const val TAG = "DocumentViewHolder"

class ContactViewHolder(view: View) : BaseViewHolder<ContactItem>(view) {

    private val contactName: TextView = view.findViewById(R.id.tvTitle)
    private val contactCategory: TextView = view.findViewById(R.id.tvCategory)
    private val contactEmail: TextView = view.findViewById(R.id.tvEmail)
    private val contactPhone: TextView = view.findViewById(R.id.tvNumber)
    private val contactAvatar: TextView = view.findViewById(R.id.ivTopIcon)

    override fun map(item: ContactItem) {
        Log.d(TAG, "map: $item")

        contactName.setContent(item.name)
        setAssignedTo(item.name)
        contactCategory.setContent(item.category)
        contactEmail.setContent(item.email)
        contactPhone.setContent(item.phone)

    }

    /**
     * This recolors the avatar's existing background, which must be a GradientDrawable for the
     * cast to succeed. A null or empty name falls back to the accent color and a trimmed form of
     * "Unknown".
     */
    private fun setAssignedTo(techName: String?) {
        val shape: GradientDrawable
        if (!techName.isNullOrEmpty()) {
            shape = contactAvatar.background as GradientDrawable
            shape.setColor(Color.parseColor(CyvalixListUtil.getRandomBgColor(techName)))
            contactAvatar.setContent(CyvalixListUtil.getTrimmedUserName(techName!!))
        } else {
            shape = contactAvatar.background as GradientDrawable
            shape.setColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            contactAvatar.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }
    }

}
