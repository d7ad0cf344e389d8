/*
 * Builds a compound view that inflates its own layout and shows two lists: slot rows, which start
 * collapsed and expand with a show-more toggle, and cost rows, which are always shown in full.
 * Callers push data through slotList and costList, whose setters hand each list to the current
 * adapter and make its RecyclerView visible. The init block binds the child views before anything
 * else touches them, because the property setters read those lateinit fields. It also reads
 * progress and message settings from XML attributes.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.facility

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixKeyListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.TableItemAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.TableRowItem
import com.cyvalix.mobile.cyvalixPortal.util.show

class FacilitySlotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context,attrs,defStyleAttr ){
    private val TAG: String = "FacilitySlotView"
    private lateinit var container: LinearLayout
    private lateinit var rvSlots: RecyclerView
    private lateinit var recyclerViewCost: RecyclerView
    private lateinit var emptyTextView: TextView
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var showMoreSlotInfo: TextView
    private var message: String = "No Items Found"
    /**
     * Tracks whether the slot list is expanded. It starts false to match showAllRows(false) in
     * init, and each tap on the toggle flips it.
     */
    private var slotShowMore: Boolean = false

    /**
     * The false initializer writes the field without running this setter. Any later assignment
     * drives progressBar, so it only works once init has bound it.
     */
    var showProgress: Boolean = false
        set(value) {
            if (value) progressBar.show() else progressBar.hide()
            field = value
        }

    var slotList: List<SummaryItem>? = mutableListOf()
        set(value) {
            Log.d(TAG, " $value")
            // The list goes to the adapter and the RecyclerView is made visible before the backing
            // field is stored.
            slotAdapter.submitList(value)
            rvSlots.show()
            field = value
        }

    var costList: List<TableRowItem>? = mutableListOf()
        set(value) {
            Log.d(TAG, " $value")
            costListAdapter.submitList(value)
            recyclerViewCost.show()
            field = value
        }

    /**
     * The default adapter is created before init runs and is attached there. This setter only runs
     * for later replacements, swapping the adapter on rvSlots and forcing a redraw and relayout.
     */
    var slotAdapter: CyvalixKeyListAdapter = CyvalixKeyListAdapter()
        set(value) {
            rvSlots.adapter = value
            rvSlots.invalidate()
            rvSlots.requestLayout()
            field = value
        }

    var costListAdapter: TableItemAdapter = TableItemAdapter()
        set(value) {
            recyclerViewCost.adapter = value
            recyclerViewCost.invalidate()
            recyclerViewCost.requestLayout()
            field = value
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CyvalixSummaryView,
            0, 0
        ).apply {
            try {
                val inflater = LayoutInflater.from(context)
                // Inflating with attachToRoot true makes this view the parent, so the findViewById
                // calls below search the inflated children.
                inflater.inflate(R.layout.layout_facility_slot_info, this@FacilitySlotView, true)
                container = findViewById(R.id.container)
                rvSlots = findViewById(R.id.rvSlots)
                recyclerViewCost = findViewById(R.id.recyclerViewCost)
                emptyTextView = findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.tvEmptyMessage)
                progressBar = findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.progressBar)
                showMoreSlotInfo = findViewById(R.id.tvShowMoreSlot)
                rvSlots.adapter = slotAdapter
                slotAdapter.showAllRows(false)
                recyclerViewCost.adapter = costListAdapter
                costListAdapter.showAllRows(true)
                // Each tap flips the expanded state, relabels the toggle and rebinds every slot
                // row so that the adapter's new showAllRows setting takes effect.
                showMoreSlotInfo.setOnClickListener {
                    slotShowMore = !slotShowMore
                    updateText(showMoreSlotInfo, slotShowMore)
                    slotAdapter.showAllRows(slotShowMore)
                    slotAdapter.notifyDataSetChanged()
                }
                // attribute indices within the CyvalixSummaryView styleable
                showProgress = getBoolean(2, false)
                message = getString(1).orEmpty()
            } finally {
                // Running recycle last in finally returns the TypedArray even if inflation or a
                // lookup throws, and nothing reads it after this.
                invalidate()
                requestLayout()
                recycle()
            }
        }
    }

    private fun updateText(txtView: TextView, showAll: Boolean) {
        // The label names what the next tap will do, so the expanded state (true) shows "Show
        // Less".
        if (showAll)
            txtView.text = "Show Less"
        else txtView.text = "Show More"
    }

    fun hideLoading() {
        // Besides hide(), visibility is set to GONE directly so the bar disappears at once rather
        // than after any delay hide() may apply.
        progressBar.hide()
        progressBar.visibility = GONE

    }

}
