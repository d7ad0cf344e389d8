/*
 * Compound view that inflates the facility summary layout and shows a facility's text fields, a
 * header image and four lists: details, special availability, amenities and attachments. The init
 * block binds every child view, attaches the adapters and reads the styled attributes, then wires
 * the toggles. The property setters and public methods push values into those bound views, so they
 * work only after init has run. The details, special-availability and attachment lists start
 * collapsed; each has its own flag and toggle link, which switches its adapter between a short
 * list and all rows and then rebinds it.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.facility

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixKeyListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAmenitiesItemAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAmenitiesVH
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAmenityItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAttachmentItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAttachmentItemAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.FacilityAttachmentVH
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.TableItemAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility.TableRowItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.load
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show

class FacilitySummaryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val TAG = "FacilitySummaryView"
    /**
     * Text identifier shown in tvID; it is kept apart from View's integer id and read back through
     * getId_2.
     */
    private var id: String = ""
    private var message: String = "No Items Found"
    /**
     * Expanded state of the details, special-availability and attachment lists, in that order. All
     * start false to match the showAllRows(false) calls in init.
     */
    private var showMore = false
    private var showMoreSplAvl = false
    private var showMoreAttachments = false

    private var container: ConstraintLayout
    private var tvID: TextView
    private var rvDetails: RecyclerView
    private var tvStatus: TextView
    private var tvName: TextView
    private var tvDesc: TextView
    private var tvLocation: TextView
    private var emptyTextView: TextView
    private var progressBar: ContentLoadingProgressBar
    private var facility_img: ImageView
    private var imgCardView: View
    /**
     * These views are lateinit, but init assigns all of them before any setter or click listener
     * can use them.
     */
    private lateinit var showMoreTxt: TextView
    private lateinit var showMoreSplAvlTxt: TextView
    private lateinit var showMoreAttachmentsTxt: TextView
    private lateinit var emptyTextViewSplAvl: TextView
    private var recyclerViewSplAvl: RecyclerView
    private val amenitiesListView: CyvalixListView<FacilityAmenityItem, FacilityAmenitiesVH>
    private val attachmentListView: CyvalixListView<FacilityAttachmentItem, FacilityAttachmentVH>
    /**
     * Kept as a field so the attachmentsList setter and the toggle listener query and update the
     * same adapter instance that init passes to attachmentListView.
     */
    val attachmentListAdapter = FacilityAttachmentItemAdapter()

    var listOrientation: Int = -1
        set(listOrientation) {
            // Only 0 and 1, the LinearLayoutManager horizontal and vertical constants, are
            // accepted; any other value, such as 2, is ignored and the previous orientation stays.
            if (listOrientation >= 0 && listOrientation <= 1) {
                // A RecyclerView whose layout manager is not a LinearLayoutManager is skipped. The
                // value is still stored in the field.
                if (rvDetails.layoutManager is LinearLayoutManager) {
                    (rvDetails.layoutManager as LinearLayoutManager).orientation = listOrientation
                    rvDetails.invalidate()
                    rvDetails.requestLayout()
                }
                if (recyclerViewSplAvl.layoutManager is LinearLayoutManager) {
                    (recyclerViewSplAvl.layoutManager as LinearLayoutManager).orientation =
                            listOrientation
                    recyclerViewSplAvl.invalidate()
                    recyclerViewSplAvl.requestLayout()
                }
                field = listOrientation
            }
        }

    var showProgress: Boolean = false
        set(value) {
            if (value) {
                progressBar.show()
            } else {
                // ContentLoadingProgressBar.show and hide may be deferred by its minimum delay and
                // display times, so the bar can appear or vanish slightly after this flag changes.
                progressBar.hide()
            }
            field = value
        }

    var detailsList: List<SummaryItem>? = ArrayList()
        set(detailsList) {
            Log.d(TAG, " $detailsList")
            // A null or empty list is not submitted, so the adapter keeps whatever rows it already
            // had. The list is still redrawn and shown.
            if (!detailsList.isNullOrEmpty()){
                detailsListAdapter.submitList(detailsList)
            }
            detailsListAdapter.notifyDataSetChanged()
            rvDetails.show()
            field = detailsList
        }

    var splAvlList: List<TableRowItem>? = ArrayList()
        set(value) {
            splAvlListAdapter.submitList(value)
            splAvlListAdapter.notifyDataSetChanged()
            // Only a non-null empty list counts as empty. A null value takes the else branch and
            // shows the list area.
            if (value?.isEmpty() == true)
                showHideSplAvlList(false) else {
                showHideSplAvlList(true)
                // areThereMoreRowsToShow is read after submitList, so the Show More link reflects
                // the new rows.
                if (splAvlListAdapter.areThereMoreRowsToShow)
                    showMoreSplAvlTxt.show()
                else
                    showMoreSplAvlTxt.hide()
            }
            field = value
        }

    /**
     * A property initializer does not run the custom setter. This is why init assigns the default
     * adapter to rvDetails directly; later assignments go through this setter and rebind the
     * RecyclerView.
     */
    var detailsListAdapter: CyvalixKeyListAdapter = CyvalixKeyListAdapter()
        set(detailsListAdapter) {
            rvDetails.adapter = detailsListAdapter
            rvDetails.invalidate()
            rvDetails.requestLayout()
            field = detailsListAdapter
        }

    var splAvlListAdapter: TableItemAdapter = TableItemAdapter()
        set(splAvlListAdapter) {
            recyclerViewSplAvl.adapter = splAvlListAdapter
            recyclerViewSplAvl.invalidate()
            recyclerViewSplAvl.requestLayout()
            field = splAvlListAdapter
        }

    // View already defines getId(): Int, so the text id getter has its own name
    fun getId_2(): String {
        return id;
    }

    /**
     * Stores the text in the private id field and shows it in tvID, separate from the integer view
     * id.
     */
    fun setId(value: String) {
        tvID.text = value
        tvID.invalidate()
        tvID.requestLayout()
        id = value
    }

    var status: String = ""
        set(status) {
            tvStatus.text = status
            tvStatus.invalidate()
            tvStatus.requestLayout()
            field = status
        }

    var name: String = ""
        set(name) {
            tvName.text = name
            tvName.invalidate()
            tvName.requestLayout()
            field = name
        }

    var description: String = ""
        set(description) {
            tvDesc.text = description
            tvDesc.invalidate()
            tvDesc.requestLayout()
            field = description
        }

    var amenitiesList: List<FacilityAmenityItem>? = ArrayList()
        set(amenityList) {
            amenitiesListView.updateList(amenityList)
            field = amenityList
        }

    var attachmentsList: List<FacilityAttachmentItem>? = ArrayList()
        set(attachmentList) {
            // As in splAvlList, a null list is not treated as empty and is handed to updateList.
            if (attachmentList?.isEmpty() == true){
                attachmentListView.hide()
                showMoreAttachmentsTxt.hide()
            }
            else {
                attachmentListView.updateList(attachmentList)
                attachmentListView.show()
                // The link's visibility follows the shared attachmentListAdapter after updateList,
                // assuming the list view feeds rows into the adapter it was given in init.
                if (attachmentListAdapter.areThereMoreRowsToShow)
                    showMoreAttachmentsTxt.show()
                else
                    showMoreAttachmentsTxt.hide()
            }
            field = attachmentList
        }

    var location: String = ""
        set(location) {
            tvLocation.text = location
            tvLocation.invalidate()
            tvLocation.requestLayout()
            field = location
        }

    /**
     * Unlike the showProgress setter, this also forces GONE at once, so any pending delay in
     * ContentLoadingProgressBar cannot keep the bar on screen. It does not change the showProgress
     * field.
     */
    fun hideLoading() {
        progressBar.hide()
        progressBar.visibility = View.GONE
    }

    /**
     * Hiding also hides the special-availability Show More link, so it never appears without its
     * list.
     */
    fun showHideSplAvlList(show: Boolean) {
        if (show) {
            emptyTextViewSplAvl.hide()
            recyclerViewSplAvl.show()
        } else {
            recyclerViewSplAvl.hide()
            showMoreSplAvlTxt.hide()
            emptyTextViewSplAvl.show()
        }
    }

    /**
     * Glide calls getHeaders when it builds the request, so the image is fetched with whatever
     * Cyvalix.getHeaders returns at that moment. The same default icon serves as both the
     * placeholder and the error image.
     */
    fun loadImage(url: String) {
        Glide.with(facility_img)
                .load(
                        GlideUrl(url, object : Headers {
                            override fun getHeaders(): Map<String, String> {
                                return Cyvalix.getHeaders()
                            }
                        })
                )
                .fitCenter()
                .error(R.drawable.ic_default_file_icon)
                .placeholder(R.drawable.ic_default_file_icon)
                .into(facility_img)
        facility_img.invalidate()
        facility_img.requestLayout()
    }

    /**
     * The image URL is the stored base URL with previewUrl appended. If the preference helper or
     * its baseUrl is null, the !! throws a NullPointerException before anything is loaded. The
     * image card is shown only after the load call.
     */
    fun setHeaderImage(previewUrl: String){
        facility_img.load(Cyvalix.getPreferenceHelper()?.baseUrl!! + previewUrl)
        facility_img.scaleType = ImageView.ScaleType.FIT_XY
        imgCardView.show()
    }

    /**
     * Labels the details and special-availability toggles. The attachment toggle sets its own
     * "View More"/"View Less" text inline.
     */
    private fun updateText(txtView: TextView, showAll: Boolean){
        if (showAll)
            txtView.text = "Show Less"
        else
            txtView.text = "Show More"
    }

    /**
     * Views must be bound before listOrientation and showProgress are assigned below, because
     * their setters touch rvDetails, recyclerViewSplAvl and progressBar.
     */
    init {
        val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixSummaryView, 0, 0)
        try {
            val inflater: LayoutInflater = LayoutInflater.from(context)
            // Inflated with attachToRoot true, so the layout's root becomes a child of this
            // LinearLayout and vw is this view itself.
            val vw = inflater.inflate(R.layout.layout_facility_summary, this, true)
            container = vw.findViewById(R.id.mainContent)
            tvID = vw.findViewById(R.id.tvID)
            rvDetails = vw.findViewById(R.id.defaultItems)
            tvStatus = vw.findViewById(R.id.tvStatus)
            tvName = vw.findViewById(R.id.tvFacilityName)
            tvDesc = vw.findViewById(R.id.tvFacilityDesc)
            tvLocation = vw.findViewById(R.id.tvLocation)
            emptyTextView = vw.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.tvEmptyMessage)
            progressBar = vw.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.progressBar)
            facility_img = vw.findViewById(R.id.facility_img)
            imgCardView = vw.findViewById(R.id.imgCard)
            showMoreTxt = vw.findViewById(R.id.tvShowMore)
            showMoreSplAvlTxt = vw.findViewById(R.id.tvShowMoreSplAvl)
            showMoreAttachmentsTxt = vw.findViewById(R.id.tvLoadMoreAttachments)
            emptyTextViewSplAvl = vw.findViewById(R.id.tvemptySplAvl)
            recyclerViewSplAvl = vw.findViewById(R.id.splAvlItems)
            rvDetails.adapter = detailsListAdapter;
            recyclerViewSplAvl.adapter = splAvlListAdapter;
            amenitiesListView = vw.findViewById(R.id.amenitiesListView)
            attachmentListView = vw.findViewById(R.id.attachmentListView)
            // The styleable indices are 0 for orientation (default 1, vertical), 1 for message and
            // 2 for showProgress. A missing message becomes an empty string.
            listOrientation = typedArray.getInteger(0, 1)
            showProgress = typedArray.getBoolean(2, false)
            message = typedArray.getString(1) ?: ""
            amenitiesListView.setListAdapter(FacilityAmenitiesItemAdapter())
            attachmentListView.setListAdapter(attachmentListAdapter)
            // All three adapters start collapsed, which keeps them in step with the three false
            // show-more flags.
            detailsListAdapter.showAllRows(false)
            splAvlListAdapter.showAllRows(false)
            attachmentListAdapter.showAllRows(false)
            // Each tap flips the flag and relabels the link. The adapter is then told whether to
            // show all rows, and notifyDataSetChanged is needed because the row count changes
            // without a new list being submitted.
            showMoreTxt.setOnClickListener(object: OnClickListener{
                override fun onClick(p0: View?) {
                    showMore = !showMore
                    updateText(showMoreTxt, showMore)
                    detailsListAdapter.showAllRows(showMore)
                    detailsListAdapter.notifyDataSetChanged()
                }
            })

            showMoreSplAvlTxt.setOnClickListener(object: OnClickListener{
                override fun onClick(p0: View?) {
                    showMoreSplAvl = !showMoreSplAvl
                    updateText(showMoreSplAvlTxt, showMoreSplAvl)
                    splAvlListAdapter.showAllRows(showMoreSplAvl)
                    splAvlListAdapter.notifyDataSetChanged()
                }
            })

            // The attachment toggle follows the same pattern as the other two but uses View
            // wording. A toggle only affects rows already held by its adapter.
            showMoreAttachmentsTxt.setOnClickListener(object: OnClickListener{
                override fun onClick(p0: View?) {
                    showMoreAttachments = !showMoreAttachments
                    if (showMoreAttachments)
                        showMoreAttachmentsTxt.text = "View Less"
                    else
                        showMoreAttachmentsTxt.text = "View More"
                    attachmentListAdapter.showAllRows(showMoreAttachments)
                    attachmentListAdapter.notifyDataSetChanged()
                }
            })

            amenitiesListView.setListOrientation(0)
            attachmentListView.setListOrientation(1)
        } finally {
            invalidate()
            requestLayout()
            typedArray.recycle()
        }
    }
}
