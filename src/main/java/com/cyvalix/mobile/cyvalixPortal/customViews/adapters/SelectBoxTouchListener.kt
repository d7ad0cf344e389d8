/*
 * Flags a touch as user-driven through the shared reference, then returns false so normal touch
 * handling continues.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.Ref

class SelectBoxTouchListener(
    private val userSelect: Ref.BooleanRef
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        userSelect.element = true
        return false
    }
}
