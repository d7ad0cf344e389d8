/*
 * Builds a compound LinearLayout that shows one announcement summary: a key list, a description
 * with a Read more toggle, creation and expiry details, a creator avatar, attachments and an image
 * slider. The init block inflates the layout into this view and binds every child to a lateinit
 * field, so it must finish before any setter runs, since the setters write straight into those
 * views. Text properties update one TextView and ask for a relayout. The list, attachmentList and
 * sliderImageList setters pass data to a RecyclerView adapter, an image list view and a ViewPager
 * with a dots indicator. addItem, removeItem and removeAll rebuild the items from the adapter's
 * current list and assign them through the list setter.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixKeyListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixListImageAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixSummaryVH
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixViewHolder
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageViewPageAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractListAdapter
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class CyvalixSummaryAnnouncementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyTextView: TextView
    private lateinit var container: ConstraintLayout
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var divider: View
    private lateinit var tvCurrent: TextView
    private lateinit var tvID: TextView
    private lateinit var tvPrimary: TextView
    private lateinit var tvPrimaryDesc: TextView
    private lateinit var viewPager: ViewPager
    private lateinit var sliderRelativeLayout : RelativeLayout
    /**
     * Page count of the current slider adapter, which the arrow handlers use to wrap around; it is
     * 0 when no images are shown.
     */
    private var sliderSize : Int = 0
    private lateinit var sliderDotPanel: SpringDotsIndicator
    private lateinit var leftNav: ImageButton
    private lateinit var rightNav : ImageButton
    private lateinit var tvReadMore : TextView
    private lateinit var tvCreated_on : TextView
    private lateinit var tvExpires_on : TextView
    private lateinit var tvCategory : TextView
    private lateinit var tvCreatedByAvatar : TextView
    private lateinit var tvCreatedBy : TextView
    private var submittedTo : LinearLayout? = null
    private lateinit var imageListView: CyvalixListView<ImageItem, CyvalixViewHolder<ImageItem>>
    /**
     * Empty-state text; init replaces it with styleable index 1, or an empty string when that
     * attribute is absent.
     */
    private var message: String = "No Items Found"

    var showEmptyMessage: Boolean = false
        set(value) {
            // True hides the container and shows the empty message; false shows the container again.
            if (value) {
            container.hide()
            emptyTextView.show()
            // emptyTextView was bound to this same tvEmptyMessage id in init, so this writes the
            // text into the view that was just shown.
            findViewById<TextView>(R.id.tvEmptyMessage).setContent(message)
            } else {
                container.show()
                emptyTextView.hide()
            }
            // The container and the message swap visibility, so the whole view is redrawn and
            // measured again.
            invalidateLayout()
            field = value
        }

    var showProgress: Boolean = false
        set(value) {
            if (value) {
                // ContentLoadingProgressBar may delay its show and hide to respect its minimum
                // delay and display times, so the change need not appear at once.
                progressBar.show()
            } else {
                progressBar.hide()
            }
            field = value
        }

    private val TAG = "CyvalixSummaryView"

    private fun invalidateLayout() {
        invalidate()
        requestLayout()
    }

    /**
     * Shows the RecyclerView only when the given adapter holds at least one item; a null adapter
     * or a null current list counts as size 0.
     */
    private fun process(listAdapter: AbstractListAdapter<SummaryItem, CyvalixSummaryVH>?) {
        val size = listAdapter?.currentList?.size ?: 0

        if (size > 0) {
            recyclerView.show()
        } else {
            recyclerView.hide()
        }
    }

    var listOrientation: Int = -1
        set(value) {
            // Only 0 and 1 are taken, matching LinearLayoutManager's HORIZONTAL (0) and VERTICAL
            // (1); any other value leaves both the manager and the field unchanged.
            if (value in 0..1) {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    (recyclerView.layoutManager as LinearLayoutManager).orientation = value
                    recyclerView.invalidate()
                    recyclerView.requestLayout()
                }
                // The field is stored even when the layout manager is not a LinearLayoutManager,
                // in which case nothing on screen changes.
                field = value
            }
        }

    var list: List<SummaryItem>? = ArrayList()
        set(value) {
            Log.d(TAG," "+value)
            // An empty list hides the divider and the RecyclerView, and a non-empty list shows
            // them; a null value matches neither test, so visibility stays as it was.
            if (value?.isNotEmpty() == false || value?.size == 0) {
                divider.hide()
                recyclerView.visibility = GONE
            } else if (!value.isNullOrEmpty()) {
                divider.show()
                recyclerView.visibility = VISIBLE
            }
            // getItems, addItem and removeItem read the items back from this adapter's
            // currentList, not from this field.
            listAdapter.submitList(value)
            field = value
        }

    var attachmentList : List<ImageItem>? = ArrayList()
        set(value) {
            // Each assignment installs a fresh image adapter before updating, then hides the
            // attachments progress bar, which is looked up by id.
            imageListView.setListAdapter(CyvalixListImageAdapter())
            imageListView.updateList(value)
            field = value
            findViewById<ContentLoadingProgressBar>(R.id.progressAttachmentsAnnouncement).hide()
        }

    var sliderImageList : List<ImageItem>? = ArrayList()
        set(value){
            val imageCount = value?.count() ?: 0
            // A null or empty list hides the slider and resets sliderSize.
            if(imageCount > 0){
                sliderRelativeLayout.visibility = VISIBLE
                // The double-bang cannot fail here because imageCount > 0 means value is non-null;
                // for example, three images give sliderSize 3 and pages 0 to 2.
                sliderSize= value?.size!!
                val pageAdapter = ImageViewPageAdapter(context,value)
                viewPager.adapter = pageAdapter
                // The indicator is bound to the pager again after each new adapter, so the number
                // of dots follows the new image count.
                sliderDotPanel.setViewPager(viewPager)
            } else {
                sliderRelativeLayout.visibility = GONE
                sliderSize = 0
            }
            field = value
        }

    var listAdapter: CyvalixKeyListAdapter = CyvalixKeyListAdapter()
        set(value) {
            // Items submitted to the old adapter are not copied over, and after this getItems
            // reports the new adapter's contents.
            recyclerView.adapter = value
            recyclerView.invalidate()
            recyclerView.requestLayout()
            field = value
        }

    /**
     * Renames the Java setter to setId(String), which sits beside View.setId(int) as an overload;
     * the Kotlin name itemId avoids hiding View.id.
     */
    @set:JvmName("setId")
    var itemId : String = ""
        set(value){
            tvID.text = value
            tvID.invalidate()
            tvID.requestLayout()
            field = value
        }

    var current : String = ""
        set(value){
            tvCurrent.text = value
            tvCurrent.invalidate()
            tvCurrent.requestLayout()
            field = value
        }

    var primaryField: String = ""
        set(value){
            tvPrimary.setContent(value)
            tvPrimary.invalidate()
            tvPrimary.requestLayout()
            field = value
        }

    var createdOn : String = ""
        set(value){
            tvCreated_on.setContent(value)
            tvCreated_on.invalidate()
            tvCreated_on.requestLayout()
            field = value
        }

    var expiresOn : String = ""
        set(value){
            tvExpires_on.setContent(value)
            tvExpires_on.invalidate()
            tvExpires_on.requestLayout()
            field = value
        }
    var category: String = ""
        set(value) {
            tvCategory.setContent(value)
            tvCategory.invalidate()
            tvCategory.requestLayout()
            field = value
        }
    var createdBy: String = ""
        set(value) {
            // The avatar colour and label come from the same name, and they are set before the
            // name text.
            setAssignedTo(value)
            tvCreatedBy.setContent(value)
            tvCreatedBy.invalidate()
            tvCreatedBy.requestLayout()
            field = value
        }


    var primaryDescField: String = ""
        set(value){
            tvPrimaryDesc.setContent(value)
            tvPrimaryDesc.invalidate()
            tvPrimaryDesc.requestLayout()
            // lineCount is read in a posted callback, once the new text has been laid out.
            tvPrimaryDesc.post {
            // For example, a seven-line description is cut to three lines with Read more; one tap
            // raises the cap to 20 lines and shows Read less, and the next tap returns to 3.
            if(tvPrimaryDesc.lineCount > 3) {
                tvReadMore.visibility = VISIBLE
                tvPrimaryDesc.maxLines = 3
                tvReadMore.text = "Read more"
                tvReadMore.setOnClickListener(object : View.OnClickListener {
                    // The toggle state belongs to this listener, so each long text assigned
                    // installs a new listener that starts collapsed.
                    private var isCheck = true
                    override fun onClick(v: View?) {
                        if (isCheck) {
                            tvReadMore.text = "Read less"
                            tvPrimaryDesc.maxLines = 20
                            isCheck = false
                        } else {
                            tvReadMore.text = "Read more"
                            tvPrimaryDesc.maxLines = 3
                            isCheck = true
                        }
                    }
                })
            }
            else{
                // The cast assumes the parent supplies margin layout params; setMargins takes raw
                // pixels, so these values are not scaled for screen density.
                val paramText = tvPrimaryDesc.layoutParams as ViewGroup.MarginLayoutParams
                paramText?.setMargins(0, 3, 19, 22)

                tvPrimaryDesc.layoutParams = paramText
            }
            }
            field = value
        }

    init {
        // The attributes are read by index within R.styleable.CyvalixSummaryView, so the indices
        // used below must follow that styleable's attribute order.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CyvalixSummaryView,
            0, 0
        ).apply {
            try {
                val layoutInflater = LayoutInflater.from(context)
                // With attachToRoot true, the children are added to this LinearLayout and the
                // returned view is this layout, so the lookups below search its new children.
                val view = layoutInflater.inflate(R.layout.layout_announcements_summary, this@CyvalixSummaryAnnouncementView, true)
                tvID = view.findViewById(R.id.tvID)
                tvCurrent = view.findViewById(R.id.tvCurrent)
                tvPrimary = view.findViewById(R.id.tvMainField)
                tvPrimaryDesc = view.findViewById(R.id.tvMainFieldDesc)
                recyclerView = view.findViewById(R.id.rvItems)
                emptyTextView = view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.tvError)
                container = view.findViewById(R.id.clParent)
                emptyTextView = view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.tvEmptyMessage)
                progressBar = view.findViewById(R.id.progress)
                divider = view.findViewById(R.id.vDivider)
                viewPager = view.findViewById(R.id.ivImageSlider)
                sliderRelativeLayout = view.findViewById(R.id.ivImage)
                sliderDotPanel = view.findViewById(R.id.ivSliderDots)
                leftNav = view.findViewById(R.id.left_nav)
                rightNav = view.findViewById(R.id.right_nav)
                // The property initializer's adapter is attached here directly, because a
                // property's setter does not run for its initial value.
                recyclerView.adapter = listAdapter
                tvReadMore = view.findViewById(R.id.tvReadMore)
                tvReadMore.visibility = GONE
                tvCreated_on = view.findViewById(R.id.tvCreatedTime)
                tvExpires_on = view.findViewById(R.id.tvExpiredTime)
                tvCategory = view.findViewById(R.id.tvCategory)
                tvCreatedByAvatar = view.findViewById(R.id.ivCreaterIcon)
                tvCreatedBy = view.findViewById(R.id.tvCreatedBy)
                // The dots are bound by sliderImageList once the pager has an adapter; the indicator
                // library (4.x) refuses a pager without one.
                // Previous page, wrapping around to the last one
                leftNav.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // With sliderSize 4, page 0 goes to page 3 and page 2 goes to page 1.
                        var pos : Int = viewPager.currentItem
                        Log.i(TAG,":"+pos +" "+sliderSize+" ")
                        if(pos > 0) pos--
                        else if(pos == 0) pos = sliderSize-1
                        viewPager.setCurrentItem(pos)

                    }
                })
                // Next page, wrapping around to the first one
                rightNav.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        var pos : Int = viewPager.currentItem
                        Log.i(TAG,":"+pos +" "+sliderSize+" ")
                        // With sliderSize 4, page 3 goes to page 0 and page 1 goes to page 2.
                        if(pos < sliderSize-1) pos++
                        else if(pos == sliderSize-1) pos = 0
                        viewPager.setCurrentItem(pos)
                    }
                })
                imageListView = view.findViewById(R.id.cyvalixListView)
                // Goes through the listOrientation setter; styleable index 0 defaults to 1, which
                // is vertical, when the attribute is absent.
                listOrientation = getInteger(0, 1)
                // Index 2 defaults to false, so the progress bar starts hidden unless the XML sets
                // it.
                showProgress = getBoolean(2, false)
                message = getString(1) ?: ""
                imageListView.setListAdapter(CyvalixListImageAdapter())
                // The attachment strip scrolls horizontally; attachmentList later swaps in a new
                // adapter of the same type.
                imageListView.setListOrientation(RecyclerView.HORIZONTAL)
            } finally {
                // The finally block still relayouts and recycles the TypedArray if a lookup
                // throws; after recycle the array must not be read again.
                invalidateLayout()
                recycle()
            }
        }
    }

    /**
     * Copies the adapter's current items, appends one and assigns the result through the list
     * setter, which handles visibility and submission; an equal item already present is appended
     * again.
     */
    fun addItem(item: SummaryItem) {
        val list: MutableList<SummaryItem> = ArrayList()
        list.addAll(listAdapter.currentList)
        list.add(item)
        this.list = list
    }

    fun removeAll() {
        // Takes the setter's null path: the adapter receives null and the visibility of the
        // divider and list is left as it was.
        list = null
    }

    fun removeItem(item: SummaryItem) {
        // A mutable copy is taken, because currentList may be read-only.
        val list = getItems().toMutableList()
        // remove drops only the first equal item; if none matches, the unchanged copy is submitted
        // again.
        list.remove(item)
        this.list = list
    }

    fun getItems(): List<SummaryItem> {
        return listAdapter.currentList
    }

    fun hideLoading() {
        // Hides the bar without updating the showProgress field, so showProgress can still read
        // true afterwards.
        progressBar.hide()
    }

    /**
     * Each name maps to a background colour through CyvalixListUtil, so the same name gets the
     * same avatar colour only if getRandomBgColor is deterministic.
     */
    private fun setAssignedTo(techName: String?) {
        // Both branches cast the avatar background to GradientDrawable and change its colour; a
        // null or empty name gets the avatar_grey colour and the trimmed form of "Unknown".
        if (!techName.isNullOrEmpty()) {
            (tvCreatedByAvatar.background as GradientDrawable).setColor(
                Color.parseColor(
                    CyvalixListUtil.getRandomBgColor(
                        techName
                    )
                )
            )
            tvCreatedByAvatar.setContent(CyvalixListUtil.getTrimmedUserName(techName))
        } else {
            (tvCreatedByAvatar.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    context,
                    R.color.avatar_grey
                )
            )
            tvCreatedByAvatar.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }
    }
}
