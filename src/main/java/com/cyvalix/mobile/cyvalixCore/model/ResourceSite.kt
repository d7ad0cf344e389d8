/*
 * Parcelable site holding only a name, which defaults to an empty string yet still accepts null.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResourceSite (
    val name: String? = ""
) : Parcelable
