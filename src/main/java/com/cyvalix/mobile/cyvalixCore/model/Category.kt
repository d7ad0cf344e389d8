/*
 * Parcelable category identified only by a nullable id, null by default.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(
    val id: Long? = null
) : Parcelable
