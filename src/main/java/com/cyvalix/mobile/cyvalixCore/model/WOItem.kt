/*
 * Holds one work-item line with approval state, issue and return times, quantity, duration and
 * cost, referencing an item, purchased item or asset.
 */
package com.cyvalix.mobile.cyvalixCore.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Properties are var, so they can change after creation; id defaults to -1, numbers to zero, and
 * approval and references to null.
 */
@Parcelize
data class WOItem(

    var approvedState: Int? = null,

    var approvedStateEnum: String? = null,

    var id: Long? = -1,

    var duration: Double? = 0.0,

    var issueTime: Long? = 0,

    var returnTime: Long? = 0,

    var quantity: Double? = 0.0,

    var cost: Double? = 0.0,

    var item: Item? = null,

    var purchasedItem: PurchasedItem? = null,

    var asset: Assets? = null

) : Parcelable
