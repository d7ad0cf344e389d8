/*
 * Shows one neighbourhood place built from the summary response of SummaryViewModel, plus the
 * category and location the list row already carried. onCreate sets up the toolbar and observes
 * summaryData. Each successful response fills the card, then starts two separate coroutines,
 * loadPhotos and loadDeals, both keyed by the record id read from that response. Both requests run
 * on lifecycleScope, so they stop when the activity is destroyed. A non-success response from
 * either one hands the view an empty list.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.DealsandOffers
import com.cyvalix.mobile.cyvalixCore.model.Filter
import com.cyvalix.mobile.cyvalixCore.util.UrlBuilder
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixSummaryNeighboursView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.list.neighbourList.NeighboursItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.util.getString
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Summary of a neighbourhood place: its card (name, category, description, location, who added
 * it), its photos, and the deals and offers that name it.
 */
class NeighbourSummaryActivity : AppCompatActivity() {

    /**
     * The factory is built from the Navigator extra under KEY_NAVIGATOR. ViewModelProvider over
     * viewModelStore keeps one instance for this activity's store across configuration changes.
     */
    private val summaryViewModel by lazy {
        ViewModelProvider(viewModelStore, SummaryViewModel.SummaryVMFactory(intent.getParcelableExtra<Navigator<BaseItem>>(KEY_NAVIGATOR)!!))[SummaryViewModel::class.java]
    }
    /**
     * Looked up lazily, so it must not be read before setContentView in onCreate.
     */
    private val summaryView by lazy { findViewById<CyvalixSummaryNeighboursView>(R.id.fsnv) }

    /**
     * The up arrow acts like the back button; returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_neighbour_summary)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The row already holds the category label and the location text.
        val row = summaryViewModel.navigator?.data as? NeighboursItem
        // Observed with the activity as owner. Loading and error values are skipped, so the card
        // keeps its loading state until a success arrives.
        summaryViewModel.summaryData.observe(this) {
            if (it !is ResponseWrapper.Success) return@observe
            val record = JsonParser.parseString(it.body.response)
            // The id comes from the response, not the row. It labels the card (42 shows "#42") and
            // keys the photo and deal requests below.
            val id = record.getLong("id")
            summaryView.setId("#$id")
            summaryView.primaryField = record.getString("title")
            summaryView.primaryDescField = record.getString("description")
            // When the navigator data is not a NeighboursItem, place type and location keep
            // whatever the view already had.
            row?.let { item ->
                summaryView.placeType = item.neighbour_location
                summaryView.location = item.neighbour_coordinates
            }
            // A sysCreatedBy value that is not a JSON object gives an empty name, used for both
            // the icon and the tag.
            val createdBy = record["sysCreatedBy"].takeIf { by -> by.isJsonObject }?.getString("name") ?: ""
            summaryView.nameIcon = createdBy
            summaryView.nameTag = createdBy
            // A creation time of 0 or less leaves the time field as it was.
            val createdTime = record.getLong("sysCreatedTime")
            if (createdTime > 0) summaryView.time = SimpleDateFormat("dd-MMM-yyyy").apply {
                // Formatted in the organisation's time zone; an unknown zone id makes
                // TimeZone.getTimeZone fall back to GMT.
                timeZone = TimeZone.getTimeZone(Cyvalix.preferenceHelper?.orgTimeZone ?: "")
            }.format(createdTime)
            summaryView.hideLoading()
            // Photos and deals load only after a successful summary, and again after each later
            // success.
            loadPhotos(id)
            loadDeals(id)
        }
    }

    /**
     * Each preview URL is the base URL followed by the relative previewUrl. A failed call or a
     * missing "attachments" array gives an empty list. The same list feeds both the attachment
     * strip and the image slider.
     */
    private fun loadPhotos(id: Long) = lifecycleScope.launch {
        val resp = summaryViewModel.getAttachments("neighbourhoodattachments", id.toString(), "neighbourhood")
        val photos = (if (resp is ResponseWrapper.Success) resp.body.string() else null)?.let { body ->
            JsonParser.parseString(body).asJsonObject.getAsJsonArray("attachments")?.filter { a -> a.isJsonObject }?.map { a ->
                ImageItem(Cyvalix.preferenceHelper?.baseUrl + a.getString("previewUrl"), a.getString("contentType"), a.getString("downloadUrl"))
            }
        } ?: emptyList()
        summaryView.attachmentList = photos
        summaryView.sliderImageList = photos
    }

    /** The deals and offers whose neighbourhood is this place, as tiles. */
    private fun loadDeals(id: Long) = lifecycleScope.launch {
        // One filter value: the "neighbourhood" field against this record id, given as a
        // one-element string list.
        val filter = Filter().setFilterValue("neighbourhood", 36, mutableListOf(id.toString()))
        // The filter becomes list query parameters, joined with "&" onto the dealsandoffers
        // form-types URL.
        val url = UrlBuilder.getFormTypesUrl("dealsandoffers") + "&" + CyvalixListUtil.constructListParams(filter, false)
        val resp = API.newApiSource().get(url)
        // Deals are read from data.dealsandoffers. A failed call, or anything there other than an
        // array, gives no tiles. Unlike the photos, previewUrl is used as it comes, without the
        // base URL.
        val deals = (if (resp is ResponseWrapper.Success) resp.body.string() else null)?.let { body ->
            JsonParser.parseString(body)["data"]["dealsandoffers"].takeIf { d -> d.isJsonArray }?.asJsonArray?.map { d ->
                DealsandOffers(d.getString("title"), d.getString("previewUrl"))
            }
        } ?: emptyList()
        summaryView.dealsList = deals
    }

    companion object {
        /**
         * Intent extra key under which the opening screen passes the Navigator.
         */
        const val KEY_NAVIGATOR = "NAVIGATOR"
    }
}
