/*
 * Inflates a resource card layout into this LinearLayout, caches its child views once, and lets
 * callers fill it through three bindResource overloads that differ in how much location detail
 * they show. The arrow icon shows or hides a details table, tracked by isExpanded and animated by
 * turning the arrow half a circle. A non-empty location string becomes a tappable label that opens
 * a geo URI in the Google Maps app. Callers can swap the card body for a progress layout while
 * data loads. The bind methods dereference the cached views with !!, so they rely on init having
 * found every id.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixOverview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.cyvalix.mobile.cyvalixCore.model.Resources
import com.cyvalix.mobile.cyvalixPortal.R

class CyvalixOverviewResourceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These fields are children of layout_resource_card, looked up once in init. A field stays
     * null only if the layout lacks that id, and the !! uses below would then throw.
     */
    private var resourceType: TextView?=null
    private var resourceName: TextView?=null
    private var resourceIcon: ImageView?=null
    private var resource_arrow: ImageView?=null
    private var siteRow: TableRow ?= null
    private var siteName: TextView?=null
    private var buildingRow: TableRow ?= null
    private var categoryRow: TableRow ?= null
    private var buildingName: TextView?=null
    private var floorRow: TableRow ?= null
    private var floorName: TextView?=null
    private var spaceRow: TableRow ?= null
    private var spaceName: TextView?=null
    private var resourceTable: TableLayout ?= null
    private var resourceCategory: TextView?=null
    private var resourceDivider: View ?= null
    private var locationLayout: LinearLayout?=null
    private var locationTv: TextView?=null
    private var resourcePb: LinearLayout?=null
    private var resourcell: LinearLayout?=null

    /**
     * Holds whether the details table is shown. It starts false, so the first arrow tap expands
     * the card, and only the two card helpers change it.
     */
    private var isExpanded = false

    init {
        // The styled attribute array is obtained here and recycled in finally, so it is released
        // even if inflation or a lookup throws.
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CyvalixOverviewResourceView,
                0, 0
        )
        try {
            val inflater = LayoutInflater.from(context)
            // Passing attachToRoot as true adds the inflated children directly to this view, so
            // the findViewById calls below search them.
            inflater.inflate(R.layout.layout_resource_card, this, true)
            resourceType = findViewById(R.id.resourceTypeTv)
            resourceName = findViewById(R.id.resourceNameTv)
            resourceIcon = findViewById(R.id.resourceTypeIv)
            resource_arrow = findViewById(R.id.resource_arrow)
            siteRow = findViewById(R.id.siteRow)
            siteName = findViewById(R.id.siteName)
            buildingRow = findViewById(R.id.buildingRow)
            categoryRow = findViewById(R.id.categoryRow)
            buildingName = findViewById(R.id.buildingName)
            floorRow = findViewById(R.id.floorRow)
            floorName = findViewById(R.id.floorName)
            spaceRow = findViewById(R.id.spaceRow)
            spaceName = findViewById(R.id.spaceName)
            resourceTable = findViewById(R.id.resourceTable)
            resourceCategory = findViewById(R.id.resourceCategory)
            resourceDivider = findViewById(R.id.resourceDivider)
            locationLayout = findViewById(R.id.locationLayout)
            locationTv = findViewById(R.id.locationTv)
            resourcePb = findViewById(R.id.resourcePb)
            resourcell = findViewById(R.id.resourcell)


            // One listener serves the view's whole lifetime. It reads isExpanded at tap time, so
            // it follows the state set by either helper.
            resource_arrow?.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (isExpanded){
                        onMinimizeResourceCard()
                    }
                    else{
                        onExpandResourceCard()
                    }
                }

            })
        } finally {
            invalidate()
            requestLayout()
            a.recycle()
        }
    }


    /**
     * This is the full binding from a Resources model. Each location row (site, building, floor,
     * space) is shown only when its id is above zero: siteId 3 shows the site row and siteId 0
     * hides it. The ids are dereferenced with !!, so a null id throws NullPointerException. These
     * four rows are set in both branches, so a reused card does not keep rows from an earlier
     * bind.
     */
    fun bindResource(woResource: Resources, resourceTypeSrc: String, srcName: String, location: String?, assetCategoryId: Long){
        Log.i("ResourceView","bindResource: $woResource \n $resourceTypeSrc \n $srcName \n $location \n $assetCategoryId")
        resource_arrow!!.visibility = View.VISIBLE
        resourceType!!.text = resourceTypeSrc
        resourceName!!.text = srcName

        // Type matching ignores case. A type other than space, location or asset leaves the icon
        // and the name listener as they were.
        if(resourceTypeSrc.equals("SPACE", true)||resourceTypeSrc.equals("LOCATION", true)){
            resourceName!!.setOnClickListener(null)
            resourceIcon!!.setImageDrawable(context.resources.getDrawable(R.drawable.ic_space_icon))
        }
        else if(resourceTypeSrc.equals("ASSET", true)){
            resourceName!!.setOnClickListener { }
            resourceIcon!!.setImageDrawable(context.resources.getDrawable(R.drawable.ic_asset_white))
        }

        if(woResource.siteId!!>0)
        {
            siteRow!!.visibility = View.VISIBLE
            siteName?.text = woResource.site?.name
        }
        else
            siteRow!!.visibility = View.GONE

        if(woResource.buildingId!!>0)
        {
            buildingRow!!.visibility = View.VISIBLE
            buildingName?.text = woResource.building?.name!!
        }
        else
            buildingRow!!.visibility = View.GONE

        if(woResource.floorId!!>0)
        {
            floorRow!!.visibility = View.VISIBLE
            floorName?.text = woResource.floor?.name
        }
        else
            floorRow!!.visibility = View.GONE

        // The space row uses the resource's own id and name rather than a nested object.
        if(woResource.id!!>0)
        {
            spaceRow!!.visibility = View.VISIBLE
            spaceName?.text = woResource.name
        }
        else
            spaceRow!!.visibility = View.GONE

        if(assetCategoryId>0)
        {
            var category = ""
            if(!TextUtils.isEmpty(category)) {
                categoryRow!!.visibility = View.VISIBLE
                resourceCategory!!.text = category
            }
        }
        else
            categoryRow!!.visibility = View.GONE

        // For a space type, a non-positive categoryId hides the category row even when
        // assetCategoryId was positive.
        if(resourceTypeSrc.equals("space", true))
        {
            if(woResource.categoryId!!>0)
            {
                var category = ""
                if(!TextUtils.isEmpty(category)) {
                    categoryRow!!.visibility = View.VISIBLE
                    resourceCategory!!.text = category
                }
            }
            else
                categoryRow!!.visibility = View.GONE
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the location line and its
        // divider.
        if(!TextUtils.isEmpty(location)){
            locationLayout!!.visibility = View.VISIBLE
            resourceDivider!!.visibility = View.VISIBLE
            locationTv!!.setText(location)
            // The listener captures location and srcName from this call, and a later bind replaces
            // it.
            locationTv!!.setOnClickListener(object : OnClickListener{
                override fun onClick(p0: View?) {
                    invokeMapActivity(location, srcName)
                }
            })
        }
        else{
            locationLayout!!.visibility = View.GONE
            resourceDivider!!.visibility = View.GONE
        }
    }


    /**
     * This minimal binding sets only the type, name and icon. It hides the location line and the
     * arrow, so the card cannot be expanded after it. Rows in the details table keep whatever
     * visibility they had before.
     */
    fun bindResource(resourceTypeStr: String, srcName: String?){
        resourceType!!.text = resourceTypeStr
        resourceName!!.text = srcName
        resourceName!!.setOnClickListener(null)

        if(resourceTypeStr.equals("SPACE", true)||resourceTypeStr.equals("LOCATION", true)){
            resourceIcon!!.setImageDrawable(context.resources.getDrawable(R.drawable.ic_space_icon))
        }
        else if(resourceTypeStr.equals("ASSET", true)){
            resourceIcon!!.setImageDrawable(context.resources.getDrawable(R.drawable.ic_asset_white))
        }
        locationLayout!!.visibility = View.GONE
        resourceDivider!!.visibility = View.GONE
        resource_arrow!!.visibility = View.GONE

        Log.i("TAG", "bindResource: ${resourceIcon?.visibility} ${resource_arrow?.visibility} $resourceTypeStr")
    }

    /**
     * This binding shows only the site. The building, floor and space rows are hidden, and the
     * site row is always shown, even when sitename is null. An empty srcName displays "---", but
     * the map label still receives the raw srcName.
     */
    fun bindResource(resourceTypeStr: String, srcName: String, sitename: String?, location: String?){
        resourceType!!.text = resourceTypeStr
        resourceName!!.text = if(TextUtils.isEmpty(srcName)) "---" else srcName
        resourceName!!.setOnClickListener(null)

        if(resourceTypeStr.equals("space", true)||resourceTypeStr.equals("location", true)){
            resourceIcon!!.setImageDrawable(context.resources.getDrawable(R.drawable.ic_space_icon))
        }
        else if(resourceTypeStr.equals("asset", true)){
            resourceIcon!!.setImageDrawable(context.resources.getDrawable(R.drawable.ic_asset_white))
        }
        // These two views are reset first and then decided again by the location check below.
        locationLayout!!.visibility = View.GONE
        resourceDivider!!.visibility = View.GONE
        buildingRow!!.visibility = View.GONE
        spaceRow!!.visibility = View.GONE
        floorRow!!.visibility = View.GONE

        siteRow!!.visibility = View.VISIBLE
        siteName!!.text = sitename
        resource_arrow!!.visibility = View.VISIBLE

        if(!TextUtils.isEmpty(location)){
            locationLayout!!.visibility = View.VISIBLE
            resourceDivider!!.visibility = View.VISIBLE
            locationTv!!.setText(location)
            locationTv!!.setOnClickListener(object : OnClickListener{
                override fun onClick(p0: View?) {
                    invokeMapActivity(location, srcName)
                }
            })
        }
        else{
            locationLayout!!.visibility = View.GONE
            resourceDivider!!.visibility = View.GONE
        }
    }

    private fun onMinimizeResourceCard(){
        resourceTable!!.visibility = View.GONE
        rotateImg(resource_arrow!!.rotation)
        isExpanded = false
    }

    private fun onExpandResourceCard(){
        resourceTable!!.visibility = View.VISIBLE
        rotateImg(resource_arrow!!.rotation)
        isExpanded = true
    }

    /**
     * Toggles the arrow between 0 and 180 degrees: an arrow at 0 animates to 180 over 500 ms, and
     * one at 180 goes back. Any other angle, such as 90 read while an earlier animation is still
     * running, passes through unchanged, so the arrow is animated toward its current angle.
     */
    private fun rotateImg(angle: Float) {
        var angle = angle
        if (angle == 0f) {
            angle = 180f
        } else if (angle == 180f) {
            angle = 0f
        }
        resource_arrow!!.animate().rotation(angle).setDuration(500).start()
    }

    /**
     * Swaps the card body for the progress layout. hideProgressIndicator reverses this, and
     * neither method touches isExpanded.
     */
    fun showProgressIndicator(){
        resourcePb!!.visibility = View.VISIBLE
        resourcell!!.visibility = View.GONE
    }

    fun hideProgressIndicator(){
        resourcePb!!.visibility = View.GONE
        resourcell!!.visibility = View.VISIBLE
    }

    /**
     * Builds a geo URI that uses the coordinates as both centre and query and labels them with the
     * name. For example, location "12.9,77.6" and name "Pump" give
     * geo:12.9,77.6?q=12.9,77.6(Pump). setPackage limits the intent to the Google Maps app.
     * resolveActivity returns null when no activity matches, and then nothing is started.
     */
    private fun invokeMapActivity(latlong: String?, assetName: String?) {
        if (latlong != null && latlong.length > 0) {
            val gmmIntentUri = Uri.parse("geo:$latlong?q=$latlong($assetName)")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(mapIntent)
            }
        }
    }
}
