/*
 * Asset record passed between Android components as a Parcelable; only category has no default, so
 * every caller must supply it.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * isSelected is a var in the primary constructor, so changing it also changes the generated equals
 * and hashCode results.
 */
@Parcelize
data class ResAssets(
    val id : Long? = null,
    val spaceId : Long? = null,
    val siteId : Long? = null,
    val category: Category,
    val buildingId : Long? = null,
    val name : String? = null,
    val description : String? = null,
    val resourceType : Long? = null,
    val location : String? = null,
    val dataObject : String? = null,
    val buildingName : String? = null,
    var isSelected: Boolean? = null
) : Parcelable
