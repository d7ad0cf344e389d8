/*
 * Shows task progress on a card inflated into this layout: the bold text "X of Y", followed by a
 * regular " tasks" label, a progress bar and a rounded percentage. Only the `totalTasks` setter
 * calls `bindData()`, so callers must assign `tasksCompleted` first and `totalTasks` afterwards
 * for the display to show both values. The show-more row forwards its click to `listener`.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.util.CustomTypefaceSpan
import kotlin.math.roundToInt

class CyvalixOverviewTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var msg_tv: TextView? = null
    var percentView: ProgressBar? = null
    var percentage_tv: TextView? = null
    var showMoreBtn: LinearLayout? = null

    var listener: CyvalixWOSummaryListener? = null

    /**
     * Negative values are ignored, but the view still rebinds using the stored total and the
     * current `tasksCompleted`.
     */
    var totalTasks: Int = 0
        set( value ) {
            if (value >= 0) {
                field = value
            }
            bindData()
            invalidate()
            requestLayout()
        }

    /**
     * Stores the count and requests a redraw without rebinding, so the text and bar change only on
     * the next `totalTasks` assignment.
     */
    var tasksCompleted: Int = 0
        set( value ) {
            if (value >= 0) {
                field = value
            }
            invalidate()
            requestLayout()
        }

    init {
        // The typed array is obtained only to be recycled in `finally`; no attribute is read from
        // it.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixOverviewTaskView, 0, 0)
        try {
            val inflater = LayoutInflater.from( context )
            // With `attachToRoot` true the returned view is this layout, so the lookups below
            // search the inflated children.
            val view = inflater.inflate(R.layout.layout_task_card, this, true)

            msg_tv = view.findViewById(R.id.msg_tv)
            percentView = view.findViewById(R.id.percentView)
            percentage_tv = view.findViewById(R.id.percentage_tv)
            showMoreBtn = view.findViewById(R.id.showMoreBtn)

            // A click passes 1 to `onNavigation`; while `listener` is null the click does nothing.
            showMoreBtn?.setOnClickListener {
                listener?.onNavigation(1)
            }
        } finally {
            invalidate()
            requestLayout()
            typedArray.recycle()
        }
    }

    private fun bindData() {
        val task_status = "$tasksCompleted of $totalTasks"
        val task_ss = SpannableString(task_status)
        val task_label_ss = SpannableString(" tasks")
        val boldFont = ResourcesCompat.getFont(context, R.font.proxima_nova_bold)
        val regularFont = ResourcesCompat.getFont(context, R.font.proxima_nova_regular)
        // Both fonts are force-unwrapped, so a font resource that fails to load throws here.
        task_ss.setSpan(CustomTypefaceSpan(boldFont!!), 0, task_status.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        task_label_ss.setSpan(CustomTypefaceSpan(regularFont!!), 0, " tasks".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val builder = SpannableStringBuilder()
        builder.append(task_ss)
        builder.append(task_label_ss)

        msg_tv!!.text = builder

        // For example, 3 of 8 gives 37.5, which rounds to 38. A zero total would make 0f/0 NaN,
        // and `roundToInt` throws on NaN, so that case yields 0.
        val percent = if (totalTasks > 0) {
            (tasksCompleted.toFloat() / totalTasks) * 100
        } else {
            0f
        }.roundToInt()

        percentView!!.progress = percent
        percentage_tv!!.text =  "$percent%"
    }
}
