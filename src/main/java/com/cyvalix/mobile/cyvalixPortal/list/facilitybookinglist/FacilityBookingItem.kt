/*
 * Turns one stored booking record into a row item for a list and controls how such items compare.
 * parser reads the module's JSON response and builds a new FacilityBookingItem with display-ready
 * strings: a formatted date, an attendee count, a location name with a "---" fallback, and one
 * value per optional meta field. The view holder later shows these strings as they are. equals and
 * hashCode decide when two items count as the same.
 */
package com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist

import android.os.Parcel
import android.os.Parcelable
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getStringData
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.android.parcel.Parcelize

private const val TAG = "FacilityBookingItem"
@Parcelize
data class FacilityBookingItem(
    val booking_id: Long = -1,
    val facility_name: String = "",
    val no_of_attendees: String = "",
    val booking_date: String = "",
    val booking_status: String = "",
    val facility_location: String = "",
    val facility_img_url: String = "",
    override val id: Long= -1,
    override val optionalList: List<String>? = arrayListOf()

): BaseItem(), Parcelable {
    /**
     * Day, short month name and four-digit year.
     */
    val dateFormat = "dd MMM yyyy"

    /**
     * Builds a new item from the JSON response and leaves this instance unchanged; only dateFormat
     * is read from the receiver.
     */
    override fun parser(module: BaseModule, primaryMeta: MetaModel?, optional: List<MetaModel>?, meta: List<MetaModel>?): FacilityBookingItem {
        var response: JsonElement = JsonParser.parseString(module.response)

        // Null when optional is null; otherwise it holds one value per optional meta, in the same
        // order.
        val map = optional?.map {
            CyvalixListUtil.getValue(it, response)
        }

        val bookingDate: Long = response.getLong("bookingDate")

        // "---" is passed as the fallback text for the formatter.
        val formattedDate = DateFilterUtil.getFormattedDateTimeText(dateFormat, bookingDate, "---").toString()

        var loc = "---"
        if (response.contains("facility")) {
             // The facility value is parsed again as JSON and its location.name is used; a missing
             // location, a missing name or a JSON-null name all give "---".
             loc = JsonParser.parseString(response.getStringData("facility", true)).asJsonObject?.getAsJsonObject("location")
                ?.run {
                    // Comparing to false makes a missing key (null from the safe call) take the
                    // "---" branch as well.
                    if (this.get("name")?.isJsonNull == false) {
                        this.get("name").asString
                    } else {
                        "---"
                    }
                } ?: "---"
        }

        // Stays empty when there is no moduleState, which makes the view holder hide the status
        // view.
        var status = ""
        if (response.contains("moduleState")) {
            status = response.getStringData("moduleState")
        }

        // booking_id and id both come from the same "id" field.
        return FacilityBookingItem(
            booking_id = response.getLong("id"),
            facility_name = response.getStringData("facility", false),
            no_of_attendees = response.getLong("noOfAttendees").toString(),
            booking_date = formattedDate,
            booking_status = status,
            facility_location = loc,
            facility_img_url = "/api/v2/service/files/preview/52994649",
            id = response.getLong("id"),
            optionalList = map
    )
    }

    /**
     * Combines fields in a fixed order with a multiplier of 31. Every field used here is also
     * checked in equals, so equal items produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = facility_name.hashCode()
        result = 31 * result + booking_id.hashCode()
        result = 31 * result + no_of_attendees.hashCode()
        result = 31 * result + booking_date.hashCode()
        result = 31 * result + (optionalList?.hashCode() ?: 0)
        return result
    }

    // Status, location and image url are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FacilityBookingItem

        if (booking_id != other.booking_id) return false
        if (facility_name != other.facility_name) return false
        if (booking_date != other.booking_date) return false
        if (no_of_attendees != other.no_of_attendees) return false
        if (id != other.id) return false
        if (optionalList != other.optionalList) return false

        return true
    }
}
