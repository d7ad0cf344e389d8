/*
 * Shows a work order's activity history as a vertical timeline in a list view. The host calls
 * setTabInfo before the view is created, because onCreateView observes that LiveData straight
 * away. For each successful summary, the work order id is used to fetch its activities. Each
 * object entry becomes an ActivityHistoryItem with a date and time in the org time zone, an actor
 * name, a styled description and a chain drawable chosen by its position. Portal users load in a
 * separate coroutine and are checked first for names, with the preference user map as a fallback.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.summary.ActivityHistoryAdapter
import com.cyvalix.mobile.cyvalixPortal.summary.ActivityHistoryItem
import com.cyvalix.mobile.cyvalixPortal.summary.ActivityHistoryVH
import com.cyvalix.mobile.cyvalixPortal.summary.workorder.data.WORelatedList
import com.cyvalix.mobile.cyvalixPortal.util.CustomTypefaceSpan
import com.google.gson.JsonArray
import com.google.gson.JsonParser

import java.text.SimpleDateFormat
import java.util.TimeZone

import kotlinx.coroutines.launch

/**
 * Subclasses can swap the layout through getLayout and the text styling through the customize
 * methods.
 */
open class WOActivitiesFragment : Fragment() {
    /**
     * Lateinit and read in onCreateView, so setTabInfo has to run before the view is created.
     */
    private lateinit var summaryData: LiveData<ResponseWrapper<BaseModule, Error>>
    /**
     * Stays empty until the portal user fetch succeeds, so entries built before then take their
     * names only from the user map.
     */
    private var portalUsers = JsonArray()
    /**
     * Assigned only once activities have loaded, so reading it earlier throws.
     */
    lateinit var activityHistoryList: CyvalixListView<ActivityHistoryItem,ActivityHistoryVH>

