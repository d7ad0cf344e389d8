/*
 * Shows a collapsible card listing work order costs with their summed total, built from an
 * inflated layout in the constructor. Costs arrive through bindWOCosts, either directly or through
 * the costsList setter. bindWOCosts rebuilds a name-keyed map and pushes the list to the
 * WOCostListAdapter. updateWOCosts then edits single entries through that map and re-sums the
 * total. isExpanded and angle together track the collapsed state of the list and its arrow, and
 * showList and hideList change both. Taps on the add button and swipe refreshes are forwarded to
 * listener.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixItemsLabor

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.WorkorderCost
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.itemsLabor.WOCostListAdapter
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil

class CyvalixCostStatusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CyvalixCostListener {

    var bg: Drawable? = null
    var recyclerView: RecyclerView? = null
    var costList: List<WorkorderCost> = emptyList<WorkorderCost>()

    /**
     * The setter binds before storing, so inside bindWOCosts this property still holds the
     * previous list; a null value throws there.
     */
    var costsList: List<WorkorderCost>? = null
        set(value) {
            bindWOCosts(value)
            field = value
        }

    var isExpanded = true
    /**
     * Keyed by cost name, so two costs with the same name keep only the later one; filled by
     * bindWOCosts and read by updateWOCosts.
     */
    var woCostRowMap = HashMap<String, WorkorderCost>()

    /**
     * Arrow rotation in degrees; rotateImg flips it between 180 and 0, and the constructor's
     * closing hideList leaves it at 0.
     */
    var angle = 180
    var progressBar: ProgressBar? = null
    var tv_noData: TextView? = null
    var header: View? = null
    var list: View? = null
    var expandBtn: ImageView? = null
    var addAddtnlCost: View? = null
    var totalCost_tv: TextView? = null
    var adapter: WOCostListAdapter? = null
    /**
     * Passed through to the adapter once one exists, so it may be set after construction.
     */
    var rowListener: CyvalixCostListener.rowListener? = null
        set(value) { field = value; adapter?.rowListener = value }
    var listener: CyvalixCostListener.Listener? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var currency: String? = null

    var viewPager: ViewPager? = null
    var totalCost: Double = 0.0
    var initTopPos: Int = 0

    init {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CyvalixCostStatusView,
                0, 0
        )

        try {
            val inflater = LayoutInflater.from(context)
            val root = inflater.inflate(R.layout.layout_spares_cost_card, this, true)
            progressBar = root.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.progressBar)
            tv_noData = root.findViewById(R.id.tv_noData)
            header = root.findViewById(R.id.header)
            list = root.findViewById(R.id.list)
            expandBtn = root.findViewById(R.id.arrowDownImg)
            // Toggles through showList or hideList according to isExpanded.
            expandBtn!!.setOnClickListener {
                if (!isExpanded) {
                    showList()
                    isExpanded = true
                    rotateImg()
                } else {
                    hideList()
                    isExpanded = false
                    rotateImg()
                }
            }

            addAddtnlCost = root.findViewById(R.id.addAddtnlCost)
            addAddtnlCost!!.setOnClickListener {
                listener?.addCostClicked()
            }
            totalCost_tv = root.findViewById(R.id.totalCost_tv)

            swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)
            recyclerView = root.findViewById(R.id.recyclerview)
            recyclerView!!.setLayoutManager(LinearLayoutManager(context))
            // The org currency may be stored as the literal string "null"
            currency = if (!Cyvalix.getPreferenceHelper()?.orgCurrency.equals("null")) Cyvalix.getPreferenceHelper()?.orgCurrency!!
                    else ""
            costList = ArrayList()
            setupAdapter()
            swipeRefreshLayout!!.setRefreshing(false)
            // Pull-to-refresh is off by default; when enabled, a refresh stops its own spinner at
            // once and only notifies listener.
            swipeRefreshLayout!!.isEnabled = false
            swipeRefreshLayout?.setOnRefreshListener {
                swipeRefreshLayout?.isRefreshing = false
                listener?.swipeRefreshInvoked()
            }

            // isExpanded starts true, so this call really collapses the card: the list and add
            // button go GONE and the arrow turns to 0.
            hideList()

        } finally {
            invalidate()
            requestLayout()
            typedArray.recycle()
        }
    }

    private fun setupAdapter() {
        // rowListener is still null at construction; its setter hands a later value to the adapter.
        adapter = WOCostListAdapter(context, costList, rowListener, currency)
        recyclerView!!.setAdapter(adapter)
    }

    private fun invalidateLayout() {
        invalidate()
        requestLayout()
    }

    /**
     * Only the values 0 and 180 are flipped; any other angle is kept and animated to as it is,
     * over 500 ms.
     */
    private fun rotateImg() {
        if (angle == 0) {
            angle = 180
        } else if (angle == 180) {
            angle = 0
        }
        expandBtn!!.animate().rotation(angle.toFloat()).setDuration(500).start()
    }

    override fun showProgressIndication() {

        progressBar!!.visibility = View.VISIBLE
        header!!.visibility = View.GONE
        list!!.visibility = View.GONE

    }

    /**
     * Only the spinner is hidden; header and list come back through showDataUI, which bindWOCosts
     * calls.
     */
    override fun hideProgressIndication() {

        progressBar!!.visibility = View.GONE

    }

    /**
     * Header and list visibility are left as they are.
     */
    override fun showNoData() {
        tv_noData!!.visibility = View.VISIBLE
    }

    override fun bindWOCosts(costList: List<WorkorderCost>?) {

        showDataUI()

        totalCost = 0.0
        // Null costs or null cost values throw. The map is cleared, then each entry is added by
        // name for updateWOCosts.
        woCostRowMap.clear()
        for (woCost in costList!!) {
            totalCost += woCost.cost!!
            woCostRowMap.put(woCost.name.toString(), woCost)
        }
        // Example: costs 10.5 and 4.25 sum to 14.75, which is passed through CyvalixListUtil with
        // 2 before being shown with the currency suffix.
        totalCost = CyvalixListUtil.getFormatedDoubleDecimals(totalCost, 2)
        totalCost_tv?.text = "${CyvalixListUtil.twoDecimalPrecision(totalCost)} $currency"
        // The adapter gets the given list in its own order, not the map's.
        adapter?.updateList(costList)
    }

    override fun updateWOCosts(woCost: WorkorderCost?) {

        // A name already in the map replaces that cost and a new name adds one; a null name is
        // keyed as the string "null" by toString, and a null woCost throws.
        woCostRowMap.put(woCost?.name.toString(), woCost!!)
        // The total is re-summed over every map entry and, unlike in bindWOCosts, is not passed
        // through getFormatedDoubleDecimals.
        totalCost = 0.0
        for (woCost in woCostRowMap.values) {
            totalCost += woCost.cost!!
        }
        totalCost_tv?.text = "${CyvalixListUtil.twoDecimalPrecision(totalCost)} $currency"
        // HashMap values have no set order, so rows may appear in a different order than
        // bindWOCosts gave them.
        adapter?.updateList(ArrayList(woCostRowMap.values))

    }

    /**
     * Guarded by isExpanded, so repeated calls do nothing; the add button is shown along with the
     * list.
     */
    override fun showList() {
        if (!isExpanded) {
            isExpanded = true
            list!!.visibility = View.VISIBLE
            addAddtnlCost!!.visibility = View.VISIBLE
            rotateImg()
        }
    }

    override fun hideList() {
        if (isExpanded) {
            isExpanded = false
            list!!.visibility = View.GONE
            addAddtnlCost!!.visibility = View.GONE
            rotateImg()
        }
    }

    override fun getTotalWOCost(): Double {
        return totalCost
    }

    /**
     * Hides the no-data text and shows the header; the list is shown only when the card is
     * expanded, so a collapsed card stays collapsed.
     */
    fun showDataUI() {
        tv_noData!!.visibility = View.GONE
        header!!.visibility = View.VISIBLE
        if (isExpanded)
            list!!.visibility = View.VISIBLE
    }
}
