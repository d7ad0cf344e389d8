/*
 * Holds the chosen desk, the chosen time slots and a book-now flag as LiveData, so every screen
 * using the same instance sees one selection.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvalix.mobile.cyvalixPortal.floorplan.model.CustomMarkerDetails
import com.cyvalix.mobile.cyvalixPortal.formactivity.model.FacilityTimeSlot

class SharedViewModel : ViewModel() {
    var selectedDesk = MutableLiveData<CustomMarkerDetails>()
    var selectedTimeSlots = MutableLiveData<List<FacilityTimeSlot>>()
    var bookNow = MutableLiveData<Boolean>()

    /**
     * These setters assign value directly, so they must be called on the main thread.
     */
    fun selectedDesk(item: CustomMarkerDetails) {
        selectedDesk.value = item
    }

    fun selectedTimeSlots(timeSlots: List<FacilityTimeSlot>) {
        selectedTimeSlots.value = timeSlots
    }
    fun bookNow(item: Boolean) {
        bookNow.value = item
    }
}
