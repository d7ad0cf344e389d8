/*
 * Parcelable building whose name defaults to an empty string, not null.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Building(
    val name: String? = ""
) : Parcelable
