/*
 * Immutable Parcelable asset type whose omitted fields get non-null defaults instead of null.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AssetType(
    val id: Long? = -1L,

    val name: String? = "",

    val movable: Boolean? = false
) : Parcelable
