/*
 * Parcelable state with id, lock flag, type code, display name and status. Every field is nullable
 * and defaults to null.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CurrentState(
    val id: Long? = null,
    val recordLocked: Boolean? = null,
    val typeCode: Int? = null,
    val displayName: String? = null,
    val status: String? = null) : Parcelable
