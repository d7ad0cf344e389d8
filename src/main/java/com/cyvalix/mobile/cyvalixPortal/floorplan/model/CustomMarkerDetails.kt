/*
 * Holds the details of one floor-plan marker (desk type, room, employee, space category, capacity
 * and booking data) and flattens them to and from an Android Parcel. A Parcel is read in sequence
 * with no field names. So writeToParcel and the parcel constructor must handle every field in the
 * same order and format, and a change to one side must be made on the other.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable
import com.cyvalix.mobile.cyvalixPortal.formactivity.model.FacilityTimeSlot

/**
 * deskTypeVal keeps a DESKTYPE constant's name as a string and defaults to NONE. timeSlots and
 * bookedTimeSlots may be null, but reservationMap is never null.
 */
data class CustomMarkerDetails(val id: Long,
                               var name : String? = null,
                               var deskTypeVal : String = DESKTYPE.NONE.name,
                               var isDesk : Boolean =  true,
                               var roomname: String? = null,
                               var timeSlots : List<FacilityTimeSlot>? = emptyList(),
                               var bookedTimeSlots : List<Long>? = emptyList(),
                               var reservationMap : HashMap<String, List<FacilityTimeSlot>> = hashMapOf(),
                               var allowBooking : Boolean = true,
                               var isReservable : Boolean = false,
                               var empName : String? = null,
                               var empDept : String? = null,
                               var spaceCategory : String? = null,
                               var capacity : Int = 0) : Parcelable{

    /**
     * Reads fields in writeToParcel's order. A null desk type string falls back to NONE's name,
     * and booleans are decoded from ints, where any non-zero value counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString() ?: DESKTYPE.NONE.name,
        parcel.readInt() != 0,
        parcel.readString(),
        // a non-zero flag marks a non-null list, followed by its size
        parcel.readInt().takeIf {it !=  0}?.let { parcel.readInt() }?.let { size ->
            arrayListOf<FacilityTimeSlot>().apply {
                // The range 1..size is empty when size is 0, so an empty list comes back as an
                // empty list rather than null. Slots that read back as null are dropped.
                for (i in 1..size) {
                    val facilityTimeSlot: FacilityTimeSlot? = parcel.readParcelable(FacilityTimeSlot::class.java.classLoader)
                    facilityTimeSlot?.let {
                        add(it)
                    }

                }
            }
        },
        parcel.readInt().takeIf {it != 0}?.let { parcel.readInt() }?.let { size ->
            arrayListOf<Long>().apply {
                for (i in 1..size) {
                    add(parcel.readLong())
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { size ->
            hashMapOf<String, List<FacilityTimeSlot>>().apply {
                // The map has no presence flag, so its entry count is read directly. A count of 0
                // skips this block, and the elvis fallback supplies a new empty map.
                for (i in 1..size) {
                    val roomTypeId = parcel.readString()
                    // Each entry is stored as a key string, then a slot count, then that many
                    // parcelable slots.
                    val reservationCount = parcel.readInt()
                    roomTypeId?.let { put(it, arrayListOf<FacilityTimeSlot>().apply {
                        for (j in 0 until reservationCount) {
                            val facilityTimeSlot: FacilityTimeSlot? = parcel.readParcelable(FacilityTimeSlot::class.java.classLoader)
                            facilityTimeSlot?.let {
                                add(it)
                            }
                        }
                    }) }
                }
            }
        } ?: hashMapOf(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(deskTypeVal)
        parcel.writeInt(if (isDesk) 1 else 0)
        parcel.writeString(roomname)
        // A nullable list is written as a flag, then its size, then its items. Two slots give 1,
        // 2, slot, slot; an empty list gives 1, 0; and null gives a single 0.
        timeSlots?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { slot ->
                parcel.writeParcelable(slot, flags)
            }
        } ?: parcel.writeInt(0)
        bookedTimeSlots?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { booking ->
                parcel.writeLong(booking)
            }

        } ?: parcel.writeInt(0)
        // Writes the entry count with no flag, to match the reader, which turns a count of 0 into
        // an empty map.
        reservationMap.entries.apply {
            parcel.writeInt(size)
            forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeInt(entry.value.size)
                entry.value.forEach { slot ->
                    parcel.writeParcelable(slot, flags)
                }
            }
        }
        parcel.writeInt(if(allowBooking) 1 else 0)
        parcel.writeInt(if(isReservable) 1 else 0)
        parcel.writeString(empName)
        parcel.writeString(empDept)
        parcel.writeString(spaceCategory)
        parcel.writeInt(capacity)

    }

    companion object CREATOR : Parcelable.Creator<CustomMarkerDetails>{
        override fun createFromParcel(parcel: Parcel): CustomMarkerDetails{
            return CustomMarkerDetails(parcel)
        }

        override fun newArray(size: Int): Array<CustomMarkerDetails?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }


}
