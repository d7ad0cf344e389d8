/*
 * Mutable Parcelable space holding a name and a nested building, both null by default.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AssetSpace(
    var name: String? = null,

    var building: AssetBuilding? = null

) : Parcelable
