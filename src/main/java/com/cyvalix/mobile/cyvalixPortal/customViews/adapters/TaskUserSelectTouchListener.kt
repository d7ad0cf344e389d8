/*
 * Sets the shared flag to true on any touch to mark user interaction, returning false so the touch
 * passes on.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.Ref

class TaskUserSelectTouchListener(
    private val userSelect: Ref.ObjectRef<Boolean?>
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        userSelect.element = true
        return false
    }
}
