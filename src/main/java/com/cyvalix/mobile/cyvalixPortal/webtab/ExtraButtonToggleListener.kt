/*
 * Shows or hides the fragment's extra button layout on each click, and flips a caller-supplied
 * flag so that the next click does the opposite.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.view.View
import android.widget.LinearLayout
import com.cyvalix.mobile.cyvalixPortal.R
import kotlin.jvm.internal.Ref

internal class ExtraButtonToggleListener(private val builder: WorkorderStateFlowBuilder, private val isMoreShown: Ref.BooleanRef) : View.OnClickListener {

    override fun onClick(view: View) {
        if (isMoreShown.element) {
            builder.fragment.requireView().findViewById<LinearLayout>(R.id.extraBtnLayout).visibility = View.GONE
        } else {
            builder.fragment.requireView().findViewById<LinearLayout>(R.id.extraBtnLayout).visibility = View.VISIBLE
        }
        // Flipped only after the visibility change, so after each click true means the layout was
        // just made visible.
        isMoreShown.element = !isMoreShown.element
    }
}
