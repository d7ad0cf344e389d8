/*
 * Describes a group of users within a site and flattens it into a Parcel, nesting each member's
 * own parcel form. writeToParcel and CREATOR share one layout in which every nullable field is
 * preceded by an int flag: 1 when a value follows and 0 when it is null.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Groups(
    val groupId: Long? = -1,
    val siteId: Long? = -1,
    val name: String? = "",
    val members: List<Users>? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        if (this.groupId != null) {
            dest.writeInt(1)
            dest.writeLong(this.groupId)
        } else {
            dest.writeInt(0)
        }

        if (this.siteId != null) {
            dest.writeInt(1)
            dest.writeLong(this.siteId)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(this.name)

        // A null list writes only 0, while an empty list writes 1 and then a count of 0, so
        // reading keeps the two apart. Two members write 1, then 2, then both records.
        if (this.members != null) {
            dest.writeInt(1)
            dest.writeInt(this.members.size)
            this.members.forEach { member ->
                member.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Groups> {
        override fun createFromParcel(parcel: Parcel): Groups = Groups(
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            if(parcel.readInt() != 0) ArrayList<Users>().apply {
                // Counts down to zero, reading one Users record on each pass in the order the
                // records were written.
                var count = parcel.readInt()
                while (count != 0) {
                    this.add(Users.createFromParcel(parcel))
                    count --
                }
            } else { null })

        override fun newArray(parcelSize: Int): Array<Groups?> = arrayOfNulls(parcelSize)
    }
}
