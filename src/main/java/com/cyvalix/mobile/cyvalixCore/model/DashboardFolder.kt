/*
 * Groups dashboards under a folder id and name, writing a leading 1/0 presence flag before each
 * nullable value and nesting each Dashboard's own parcel data inline.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class DashboardFolder(
    val id: Long? = null,
    val name: String? = null,
    val dashboards: List<Dashboard>? = emptyList()
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, id 7, name "Ops" and two dashboards write 1, 7L, "Ops", 1, 2, then each
     * dashboard's two strings. A null list writes only 0, while an empty list writes 1, 0 and
     * reads back as empty.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(id!=null) {
            dest.writeInt(1)
            dest.writeLong(id)
        } else{
            dest.writeInt(0)
        }
        dest.writeString(name)
        if(dashboards!=null) {
            dest.writeInt(1)
            dest.writeInt(dashboards.size)
            for (item in dashboards) {
                item.writeToParcel(dest, 0)
            }
        } else{
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DashboardFolder> {
        /**
         * Must read flags and values in writeToParcel's order; Dashboard.CREATOR rebuilds each
         * dashboard by consuming exactly the two strings its writeToParcel call wrote.
         */
        override fun createFromParcel(parcel: Parcel): DashboardFolder {
            val id = if(parcel.readInt() == 0) null else parcel.readLong()
            val name = parcel.readString()
            val comments = if(parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val arrayList = ArrayList<Dashboard>(size)
                for(i in 0 until size){
                    arrayList.add(Dashboard.CREATOR.createFromParcel(parcel))
                }

                arrayList

            }
            return DashboardFolder(id, name, comments)
        }

        override fun newArray(size: Int): Array<DashboardFolder?> {
            return arrayOfNulls(size)
        }
    }
}