    fun setTabInfo(
        summaryData: LiveData<ResponseWrapper<BaseModule, Error>>,
    ) {
        this.summaryData = summaryData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



    /**
     * Observers bound to viewLifecycleOwner receive data only after that lifecycle starts, so
     * requireView inside the callback finds the layout returned at the end of this method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        setHasOptionsMenu(true)
        // A failed fetch leaves portalUsers as the empty array, and the timeline still renders.
        lifecycleScope.launch {
            when (val response = WORelatedList.getPortalUsers()) {
                is ResponseWrapper.Success -> {
                    // The body is parsed again from its string form, and asJsonArray throws if it
                    // is not a JSON array.
                    portalUsers = JsonParser.parseString(response.body.toString()).asJsonArray
                }
                else -> {}
            }
        }
        // Only Success emissions are handled, and each one starts a new fetch and replaces the
        // list contents.
        summaryData.observe(viewLifecycleOwner) {
            when (it) {
                is ResponseWrapper.Success -> {
                    // Only the id of this parsed work order JSON is used, to request its
                    // activities.
                    val responseObject = JsonParser.parseString(it.body.response)
                    var activities = ArrayList<ActivityHistoryItem>()
                    viewLifecycleOwner.lifecycleScope.launch {
                        val id = responseObject["id"].toString()
                        val response = WORelatedList.getActivities(id)
                        var activityArray = response
                        Log.i("Activities", "onCreateView: ${activityArray.size()}")
                        // A response that is not an array leaves the list untouched.
                        if(activityArray.isJsonArray)
                        {
                            // Only object entries take a position in the chain
                            var chainIndex = 0
                            for (activity in activityArray.asJsonArray)
                            {
                                if(activity.isJsonObject){
                                    // The value is epoch milliseconds, which the formatters below
                                    // accept as a Number. For example, 0 formats as 01 Jan 1970
                                    // and 00:00 when the zone is GMT.
                                    var time = activity.getString("sysModifiedTime").toLong()
                                    val sdfDate = SimpleDateFormat("dd MMM yyyy")
                                    val sdfTime = SimpleDateFormat("HH:mm")
                                    // A missing org time zone gives an empty id, which
                                    // TimeZone.getTimeZone turns into GMT.
                                    sdfDate.timeZone = TimeZone.getTimeZone(Cyvalix.getPreferenceHelper()?.orgTimeZone ?: "")
                                    sdfTime.timeZone = TimeZone.getTimeZone(Cyvalix.getPreferenceHelper()?.orgTimeZone ?: "")
                                    var avatarImage = ImageView(context)
                                    val doneBy = activity["doneBy"]
                                    val doneById = doneBy.getString("ouid")
                                    // The middle chain segment is the default, and the first and
                                    // last positions replace it below.
                                    val drawableChain = context?.resources?.getDrawable(R.drawable.vertical_chain) as LayerDrawable
                                    val type = activity.getString("type").toInt()
                                    var doneByName = ""
                                    // The scan is linear over every portal user, so when several
                                    // match doneById, the last match wins.
                                    if (portalUsers.asJsonArray.isJsonArray) {
                                        for (portalUser in portalUsers.asJsonArray){
                                            if (portalUser.isJsonObject && portalUser.getString("ouid") == doneById){
                                                doneByName = portalUser.getString("name").toString()
                                            }
                                        }
                                    }
                                    // The preference user map is tried only when no portal user
                                    // matched, comparing each key in string form with doneById.
                                    if (doneByName == "") {
                                      Cyvalix.getPreferenceHelper()?.userMap?.entries?.forEach {
                                            if (it.key.toString() == doneById){
                                                doneByName = it.value
                                            }
                                        }
                                    }
                                    var drawable = drawableChain
                                    // Positions come from chainIndex, but the last position is
                                    // tested against the full array size. For example, in a
                                    // three-element array of objects, indices 0, 1 and 2 get the
                                    // top, middle and last drawables.
                                    if (chainIndex == 0){
                                       drawable = context?.resources?.getDrawable(R.drawable.vertical_chain_top) as LayerDrawable
                                    } else if (chainIndex == activityArray.asJsonArray.size() - 1){
                                        drawable = context?.resources?.getDrawable(R.drawable.vertical_chain_last) as LayerDrawable
                                    }
                                    var desc = ""
                                    // For type 26, the text is built from the oldValue and
                                    // newValue inside info.
                                    if (type == 26){
                                        val statusObj = activity["info"]
                                        desc = TextUtils.concat("Updated Status from ", statusObj.getString("oldValue"), " to ",statusObj.getString("newValue")).toString()
                                    } else if (type == 9 || type == 29) {
                                        // For types 9 and 29, the message is followed by the info
                                        // Comment in parentheses, both passed through the styling
                                        // helpers, and the result is reduced to a plain string.
                                        desc = TextUtils.concat(customizeMessage(activity.getString("message")), "(", customizeActionVal(activity["info"].getString("Comment")), ")").toString()
                                    }else
                                    {
                                        desc = activity.getString("message")
                                    }
                                    var date = sdfDate.format(time)
                                    var timeStamp = sdfTime.format(time)
                                    // This is the size of the whole array, including entries that
                                    // are not objects.
                                    var maxIndex = activityArray.size()
                                    // The id is always 0L, and doneByName fills both name slots.
                                    activities.add(ActivityHistoryItem(0L, date, timeStamp, doneByName, doneByName, desc, chainIndex, maxIndex, drawable))
                                    chainIndex++
                                }
                            }
                            Log.i("Activities", "onCreateView: ${requireView().findViewById<CyvalixListView<ActivityHistoryItem,ActivityHistoryVH>>(R.id.flvActivities)}")
                            activityHistoryList = requireView().findViewById<CyvalixListView<ActivityHistoryItem,ActivityHistoryVH>>(R.id.flvActivities)!!
                            activityHistoryList.setListAdapter(
                                ActivityHistoryAdapter()
                            )
                            // The progress bar is shown and hidden around a single update call.
                            activityHistoryList.progressBar.show()
                            activityHistoryList.updateList(activities)
                            activityHistoryList.progressBar.hide()
                        }
                    }
                }
                else -> {}
            }
        }
        // The returned layout must contain flvActivities, because the observer looks it up by that
        // id.
        return inflater.inflate(getLayout(), container, false)
    }

    @LayoutRes
    open fun getLayout(): Int {
        return R.layout.summary_activitytab_fragment
    }

    /**
     * Applies a bold Proxima Nova typeface (style 1 is Typeface.BOLD) and the resource_id colour
     * across the whole string. An empty string gets zero-length spans.
     */
    open fun customizeMessage(string: String): SpannableString {
        val resources = requireContext().resources

        val span1 = SpannableString(string)


        run {
            val typeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_bold), 1)
            val customTypefaceSpan = CustomTypefaceSpan(typeface)
            span1.setSpan(customTypefaceSpan, 0, string.length, 0)
            span1.setSpan(ForegroundColorSpan(resources.getColor(R.color.resource_id)), 0, string.length, 0)
        }
        return span1
    }

    /**
     * Like customizeMessage, but uses style 3 (Typeface.BOLD_ITALIC) and the resource_name colour.
     */
    open fun customizeAction(string: String): SpannableString {
        val resources = requireContext().resources

        val span1 = SpannableString(string)


        run {
            val typeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_bold), 3)
            val customTypefaceSpan = CustomTypefaceSpan(typeface)
            span1.setSpan(customTypefaceSpan, 0, string.length, 0)
            span1.setSpan(ForegroundColorSpan(resources.getColor(R.color.resource_name)), 0, string.length, 0)
        }
        return span1
    }

    /**
     * A null input yields an empty SpannableString, so a missing comment adds nothing between the
     * parentheses.
     */
    open fun customizeActionVal(string: String?): SpannableString {
        val resources = requireContext().resources
        var span1 = SpannableString("")
        if (string != null){
            span1 = SpannableString(string)


            run {
                // StyleSpan(2) is Typeface.ITALIC, paired with the same resource_id colour that
                // customizeMessage uses.
                span1.setSpan(StyleSpan(2), 0, string.length, 0)
                span1.setSpan(ForegroundColorSpan(resources.getColor(R.color.resource_id)), 0, string.length, 0)
            }
        }
        return span1
    }
}
