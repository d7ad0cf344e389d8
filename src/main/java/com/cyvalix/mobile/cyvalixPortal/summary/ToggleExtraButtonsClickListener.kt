/*
 * Shows or hides the defaultextraBtnLayout row on each tap. The choice follows isMoreShown, not
 * the view's current visibility.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.view.View
import android.widget.LinearLayout
import com.cyvalix.mobile.cyvalixPortal.R
import kotlin.jvm.internal.Ref

class ToggleExtraButtonsClickListener(
    private val activity: SummaryActivity,
    private val isMoreShown: Ref.BooleanRef
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (isMoreShown.element) {
            activity.findViewById<LinearLayout>(R.id.defaultextraBtnLayout).visibility =
                View.GONE
        } else {
            activity.findViewById<LinearLayout>(R.id.defaultextraBtnLayout).visibility =
                View.VISIBLE
        }

        // Because the flag is a Ref.BooleanRef, every holder of the same ref sees the flipped
        // value.
        isMoreShown.element = !isMoreShown.element
    }
}
