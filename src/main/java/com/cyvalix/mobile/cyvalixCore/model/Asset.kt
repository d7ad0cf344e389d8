/*
 * Holds one asset record, with its nested type, category, department, space and module state, and
 * moves it across Android parcels. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order as positional constructor arguments.
 * Nullable numbers, booleans and nested objects each carry a leading int presence flag, while
 * strings rely on Parcel's own null handling. Any field that is added, removed or reordered has to
 * change both methods together, or every later value is read from the wrong offset.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Most properties are nullable with defaults such as -1 or an empty string. Those defaults apply
 * only to direct construction: a null written to a parcel comes back as null, not as the default.
 * distanceMoved is the only non-null property.
 */
data class Asset(
    var id: Long? = -1,
    var name: String? = "",
    var type: AssetType? = null,
    var category: AssetCategoryItem? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var serialNumber: String? = null,
    var tagNumber: String? = null,
    var unitPrice: Long? = -1,
    var partNumber: String? = null,
    var supplier: String? = null,
    var purchasedDate: Long? = null,
    var retireDate: Long? = null,
    var warrantyExpiryDate: Long? = null,
    var department: Dept? = null,
    var spaceId: Long? = -1,
    var stateVal: String? = null,
    var description: String? = "",
    var siteId: Long? = -1,
    var avatarUrl: String? = "",
    var geoLocation: String? = null,
    var data: String? = null,
    var currentLocation: String? = null,
    var geoLocationEnabled: Boolean? = null,
    var designatedLocation: Boolean? = null,
    var borderRadius: Long? = -1,
    var distanceMoved: Long = -1,
    var space: AssetSpace? = null,
    var operatingHour: Long? = null,
    var connected: Boolean? = null,
    var moduleState: ModuleState? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Asset> = object : Parcelable.Creator<Asset> {
            // Each argument is read by position. For a flagged field, a 0 gives null without
            // reading a value. So for id = 42 the reader sees 1 then 42, while for id = null it
            // sees only 0 and moves straight on to the name string.
            override fun createFromParcel(parcel: Parcel) : Asset
            = Asset(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<AssetType>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<AssetCategoryItem>().createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) Dept.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readLong(),
                if (parcel.readInt() != 0) parcelableCreator<AssetSpace>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) ModuleState.CREATOR.createFromParcel(parcel) else null
            )

            // Gives the framework an array of nulls to fill when it unparcels arrays of assets.
            override fun newArray(size: Int): Array<Asset?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the parcelled contents.
     */
    override fun describeContents(): Int = 0
    /**
     * Nested objects are written inline through their own writeToParcel with flags 0, without a
     * class name. The reader therefore has to know each one's type, which it does through the
     * matching creators in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag pattern used below: 1 followed by the value when the field is set, or 0
        // alone when it is null.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // Strings take no flag because writeString records null itself and readString returns it.
        parcel.writeString(name)
        type?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        category?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(manufacturer)
        parcel.writeString(model)
        parcel.writeString(serialNumber)
        parcel.writeString(tagNumber)
        unitPrice?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(partNumber)
        parcel.writeString(supplier)
        purchasedDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        retireDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        warrantyExpiryDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        department?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        spaceId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(stateVal)
        parcel.writeString(description)
        siteId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(avatarUrl)
        parcel.writeString(geoLocation)
        parcel.writeString(data)
        parcel.writeString(currentLocation)
        // Booleans use two ints. connected = false writes 1 then 0, and the reader turns flag 1
        // plus 0 back into false. A null writes only the 0 flag.
        geoLocationEnabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        designatedLocation?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        borderRadius?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // distanceMoved is non-null, so it is written bare and read with a plain readLong, with no
        // flag.
        parcel.writeLong(distanceMoved)
        space?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        operatingHour?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        connected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        // This is the last field written. Anything appended after it must be read after
        // ModuleState on the reading side.
        moduleState?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }

    }
}
