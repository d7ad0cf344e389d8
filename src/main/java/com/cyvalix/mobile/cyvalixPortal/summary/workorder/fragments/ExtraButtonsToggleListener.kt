/*
 * Each click flips the fragment's extra-button row between GONE and VISIBLE, using the BooleanRef
 * to remember which state it is in.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.view.View
import android.widget.LinearLayout
import com.cyvalix.mobile.cyvalixPortal.R
import kotlin.jvm.internal.Ref

internal class ExtraButtonsToggleListener(outer: UpdateStateFlowListener,isMoreShown: Ref.BooleanRef): View.OnClickListener {
    val outer = outer
    val isMoreShown = isMoreShown

    override fun onClick(v: View?) {
        if (isMoreShown.element)
            outer.fragment.requireView().findViewById<LinearLayout>(R.id.facilioextraBtnLayout).visibility = View.GONE
        else
            outer.fragment.requireView().findViewById<LinearLayout>(R.id.facilioextraBtnLayout).visibility = View.VISIBLE
        // Because the flag lives in a Ref.BooleanRef, any other holder of the same box sees the
        // new value.
        isMoreShown.element = !isMoreShown.element
    }
}
