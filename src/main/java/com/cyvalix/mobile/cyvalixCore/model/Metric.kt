/*
 * Metric pairs an optional name with an optional numeric id and round-trips both through an
 * Android Parcel.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcel
import android.os.Parcelable

data class Metric(
	val name: String? = null,
	val metricId: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(name)
		// Presence flag followed by the value when set
		if (metricId != null) {
			writeInt(1)
			writeInt(metricId)
		} else {
			writeInt(0)
		}
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<Metric> {
		/**
		 * Reads mirror the write order: name first, then the flag, with metricId read only when
		 * the flag is nonzero.
		 */
		override fun createFromParcel(parcel: Parcel) = with(parcel) { Metric(name = readString(), metricId = if (readInt() != 0) readInt() else null) }

		override fun newArray(size: Int) = arrayOfNulls<Metric>(size)
	}
}
