/*
 * Employee is a Parcelable holder whose writeToParcel and Parcel constructor share one field
 * order: name, id, email, lastname.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

data class Employee(
    val name: String? = null,
    val id: Long,
    var email: String? = null,
    var lastname: String? = null
) : Parcelable {
    /**
     * Parcel stores no field names, so changing this order without matching writeToParcel would
     * swap email and lastname or misread id.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
        parcel.writeString(email)
        parcel.writeString(lastname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Employee> {
        override fun createFromParcel(parcel: Parcel): Employee {
            return Employee(parcel)
        }

        override fun newArray(size: Int): Array<Employee?> {
            return arrayOfNulls(size)
        }
    }
}
