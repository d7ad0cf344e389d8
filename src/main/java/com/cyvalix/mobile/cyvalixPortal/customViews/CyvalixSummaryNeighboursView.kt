/*
 * Shows a summary card for a neighbouring place by inflating layout_neighbours_summary into this
 * LinearLayout and then driving its child views through property setters. The init block looks up
 * every child view once and wires the slider arrows and the map link; the setters run after that
 * and write straight into those views. The image slider is set up by sliderImageList, which also
 * records sliderSize, and the arrow handlers read that count to wrap around. Deals appear as a
 * three-column grid, and the description collapses to three lines behind a Read more / Read less
 * toggle.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.cyvalix.mobile.cyvalixCore.model.DealsandOffers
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
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.DealsListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.GridSpacingItemDecoration
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

@SuppressLint("InflateParams")
class CyvalixSummaryNeighboursView @JvmOverloads constructor(
        context : Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val TAG = "CyvalixSummaryView"

    var attachmentList: List<ImageItem>? = ArrayList()
        set(value) {
            // A new CyvalixListImageAdapter is installed on every assignment before the list is
            // pushed, so items from an earlier assignment are not kept. The attachments progress
            // bar is then looked up by id and hidden.
            imageListView.setListAdapter(CyvalixListImageAdapter())
            imageListView.updateList(value)
            field = value
            findViewById<ContentLoadingProgressBar>(R.id.progressAttachmentsNeighbours).hide()
        }

    var dealsList: List<DealsandOffers>? = ArrayList()
        set(value) {
            // A null or empty list leaves the deals card's visibility and any earlier adapter
            // exactly as they were.
            if (value != null && value.size > 0) {
                cardDeals.visibility = View.VISIBLE
                val adapter = DealsListAdapter(value)
                // The layout manager and adapter are replaced on every non-empty assignment.
                dealsRecyclerView.layoutManager = GridLayoutManager(context, 3)
                dealsRecyclerView.adapter = adapter
                // The count check adds the spacing decoration only once, so repeated assignments
                // do not stack extra gaps between cells.
                if (dealsRecyclerView.itemDecorationCount == 0) {
                    dealsRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, 10, false))
                }
            }
            field = value
        }

    var sliderImageList: List<ImageItem>? = ArrayList()
        set(value) {
            // A null or empty list leaves the slider's visibility, adapter and sliderSize
            // unchanged.
            if (value != null && value.size > 0) {
                sliderRelativeLayout.visibility = View.VISIBLE
                // For example, four images set sliderSize to 4, and the arrow handlers then move
                // between pages 0 and 3.
                sliderSize = value?.size!!
                val adapter = ImageViewPageAdapter(context, value)
                viewPager.adapter = adapter
                sliderDotPanel.setViewPager(viewPager)

            }
            field = value
        }

    var showProgress = false
        set(value) {
            // ContentLoadingProgressBar may delay the change, because it enforces a minimum delay
            // before showing and a minimum time on screen before hiding.
            if (value) progressBar.show() else progressBar.hide()
            field = value
        }
    /**
     * Only setId writes this, which keeps the stored id and the text shown in tvID the same.
     */
    var itemId : String = ""
        private set

    var placeType = ""
        set(value) {
            // The label is made visible on every assignment, including an empty string.
            tvPlaceType.visibility(true)
            tvPlaceType.setContent(value)
            tvPlaceType.invalidate()
            tvPlaceType.requestLayout()
            field = value
        }

    var primaryField = ""
        set(value) {
            tvPrimary.setContent(value)
            tvPrimary.invalidate()
            tvPrimary.requestLayout()
            field = value
        }



    var primaryDescField = ""
        set(value) {
            tvPrimaryDesc.setContent(value)
            tvPrimaryDesc.invalidate()
            tvPrimaryDesc.requestLayout()
            // The check is posted so that it runs after layout. Before layout, lineCount does not
            // reflect the new text.
            tvPrimaryDesc.post {
            if (tvPrimaryDesc.lineCount > 3) {
                tvReadMore.visibility = View.VISIBLE
                // The text starts collapsed to three lines. Expanding raises the limit to 20
                // lines, so text longer than that is still cut off.
                tvPrimaryDesc.maxLines = 3
                tvReadMore.text = "Read more"
                // Each posted check creates its own isCheck flag and click listener, and
                // setOnClickListener replaces any earlier listener. The toggle therefore starts
                // collapsed after each new description.
                var isCheck = true
                tvReadMore.setOnClickListener {
                    if (isCheck){
                        tvReadMore.text = "Read less"
                        tvPrimaryDesc.maxLines = 20
                        isCheck = false
                    }else{
                        tvReadMore.text ="Read more"
                        tvPrimaryDesc.maxLines = 3
                        isCheck=true
                    }
                }

            } else {
                // When the text fits in three lines, it gets fixed margins instead. setMargins
                // takes pixels, not dp.
                val lp = tvPrimaryDesc.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(0, 3, 19, 22)
                tvPrimaryDesc.layoutParams = lp
            }
            }
            field = value
        }
    var nameIcon = ""
        set(value) {
            // The avatar's colour and initials come from this value, as worked out in
            // setAssignedTo.
            setAssignedTo(value)
            field = value
        }

    var location = ""
        set(value) {
            // The map link reads this text when it is clicked, so it searches for whatever
            // location was set last.
            tvLocation.text = value
            tvLocation.invalidate()
            tvLocation.requestLayout()
            field = value
        }

    var time = ""
        set(value) {
            tvTime.text = value
            tvTime.invalidate()
            tvTime.requestLayout()
            field = value
        }

    var nameTag = ""
        set(value) {
            tvNameTag.text = value
            tvNameTag.invalidate()
            tvNameTag.requestLayout()
            field = value
        }

    private lateinit var tvID : TextView
    private lateinit var tvPlaceType: TextView
    private lateinit var tvPrimary : TextView
    private lateinit var tvPrimaryDesc : TextView
    private lateinit var emptyTextView : TextView
    private lateinit var container : ConstraintLayout
    private lateinit var progressBar : ContentLoadingProgressBar
    private lateinit var divider: View
    private lateinit var viewPager: ViewPager
    private lateinit var sliderRelativeLayout: RelativeLayout
    private lateinit var sliderDotPanel: SpringDotsIndicator
    private lateinit var leftNav: ImageButton
    private lateinit var rightNav: ImageButton
    private lateinit var tvLocation: TextView
    private lateinit var tvTime: TextView
    private lateinit var ivTopIcon: TextView
    private lateinit var tvNameTag : TextView
    private lateinit var tvReadMore : TextView
    private lateinit var cardDeals: androidx.cardview.widget.CardView
    private lateinit var dealsRecyclerView: RecyclerView
    private var sliderSize: Int = 0
    private lateinit var tvMapIntent: TextView

    var showEmptyMessage = false
        set(value) {
            // The message shown is the current value of message, normally the text read from the
            // XML attribute during init.
            container.hide()
            emptyTextView?.show()
            findViewById<TextView>(R.id.tvEmptyMessage).setContent(message)
            invalidate()
            requestLayout()
            field = value
        }
    /**
     * Init always overwrites this default. If the XML attribute is absent, the message becomes an
     * empty string rather than this default.
     */
    private var message = "No Items Found"

    /**
     * This is a val with no initializer, so the init block must assign it.
     */
    private val imageListView: CyvalixListView<ImageItem,CyvalixViewHolder<ImageItem>>

    init {
        // The typed array is recycled in the finally block even if the inflation or a lookup
        // throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.CyvalixSummaryView, 0, 0)
        try {
            val inflater : LayoutInflater = LayoutInflater.from(context)
            // With attachToRoot set to true, the inflated children are added to this LinearLayout
            // and the returned view is this view itself, so the lookups below search this view's
            // own children.
            val view = inflater.inflate(R.layout.layout_neighbours_summary, this, true)
            tvID = view.findViewById(R.id.tvID)
            tvPlaceType = view.findViewById(R.id.tvPlaceType)
            tvPrimary = view.findViewById(R.id.tvMainField)
            tvPrimaryDesc = view.findViewById(R.id.tvMainFieldDesc)
            emptyTextView = view.findViewById(R.id.tvError)
            container = view.findViewById(R.id.clParent)
            emptyTextView = view.findViewById(R.id.tvEmptyMessage)
            progressBar = view.findViewById(R.id.progress)
            divider = view.findViewById(R.id.vDivider)
            viewPager = view.findViewById(R.id.ivImageSlider)
            sliderRelativeLayout = view.findViewById(R.id.ivImage)
            sliderDotPanel = view.findViewById(R.id.ivSliderDots)
            leftNav = view.findViewById(R.id.left_nav)
            rightNav = view.findViewById(R.id.right_nav)
            tvLocation = view.findViewById(R.id.tvLocation)
            tvTime = view.findViewById(R.id.tvTime)
            ivTopIcon = view.findViewById(R.id.ivTopIcon)
            tvNameTag = view.findViewById(R.id.tvNameTag)
            tvReadMore = view.findViewById(R.id.tvReadMore)
            tvReadMore.visibility = View.GONE
            cardDeals = view.findViewById(R.id.dealsCard)
            dealsRecyclerView = view.findViewById(R.id.deals_rv)
            // The dots are bound by sliderImageList once the pager has an adapter; the indicator
            // library (4.x) refuses a pager without one.

            // Slider navigation wraps around at both ends
            leftNav.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var item: Int = viewPager.getCurrentItem()
                    Log.i(TAG, ":$item $sliderSize ")
                    // With sliderSize 4, page 2 moves back to page 1, and page 0 wraps to page 3.
                    if (item > 0) {
                        item--
                    } else if (item == 0) item =  sliderSize - 1
                    viewPager!!.setCurrentItem(item)
                }

            })

            rightNav.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var item: Int = viewPager.getCurrentItem()
                    Log.i(TAG, ":$item $sliderSize ")
                    // With sliderSize 4, page 1 moves on to page 2, and page 3 wraps to page 0.
                    if (item < sliderSize - 1) {
                        item++
                    } else if (item == sliderSize - 1) {
                        item = 0
                    }
                    viewPager!!.setCurrentItem(item)
                }
            })

            tvMapIntent = view.findViewById(R.id.mapIntent)

            tvMapIntent.setOnClickListener(View.OnClickListener {
                // The query string is built from the current text of tvLocation when the link is
                // clicked, not when the view is created.
                val gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:"+tvLocation?.text)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // The URI is opened with ACTION_VIEW using the view's context, and no options
                // bundle is passed.
                ContextCompat.startActivity(context, mapIntent ,null)
            })

            imageListView = view.findViewById(R.id.cyvalixListView)
            // Reads attribute index 1 of the CyvalixSummaryView styleable as the empty-state
            // message.
            message = typedArray.getString(1) ?: ""
            // This default adapter is only a starting point, because attachmentList swaps in a new
            // one on each assignment.
            imageListView.setListAdapter(CyvalixListImageAdapter())
            imageListView.setListOrientation(RecyclerView.HORIZONTAL)

        } finally {
            // The view asks for a redraw and relayout whether or not setup succeeded.
            invalidate()
            requestLayout()
            typedArray.recycle()
        }
    }

    /**
     * Because this takes a String, it is an overload and does not replace View.setId(Int). The
     * view's integer id and this display id stay separate.
     */
    fun setId(value: String) {
        tvID.text = value
        tvID.invalidate()
        tvID.requestLayout()
        itemId = value
    }

    /**
     * This hides the bar without touching showProgress, so that property still holds its last
     * assigned value.
     */
    fun hideLoading() {
        progressBar.hide()
    }

    private fun invalidateLayout(){
        invalidate()
        requestLayout()
    }

    private fun setAssignedTo(techName: String) {
        // A non-empty name gets a background colour derived from the name and trimmed initials. An
        // empty name gets the grey avatar colour and the trimmed form of "Unknown". Both branches
        // expect ivTopIcon's background to be a GradientDrawable; the cast throws if it is not.
        if (techName != null && !techName.isEmpty()) {
            (ivTopIcon.background as GradientDrawable).setColor(
                    Color.parseColor(CyvalixListUtil.getRandomBgColor(techName)))
            ivTopIcon.setContent(CyvalixListUtil.getTrimmedUserName(techName))
        } else {
            (ivTopIcon.background as GradientDrawable).setColor(
                    ContextCompat.getColor(context, R.color.avatar_grey))
            ivTopIcon.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }
    }

}
