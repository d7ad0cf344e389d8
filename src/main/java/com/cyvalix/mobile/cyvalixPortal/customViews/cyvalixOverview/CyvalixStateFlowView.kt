/*
 * Displays the approval card by inflating its layout into this `LinearLayout`. It binds no data
 * and sets no listeners of its own. Its styled attributes are obtained and then recycled in
 * `finally` without being read.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyvalix.mobile.cyvalixPortal.R

class CyvalixStateFlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixStateFlowView, 0, 0)
        try {
            val inflater = LayoutInflater.from( context )
            inflater.inflate(R.layout.layout_approval_card, this, true)
        } finally {
            invalidate()
            requestLayout()
            typedArray.recycle()
        }
    }
}
