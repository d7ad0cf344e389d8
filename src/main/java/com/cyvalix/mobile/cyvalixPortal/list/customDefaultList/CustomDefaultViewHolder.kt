/*
 * Binds a CustomDefaultItem into one list row. The child views are looked up once per holder, and
 * map is run on each bind to fill them. The creator name drives the avatar circle's colour and
 * initials. The created time is formatted in the organisation's time zone, and each optional value
 * is inflated as its own chip view.
 */
package com.cyvalix.mobile.cyvalixPortal.list.customDefaultList

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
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

private const val TAG = "CustomDefaultViewHolder"
class CustomDefaultViewHolder(view: View) :
    BaseViewHolder<CustomDefaultItem>(view) {

    private val wrSubject = view.findViewById<TextView>(R.id.tvField3)
    private val wrSerialNo = view.findViewById<TextView>(R.id.tvField1)
    private val wrStatus = view.findViewById<TextView>(R.id.tvField2)
    /**
     * The avatar view's background must be a GradientDrawable, since setAssignedTo casts it to one
     * to recolour the circle.
     */
    private val wrRequesterAvatar = view.findViewById<TextView>(R.id.ivTopIcon)
    private val wrCreatedTime = view.findViewById<TextView>(R.id.tvField4)
    private val chipGroup = view.findViewById<LinearLayout>(R.id.chipGroup)


    override fun map(item: CustomDefaultItem) {
        Log.d(TAG, "map: $item")
        wrSubject.setContent(item.field3)
        wrSerialNo.setContent(item.field1)
        wrStatus.setContent(item.field2)
        setAssignedTo(item.nameTag)
        Log.i(TAG, "map: ${item.field4}")
        // A non-positive time, such as the default -1, clears the text so a reused row does not
        // keep the previous item's time.
        if(item.field4 > 0) {
            val createdTime = item.field4
            val simpleDateFormat = SimpleDateFormat("MMM-dd-yyyy HH:mm:ss")
            // A null preference helper or an unknown zone id makes TimeZone.getTimeZone fall back
            // to GMT.
            simpleDateFormat.timeZone = TimeZone.getTimeZone(Cyvalix.preferenceHelper?.orgTimeZone ?: "")
            wrCreatedTime.setContent(simpleDateFormat.format(createdTime))
        }else {
            wrCreatedTime.setContent("")
        }
        // Clearing first keeps a recycled row from stacking the previous item's chips on top of
        // the new ones.
        chipGroup.removeAllViews()
        item.optionalList?.forEach {
            Log.d(TAG, "onBindViewHolder: optional values $it")
            // Inflates without attaching so the chip takes chipGroup's layout params and is added
            // exactly once by addView below.
            val chipLayout = LayoutInflater.from(itemView.context!!).inflate(R.layout.chip_layot,chipGroup,false)
            val textView: TextView = chipLayout.findViewById(R.id.tvChipContent)
            textView.text = it
            chipGroup.addView(chipLayout)

        }

    }


    /**
     * A null or empty name gets the accent colour and the trimmed form of "Unknown" instead of
     * name-based colour and initials.
     */
    private fun setAssignedTo(techName: String?) {
        if (!techName.isNullOrEmpty()) {
            val assignedCircle = wrRequesterAvatar.background as GradientDrawable
            assignedCircle.setColor(Color.parseColor(CyvalixListUtil.getRandomBgColor(techName)))
            wrRequesterAvatar.setContent(CyvalixListUtil.getTrimmedUserName(techName))
        } else {
            val assignedCircle = wrRequesterAvatar.background as GradientDrawable
            assignedCircle.setColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            wrRequesterAvatar.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }
    }

}
