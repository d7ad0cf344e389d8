/*
 * Makes a user record parcelable. It keeps the flag-then-value layout for id and groupId, and
 * writes name directly. The list accessibleSpace is written as a presence flag, then its size,
 * then each long in order. The Parcel constructor must read these in the same sequence. When the
 * constructor runs, values from the parcel replace the -1 and empty defaults.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Users(
    val id: Long? = -1,
    val name: String? = "",
    val groupId: Long? = -1,
    val accessibleSpace: List<Long>? = listOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it != 0) parcel.readLong() else null
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) parcel.readLong() else null
        },
        parcel.readInt().let {
            if (it != 0) {
                // Reads the count once and then that many longs; for example, [3, 7] arrives as 1,
                // 2, 3L, 7L.
                ArrayList<Long>().apply {
                    (0 until parcel.readInt()).forEach { _ ->
                        add(parcel.readLong())
                    }
                }
            } else null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(name)

        groupId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }

        // An empty list writes 1, 0 and reads back as empty, while a null list writes only 0 and
        // reads back as null.
        accessibleSpace?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { id ->
                parcel.writeLong(id)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Users> {
        override fun createFromParcel(parcel: Parcel): Users {
            return Users(parcel)
        }

        override fun newArray(size: Int): Array<Users?> {
            return arrayOfNulls(size)
        }
    }

}
