/*
 * Parcelable pair of a view type, defaulting to ViewType(), and a BaseItem payload, so both can
 * travel together in an Intent or Bundle.
 */
package com.cyvalix.mobile.cyvalixPortal

import android.os.Parcelable
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Navigator<T:BaseItem>constructor(val viewType: ViewType = ViewType(),
                                                   val data: T):Parcelable
