/*
 * Shows a work order's total cost followed by the organisation's currency, plus a row that asks
 * for more detail. The currency is read from preferences once, at construction. Each assignment to
 * wo_total_cost reformats the text through bindCost and requests a new layout. Tapping the
 * show-more row asks the listener to navigate to index 2.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks.CyvalixWOSummaryListener
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil

class CyvalixOverviewCostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var cost_tv: TextView? = null
    var listener: CyvalixWOSummaryListener? = null
    var showMoreBtn: LinearLayout? = null
    /**
     * Fixed at construction, so a later currency change in preferences shows only in a new view.
     */
    private var currency: String? = null

    /**
     * The setter is the usual way to update the card: assigning 12.5 writes the value rounded to
     * two decimals, a space, then the currency.
     */
    var wo_total_cost: Double = 0.0
        set(value) {
            field = value
            bindCost(value)
            invalidate()
            requestLayout()
        }

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixOverviewCostView, 0, 0)
        try {
            val mInflater = LayoutInflater.from(context)
            val view = mInflater.inflate(R.layout.layout_cost_card, this, true)
            cost_tv = view.findViewById(R.id.cost_tv)
            showMoreBtn = view.findViewById(R.id.showMoreBtn)

            // A missing currency may be stored as the literal text "null"
            currency = if (!Cyvalix.getPreferenceHelper()?.orgCurrency.equals("null")) {
                Cyvalix.getPreferenceHelper()?.orgCurrency!!
            } else ""
            showMoreBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // With no listener set, the tap does nothing.
                    listener?.onNavigation(2)
                }

            })
        } finally {
            invalidate()
            requestLayout()
            attributes.recycle()
        }
    }

    /**
     * The number passes through two formatting steps before the currency is added; with an empty
     * currency the text ends in a space.
     */
    fun bindCost(cost: Double) {
        val formatted = CyvalixListUtil.getFormatedDoubleDecimals(cost, 2)
        cost_tv?.text = CyvalixListUtil.twoDecimalPrecision(formatted) + " " + currency
    }


}
