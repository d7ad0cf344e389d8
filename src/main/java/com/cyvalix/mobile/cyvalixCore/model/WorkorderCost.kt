/*
 * Represents one work order cost line with mutable, nullable fields and carries it across Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must agree on field order.
 * Each nullable number is preceded by an int flag, while strings rely on writeString to store null
 * itself. The member function named WorkorderCost refills an existing instance in place.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class WorkorderCost(
    var id: Long? = -1L,
    var name: String? = null,
    var costName: String? = null,
    var costTypeEnum: String? = null,
    var costType: Int? = null,
    var cost: Double? = null,
    var quantity: Int? = null
) : Parcelable {

    /**
     * Numeric fields read a flag first and read a value only when that flag is nonzero. For cost =
     * null the parcel holds a single 0, so the next int read is quantity's flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    // Overwrites all fields in place and returns this instance
    fun WorkorderCost(
        id: Long?,
        name: String?,
        costName: String?,
        costTypeEnum: String?,
        costType: Int?,
        cost: Double?,
        quantity: Int?
    ): WorkorderCost {
        this.id = id
        this.name = name
        this.costName = costName
        this.costTypeEnum = costTypeEnum
        this.costType = costType
        this.cost = cost
        this.quantity = quantity
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Because let returns Unit here, the elvis branch runs only when id is null: id = 42
            // writes 1 then 42, and null writes just 0.
            id?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            writeString(name)
            writeString(costName)
            writeString(costTypeEnum)

            costType?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            cost?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            quantity?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WorkorderCost> {
        override fun createFromParcel(parcel: Parcel): WorkorderCost {
            return WorkorderCost(parcel)
        }

        override fun newArray(size: Int): Array<WorkorderCost?> {
            return arrayOfNulls(size)
        }
    }

}
