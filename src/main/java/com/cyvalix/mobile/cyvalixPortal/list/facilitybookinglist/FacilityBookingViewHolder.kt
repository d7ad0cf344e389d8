/*
 * Shows one FacilityBookingItem in a list row. The constructor looks up each child view once, and
 * map fills them on every bind. Views are reused across rows, so map sets every text and chooses
 * between showing and hiding the status on each call. This keeps a recycled row from keeping the
 * previous booking's state.
 */
package com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.cyvalix.mobile.facilioportal.tenant.R

class FacilityBookingViewHolder(view: View): BaseViewHolder<FacilityBookingItem>(view) {
    val facility_name: TextView = view.findViewById(R.id.facility_name)
    val booking_status: TextView = view.findViewById(R.id.booking_status)
    val id: TextView = view.findViewById(R.id.booking_id)
    val booking_date: TextView = view.findViewById(R.id.bookingDate)
    val noOfAttendees: TextView = view.findViewById(R.id.attendiesNo)
    val location: TextView = view.findViewById(R.id.location)
    val facilityImg: ImageView = view.findViewById(R.id.facility_img)
    val appendStr = "Members"

    override fun map(item: FacilityBookingItem) {
        // Adds a "#" prefix to the number, so 42 becomes "#42".
        id.setContent("#${item.booking_id}")
        facility_name.setContent(item.facility_name)
        booking_date.setContent(item.booking_date)
        // The count is compared as text because the parser stores it with toString, so a count of
        // -1 arrives as "-1".
        if (item.no_of_attendees == "-1") {
            noOfAttendees.setContent("---")
        } else {
            // For example, "3" becomes "3 Members".
            noOfAttendees.setContent(
                item.no_of_attendees + " " + appendStr
            )
        }
        // Both branches set visibility, so a row recycled from a booking that had a status does
        // not keep showing it.
        if (item.booking_status.isNotEmpty()){
            booking_status.setContent(item.booking_status)
            show(booking_status)
        } else{
            hide(booking_status)
        }
        location.setContent(item.facility_location)



        setUpFacilityImage(item)
    }

    /**
     * Only sets how the image is scaled; facility_img_url is not read here.
     */
    private fun setUpFacilityImage(item: FacilityBookingItem) {
        facilityImg.scaleType = ImageView.ScaleType.FIT_XY
    }
}
