/*
 * Bundles location and resource identifiers with optional nested site, building, floor and space
 * objects, and flattens them into an Android Parcel field by field. writeToParcel and
 * CREATOR.createFromParcel walk the twelve properties in the same order with the same
 * flag-then-value layout, because a Parcel carries no field names and one mismatch misreads every
 * value after it.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The -1L defaults apply only when a caller omits an argument; unparcelling always passes every
 * value, so a null written out comes back as null, not -1.
 */
data class Resources (val siteId: Long? = -1L,
val site: ResourceSite? = null,
val buildingId: Long? = -1L,
val building: Building? = null,
val floorId: Long? = -1L,
val floor: Floor? = null,
val id: Long? = -1L,
val name: String? = null,
val space:ResourceSpace? = null,
val resourceName: String? = null,
val resourceId: Long? = -1L,
val categoryId: Long? = -1L) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable non-string value is preceded by 1 if present, 0 if null
        if (siteId != null) {
            parcel.writeInt(1)
            parcel.writeLong(siteId)
        } else {
            parcel.writeInt(0)
        }

        if (site != null) {
            parcel.writeInt(1)
            // Nested objects are written inline with no length prefix, so the reader must consume
            // exactly the bytes each one wrote.
            site.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (buildingId != null) {
            parcel.writeInt(1)
            parcel.writeLong(buildingId)
        } else {
            parcel.writeInt(0)
        }

        if (building != null) {
            parcel.writeInt(1)
            building.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (floorId != null) {
            parcel.writeInt(1)
            parcel.writeLong(floorId)
        } else {
            parcel.writeInt(0)
        }

        if (floor != null) {
            parcel.writeInt(1)
            floor.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

          // Strings skip the flag because Parcel.writeString already encodes null, and readString
          // hands it back as null.
          parcel.writeString(name)

        if (space != null) {
            parcel.writeInt(1)
            // ResourceSpace adds its own inner flag, so a space with no category is written as 1
            // then 0, while a missing space is a single 0.
            space.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(resourceName)

        if (resourceId != null) {
            parcel.writeInt(1)
            parcel.writeLong(resourceId)
        } else {
            parcel.writeInt(0)
        }

        if (categoryId != null) {
            parcel.writeInt(1)
            parcel.writeLong(categoryId)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Resources> {
        override fun createFromParcel(parcel: Parcel): Resources {
            // Kotlin evaluates named arguments in the order written, so each readInt consumes the
            // flag just before its value; for example, siteId null and site present reads 0, then
            // 1, then the site's data.
            return Resources(
                siteId = if (parcel.readInt() != 0) parcel.readLong() else null,
                site = if (parcel.readInt() != 0) parcelableCreator<ResourceSite>().createFromParcel(parcel) else null,
                buildingId = if (parcel.readInt() != 0) parcel.readLong() else null,
                building = if (parcel.readInt() != 0) parcelableCreator<Building>().createFromParcel(parcel) else null,
                floorId = if (parcel.readInt() != 0) parcel.readLong() else null,
                floor = if (parcel.readInt() != 0) parcelableCreator<Floor>().createFromParcel(parcel) else null,
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                name = parcel.readString(),
                space = if (parcel.readInt() != 0) ResourceSpace.CREATOR.createFromParcel(parcel) else null,
                resourceName = parcel.readString(),
                resourceId = if (parcel.readInt() != 0) parcel.readLong() else null,
                categoryId = if (parcel.readInt() != 0) parcel.readLong() else null)
        }

        override fun newArray(size: Int): Array<Resources?> {
            return arrayOfNulls(size)
        }
    }
}
