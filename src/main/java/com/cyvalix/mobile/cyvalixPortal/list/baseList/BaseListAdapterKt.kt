/*
 * Inflates a layout resource using this parent for layout params, without attaching the view to
 * it.
 */
@file:JvmName("BaseListAdapterKt")

package com.cyvalix.mobile.cyvalixPortal.list.baseList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(id: Int): View {
    return LayoutInflater.from(this.context).inflate(id, this, false)
}
