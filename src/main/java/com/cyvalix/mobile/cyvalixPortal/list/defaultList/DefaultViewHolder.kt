/*
 * Binds one DefaultListItem to a recycled row: three text fields, an avatar badge coloured and
 * labelled from the item's name tag, and chips inflated from its optional values. Each call to map
 * rewrites every view, so a reused row keeps nothing from its previous item.
 */
package com.cyvalix.mobile.cyvalixPortal.list.defaultList

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.setContent

private const val TAG = "DefaultItemAdapter"

class DefaultViewHolder(view: View) : BaseViewHolder<DefaultListItem>(view) {

    val woSubject: TextView = view.findViewById(R.id.tvField3)
    val woSerialNo: TextView = view.findViewById(R.id.tvField1)
    val woStatus: TextView = view.findViewById(R.id.tvField2)
    val woRequesterAvatar: TextView = view.findViewById(R.id.ivTopIcon)
    val chipGroup: LinearLayout = view.findViewById(R.id.chipGroup)

    override fun map(item: DefaultListItem) {
        Log.d(TAG, "map: $item")
        woSubject.text = item.field3
        woSerialNo.setContent(item.field1)
        woStatus.setContent(item.field2)
        setAssignedTo(item.nameTag)
        // Rows are reused, so old chips go first; without this each bind would append to the chips
        // of the previous item.
        chipGroup.removeAllViews()
        // A null list leaves the group empty; otherwise each string becomes one chip, in list
        // order.
        item.optionalList?.let {
            for (i in it) {
                Log.d(TAG, "onBindViewHolder: optional values $i")
                val view =
                    LayoutInflater.from(itemView.context!!).inflate(R.layout.chip_layot, chipGroup, false)
                val contentView: TextView = view.findViewById(R.id.tvChipContent)
                contentView.text = i
                chipGroup.addView(view)
            }
        }
    }

    /**
     * A non-empty name takes its colour and initials from CyvalixListUtil; a null or empty name
     * gets the grey colour and the label derived from "Unknown".
     */
    private fun setAssignedTo(techName: String?) {
        if (techName.isNullOrEmpty().not()) {
            // The avatar background must be a GradientDrawable or this cast throws
            // ClassCastException; setColor repaints it in place.
            val layoutDrawable = woRequesterAvatar.background as GradientDrawable
            // Color.parseColor throws IllegalArgumentException if the returned string is not a
            // colour it recognises.
            val color =
                Color.parseColor(CyvalixListUtil.getRandomBgColor(techName.toString()))
            layoutDrawable.setColor(color)
            woRequesterAvatar.setContent(CyvalixListUtil.getTrimmedUserName(techName.toString()))
        } else {
            val layoutDrawable = woRequesterAvatar.background as GradientDrawable
            val color = ContextCompat.getColor(itemView.context, R.color.avatar_grey)
            layoutDrawable.setColor(color)
            woRequesterAvatar.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }
    }
}
