/*
 * Mutable Parcelable bundle of approval data.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so it can be built empty: states starts as an empty list, the rest
 * as null.
 */
@Parcelize
data class ApprovalWOStates(
    var currentState: CurrentState? = null,

    var states: List<ApprovalState>? = arrayListOf(),

    var pendingApprovalList: List<PendingApprovalList>? = null,

    var approvalRule: ApprovalRule? = null

) : Parcelable
