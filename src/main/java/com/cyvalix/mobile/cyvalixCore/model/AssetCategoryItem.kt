/*
 * Immutable Parcelable id and parent id, each defaulting to -1L when omitted.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AssetCategoryItem(
    val id: Long? = -1L,

    val parentId: Long? = -1L
) : Parcelable
