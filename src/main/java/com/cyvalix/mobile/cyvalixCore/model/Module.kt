/*
 * Holds one module's settings as an immutable record and moves it between Android components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so the two must change together. CREATOR is what the framework calls to rebuild instances.
 * Booleans travel as 1 or 0 ints, and the id list travels as a count followed by its elements.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Module (

    val createdTime : Long = -1L,
    val criteriaId: Int = -1,
    val custom: Boolean = false,
    val dataInterval: Int = -1,
    val description: String? = "",
    val displayName: String = "",
    val extendedModuleIds: List<Int> = listOf(),
    val hideFromParents: Boolean = false,
    val moduleId: Long =-1,
    val name: String = "",
    val orgId: Int = -1,
    val showAsView: Boolean = false,
    val stateFlowEnabled: Boolean = false,
    val tableName: String = "",
    val trashEnabled: Boolean = false,
    val type: Int = -1,
    val typeEnum: String?=""
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each read lines up with the matching
     * write in writeToParcel; reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            mutableListOf<Int>().apply {
                // The count read here says how many ints follow, so a list [3, 7] arrives as 2, 3,
                // 7 and is rebuilt as [3, 7]; a count of 0 gives an empty list.
                repeat(parcel.readInt()){
                    add(parcel.readInt())
                }
            },
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createdTime)
        parcel.writeInt(criteriaId)
        parcel.writeInt(if (custom) 1 else 0)
        parcel.writeInt(dataInterval)
        parcel.writeString(description)
        parcel.writeString(displayName)
        // The size goes first so the reader knows how many ints to consume before reading
        // hideFromParents.
        parcel.writeInt(extendedModuleIds.size)
        repeat(extendedModuleIds.size){
            parcel.writeInt(extendedModuleIds[it])
        }
        parcel.writeInt(if (hideFromParents) 1 else 0)
        parcel.writeLong(moduleId)
        parcel.writeString(name)
        parcel.writeInt(orgId)
        parcel.writeInt(if (showAsView) 1 else 0)
        parcel.writeInt(if (stateFlowEnabled) 1 else 0)
        parcel.writeString(tableName)
        parcel.writeInt(if (trashEnabled) 1 else 0)
        parcel.writeInt(type)
        parcel.writeString(typeEnum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Module> {
        override fun createFromParcel(parcel: Parcel): Module {
            return Module(parcel)
        }

        override fun newArray(size: Int): Array<Module?> {
            return arrayOfNulls(size)
        }
    }
}
