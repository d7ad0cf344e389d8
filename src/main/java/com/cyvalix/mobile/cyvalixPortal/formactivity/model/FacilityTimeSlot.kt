/*
 * Holds one time slot (id, start and end times, price per slot), filled from a Gson JsonObject and
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the same four values in the same order.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity.model

import android.os.Parcel
import android.os.Parcelable

import com.cyvalix.mobile.cyvalixCore.auth.model.BaseModel
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.google.gson.JsonObject

class FacilityTimeSlot : BaseModel, Parcelable {
    /**
     * -1 is the value the empty constructor leaves until fromJson or a parcel fills it.
     */
    var id : Long = -1
    var slotStartTime : Long = -1
    var slotEndTime : Long = -1
    var pricePerSlot : Double = 0.0

    constructor() : super()

    constructor(id: Long, slotStartTime: Long, slotEndTime: Long, pricePerSlot: Double) : super() {
        this.id = id
        this.slotStartTime = slotStartTime
        this.slotEndTime = slotEndTime
        this.pricePerSlot = pricePerSlot
    }

    /**
     * Reads must follow the order in writeToParcel (long, long, long, double); reordering either
     * side would mix up the fields.
     */
    protected constructor(`in`: Parcel) {
        id = `in`.readLong()
        slotStartTime = `in`.readLong()
        slotEndTime = `in`.readLong()
        pricePerSlot = `in`.readDouble()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(slotStartTime)
        dest.writeLong(slotEndTime)
        dest.writeDouble(pricePerSlot)
    }

    /**
     * Overwrites this instance and returns it, so FacilityTimeSlot().fromJson(obj, price) builds a
     * slot in one expression; the price comes from the caller, not the JSON.
     */
    fun fromJson(jsonObject: JsonObject, price: Double): FacilityTimeSlot {
        id = jsonObject.getLong("id")
        slotStartTime = jsonObject.getLong("slotStartTime")
        slotEndTime = jsonObject.getLong("slotEndTime")
        pricePerSlot = price
        return this

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (javaClass != o?.javaClass) return false
        val timeSlot = o as FacilityTimeSlot

        if (id != timeSlot.id) return false
        if (slotStartTime != timeSlot.slotStartTime) return false
        if (slotEndTime != timeSlot.slotEndTime) return false
        return if (pricePerSlot != timeSlot.pricePerSlot) false else true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + slotStartTime.hashCode()
        result = 31 * result + slotEndTime.hashCode()
        result = 31 * result + pricePerSlot.hashCode()
        return result
    }

    /**
     * Android reads a static field named CREATOR to rebuild parcelled objects, and naming the
     * companion CREATOR supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<FacilityTimeSlot> {
        override fun createFromParcel(parcel: Parcel): FacilityTimeSlot {
            return FacilityTimeSlot(parcel)
        }

        override fun newArray(size: Int): Array<FacilityTimeSlot?> {
            return arrayOfNulls(size)
        }
    }
}
