/*
 * Space record made Parcelable through the Parcelize plugin; every field is optional and defaults
 * to null.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The mutable isSelected flag takes part in generated equality and hashing.
 */
@Parcelize
data class ResSpace(
    val id : Long? = null,
    val spaceId : Long? = null,
    val siteId : Long? = null,
    val floorId : Long? = null,
    val buildingId : Long? = null,
    val name : String? = null,
    val resourceType : Long? = null,
    val spaceTypeVal : String? = null,
    var isSelected: Boolean? = null
) : Parcelable
