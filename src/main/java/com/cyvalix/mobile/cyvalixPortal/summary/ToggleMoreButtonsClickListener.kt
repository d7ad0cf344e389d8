/*
 * Flips the defaultextraBtnLayout row between shown and hidden on each tap, using the isMoreShown
 * flag to choose.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.view.View
import android.widget.LinearLayout
import com.cyvalix.mobile.cyvalixPortal.R
import kotlin.jvm.internal.Ref

class ToggleMoreButtonsClickListener(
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
        // The flip is written through the shared Ref.BooleanRef, so any other holder of it stays
        // in step.
        isMoreShown.element = !isMoreShown.element
    }
}
