/*
 * Holds an optional floor name, empty by default, as a Parcelable.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Floor(
    val name: String? = ""
) : Parcelable
