/*
 * A custom LinearLayout that inflates a work request summary card and shows its fields: ID,
 * status, priority, times, location, requester and assignee contact details with coloured initials
 * avatars, a key/value row list and a horizontal attachment list. Each String property writes its
 * value into one TextView and asks for a redraw and re-layout. The key/value rows go through the
 * list property into a CyvalixKeyListAdapter, which the show more link toggles between a short
 * view and all rows. Every view reference is bound in init before any setter can touch it, and XML
 * attributes set the list orientation, the progress state and the empty message.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixKeyListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixListImageAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixSummaryVH
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixViewHolder
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractListAdapter
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show

class CyvalixSummaryWorkRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Log tag, used only by the list setter.
     */
    private val TAG = "CyvalixSummaryView"

    /**
     * Text shown by showEmptyMessage. init replaces it with attribute index 1, or with an empty
     * string when that attribute is unset.
     */
    private var message = "No Items Found"

    /**
     * The label shows the action the next click will take: after expanding, showAll is true and
     * the label reads "Show Less".
     */
    private fun updateText(txtView: TextView, showAll: Boolean) {
        if (showAll)
            txtView.text = "Show Less"
        else
            txtView.text = "Show More"
    }

    /**
     * Assigning a new adapter installs it in recyclerView at once. Kotlin does not run this setter
     * for the initial value, so init attaches the default adapter itself.
     */
    var listAdapter: CyvalixKeyListAdapter = CyvalixKeyListAdapter()
        set(value) {
            recyclerView.adapter = value
            recyclerView.invalidate()
            recyclerView.requestLayout()
            field = value
        }

    /**
     * This and the text properties below share one pattern: write the TextView, invalidate and
     * requestLayout, then store the field. The getter returns the last assigned string, not what
     * the TextView shows.
     */
    var id: String = ""
        set(value) {
            tvID.text = value
            tvID.invalidate()
            tvID.requestLayout()
            field = value
        }

    var status: String = ""
        set(value) {
            tvStatus.text = value
            tvStatus.invalidate()
            tvStatus.requestLayout()
            field = value
        }

    var priority: String = ""
        set(value) {
            tvPriority.text = value
            tvPriority.invalidate()
            tvPriority.requestLayout()
            field = value
        }

    var time: String = ""
        set(value) {
            tvTime.text = value
            tvTime.invalidate()
            tvTime.requestLayout()
            field = value
        }

    var location: String = ""
        set(value) {
            tvLocation.text = value
            tvLocation.invalidate()
            tvLocation.requestLayout()
            field = value
        }

    /**
     * Besides filling the name TextView, this also draws the requester avatar from the name.
     * Whichever of requester or requesterIcon is set last decides the avatar's colour and
     * initials.
     */
    var requester: String = ""
        set(value) {
            tvRequester.text = value
            tvRequester.invalidate()
            tvRequester.requestLayout()
            setRequestedBy(value)
            tvRequesterIcon.invalidate()
            tvRequesterIcon.requestLayout()
            field = value
        }

    var assigner: String = ""
        set(value) {
            tvAssigner.text = value
            tvAssigner.invalidate()
            tvAssigner.requestLayout()
            field = value
        }

    /**
     * Only the avatar changes; the requester name TextView is untouched.
     */
    var requesterIcon: String = ""
        set(value) {
            setRequestedBy(value)
            tvRequesterIcon.invalidate()
            tvRequesterIcon.requestLayout()
            field = value
        }

    /**
     * Unlike requester, assigner never touches the avatar, so the assignee avatar changes only
     * through this property.
     */
    var assignerIcon: String = ""
        set(value) {
            setAssignedTo(value)
            tvAssignerIcon.invalidate()
            tvAssignerIcon.requestLayout()
            field = value
        }

    var requesterNumber: String = ""
        set(value) {
            tvRequesterNumber.text = value
            tvRequesterNumber.invalidate()
            tvRequesterNumber.requestLayout()
            field = value
        }

    var assignerNumber: String = ""
        set(value) {
            tvAssignerNumber.text = value
            tvAssignerNumber.invalidate()
            tvAssignerNumber.requestLayout()
            field = value
        }

    var requesterMail: String = ""
        set(value) {
            tvRequesterMail.text = value
            tvRequesterMail.invalidate()
            tvRequesterMail.requestLayout()
            field = value
        }

    var assignerMail: String = ""
        set(value) {
            tvAssignerMail.text = value
            tvAssignerMail.invalidate()
            tvAssignerMail.requestLayout()
            field = value
        }

    var createdTime: String = ""
        set(value) {
            tvCreatedTime.text = value
            tvCreatedTime.invalidate()
            tvCreatedTime.requestLayout()
            field = value
        }

    var resolvedTime: String = ""
        set(value) {
            tvResolvedTIme.text = value
            tvResolvedTIme.invalidate()
            tvResolvedTIme.requestLayout()
            field = value
        }

    /**
     * Uses the setContent extension instead of assigning text, as the primary description below
     * does.
     */
    var primaryField: String = ""
        set(value) {
            tvPrimary.setContent(value)
            tvPrimary.invalidate()
            tvPrimary.requestLayout()
            field = value
        }

    var primaryFieldDesc: String = ""
        set(value) {
            tvPrimaryDesc.setContent(value)
            tvPrimaryDesc.invalidate()
            tvPrimaryDesc.requestLayout()
            field = value
        }

    /**
     * Hides the main container, shows the empty TextView and fills tvEmptyMessage with message,
     * then relayouts this whole view.
     */
    var showEmptyMessage: Boolean = false
        set(value) {
            container.hide()
            emptyTextView.show()
            findViewById<TextView>(R.id.tvEmptyMessage).setContent(message)
            invalidate()
            requestLayout()
            field = value
        }

    /**
     * true shows the progress bar and false hides it. init sets this from attribute index 2, which
     * defaults to false.
     */
    var showProgress: Boolean = false
        set(value) {
            if (value)
                progressBar.show()
            else
                progressBar.hide()
            field = value
        }

    /**
     * Hides the same bar as showProgress = false but leaves the showProgress field unchanged, so
     * its getter can still return true afterwards.
     */
    fun hideLoading() {
        progressBar.hide()
    }

    /**
     * Expand state, flipped by the show more click. The list setter reapplies it, so a newly
     * submitted list keeps the current collapsed or expanded mode.
     */
    private var showMoreBool: Boolean = false

    /**
     * The avatar background must be a GradientDrawable, or the cast throws. A non-empty name gets
     * a colour from CyvalixListUtil.getRandomBgColor, parsed with Color.parseColor, so that
     * function must return a colour string parseColor accepts.
     */
    private fun setRequestedBy(techName: String?) {
        // A null or empty name takes the else branch: the grey avatar colour and the initials of
        // "Unknown".
        if (!techName.isNullOrEmpty()) {
            tvRequesterIcon.background.let {
                (it as GradientDrawable).setColor(
                    Color.parseColor(
                        CyvalixListUtil.getRandomBgColor(
                            techName
                        )
                    )
                )
            }
            tvRequesterIcon.setContent(CyvalixListUtil.getTrimmedUserName(techName))
        } else {
            tvRequesterIcon.background.let { bg ->
                (bg as GradientDrawable).setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.avatar_grey
                    )
                )
            }
            val trimmedName = CyvalixListUtil.getTrimmedUserName("Unknown")
            tvRequesterIcon.setContent(trimmedName)
        }
    }

    /**
     * Mirrors setRequestedBy for the assignee avatar, with the same needs: the background must be
     * a GradientDrawable and getRandomBgColor must return a string Color.parseColor accepts.
     */
    private fun setAssignedTo(techName: String?) {
        if (!techName.isNullOrEmpty()) {
            tvAssignerIcon.background.let {
                (it as GradientDrawable).setColor(
                    Color.parseColor(
                        CyvalixListUtil.getRandomBgColor(
                            techName
                        )
                    )
                )
            }
            tvAssignerIcon.setContent(CyvalixListUtil.getTrimmedUserName(techName))
        } else {
            tvAssignerIcon.background.let {
                (it as GradientDrawable).setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.avatar_grey
                    )
                )
            }
            tvAssignerIcon.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }
    }

    /**
     * GONE takes the assignee card out of the layout, so it leaves no empty space, while VISIBLE
     * puts it back.
     */
    var showAssigned: Boolean = false
        set(value) {
            if (value) assignedCard.findViewById<CardView>(R.id.assignedCard).visibility = View.VISIBLE
            else assignedCard.findViewById<CardView>(R.id.assignedCard).visibility = View.GONE
            assignedCard.invalidate()
            assignedCard.requestLayout()
            field = value
        }

    /**
     * Horizontal attachment list. It is a val, assigned once in init and refilled through
     * attachmentList.
     */
    private val imageListView: CyvalixListView<ImageItem, CyvalixViewHolder<ImageItem>>

    private fun invalidateLayout() {
        this.invalidate()
        this.requestLayout()
    }

    /**
     * A null adapter or a null list counts as zero items. For example, an adapter holding 0 rows
     * hides recyclerView, and one holding 3 rows shows it.
     */
    private fun process(adapter: AbstractListAdapter<SummaryItem, CyvalixSummaryVH>?) {
        val count = adapter?.currentList?.size ?: 0
        if (count <= 0) this.recyclerView.hide()
        else this.recyclerView.show()
    }

    /**
     * Fields that are not lateinit must be definitely assigned in init. The lateinit ones would
     * throw if read before init assigns them, and init assigns every one of them before any public
     * setter can run.
     */
    private var divider1: View
    private var divider2: View
    private var tvPrimaryDesc: TextView
    private var emptyTextView: TextView
    private var recyclerView: RecyclerView
    private lateinit var showMore: TextView
    private var container: ConstraintLayout
    private var tvPrimary: TextView
    private var tvID: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvPriority: TextView
    private lateinit var tvTime: TextView
    private var tvLocation: TextView
    private lateinit var tvRequesterIcon: TextView
    private lateinit var tvRequester: TextView
    private lateinit var tvRequesterMail: TextView
    private lateinit var tvRequesterNumber: TextView
    private lateinit var assignedCard: CardView
    private lateinit var tvAssignerIcon: TextView
    private lateinit var tvAssigner: TextView
    private lateinit var tvAssignerNumber: TextView
    private lateinit var tvAssignerMail: TextView
    private lateinit var tvCreatedTime: TextView
    private lateinit var tvResolvedTIme: TextView
    private var progressBar: ContentLoadingProgressBar

    /**
     * handles orientation change live
     */
    var listOrientation: Int = -1
        set(value) {
            // 0 makes the row list horizontal and 1 makes it vertical. Any other value returns
            // before field = value, so setting 2 keeps the previous value, for example the initial
            // -1.
            when (value) {
                0 -> {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                        it.orientation = RecyclerView.HORIZONTAL
                        recyclerView.invalidate()
                        recyclerView.requestLayout()
                    }
                }
                1 -> {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                        it.orientation = RecyclerView.VERTICAL
                        recyclerView.invalidate()
                        recyclerView.requestLayout()
                    }
                }
                else -> return
            }
            field = value
        }

    init {
        // The TypedArray must be recycled, which the finally block does even if inflation or a
        // lookup throws.
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixSummaryView, 0, 0)

        try {
            val inflater = LayoutInflater.from(context)
            // With attachToRoot true, the layout's children are added to this LinearLayout and the
            // returned rootView is this view.
            val rootView = inflater.inflate(R.layout.layout_work_request_summary, this, true)
            this.tvID = rootView.findViewById(R.id.tvID)
            this.tvPrimary = rootView.findViewById(R.id.tvMainField)
            this.tvPrimaryDesc = rootView.findViewById(R.id.tvMainFieldDesc)
            this.recyclerView = rootView.findViewById(R.id.rvItems)
            this.emptyTextView = rootView.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.tvError)
            this.container = rootView.findViewById(R.id.clParent)
            this.tvStatus = rootView.findViewById(R.id.tvStatus)
            this.tvPriority = rootView.findViewById(R.id.tvPriority)
            this.tvTime = rootView.findViewById(R.id.tvTime)
            this.tvLocation = rootView.findViewById(R.id.tvLocation)
            this.tvRequesterIcon = rootView.findViewById(R.id.ivRequesterIcon)
            this.tvRequester = rootView.findViewById(R.id.tvRequester)
            this.tvRequesterMail = rootView.findViewById(R.id.tvRequesterMail)
            this.tvRequesterNumber = rootView.findViewById(R.id.tvRequesterNumber)
            this.assignedCard = rootView.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.assignedCard)
            this.tvAssignerIcon = rootView.findViewById(R.id.ivAssignerIcon)
            this.tvAssigner = rootView.findViewById(R.id.tvAssigner)
            this.tvAssignerNumber = rootView.findViewById(R.id.tvAssignerNumber)
            this.tvAssignerMail = rootView.findViewById(R.id.tvAssignerMail)
            this.tvCreatedTime = rootView.findViewById(R.id.tvCreatedTime)
            this.tvResolvedTIme = rootView.findViewById(R.id.tvResolvedTime)
            this.emptyTextView = rootView.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.tvEmptyMessage)
            this.progressBar = rootView.findViewById(R.id.progress)
            this.divider1 = rootView.findViewById(R.id.vDivider1)
            this.divider2 = rootView.findViewById(R.id.vDivider2)
            this.showMore = rootView.findViewById(R.id.tvShowMore)

            // The view lookups must all come before this and before the attribute assignments
            // below, because those setters use recyclerView, progressBar and the other views.
            recyclerView.adapter = listAdapter

            // Each click flips the expand state, updates the label, tells the adapter whether to
            // show all rows and then rebinds every row.
            showMore.setOnClickListener {
                showMoreBool = !showMoreBool
                updateText(showMore, showMoreBool)
                listAdapter.showAllRows(showMoreBool)
                listAdapter.notifyDataSetChanged()
            }

            imageListView = rootView.findViewById(R.id.cyvalixListView)

            // Attribute indices 0, 1 and 2 are read positionally from
            // R.styleable.CyvalixSummaryView; reordering the styleable entries changes which value
            // lands here. Orientation defaults to 1, vertical.
            listOrientation = typedArray.getInteger(0, 1)
            // Assigning through the property runs its setter, so the progress bar is shown or
            // hidden right after inflation.
            showProgress = typedArray.getBoolean(2, false)
            message = typedArray.getString(1) ?: ""

            // The image list gets its own adapter here, and attachmentList installs a new one on
            // every assignment.
            imageListView.setListAdapter(CyvalixListImageAdapter())
            imageListView.setListOrientation(0)
        } finally {
            // Runs whether or not init succeeded: it requests a redraw and re-layout and returns
            // the TypedArray.
            invalidate()
            requestLayout()
            typedArray.recycle()
        }
    }

    /**
     * Builds a new list with the current rows plus item at the end and assigns it through list.
     * For example, 3 rows become 4, and the expand state is reapplied.
     */
    fun addItem(item: SummaryItem) {
        val currentList: MutableList<SummaryItem> = mutableListOf()
        currentList.addAll(listAdapter.currentList as MutableList<SummaryItem>)
        currentList.add(item)
        this.list = currentList
    }

    fun removeItem(item: SummaryItem) {
        // A mutable copy, as in addItem: the adapter's current list is read-only.
        val currentList: MutableList<SummaryItem> = getItems().toMutableList()
        // remove drops only the first element equal to item. If item is absent, the same rows are
        // submitted again.
        currentList.remove(item)
        this.list = currentList
    }

    fun removeAll() {
        // null goes through the list setter, which submits it to the adapter and clears the rows.
        this.list = null
    }

    fun getItems(): List<SummaryItem> {
        // Reads the adapter's current rows, not the list field, so it reflects what was last
        // submitted to the adapter.
        return listAdapter.currentList
    }

    /**
     * Accepts a list of key and value pairs; a null or empty list clears the shown rows.
     */
    var list: List<SummaryItem>? = ArrayList()
        set(value) {
            // Submits the rows, reapplies the expand state and then forces a full rebind, in that
            // order, so the row limit takes effect for the new data.
            Log.d(TAG, " $value")
            listAdapter.submitList(value)
            listAdapter.showAllRows(showMoreBool)
            listAdapter.notifyDataSetChanged()
            field = value
        }

    /**
     * Each assignment installs a fresh image adapter, passes value to it and then hides the
     * attachments progress bar, which is looked up by ID every time.
     */
    var attachmentList: List<ImageItem>? = ArrayList()
        set(value) {
            imageListView.setListAdapter(CyvalixListImageAdapter())
            imageListView.updateList(value)
            field = value
            findViewById<ContentLoadingProgressBar>(R.id.progressAttachments).hide()
        }
}
