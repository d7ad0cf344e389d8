/*
 * Provides a custom booking summary view that inflates its own layout and fills it from setters.
 * Callers assign text properties, three row lists (cost, internal attendees, external attendees)
 * and an attachment list. Each setter pushes the value straight into the matching child view. The
 * list setters also switch between a RecyclerView and its empty-text placeholder. The child views
 * are looked up in init, so no setter may run before init has assigned them.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.booking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixSummaryVH
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAttachmentItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAttachmentItemAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAttachmentVH
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.TableItemAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.TableRowItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractListAdapter
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show

/**
 * The JvmOverloads constructors let the view be inflated from XML with only a Context and an
 * AttributeSet, passing the attributes on to init.
 */
class BookingSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val TAG = "BookingSummaryView"

    /**
     * init replaces this default with the styleable string, or with an empty string when the
     * attribute is absent, so the default text is never shown.
     */
    private var message: String = "No Items Found"
    /**
     * These two flags track whether each attendee list is expanded. Each "View More" click flips
     * its flag, and the flag drives both the label and the adapter's showAllRows.
     */
    private var showAllIntAttendees: Boolean = false
    private var showAllExtAttendees: Boolean = false
    /**
     * The initializer does not run the custom setter, so init attaches this adapter to its
     * RecyclerView explicitly. Any later assignment swaps the RecyclerView's adapter and relayouts
     * it.
     */
    private var rvInternalAttendeesListAdapter = TableItemAdapter()
        set(newVal) {
            field = newVal
            rvInternalAttendees.apply {
                adapter = field
                invalidate()
                requestLayout()
            }

        }
    private var rvExternalAttendeesAdapter = TableItemAdapter()
        set(newVal) {
            field = newVal
            rvExternalAttendees.apply {
                adapter = field
                invalidate()
                requestLayout()
            }

        }

    private var rvCostAdapter = TableItemAdapter()
        set(newVal) {
            field = newVal
            rvCost.apply {
                adapter = field
                invalidate()
                requestLayout()
            }

        }

    private lateinit var container: ConstraintLayout
    private lateinit var intAttendeesLayout: View
    private lateinit var extAttendeesLayout: View
    private lateinit var rvCost: RecyclerView
    private lateinit var rvInternalAttendees: RecyclerView
    private lateinit var rvExternalAttendees: RecyclerView

    private val attachmentListView: CyvalixListView<FacilityAttachmentItem, FacilityAttachmentVH>

    private lateinit var tv_facilityName: TextView
    private lateinit var tv_bookedOnDate: TextView
    private lateinit var tv_booking_status: TextView
    private lateinit var tv_bookedByName: TextView
    private lateinit var tv_bookedForDate: TextView
    private lateinit var tv_noOfAttendees: TextView
    private lateinit var tv_bookingCost: TextView
    private lateinit var emptyTextView: TextView
    private lateinit var emptyTextIA: TextView
    private lateinit var emptyTextEA: TextView
    private lateinit var emptyTextSlotInfo: TextView
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var showMoreIA: TextView
    private lateinit var showMoreEA: TextView

    /**
     * Only 0 and 1 are accepted, matching LinearLayoutManager.HORIZONTAL and VERTICAL. Any other
     * value leaves the field and the lists unchanged. A RecyclerView is reoriented only when its
     * layout manager is a LinearLayoutManager.
     */
    var listOrientation: Int = -1
        set(value) {
            if (value in 0..1) {
                rvCost.apply {
                    if (layoutManager is LinearLayoutManager) {
                        (layoutManager as LinearLayoutManager).orientation = value
                        invalidate()
                        requestLayout()
                    }
                }

                rvInternalAttendees.apply {
                    if (layoutManager is LinearLayoutManager) {
                        (layoutManager as LinearLayoutManager).orientation = value
                        invalidate()
                        requestLayout()
                    }
                }

                rvExternalAttendees.apply {
                    if (layoutManager is LinearLayoutManager) {
                        (layoutManager as LinearLayoutManager).orientation = value
                        invalidate()
                        requestLayout()
                    }
                }
                field = value
            }
        }

    /**
     * This setter touches progressBar, so it is only assigned after init has bound the view.
     */
    var showProgress: Boolean = false
        set(value) {
            progressBar.apply {

                if (value) {
                    show()
                } else {
                    hide()
                }
            }
            field = value
        }

    /**
     * The rows go to the cost adapter, and then the placeholder is toggled. A null list counts as
     * non-empty here, because null == true is false, so null keeps the RecyclerView visible.
     */
    var costList: MutableList<TableRowItem>? = mutableListOf()
        set(value) {
            field = value
            rvCostAdapter.submitList(value)
            if(value?.isEmpty() == true){
                showHideSlotCostInfo(false)
            }else{
                showHideSlotCostInfo(true)
            }
        }

    /**
     * If the list is non-empty, the adapter is asked whether rows are hidden beyond its collapsed
     * limit. For example, it may hold more rows than it displays while showAllRows(false) is in
     * effect. In that case the "View More" link is shown, otherwise it is hidden.
     */
    var internalAttendeesList: MutableList<TableRowItem>? = mutableListOf()
        set(value) {
            field = value
            rvInternalAttendeesListAdapter.submitList(value)
            if(value?.isEmpty() == true){
                showHideIntAttendees(false)
            }else{
                showHideIntAttendees(true)
                // The flag is read after submitList so it reflects the newly submitted rows.
                if(rvInternalAttendeesListAdapter.areThereMoreRowsToShow)
                    show(showMoreIA)
                else
                    hide(showMoreIA)
            }
        }

    /**
     * This mirrors internalAttendeesList for the external attendees, using its own adapter,
     * placeholder and show-more link.
     */
    var rvExternalAttendeesList: MutableList<TableRowItem>? = mutableListOf()
        set(value) {
            field = value
            rvExternalAttendeesAdapter.submitList(value)
            if(value?.isEmpty() == true){
                showHideExtAttendees(false)
            }else{
                showHideExtAttendees(true)
                if(rvExternalAttendeesAdapter.areThereMoreRowsToShow)
                    show(showMoreEA)
                else
                    hide(showMoreEA)
            }
        }

    var facilityName: String = ""
        set(value) {
            field = value
            tv_facilityName.apply {
                text = value
                invalidate()
                requestLayout()
            }
        }
    var bookedOnDate: String = ""
        set(value) {
            field = value
            tv_bookedOnDate.apply {
                text = value
                invalidate()
                requestLayout()
            }
        }

    var bookedByName: String = ""
        set(value) {
            field = value
            tv_bookedByName.apply {
                text = value
                invalidate()
                requestLayout()
            }
        }
    var bookedForDate: String = ""
        set(value) {
            field = value
            tv_bookedForDate.apply {
                text = value
                invalidate()
                requestLayout()
            }
        }

    var noOfAttendees: String = ""
        set(value) {
            field = value
            tv_noOfAttendees.apply {
                text = value
                invalidate()
                requestLayout()
            }
        }

    var bookingCost: String = ""
        set(value) {
            field = value
            tv_bookingCost.apply {
                text = value
                invalidate()
                requestLayout()
            }
        }

    /**
     * An empty status hides the status label entirely rather than showing blank text.
     */
    var status: String = ""
        set(value) {
            field = value
            if(value.isNotEmpty()){
                tv_booking_status.apply {
                    text = value
                    show(this)
                }
            }else{
                hide(tv_booking_status)
            }

            tv_booking_status.apply {
                invalidate()
                requestLayout()
            }
        }

    /**
     * The attachment view is updated before the backing field is stored.
     */
    var attachmentsList: MutableList<FacilityAttachmentItem>? = mutableListOf()
        set(value) {
            attachmentListView.updateList(value)

            field = value
        }


    /**
     * This hides the main content container and shows the empty-message TextView, filled with the
     * message read from the attributes in init.
     */
    var showEmptyMessage: Boolean = false
        set(value) {
            hide(container)
            show(emptyTextView)
            findViewById<TextView>(R.id.tvEmptyMessage).apply {
                setContent(message)
            }
            invalidate()
            requestLayout()
            field = value
        }

    /**
     * The order of steps matters here: views are found, adapters are attached and listeners are
     * set before the attribute-driven setters run. listOrientation and showProgress dereference
     * rvCost, the RecyclerViews and progressBar.
     */
    init {
        // Load attributes
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CyvalixSummaryView,
            0, 0
        )
        try {
            val inflater = LayoutInflater.from(context)
            // Passing this with attachToRoot true inflates the layout directly into this
            // LinearLayout. The returned layout is this view, so the lookups search its new
            // children.
            val layout = inflater.inflate(R.layout.layout_booking_summary, this, true)

            container = layout.findViewById(R.id.mainContent)
            intAttendeesLayout = layout.findViewById(R.id.internalAttCard)
            extAttendeesLayout = layout.findViewById(R.id.externalAttCard)
            rvCost = layout.findViewById(R.id.rvCost)
            rvInternalAttendees = layout.findViewById(R.id.rvInternalAttendees)
            rvExternalAttendees = layout.findViewById(R.id.rvExternalAttendees)

            attachmentListView = layout.findViewById(R.id.attachmentListView)
            tv_facilityName = layout.findViewById(R.id.facility_name)
            tv_bookedOnDate = layout.findViewById(R.id.bookedDate)
            tv_booking_status = layout.findViewById(R.id.booking_status)
            tv_bookedByName = layout.findViewById(R.id.bookedByName)
            tv_bookedForDate = layout.findViewById(R.id.bookingDate)
            tv_noOfAttendees = layout.findViewById(R.id.attendiesNo)
            tv_bookingCost = layout.findViewById(R.id.booking_cost)
            emptyTextView = layout.findViewById(R.id.tvEmptyMessage)
            emptyTextIA = layout.findViewById(R.id.tvEmptyMessageIA)
            emptyTextEA = layout.findViewById(R.id.tvEmptyMessageEA)
            emptyTextSlotInfo = layout.findViewById(R.id.tvEmptyMessageSlot)
            progressBar = layout.findViewById(R.id.progressBar)
            showMoreIA = layout.findViewById(R.id.tvShowMoreIA)
            showMoreIA.tag = false
            showMoreEA = layout.findViewById(R.id.tvShowMoreEA)
            showMoreEA.tag = false
            // The adapter properties were created by their initializers without their setters, so
            // they are attached here.
            rvCost.adapter = rvCostAdapter
            rvInternalAttendees.adapter = rvInternalAttendeesListAdapter
            rvExternalAttendees.adapter = rvExternalAttendeesAdapter

            // Both attendee lists start collapsed, consistent with the false expansion flags.
            rvInternalAttendeesListAdapter.showAllRows(false)
            rvExternalAttendeesAdapter.showAllRows(false)

            // The flag is toggled first, and the label is then updated: the first click sets it to
            // true and shows "View Less". The adapter then receives the new mode and is fully
            // rebound, because the row count it exposes changes without a new list being
            // submitted.
            showMoreIA.setOnClickListener {
                showAllIntAttendees = !showAllIntAttendees
                updateText(showMoreIA, showAllIntAttendees)
                rvInternalAttendeesListAdapter.apply {
                    showAllRows(showAllIntAttendees)
                    notifyDataSetChanged()
                }

            }
            showMoreEA.setOnClickListener {
                showAllExtAttendees = !showAllExtAttendees
                updateText(showMoreEA, showAllExtAttendees)
                rvExternalAttendeesAdapter.apply {
                    showAllRows(showAllExtAttendees)
                    notifyDataSetChanged()
                }
            }

            // Styleable indexes: 0 = orientation, 1 = empty message, 2 = load progress
            listOrientation = a.getInteger(0, 1)
            showProgress = a.getBoolean(2, false)
            // The attribute indices follow the styleable order: index 1 is the message and index 2
            // is the progress flag.
            message = a.getString(1) ?: ""
            // A fresh attachment adapter is installed here, and that list is always laid out
            // vertically, regardless of listOrientation.
            attachmentListView.setListAdapter(FacilityAttachmentItemAdapter())
            attachmentListView.setListOrientation(RecyclerView.VERTICAL)

        } finally {
            // The finally block runs even if inflation or a lookup throws. This ensures the
            // TypedArray is recycled back to the theme's pool.
            invalidate()
            requestLayout()
            // Recycle the TypeArray
            a.recycle()
        }
    }

    /**
     * A true value means the list is expanded, so the link offers to collapse it again.
     */
    private fun updateText(txtView: TextView, showAll : Boolean){
        if(showAll){
            txtView.text = "View Less"
        }else{
            txtView.text = "View More"
        }
    }

    /**
     * A null adapter is treated as an empty list of size 0. The cost RecyclerView is shown only
     * when the size is positive.
     */
    private fun process(adapter: AbstractListAdapter<SummaryItem, CyvalixSummaryVH>?) {
        val listSize = adapter?.currentList?.size ?: 0

        if (listSize <= 0) {
            hide(rvCost)
        } else {
            show(rvCost)
        }

    }

    /**
     * Hides the progress bar and removes it from the layout.
     */
    fun hideLoading() {
        // hide is called first on the ContentLoadingProgressBar, and then the view is forced to
        // GONE so it no longer takes up space in the layout.
        progressBar.apply {
            hide()
            visibility = GONE
        }
    }

    /**
     * When hiding, the show-more link is hidden too, so a collapsed-list link never appears beside
     * the empty placeholder.
     */
    fun showHideExtAttendees(show : Boolean){
        if(show){
           hide(emptyTextEA)
            show(rvExternalAttendees)
        }else{
            hide(rvExternalAttendees)
            hide(showMoreEA)
            show(emptyTextEA)
        }
    }

    /**
     * This works like showHideExtAttendees, applied to the internal attendee list, its placeholder
     * and its show-more link.
     */
    fun showHideIntAttendees(show : Boolean){
        if(show){
            hide(emptyTextIA)
            show(rvInternalAttendees)
        }else{
            hide(rvInternalAttendees)
            hide(showMoreIA)
            show(emptyTextIA)
        }
    }

    /**
     * This swaps the cost RecyclerView for the slot placeholder text. There is no show-more link
     * to manage for costs.
     */
    fun showHideSlotCostInfo(show : Boolean){
        if(show){
            hide(emptyTextSlotInfo)
            show(rvCost)
        }else{
            hide(rvCost)
            show(emptyTextSlotInfo)
        }
    }
}
