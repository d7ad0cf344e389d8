/*
 * Turns a module's JSON response into a facility list item and moves that item between Android
 * components as a Parcel. The parser reads fields out of the response, resolves the location from
 * a nested JSON string, and builds the optional display values from the given meta list.
 * createFromParcel reads fields in exactly the order writeToParcel writes them, so the two must
 * change together. Equality and hashing are written by hand rather than left to the data class.
 */
package com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist

import android.os.Parcel
import android.os.Parcelable
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.cyvalix.mobile.cyvalixPortal.util.getStringData
import com.google.gson.JsonParser

data class FacilityItem(
    val facility_id: Long = -1,
    val facility_name: String = "",
    val facility_desc: String = "",
    val facility_location: String = "",
    val capacity: Long = 0,
    val facility_img_url: String = "",
    override val id: Long = -1,
    override val optionalList: List<String>? = mutableListOf()
) : BaseItem(), Parcelable {


    /**
     * Named CREATOR so the platform finds it as the static creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<FacilityItem> {

        override fun createFromParcel(parcel: Parcel): FacilityItem {
            val facility_id: Long = parcel.readLong()
            // The !! throws if a null string is read; writeToParcel only writes the non-null
            // String properties, so this holds for parcels that method produced.
            val facility_name: String = parcel.readString()!!
            val facility_desc: String = parcel.readString()!!
            val facility_location: String = parcel.readString()!!
            val capacity: Long = parcel.readLong()
            val facility_img_url: String = parcel.readString()!!
            val id: Long = parcel.readLong()

            // Returns null when writeStringList was given a null list, so a null optionalList
            // survives the round trip.
            val listOfString: List<String>? = parcel.createStringArrayList()
            return FacilityItem(
                facility_id,
                facility_name,
                facility_desc,
                facility_location,
                capacity,
                facility_img_url,
                id,
                listOfString
            )
        }

        override fun newArray(size: Int): Array<FacilityItem?> = arrayOfNulls(size)
    }

    override fun parser(
        module: BaseModule,
        primaryMeta: MetaModel?,
        optional: List<MetaModel>?,
        meta: List<MetaModel>?
    ): FacilityItem {
        val parsableData = JsonParser.parseString(module.response)
        // Location falls back to "---" when the key is absent or the nested object has no name.
        var location = "---"
        if (parsableData.contains("location")) {
            // The location is stored as a nested JSON string
            val loc = JsonParser.parseString(parsableData.getStringData("location", true)).asJsonObject
            if (loc?.has("name") == true)
                location = loc.get("name")!!.asString
        }

        // One value per optional meta, in the meta order; a null optional list gives a null
        // optionalList rather than an empty one.
        val optionalList: List<String>? = optional?.map { optionalModel ->
            CyvalixListUtil.getValue(optionalModel, parsableData)
        }

        return FacilityItem(
            id = parsableData.getLong("id"),
            facility_name = parsableData.getString("name", "Facility Name"),
            facility_desc = parsableData.getString("description", "---"),
            facility_location = location,
            capacity = parsableData.getLong("usageCapacity"),
            facility_id = parsableData.getLong("id"),
            facility_img_url = "/api/v2/service/files/preview/52994649",
            optionalList = optionalList
        )
    }

    /**
     * Hashes only a subset of the fields that equals compares, so equal items still get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = facility_id.hashCode()
        result = 31 * result + facility_desc.hashCode()
        result = 31 * result + facility_name.hashCode()
        result = 31 * result + facility_location.hashCode()
        result= 31 * result + (optionalList?.hashCode()?:0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so a subclass instance is never equal to a FacilityItem.
        if (javaClass != other?.javaClass) return false

        other as FacilityItem

        // facility_img_url is not compared, so items differing only in image path count as equal.
        if (facility_id != other.facility_id) return false
        if (facility_name != other.facility_name) return false
        if (facility_desc != other.facility_desc) return false
        if (facility_location != other.facility_location) return false
        if (capacity != other.capacity) return false
        if (id != other.id) return false
        if (optionalList != other.optionalList) return false
        return true
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel; a new field has to go in at the
     * same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(facility_id)
        parcel.writeString(facility_name)
        parcel.writeString(facility_desc)
        parcel.writeString(facility_location)
        parcel.writeLong(capacity)
        parcel.writeString(facility_img_url)
        parcel.writeLong(id)
        parcel.writeStringList(optionalList)
    }
}
