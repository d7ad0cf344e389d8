/*
 * Shows a facility's slot settings and its per-day cost table in a FacilitySlotView, built from
 * the summary response held by the activity's SummaryViewModel. Once the view exists, the fragment
 * observes the summary data and parses each successful response as JSON. A coroutine builds the
 * slot list from the matching form fields, the cost rows are built at once, and then the loading
 * indicator is hidden. The navigator stored in the arguments supplies the module name that the
 * form lookup needs.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.TableRowItem
import com.cyvalix.mobile.cyvalixPortal.customViews.facility.FacilitySlotView
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryViewModel
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import kotlinx.coroutines.launch

/**
 * setTabInfo must be called before the view is created, because onViewCreated reads the navigator
 * that it keeps in the arguments.
 */
open class FacilitySummarySlotFragment(): Fragment(){

    // The system recreates the fragment after a rotation or process death through the
    // no-argument constructor: the view model then comes from the activity that holds it, and the
    // navigator from the arguments that setTabInfo fills.
    constructor(summaryViewModel: SummaryViewModel<*>) : this()

    private var moduleName: String? = null
    private lateinit var summaryViewModel: SummaryViewModel<*>
    /**
     * Read from the arguments on every access; it throws if no arguments are set or the "data"
     * entry is absent.
     */
    private val data: Navigator<*> get() = requireArguments().getParcelable("data")!!
    private val TAG = "FacilitySummarySlotFragment"

    fun setTabInfo(summaryViewModel: SummaryViewModel<*>, data : Navigator<*>) {
        // Replaces any earlier arguments with a bundle that holds only the navigator.
        arguments = Bundle().apply { putParcelable("data", data) }
        this.summaryViewModel = summaryViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // From here on the fragment uses the view model scoped to the activity, replacing any
        // instance setTabInfo stored, so all fragments of that activity share the same summary
        // data.
        summaryViewModel = ViewModelProvider(requireActivity())[SummaryViewModel::class.java]
        moduleName = data.viewType?.moduleName

        // The block reads the raw response from its receiver, and observation ends with the view's
        // lifecycle.
        summaryViewModel.summaryData.observe(viewLifecycleOwner) { it.Success {
            val jsonObject = JsonParser.parseString(this.response)
            updateSlotDetails(jsonObject)
            updateSlotCost(jsonObject)
            // updateSlotDetails only launches a coroutine, so the loading indicator is hidden
            // before the slot list arrives, while the cost list is already set.
            requireView().findViewById<FacilitySlotView>(R.id.facilitySlotView).hideLoading()

        } }
    }

    private fun updateSlotDetails(responseObject: JsonElement) {
       // Runs in the view's lifecycle scope, so the form fetch is cancelled if the view is
       // destroyed first.
       viewLifecycleOwner.lifecycleScope.launch {
           val formList = FormList()
            val formId = responseObject.getLong("formId")

            // A navigator without a module name throws here.
            formList.getForm(moduleName!!,formId).Success {
                val arrayList = arrayListOf<SummaryItem>()
                // Only these response fields are shown, in the order the form lists them, each
                // labelled by the field's display name.
                val arrayList1 = arrayListOf<String>().apply {
                    add("slotDuration")
                    add("isMultiBookingPerSlotAllowed")
                    add("isAttendeeListNeeded")
                    add("maxSlotBookingAllowed")
                    add("bookingAdvancePeriodInDays")
                    add("isChargeable")
                }
                this.fields?.filter { it.name in arrayList1 }?.map {
                    // A missing or empty value shows as "---".
                    var data : String? =  responseObject.getString(it.name!!)?.ifEmpty { "---" } ?: "---"
                    if (data!!.isNotEmpty()) {
                        // Boolean text is shown as yes or no.
                        data = if (data == "true") "yes" else
                            if (data == "false") "no" else data
                        // duration values are given in seconds
                        if (it.name?.contains("duration",true)==true && data.toIntOrNull() != null){
                             // Example: 5400 gives 1 hour and 30 minutes, shown as "1 hr 30 min";
                             // 7200 has no minutes and shows "2 hr ". A value too large for an Int
                             // stays as raw seconds.
                             val timeInSeconds: Long = data.toLong()
                             val hours = timeInSeconds / 3600
                             val minutes = (timeInSeconds % 3600) / 60
                             data = if (minutes > 0) String.format("%d hr %02d min",hours,minutes) else String.format("%d hr ",hours)
                        }
                    }

                    SummaryItem(it.displayName!!,data)
                }?.let { it1 -> arrayList.addAll(it1 as MutableList<SummaryItem>) }
                requireView().findViewById<FacilitySlotView>(R.id.facilitySlotView).slotList = arrayList


            }
        }
        }

    private fun updateSlotCost(responseObject: JsonElement) {
        val arrayList = arrayListOf<TableRowItem>()
        // Each JSON object in the weekDayAvailabilities array becomes a row of day, "start - end"
        // time, cost text and id. Other elements are skipped, and a value that is not an array
        // leaves the table empty.
        val get = responseObject.get("weekDayAvailabilities")
        if(get.isJsonArray){
            val asJsonArray = get.asJsonArray
            asJsonArray.forEach {
                if (it is JsonObject) {
                    val startTimeString = it.getString("startTime")
                    val endTimeString = it.getString("endTime")
                    arrayList.add(
                        TableRowItem(
                            it.getString("dayOfWeekEnum"),
                            "$startTimeString - $endTimeString",
                            it.getString("slotCostString"), it.getLong("id")
                        )
                    )

                }
            }
        }

        requireView().findViewById<FacilitySlotView>(R.id.facilitySlotView).costList = arrayList

    }



    /**
     * Subclasses may return another layout, but it must contain facilitySlotView, because both
     * update methods look that view up by its id.
     */
    open fun getLayout(): Int {
        return R.layout.facility_slots_fragment
    }
}
