/*
 * Desk carries a desk's name, ids, type strings and an optional department and employee through an
 * Android Parcel. writeToParcel and the Parcel constructor share one field order: name, id,
 * floorId, deskType, deskTypeVal, then each nested object behind an int flag. CREATOR routes
 * unparceling through that constructor.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable

data class Desk(
    val name: String? = null,
    val id: Long,
    val floorId: Long,
    val deskType: String? = null,
    val deskTypeVal: String? = null,
    val department: Department? = null,
    val employee: Employee? = null
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel wrote them. A flag of 0 yields null, and any
     * nonzero flag lets the nested creator consume that object's own bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Department.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Employee.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
        parcel.writeLong(floorId)
        parcel.writeString(deskType)
        parcel.writeString(deskTypeVal)
        // A presence flag precedes each nullable nested object
        if (department != null) {
            parcel.writeInt(1)
            department.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (employee != null) {
            parcel.writeInt(1)
            employee.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Desk> {
        override fun createFromParcel(parcel: Parcel): Desk {
            return Desk(parcel)
        }

        override fun newArray(size: Int): Array<Desk?> {
            return arrayOfNulls(size)
        }
    }
}
