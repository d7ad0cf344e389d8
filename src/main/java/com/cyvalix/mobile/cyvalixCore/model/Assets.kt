/*
 * Mutable Parcelable holder of a single unit price, defaulting to 0.0.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Assets(
    var unitPrice:Double? = 0.0

) : Parcelable
