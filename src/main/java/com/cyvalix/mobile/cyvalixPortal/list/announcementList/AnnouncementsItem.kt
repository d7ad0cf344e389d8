/*
 * Holds one announcement list entry, built from a module's JSON response and passed between
 * screens as a Parcelable. parser reads the response with the shared util getters and returns a
 * new immutable item. equals and hashCode compare field values. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order.
 */
package com.cyvalix.mobile.cyvalixPortal.list.announcementList

import android.os.Parcel
import android.os.Parcelable
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.cyvalix.mobile.cyvalixPortal.util.getStringData
import com.cyvalix.mobile.cyvalixPortal.util.getStringObject
import com.google.gson.JsonParser

data class AnnouncementsItem(val new_announcement: String = "",
						 val announcement_date: Long = -1,
						 val announcement_title: String = "",
						 val announcement_subject: String = "",
						 val announcer_Tag: String = "",
						 val announcer_name: String = "",
						 override val id: Long = -1,
						 override val optionalList: List<String>? = mutableListOf()) : BaseItem(),
	Parcelable {

	override fun parser(module: BaseModule, primaryMeta: MetaModel?, optional: List<MetaModel>?, meta: List<MetaModel>?): AnnouncementsItem {

		val json = JsonParser.parseString(module.response)
		// optionalList is null when optional is null. Otherwise it holds one value per metadata
		// entry, in the same order.
		val optionalList = optional?.map { CyvalixListUtil.getValue(it, json) }


		// Arguments are positional: moduleState fills new_announcement, expiryDate fills
		// announcement_date, and title and description fill title and subject. sysCreatedBy fills
		// both announcer_Tag and announcer_name.
		return AnnouncementsItem(
			getStringData(data = json, key = "moduleState"),
			getLong(data = json, key = "expiryDate"),
			getString(data = json,key = "title"),
			getString(data = json,key = "description"),
					getStringObject(json,"sysCreatedBy"),
					getStringObject(json,"sysCreatedBy"),
			getLong(json,"id"),
			optionalList
		)
	}

	/**
	 * Folds fields in with the 31 multiplier. Every field read here is also compared in equals, so
	 * equal items always hash alike.
	 */
	override fun hashCode(): Int {
		var result = new_announcement.hashCode()
		result = 31 * result + announcement_date.hashCode()
		result = 31 * result + announcement_title.hashCode()
		result = 31 * result + announcement_subject.hashCode()
		result = 31 * result + announcer_Tag.hashCode()
		result = 31 * result + announcer_Tag.hashCode()
		result = 31 * result + (optionalList?.hashCode() ?: 0)
		return result
	}

	/**
	 * All eight fields must match, including id and the optional list contents.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as AnnouncementsItem

		if (new_announcement != other.new_announcement) return false
		if (announcement_date != other.announcement_date) return false
		if (announcement_title != other.announcement_title) return false
		if (announcement_subject != other.announcement_subject) return false
		if (announcer_Tag != other.announcer_Tag) return false
		if (announcer_name != other.announcer_name) return false
		if (id != other.id) return false
		if (optionalList != other.optionalList) return false

		return true
	}

	override fun describeContents(): Int = 0

	/**
	 * Order written is string, long, four strings, long, then the string list. The private
	 * constructor reads in exactly this order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {

		parcel.writeString(new_announcement)
		parcel.writeLong(announcement_date)
		parcel.writeString(announcement_title)
		parcel.writeString(announcement_subject)
		parcel.writeString(announcer_Tag)
		parcel.writeString(announcer_name)
		parcel.writeLong(id)
		parcel.writeStringList(optionalList)
	}

	/**
	 * Parcelable unmarshalling looks up the static CREATOR field, so the companion carries that
	 * name.
	 */
	companion object CREATOR : Parcelable.Creator<AnnouncementsItem> {
		override fun createFromParcel(parcel: Parcel): AnnouncementsItem {
			return AnnouncementsItem(parcel)
		}

		override fun newArray(size: Int): Array<AnnouncementsItem?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * A null string in the parcel makes the !! throw NullPointerException. A null list written by
	 * writeStringList comes back as null from createStringArrayList.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readLong(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readLong(),
		parcel.createStringArrayList()
	)

}
