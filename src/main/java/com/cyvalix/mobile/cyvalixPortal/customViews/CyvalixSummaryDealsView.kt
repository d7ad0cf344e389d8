/*
 * Inflates the deal summary layout into this LinearLayout and exposes one property per shown
 * field, where each setter pushes its value into the matching child view before storing it in the
 * backing field. The init block binds every child view and wires the click handlers, and the
 * styled attributes it reads set the starting progress state and the empty-state text. Images
 * travel two ways: sliderImageList feeds a ViewPager with wrap-around arrow buttons and a dot
 * indicator, while attachmentList feeds a horizontal CyvalixListView. The description setter
 * measures the text after layout to choose between a collapsible three-line view and adjusted
 * margins, and a tap on the map link opens a map query built from the location text.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixListImageAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixViewHolder
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageViewPageAdapter
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.cyvalix.mobile.cyvalixPortal.util.visibility
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class CyvalixSummaryDealsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
     LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Log tag for the slider arrow handlers.
     */
    private val TAG = "CyvalixSummaryView"

    var attachmentList: List<ImageItem>? = ArrayList()
        set(value) {
            // Each assignment installs a fresh CyvalixListImageAdapter before handing the list,
            // which may be null, to updateList, so adapter state from the previous list is
            // dropped.
            imageListView.setListAdapter(CyvalixListImageAdapter())
            imageListView.updateList(value)
            field = value
            // The attachments spinner is looked up by id on every assignment;
            // ContentLoadingProgressBar's own hide() takes precedence over the imported hide
            // extension.
            findViewById<ContentLoadingProgressBar>(R.id.progressAttachmentsDeals).hide()
        }

    var sliderImageList: List<ImageItem>? = ArrayList()
        set(value) {
            // A null or empty list leaves the slider as it was and keeps the old sliderSize.
            if (value != null && value.size > 0) {
                sliderRelativeLayout.visibility = View.VISIBLE
                sliderSize = value.size
                // A new adapter for each list; for example a three-image list gives sliderSize 3,
                // so the arrow buttons cycle through pages 0, 1 and 2.
                var adapter = ImageViewPageAdapter(context, value)
                viewPager.adapter = adapter
                // Rebinding after the adapter is set lets the dots follow the new page count.
                sliderDotPanel.setViewPager(viewPager)
            }
            field = value
        }

    var itemId: String = ""
        /**
         * Java callers reach this setter as setId(String), which overloads View.setId(int) by
         * parameter type, so the view's integer id is not touched.
         */
        @JvmName("setId")
        set(value) {
            tvID.text = value
            // Each text setter forces a redraw and a new layout pass after changing the text, the
            // same three-step pattern the properties below repeat.
            tvID.invalidate()
            tvID.requestLayout()
            field = value
        }

    var expiry: String = ""
        set(value) {
            tvExpiry.text = value
            tvExpiry.invalidate()
            tvExpiry.requestLayout()
            field = value
        }

    var active: String = ""
        set(value) {
            // Only the exact, case-sensitive text Inactive takes this branch; any other value,
            // including an empty one, is written into tvActive, and that branch leaves its
            // visibility as it is.
            if (value == "Inactive") {
                tvActive.visibility(false)
            } else {
                tvActive.text = value
                tvActive.invalidate()
                tvActive.requestLayout()
            }
            field = value
        }

    var dealer: String = ""
        set(value) {
            tvDealer.text = value
            tvDealer.invalidate()
            tvDealer.requestLayout()
            field = value
        }

    var primaryField: String = ""
        set(value) {
            tvPrimary.setContent(value)
            tvPrimary.invalidate()
            tvPrimary.requestLayout()
            field = value
        }

    var primaryDescField: String = ""
        set(value) {
            tvPrimaryDesc.setContent(value)
            tvPrimaryDesc.invalidate()
            tvPrimaryDesc.requestLayout()
            // Long descriptions are collapsed to three lines with a toggle to expand them
            tvPrimaryDesc.post { if (tvPrimaryDesc.lineCount > 3) {
                // post defers the check until the TextView has been laid out, when lineCount
                // reflects the new text rather than what was shown before.
                tvReadMore.visibility = View.VISIBLE
                tvPrimaryDesc.maxLines = 3
                tvReadMore.text = "Read more"
                // The toggle state lives in this local captured by the listener, so each new
                // description starts collapsed, and setOnClickListener replaces the earlier
                // listener along with its state.
                var isCheck = true
                tvReadMore.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Example: a six-line description shows three lines and Read more; one tap
                        // allows up to 20 lines and shows Read less, the next tap returns to
                        // three.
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
            } else {
                // Text of three lines or fewer gets no toggle; the cast requires the parent to
                // supply MarginLayoutParams, and setMargins takes pixels in left, top, right,
                // bottom order.
                val params = tvPrimaryDesc.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 3, 19, 22)
                tvPrimaryDesc.layoutParams = params
            } }
            // The backing field is stored at once, before the posted check has run.
            field = value
        }

    var nameIcon: String = ""
        set(value) {
            // Avatar colour and initials come from setAssignedTo, which falls back to a grey
            // avatar for Unknown when the name is empty.
            setAssignedTo(value)
            field = value
        }

    var locationLat: String = ""
        set(value) {
            // The map link reads this view's text at tap time, so the map query uses whatever this
            // property last set.
            tvLocationLat.text = value
            tvLocationLat.invalidate()
            tvLocationLat.requestLayout()
            field = value
        }

    var time: String = ""
        set(value) {
            tvTime.text = value
            tvTime.invalidate()
            tvTime.requestLayout()
            field = value
        }

    var nameTag: String = ""
        set(value) {
            tvNameTag.text = value
            tvNameTag.invalidate()
            tvNameTag.requestLayout()
            field = value
        }

    var showProgress: Boolean = false
        set(value) {
            if (value) {
                // ContentLoadingProgressBar's show and hide apply the library's delays, so the bar
                // may appear or vanish a little after this call.
                progressBar.show()
            } else {
                progressBar.hide()
            }
            field = value
        }

    /**
     * Overwritten in init with styled attribute 1, or with an empty string when that attribute is
     * absent.
     */
    private var message: String = "No Items Found"

    var showEmptyMessage: Boolean = false
        set(value) {
            // true swaps the card content for the empty-state text, false does the reverse.
            if (value) {
                container.hide()
                emptyTextView.show()
            } else {
                container.show()
                emptyTextView.hide()
            }
            // The empty-state text is rewritten on every assignment, in both branches, from the
            // message read in init.
            findViewById<TextView>(R.id.tvEmptyMessage).setContent(message)
            invalidate()
            requestLayout()
            field = value
        }

    /**
     * Page count of the last non-empty slider list; the arrow handlers wrap around with it, and it
     * stays 0 until such a list arrives.
     */
    private var sliderSize: Int = 0

    private lateinit var submittedTo: LinearLayout
    private lateinit var tvID: TextView
    private lateinit var tvExpiry : TextView
    private lateinit var tvActive : TextView
    private lateinit var tvDealer: TextView
    private lateinit var tvPrimary : TextView
    private lateinit var tvPrimaryDesc : TextView
    private lateinit var emptyTextView: TextView
    private lateinit var container: ConstraintLayout
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var divider: View
    private lateinit var viewPager: ViewPager
    private lateinit var sliderRelativeLayout: RelativeLayout
    private lateinit var sliderDotPanel: SpringDotsIndicator
    private lateinit var leftNav: ImageButton
    private lateinit var rightNav: ImageButton
    private lateinit var tvLocationLat: TextView
    private lateinit var tvTime: TextView
    private lateinit var ivTopIcon: TextView
    private lateinit var tvNameTag: TextView
    private lateinit var tvReadMore: TextView
    private lateinit var tvMapIntent: TextView

    /**
     * Assigned once in init after inflation; both init and the attachmentList setter install
     * adapters on it.
     */
    private val imageListView: CyvalixListView<ImageItem, CyvalixViewHolder<ImageItem>>

    init {

            // Attributes are read by raw index from the CyvalixSummaryView styleable: index 2
            // feeds showProgress and index 1 the empty-state message.
            context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixSummaryView, 0, 0)
                .apply {
                    try {
                        val inflater = LayoutInflater.from(context)
                        // With attachToRoot true the layout becomes a child of this view and
                        // inflate returns this view, so the lookups below search the inflated
                        // children.
                        val view = inflater.inflate(R.layout.layout_deals_summary, this@CyvalixSummaryDealsView, true)
                        tvID = view.findViewById(R.id.tvID)
                        tvExpiry  = view.findViewById(R.id.tvExpiry)
                        tvActive  = view.findViewById(R.id.tvActive)
                        tvDealer = view.findViewById(R.id.tvDealer)
                        tvPrimary  = view.findViewById(R.id.tvMainField)
                        tvPrimaryDesc  = view.findViewById(R.id.tvMainFieldDesc)
                        emptyTextView = view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.tvError)
                        container = view.findViewById(R.id.clParent)
                        emptyTextView = view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.tvEmptyMessage)
                        progressBar = view.findViewById(R.id.progress)
                        divider = view.findViewById(R.id.vDivider)
                        viewPager = view.findViewById<View>(R.id.ivImageSlider) as ViewPager
                        sliderRelativeLayout = view.findViewById(R.id.ivImage)
                        sliderDotPanel = view.findViewById(R.id.ivSliderDots)
                        leftNav = view.findViewById(R.id.left_nav)
                        rightNav = view.findViewById(R.id.right_nav)
                        tvLocationLat = view.findViewById(R.id.tvLocationLat)
                        tvTime = view.findViewById(R.id.tvTime)
                        ivTopIcon = view.findViewById(R.id.ivTopIcon)
                        tvNameTag = view.findViewById(R.id.tvNameTag)
                        tvReadMore = view.findViewById(R.id.tvReadMore)
                        // The toggle stays hidden until a description longer than three lines is
                        // set.
                        tvReadMore.setVisibility(View.GONE)

                        // The dots are bound by sliderImageList once the pager has an adapter; the indicator
                        // library (4.x) refuses a pager without one.

                        leftNav.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                var currentItem = viewPager.getCurrentItem()
                                Log.i(TAG, ":" + currentItem + " " + sliderSize + " ")
                                // Steps back one page, or wraps from page 0 to the last page; with
                                // sliderSize 4, taps from page 0 go to 3, then 2.
                                if (currentItem > 0) {
                                    currentItem--
                                } else if (currentItem == 0) {
                                    currentItem = sliderSize - 1
                                }
                                viewPager.setCurrentItem(currentItem)
                            }
                        })

                        rightNav.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                var currentItem = viewPager.getCurrentItem()
                                Log.i(TAG, ":" + currentItem + " " + sliderSize + " ")
                                // Steps forward, wrapping from the last page to 0; with sliderSize
                                // 4, page 2 goes to 3 and page 3 goes back to 0.
                                if (currentItem < (sliderSize - 1)) {
                                    currentItem++
                                } else if (currentItem == (sliderSize - 1)) {
                                    currentItem = 0
                                }
                                viewPager.setCurrentItem(currentItem)
                            }
                        })

                        tvMapIntent = view.findViewById(R.id.mapIntent)
                        tvMapIntent.setOnClickListener(object: View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The query is built from the location text as it is when tapped,
                                // not when the listener is set, and any app that handles
                                // ACTION_VIEW for it may open.
                                val uri: Uri = Uri.parse("http://maps.google.com/maps?q=loc:"+tvLocationLat.text)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                ContextCompat.startActivity(context, intent, null)
                            }
                        })

                        // The unchecked cast fixes the list's item and holder types to ImageItem.
                        imageListView = view.findViewById<View>(R.id.cyvalixListView) as CyvalixListView<ImageItem, CyvalixViewHolder<ImageItem>>
                        // Runs the showProgress setter, so progressBar must already be bound
                        // above; the value defaults to false when the attribute is absent.
                        showProgress = getBoolean(2, false)
                        message = getString(1) ?: ""

                        // The horizontal image strip starts with an empty adapter, which
                        // attachmentList replaces when data arrives.
                        imageListView.setListAdapter(CyvalixListImageAdapter())
                        imageListView.setListOrientation(RecyclerView.HORIZONTAL)

                    } finally {
                        invalidate()
                        requestLayout()
                        // recycle returns the TypedArray and runs even if inflation or binding
                        // throws; the array must not be read after this.
                        recycle()
                    }
                }

    }

    /**
     * Redraw plus a layout pass for this whole view, the same pair showEmptyMessage calls inline.
     */
    private fun invalidateLayout() {
        invalidate()
        requestLayout()
    }

    /**
     * The avatar background must be a GradientDrawable or the cast throws, and Color.parseColor
     * throws IllegalArgumentException if getRandomBgColor returns text it cannot parse.
     */
    private fun setAssignedTo(techName: String) {
        if (!techName.isNullOrEmpty()) {
            (ivTopIcon.background as GradientDrawable).setColor(Color.parseColor(CyvalixListUtil.getRandomBgColor(techName)))
            ivTopIcon.setContent(CyvalixListUtil.getTrimmedUserName(techName))
        } else {
            (ivTopIcon.background as GradientDrawable).setColor(ContextCompat.getColor(context, R.color.avatar_grey))
            ivTopIcon.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }
    }

    /**
     * Hides only the main progress bar, not the attachments spinner that the attachmentList setter
     * hides.
     */
    fun hideLoading() {
        progressBar.hide()
    }

}
