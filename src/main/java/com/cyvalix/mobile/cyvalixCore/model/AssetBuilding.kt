/*
 * Parcelable wrapper holding only a nullable, mutable building id.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AssetBuilding(
    var id: Long? = null

) : Parcelable
