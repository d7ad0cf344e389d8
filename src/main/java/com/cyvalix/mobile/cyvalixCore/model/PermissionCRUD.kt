/*
 * Parcels a permission value together with its role and tab ids, writing each nullable field
 * behind a 1/0 presence flag so that nulls survive the round trip.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class PermissionCRUD(

        val permission : Int? = 0,
        val roleId: Long? = -1L,
        val tabId: Long? = -1L
        ): Parcelable{

    /**
     * Each flag is read before its value, in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) parcel.readLong() else null
    ) {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, permission null, roleId 5 and tabId null write 0, 1, 5L, 0. The defaults 0 and
     * -1 are not null, so they are written with flag 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        permission?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        roleId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        tabId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PermissionCRUD> {
        override fun createFromParcel(parcel: Parcel): PermissionCRUD {
            return PermissionCRUD(parcel)
        }

        override fun newArray(size: Int): Array<PermissionCRUD?> {
            return arrayOfNulls(size)
        }
    }


}
