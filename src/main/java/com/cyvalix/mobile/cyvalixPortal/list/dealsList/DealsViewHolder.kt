/*
 * Binds a deal item to its row views. Subject, title and location text go straight in, and the
 * expiry field is turned into a dated label in the organisation's time zone.
 */
package com.cyvalix.mobile.cyvalixPortal.list.dealsList

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.setContent

import java.text.SimpleDateFormat
import java.util.TimeZone

class DealsViewHolder(view: View) : BaseViewHolder<DealsListItem>(view) {
    val dealSubject: TextView = view.findViewById(R.id.deal_subject)
    val dealTitle: TextView = view.findViewById(R.id.deal_title)
    val expire_date: TextView = view.findViewById(R.id.expire_date)
    val dealLocation: TextView = view.findViewById(R.id.deal_location)
    val dealLocationLogo: ImageView = view.findViewById(R.id.deal_location_logo)
    val dealImage: ImageView = view.findViewById(R.id.deal_image)
    override fun map(item: DealsListItem) {
        dealSubject.setContent(item.deal_subject)
        dealTitle.setContent(item.deal_title)
        // expire_date must be empty or a decimal number, because any other text makes toLong
        // throw.
        if(item.expire_date != "") {
            // A zero or negative value clears the label.
            if(item.expire_date.toLong() > 0) {
                val expire = item.expire_date.toLong()
                // format treats the Long as milliseconds since the epoch and writes a three-letter
                // month, the day and the four-digit year joined by dashes. Month names follow the
                // device's default locale.
                val dateFormat = SimpleDateFormat("MMM-dd-yyyy")
                // A null helper or time zone falls back to an empty ID, which TimeZone resolves to
                // GMT, as it does any unknown ID.
                dateFormat.timeZone = TimeZone.getTimeZone(
                    Cyvalix.preferenceHelper?.orgTimeZone ?: ""
                )
                val stringDate = dateFormat.format(expire)
                expire_date.setContent("EXPIRES ON $stringDate")
            } else {
                expire_date.setContent("")
            }
        }else{
            expire_date.setContent("")
        }

        dealLocation.setContent(item.deal_location)
    }

}
