/*
 * Builds a work-order overview card as a LinearLayout that inflates layout_overview_card into
 * itself, finds its child views in init and exposes properties whose setters write straight into
 * those views. Setters apply the value to the views first and then store it, so they rely on init
 * having found the views, and several use !! and throw if an id was missing. Summary rows go
 * through CyvalixKeyListAdapter into rvItems, and showMoreBool decides whether the adapter shows
 * all rows. Orientation and progress state are read from styled attributes only after inflation.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixCore.Constants
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.CyvalixKeyListAdapter
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.SummaryItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show

class CyvalixWOOverviewView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    var progressBar: ProgressBar? = null
    var dataLayout: View? = null
    var showMoreLayout: View? = null
    var rvItems: RecyclerView? = null
    var showMore_tv: TextView? = null
    /**
     * Starts false and is flipped only by the showMore_tv click listener; the list setter and the
     * listener both pass it to listAdapter.showAllRows so the expanded state survives a new list.
     */
    private var showMoreBool = false

    var status_tv: TextView? = null
    var id_tv: TextView? = null
    var subject_tv: TextView? = null
    var desc_tv: TextView? = null
    var source_tv: TextView? = null
    var srcImg: Button? = null

    var dueDate_tv: TextView? = null
    var asset_tv: TextView? = null
    var assetLbl : TextView? = null
    var spaceRow : View? = null
    /**
     * Read only by the sourceName setter, so it must be set before sourceName; with the default
     * -1, sourceName shows "---".
     */
    var resourceId = -1L

    private val HYPHEN = "---"
    private val HASH = "#"

    /**
     * This is a date pattern string passed to CyvalixListUtil.DateFormatter, using a 12-hour clock
     * with an am/pm marker.
     */
    var dateFormat = "dd MMM yyyy hh:mm aaa"

    private fun updateText(txtView: TextView, showAll : Boolean){
        if (showAll) {
            txtView.text = "Show Less"
        }else {
            txtView.text = "Show More"
        }
    }

    fun showProgressIndication (){
        progressBar!!.visibility = View.VISIBLE
    }

    fun hideProgressIndication(){
        progressBar!!.visibility = View.GONE
    }

    /**
     * Calls the show/hide helpers on this view itself, not on progressBar as
     * showProgressIndication and hideProgressIndication do.
     */
    var showProgress = false
        set(value) {
            if (value) show() else hide()
            field = value
        }

    /**
     * The JVM name keeps the generated setter from clashing with setListOrientation(Int), which
     * has the same JVM signature.
     */
    @set:JvmName("listOrientationSet")
    var listOrientation = -1
        set(value) {
            // Only 0 and 1 (LinearLayoutManager HORIZONTAL and VERTICAL) are accepted; any other
            // value is ignored and the field keeps its old value.
            if (value >= 0 && value<=1) {
                rvItems?.run {
                    // Throws if rvItems has no layout manager; if rvItems is null the field is
                    // still updated but nothing is applied.
                    if (layoutManager!! is LinearLayoutManager) {
                        (layoutManager as LinearLayoutManager).orientation = value
                        invalidate()
                        requestLayout()
                    }
                }
                field = value
            }
        }
    fun setListOrientation(orientation: Int) {
        listOrientation = orientation
    }

    private val TAG = "CyvalixWoOverviewView"
    var list: List<SummaryItem>? = arrayListOf()
        set(value) {
            Log.d(TAG, " $value")
            // A null or empty list is not submitted, so the adapter keeps its previous rows, yet
            // the row mode and refresh below still run.
            value?.let { if (it.isNotEmpty()) listAdapter.submitList(it)}
            listAdapter.showAllRows(showMoreBool)
            listAdapter.notifyDataSetChanged()
            field = value
        }

    /**
     * The default instance is attached in init; assigning a new adapter reattaches it to rvItems,
     * but it gets the current rows and showMoreBool only on the next list assignment.
     */
    var listAdapter  = CyvalixKeyListAdapter()
        set(value) {
            rvItems?.adapter = value
            invalidate()
            requestLayout()
            field = value
        }
    var id: String = ""
        set(value) {
            // Throws if the id view was not found in the inflated layout.
            id_tv!!.text = value
            id_tv?.run {
                invalidate()
                requestLayout()
            }
            field = value
        }
    var status: String = ""
        set(value) {
            status_tv?.text = value
            invalidate()
            requestLayout()
            field = value
        }
    var primaryField: String = ""
        set(value) {
            subject_tv?.setContent(value)
            invalidate()
            requestLayout()
            field = value
        }

    var primaryFieldDesc: String = ""
        set(value) {
            desc_tv?.setContent(value)
            invalidate()
            requestLayout()
            field = value
        }
    var sourceType: Int = 1
        set(value) {
            // Falls back to source type 1 when the code is unknown
            val type = Constants.SourceType.getSourceType(value)?.also {
                // Only a known code writes its label; for an unknown code the fallback type
                // supplies the color and icon but source_tv keeps its old text.
                source_tv?.text = it.stringVal
            } ?: Constants.SourceType.getSourceType(1)!!
            val color = ContextCompat.getColor(context, type.colorCode)
            // SRC_IN replaces the button background's colors with the type color while keeping its
            // shape.
            srcImg!!.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            val icon = context.resources.getDrawable(type.icon)
            srcImg!!.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
            field = value
        }
    var sourceVal: String = ""
        set(value) {
            (Constants.SourceType.getSourceType(sourceType) ?: Constants.SourceType.getSourceType(1)!!).run {
                // The looked-up type is not used; this overwrites the label written by sourceType,
                // so whichever of the two setters runs last decides source_tv's text.
                source_tv?.text = value
            }
            field = value
        }
    var dueDate: Long = -1L
        set(value) {
            // Zero or negative means no due date; for example the default -1 shows "---".
            dueDate_tv!!.text = if (value > 0)
                CyvalixListUtil.DateFormatter(value, dateFormat) else HYPHEN
            field = value
        }
    var resourceType = ""
        set(value) {
            // An empty value leaves spaceRow and assetLbl untouched, so a row shown earlier is
            // never hidden again here.
            if (!TextUtils.isEmpty(value)) {
                spaceRow?.visibility = View.VISIBLE
                assetLbl!!.text = value
            }
            field = value
        }

    var sourceName: String = ""
        set(value) {
            asset_tv!!.text = if (resourceId > 0 ) value else HYPHEN
            field = value
        }

    /**
     * Unlike the status setter, this hides the status view for an empty value or "no status" in
     * any letter case, e.g. "No Status".
     */
    fun updateWOStatus(status: String) {
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("no status", true))
                status_tv!!.visibility = GONE
            else {
                status_tv!!.visibility = VISIBLE
                status_tv!!.text = status
            }
        }else status_tv!!.visibility = GONE
    }

    init {
        // The typed array is recycled in the finally block even if inflation or a lookup throws.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CyvalixWOOverviewView, 0, 0)
        try{

            LayoutInflater.from(context).run {
                // With attachToRoot true, inflate returns this view as the root, so the lookups
                // below search the whole card.
                val view = this.inflate(R.layout.layout_overview_card, this@CyvalixWOOverviewView, true)
                view.run{
                    progressBar = findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.progressBar)
                    dataLayout = findViewById(R.id.topll)
                    showMoreLayout = findViewById(R.id.showMoreLayout)

                    rvItems = findViewById(R.id.rvItems)
                    showMore_tv = findViewById(R.id.showMoreBtn)

                    status_tv = findViewById(R.id.wo_ov_status)
                    id_tv = findViewById(R.id.wo_ov_id)
                    subject_tv = findViewById(R.id.wo_ov_subject)
                    desc_tv = findViewById(R.id.wo_ov_content)
                    source_tv = findViewById(R.id.srcTxt)
                    srcImg = findViewById(R.id.sourceImg)
                    dueDate_tv = findViewById(R.id.dueDateTxt)
                    asset_tv = findViewById(R.id.assetTxt)
                    assetLbl = findViewById(R.id.assetLbl)
                    spaceRow = findViewById(R.id.spaceRow)

                    rvItems?.adapter = listAdapter
                    // Toggles between all rows and the collapsed set, updates the label, and
                    // forces a full rebind.
                    showMore_tv?.setOnClickListener{
                        showMoreBool = !showMoreBool
                        updateText(showMore_tv!!, showMoreBool)
                        listAdapter.showAllRows(showMoreBool)
                        listAdapter.notifyDataSetChanged()
                    }

                }
            }
            // Read only after inflation so that rvItems exists. Index 0 and index 2 are positional
            // slots in the CyvalixWOOverviewView styleable, so they must match its attribute
            // order.
            listOrientation = attributes.getInteger(0, LinearLayoutManager.VERTICAL)
            showProgress = attributes.getBoolean(2, false)
        }finally {
            invalidate()
            requestLayout()
            attributes.recycle()
        }
    }
}
