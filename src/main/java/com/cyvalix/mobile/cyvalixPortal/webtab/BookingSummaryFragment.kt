package com.cyvalix.mobile.cyvalixPortal.webtab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.util.DateFilterUtil
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixCore.util.getLookUp
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.TableRowItem
import com.cyvalix.mobile.cyvalixPortal.customViews.booking.BookingSummaryView
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryViewModel
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * The single page of BookingSummaryActivity: one facility booking in a BookingSummaryView, with
 * its facility, dates, booker, attendees, cost and booked slots. setTabInfo must be called before
 * the view is created.
 */
open class BookingSummaryFragment() : Fragment() {

    // The system recreates the fragment after a rotation or process death through the
    // no-argument constructor: the view model then comes from the activity that holds it, and the
    // navigator from the arguments that setTabInfo fills.
    constructor(summaryViewModel: SummaryViewModel<*>) : this() {
        this.summaryViewModel = summaryViewModel
    }

    private lateinit var summaryViewModel: SummaryViewModel<*>
    private val data: Navigator<*> get() = requireArguments().getParcelable("data")!!
    private val dateFormat = "dd MMM yyyy"

    fun setTabInfo(summaryViewModel: SummaryViewModel<*>, data: Navigator<*>) {
        this.summaryViewModel = summaryViewModel
        arguments = Bundle().apply { putParcelable("data", data) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.booking_summary_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        summaryViewModel = ViewModelProvider(requireActivity())[SummaryViewModel::class.java]
        val summary = view.findViewById<BookingSummaryView>(R.id.bookingSummaryView)
        summaryViewModel.summaryData.observe(viewLifecycleOwner) {
            when (it) {
                is ResponseWrapper.Loading -> summary.showProgress = true
                is ResponseWrapper.Success -> {
                    val booking = JsonParser.parseString(it.body.response)
                    summary.facilityName = booking.getLookUp("facility")
                    summary.status = booking.getLookUp("moduleState")
                    summary.bookedOnDate = DateFilterUtil.getFormattedDateTimeText(dateFormat, booking.getLong("sysCreatedTime"))
                    summary.bookedForDate = DateFilterUtil.getFormattedDateTimeText(dateFormat, booking.getLong("bookingDate"))
                    summary.bookedByName = booking.getLookUp("reservedFor").ifEmpty { booking.getLookUp("sysCreatedBy") }.ifEmpty { "---" }
                    summary.noOfAttendees = booking.getString("noOfAttendees", "---")
                    summary.bookingCost = booking.getString("bookingCost", "---")
                    summary.costList = rows(booking["slotList"]) {
                        TableRowItem(DateFilterUtil.getFormattedDateTimeText(dateFormat, it.getLong("slotStartTime")),
                            DateFilterUtil.getFormattedDateTimeText("HH:mm", it.getLong("slotStartTime")) + " - " +
                                    DateFilterUtil.getFormattedDateTimeText("HH:mm", it.getLong("slotEndTime")),
                            it.getString("slotCost", ""), it.getLong("id"))
                    }
                    summary.internalAttendeesList = rows(booking["internalAttendees"]) {
                        TableRowItem(it.getString("name"), it.getString("email"), "", it.getLong("id"), 2f)
                    }
                    summary.rvExternalAttendeesList = rows(booking["externalAttendees"]) {
                        TableRowItem(it.getString("name"), it.getString("email"), "", it.getLong("id"), 2f)
                    }
                    summary.hideLoading()
                }
                is ResponseWrapper.Error -> summary.hideLoading()
            }
        }
    }

    /** One row per object of the array; nothing when the booking has no such array. */
    private fun rows(array: JsonElement, row: (JsonElement) -> TableRowItem): MutableList<TableRowItem> =
        if (array.isJsonArray) array.asJsonArray.filter { it.isJsonObject }.map(row).toMutableList() else mutableListOf()
}
