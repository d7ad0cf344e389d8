/*
 * Toggles the fragment's extra button layout between visible and gone on each click, flipping the
 * caller-supplied flag so that the next click reverses it.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.view.View
import android.widget.LinearLayout
import com.cyvalix.mobile.cyvalixPortal.R
import kotlin.jvm.internal.Ref

internal class ExtraButtonToggleListenerTwo(private val builder: WorkorderStateFlowBuilder, private val isMoreShown: Ref.BooleanRef) : View.OnClickListener {

    override fun onClick(view: View) {
        if (isMoreShown.element) {
            builder.fragment.requireView().findViewById<LinearLayout>(R.id.extraBtnLayout).visibility = View.GONE
        } else {
            builder.fragment.requireView().findViewById<LinearLayout>(R.id.extraBtnLayout).visibility = View.VISIBLE
        }
        // Flipped after the view change, so following a click true means the layout has just been
        // shown.
        isMoreShown.element = !isMoreShown.element
    }
}
