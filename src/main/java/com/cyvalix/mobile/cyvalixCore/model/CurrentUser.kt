/*
 * Carries a user profile between Android components by flattening it into a Parcel and rebuilding
 * it from one. The parcel constructor and writeToParcel form a matched pair: each walks the
 * properties in the same fixed order. Nullable numbers, booleans and nested objects are each
 * preceded by an int presence flag, while strings are written bare. CREATOR is the entry point the
 * platform calls to rebuild instances, and it simply delegates to the parcel constructor.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and defaults to null, so a partially filled instance can be built by
 * naming only the known fields, and any field can round-trip as absent.
 */
data class CurrentUser(
		val accesibleSpace: ResSpace? = null,
		val active: Boolean? = null,
		val appDomain: AppDomain? = null,
		val appType: Long? = null,
		val applicationId: Long? = null,
		val avatar: String? = null,
		val avatarContentType: String? = null,
		val avatarFileName: String? = null,
		val avatarUrl: String? = null,
		val city: String? = null,
		val country: String? = null,
		val defaultOrg: Boolean? = null,
		val email: String? = null,
		val cyvalixAuth: Boolean? = null,
		val groups: String? = null,
		val iamOrgUserId: Long? = null,
		val id: Long? = null,
		val identifier: String? = null,
		val inviteAcceptStatus: Boolean? = null,
		val invitedTme: Long? = null,
		val isDefaultOrg: Boolean? = null,
		val language: String? = null,
		val license: Long? = null,
		val licenseEnum: String? = null,
		val mobile: String? = null,
		val name: String? = null,
		val orgId: Long? = null,
		val originalUrl: String? = null,
		val ouid: Long? = null,
		val peopleId: Long? = null,
		val phone: String? = null,
		val photoId: Long? = null,
		val portalUser: Boolean? = null,
		val portal_verified: Boolean? = null,
		val role: Role? = null,
		val roleId: Long? = null,
		val state: String? = null,
		val street: String? = null,
		val timezone: String? = null,
		val uid: Long? = null,
		val userName: String? = null,
		val userStatus: Boolean? = null,
		val userType: Long? = null,
		val userVerified: Boolean? = null,
		val zip: String? = null
): Parcelable {
	/**
	 * Reads values strictly in constructor-parameter order, which must match the write order in
	 * writeToParcel one for one. For a flagged field, a leading int of 0 yields null and consumes
	 * nothing more, so a misaligned read would shift every later field. For example, appType = 7
	 * arrives as int 1 then long 7, while a null appType arrives as a single int 0.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) parcelableCreator<ResSpace>().createFromParcel(parcel) as ResSpace else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			if (parcel.readInt() != 0) AppDomain.CREATOR.createFromParcel(parcel) as AppDomain else null,
			if (parcel.readInt() != 0) parcel.readLong() else null,
			if (parcel.readInt() != 0) parcel.readLong() else null,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readLong() else null,
			if (parcel.readInt() != 0) parcel.readLong() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			if (parcel.readInt() != 0) parcel.readLong() else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readLong() else null,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readLong() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readLong() else null,
			if (parcel.readInt() != 0) parcel.readLong() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readLong() else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			if (parcel.readInt() != 0) parcelableCreator<Role>().createFromParcel(parcel) as Role else null,
			if (parcel.readInt() != 0) parcel.readLong() else null,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readLong() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			if (parcel.readInt() != 0) parcel.readLong() else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			parcel.readString()) {
	}

	/**
	 * Any property added, removed or reordered here must be changed at the same position in the
	 * parcel constructor, since nothing in the stream records field names.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nested parcelables get a presence flag first, because the read side checks that flag
		// before handing the parcel to the nested type's creator.
		if (accesibleSpace != null) {
			parcel.writeInt(1)
			accesibleSpace.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		// A Boolean needs two ints to keep three states. true is written as 1,1, false as 1,0 and
		// null as a single 0, which the reader maps back with readInt() != 0.
		if (active != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (active) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (appDomain != null) {
			parcel.writeInt(1)
			appDomain.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (appType != null) {
			parcel.writeInt(1)
			parcel.writeLong(appType)
		} else {
			parcel.writeInt(0)
		}
		if (applicationId != null) {
			parcel.writeInt(1)
			parcel.writeLong(applicationId)
		} else {
			parcel.writeInt(0)
		}
		// Strings carry no separate flag here because Parcel.writeString accepts null and
		// readString returns it, so null survives the round trip on its own.
		parcel.writeString(avatar)
		parcel.writeString(avatarContentType)
		parcel.writeString(avatarFileName)
		parcel.writeString(avatarUrl)
		parcel.writeString(city)
		parcel.writeString(country)
		if (defaultOrg != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (defaultOrg) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(email)
		if (cyvalixAuth != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (cyvalixAuth) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(groups)
		if (iamOrgUserId != null) {
			parcel.writeInt(1)
			parcel.writeLong(iamOrgUserId)
		} else {
			parcel.writeInt(0)
		}
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeLong(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(identifier)
		if (inviteAcceptStatus != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (inviteAcceptStatus) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (invitedTme != null) {
			parcel.writeInt(1)
			parcel.writeLong(invitedTme)
		} else {
			parcel.writeInt(0)
		}
		if (isDefaultOrg != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isDefaultOrg) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(language)
		if (license != null) {
			parcel.writeInt(1)
			parcel.writeLong(license)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(licenseEnum)
		parcel.writeString(mobile)
		parcel.writeString(name)
		if (orgId != null) {
			parcel.writeInt(1)
			parcel.writeLong(orgId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(originalUrl)
		if (ouid != null) {
			parcel.writeInt(1)
			parcel.writeLong(ouid)
		} else {
			parcel.writeInt(0)
		}
		if (peopleId != null) {
			parcel.writeInt(1)
			parcel.writeLong(peopleId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(phone)
		if (photoId != null) {
			parcel.writeInt(1)
			parcel.writeLong(photoId)
		} else {
			parcel.writeInt(0)
		}
		if (portalUser != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (portalUser) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (portal_verified != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (portal_verified) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		// Role is written through its own writeToParcel, while the reader rebuilds it with
		// parcelableCreator<Role>(). Both sides must agree on Role's layout for the fields after
		// it to stay aligned.
		if (role != null) {
			parcel.writeInt(1)
			role.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (roleId != null) {
			parcel.writeInt(1)
			parcel.writeLong(roleId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(state)
		parcel.writeString(street)
		parcel.writeString(timezone)
		if (uid != null) {
			parcel.writeInt(1)
			parcel.writeLong(uid)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(userName)
		if (userStatus != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (userStatus) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (userType != null) {
			parcel.writeInt(1)
			parcel.writeLong(userType)
		} else {
			parcel.writeInt(0)
		}
		if (userVerified != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (userVerified) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		// zip is the final value in the stream. New fields are easiest to add after it, mirrored
		// as the last constructor argument.
		parcel.writeString(zip)
	}

	/**
	 * Returns 0 because no special objects, such as file descriptors, are written into the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CurrentUser> = object : Parcelable.Creator<CurrentUser> {
			override fun createFromParcel(parcel: Parcel): CurrentUser {
				return CurrentUser(parcel)
			}

			// Supplies an array of the requested size filled with nulls, as Parcelable.Creator
			// expects when the platform unpacks arrays of this type.
			override fun newArray(size: Int): Array<CurrentUser?> {
				return arrayOfNulls(size)
			}
		}
	}
}
