/*
 * Shows or hides the fragment's extra-button row on each click, keeping the current state in a
 * shared boolean box so the next click does the opposite.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.view.View
import android.widget.LinearLayout
import com.cyvalix.mobile.cyvalixPortal.R
import kotlin.jvm.internal.Ref

internal class ExtraButtonsToggleAltListener(outer: UpdateStateFlowListener,isMoreShown: Ref.BooleanRef): View.OnClickListener{
    val outer = outer
    val isMoreShown = isMoreShown

    override fun onClick(v: View?) {
        if (isMoreShown.element)
            outer.fragment.requireView().findViewById<LinearLayout>(R.id.facilioextraBtnLayout).visibility = View.GONE
        else
            outer.fragment.requireView().findViewById<LinearLayout>(R.id.facilioextraBtnLayout).visibility = View.VISIBLE
        // The flag is flipped after the visibility change, so true means the row is visible now.
        isMoreShown.element = !isMoreShown.element
    }
}
