/*
 * Describes a form with its names, module, fields and rule field ids, made Parcelable by
 * @Parcelize.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Form(
    val name: String? = null,
    val displayName: String? = null,
    val module: Module? = null,
    val fields: List<FormField>? = emptyList(),
    val ruleFieldIds: List<Long>? = emptyList(),
    val id: Long = 0
) : Parcelable
