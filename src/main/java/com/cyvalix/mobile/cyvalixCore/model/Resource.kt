/*
 * Parcelable pair of nullable name and resource type text, both defaulting to null.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Resource(
    val name : String? = null,
    val resourceTypeEnum: String? = null
): Parcelable
