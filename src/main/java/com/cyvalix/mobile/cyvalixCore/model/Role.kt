package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Role authorization model
 */
@Parcelize
data class Role(
        val createdTime: Long? = null,
        val description: String? = null,
        val id: Long? = null,
        val isPrivileged: Boolean? = null,
        val name: String? = null,
        val newPermissions: @kotlinx.android.parcel.RawValue Any? = null,
        val orgId: Long? = null,
        val permissionStr: String? = null,
        val roleId: Long? = null,
        val roleMembersEmail: @kotlinx.android.parcel.RawValue Any? = null,
        val roleMembersIds: @kotlinx.android.parcel.RawValue Any? = null,
        val roleMembersPhone: @kotlinx.android.parcel.RawValue Any? = null
) : Parcelable
