/*
 * Makes a work-order tool record passable through an Android Parcel. The record has nullable
 * numeric fields and nested Tool, PurchasedTool and Asset objects. writeToParcel writes the fields
 * in constructor order, putting an int flag before every field except approvedStateEnum: 1 when
 * the value is present, 0 when it is null. The Creator reads that same sequence back, so the two
 * methods must change together and keep the same order. Nested objects are written by their own
 * writeToParcel and read by their own CREATOR.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class WOTool(
    var approvedState: Int? = null,
    var approvedStateEnum: String? = null,
    var id: Long? = -1,
    var duration: Double? = 0.0,
    var issueTime: Long? = 0,
    var returnTime: Long? = 0,
    var quantity: Double? = 0.0,
    var cost: Double? = 0.0,
    var tool: Tool? = null,
    var purchasedTool: PurchasedTool? = null,
    var asset: Asset? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is approvedState, approvedStateEnum, id, duration, issueTime, returnTime,
     * quantity, cost, tool, purchasedTool, asset; for example a null duration writes just 0, while
     * duration 2.5 writes 1 then 2.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            approvedState?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // No presence flag here, because writeString records a null string itself and
            // readString gives it back.
            writeString(approvedStateEnum)
            id?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            duration?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            issueTime?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            returnTime?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            quantity?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            cost?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            // The nested object's own fields follow its flag directly in the same parcel, written
            // with flags 0.
            tool?.let {
                writeInt(1) 
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            purchasedTool?.let {
                writeInt(1) 
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            asset?.let {
                writeInt(1) 
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
        }
    }

    /**
     * An object implementing the [Parcelable.Creator] interface should be
     * used to de-serialize a [Parcelable] object.
     */
    class Creator : Parcelable.Creator<WOTool> {
        override fun createFromParcel(parcel: Parcel): WOTool {
            // Arguments are positional and follow constructor order; each leading readInt consumes
            // a presence flag, and a 0 yields null, so a field written as null comes back null
            // rather than taking its default such as id = -1.
            return WOTool(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) Tool.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) PurchasedTool.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Asset.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<WOTool?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WOTool> = Creator()
    }

}
