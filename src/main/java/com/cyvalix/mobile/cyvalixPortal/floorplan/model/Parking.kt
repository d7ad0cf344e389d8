/*
 * Parcels a parking spot with a required space plus optional type and module state, reading fields
 * back in the order they are written.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.model

import android.os.Parcel
import android.os.Parcelable
import com.cyvalix.mobile.cyvalixCore.model.ModuleState

data class Parking(
    val name : String? = null,
    val roomname : String? = null,
    val parkingType : Int?,
    val id : Long,
    var space: Space,
    var moduleState : ModuleState? = null
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // parkingType is stored as a presence flag then the value, so null and 0 stay
            // distinct: a type of 0 is written as 1, 0 and read back as 0, not null.
            if(it!=0){
                parcel.readInt()
            } else null
        },
        parcel.readLong(),
        Space.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(Parking::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(roomname)

        if(parkingType != null){
            parcel.writeInt(1)
            parcel.writeInt(parkingType)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeLong(id)

        space.writeToParcel(parcel,0)
        // moduleState uses the generic writeParcelable, which records the object's class so
        // readParcelable can rebuild it with this class's loader.
        parcel.writeParcelable(moduleState,flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Parking> {
        override fun createFromParcel(parcel: Parcel): Parking {
            return Parking(parcel)
        }

        override fun newArray(size: Int): Array<Parking?> {
            return arrayOfNulls(size)
        }
    }
}
