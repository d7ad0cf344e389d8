/*
 * Links an Action to an optional field id and section id, all nullable, as a Parcelable.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormAction(
    val action: Action? = null,
    val fieldId: Long? = null,
    val sectionId: Long? = null
) : Parcelable
