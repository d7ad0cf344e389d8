/*
 * Parcelable data holding a visitor type's organisation, module, id, name, enabled flag,
 * description and logo, with every field nullable.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VisitorType(

    val orgId: Long? = -1,

    val moduleId: Long? = -1,

    val id: Long? = -1,

    val name: String? = "",

    val enabled: Boolean? = false,

    val description: String? = "",

    val visitorLogo: Int? = 0,

    val visitorLogoEnum: VisitorLogoEnum? = null

) : Parcelable
