/*
 * Shows a timeline of activity history for the record currently held by a shared SummaryViewModel.
 * onCreateView starts a coroutine that fills portalUsers and observes summaryData. On each Success
 * it fetches that record's activities, waits for the user load to finish, and turns each JSON
 * object into an ActivityHistoryItem. Each item gets a formatted date and time, a resolved user
 * name, a message chosen by activity type and a chain drawable chosen by position. Error and
 * Loading results leave the view as it is. The open helpers build styled text and supply the
 * layout, so subclasses can override them.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.summary.ActivityHistoryAdapter
import com.cyvalix.mobile.cyvalixPortal.summary.ActivityHistoryItem
import com.cyvalix.mobile.cyvalixPortal.summary.ActivityHistoryVH
import com.cyvalix.mobile.cyvalixPortal.summary.SummaryViewModel
import com.cyvalix.mobile.cyvalixPortal.util.CustomTypefaceSpan
import com.google.gson.JsonArray
import com.google.gson.JsonParser

import java.text.SimpleDateFormat
import java.util.TimeZone

import kotlinx.coroutines.launch

open class SummaryActivityTabFragment : Fragment() {
    /**
     * Set by setTabInfo, then replaced in onCreateView by the instance scoped to the hosting
     * activity.
     */
    private lateinit var summaryViewModel: SummaryViewModel<*>
    lateinit var activityHistoryList: CyvalixListView<ActivityHistoryItem, ActivityHistoryVH>
    /**
     * Starts empty, so if the user load fails or never runs, name lookups find nothing and rows
     * show a blank name.
     */
    var portalUsers: JsonArray = JsonArray()

    /**
     * onCreateView takes the view model from the activity that holds it, so a fragment that the
     * system recreates after a rotation or process death has it too.
     */
    fun setTabInfo(summaryViewModel: SummaryViewModel<*>) {
        // onCreateView overwrites this with the activity-scoped model, so this value only matters
        // for code that reads the field before the view is created.
        this.summaryViewModel = summaryViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setHasOptionsMenu(true)
        // Scoping to requireActivity gives every fragment in the same activity one shared model;
        // the fragment must already be attached here.
        summaryViewModel = ViewModelProvider(requireActivity())[SummaryViewModel::class.java]

        // The portal user list loads in its own coroutine. Activity rows are built only after it
        // completes.
        val portalUsersJob = lifecycleScope.launch {
            val response = summaryViewModel.getPortalUsers()

            // On Error or Loading, portalUsers keeps its previous value, which is the empty array
            // on first load.
            when (response) {
                is ResponseWrapper.Error, is ResponseWrapper.Loading -> {

                }

                is ResponseWrapper.Success -> {
                    // The body is turned back into text and parsed again; asJsonArray throws if
                    // that text is not a JSON array.
                    portalUsers = JsonParser.parseString(response.body.toString()).asJsonArray
                }
            }
        }

        // Bound to the view lifecycle, so every Success emission while the view exists launches a
        // fresh load and rebuilds the whole list.
        summaryViewModel.summaryData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResponseWrapper.Error, is ResponseWrapper.Loading -> {

                }

                is ResponseWrapper.Success -> {
                    val jsonResponse = JsonParser.parseString(response.body.response)


                    // A new list for each emission, so rows from an earlier emission are not
                    // carried over.
                    val activities = arrayListOf<ActivityHistoryItem>()

                    viewLifecycleOwner.lifecycleScope.launch {
                        val response =
                            summaryViewModel.getActivities(jsonResponse["id"].toString())
                        // Waits for the portal user coroutine (returning at once if it has already
                        // finished), so the name lookup below sees whatever that load stored.
                        portalUsersJob.join()

                        Log.i("Activities", "onCreateView: ${response.size()}")
                        // A response that is not an array leaves the list view untouched.
                        if (response.isJsonArray) {
                            // Counts only object entries, because it is incremented inside the
                            // isJsonObject branch.
                            var index = 0
                            for (item in response.asJsonArray) {
                                if (item.isJsonObject) {
                                    // The timestamp is read as a Long and passed to
                                    // SimpleDateFormat.format, which treats a Number as
                                    // milliseconds since the epoch; non-numeric text throws
                                    // NumberFormatException.
                                    val date = item.getString("sysModifiedTime").toLong()
                                    val dateObj = SimpleDateFormat("dd MMM yyyy").apply {
                                        // TimeZone.getTimeZone falls back to GMT for an ID it does
                                        // not recognise, including the empty string used when no
                                        // preference helper exists.
                                        timeZone = TimeZone.getTimeZone(Cyvalix.preferenceHelper?.orgTimeZone ?: "")
                                    }
                                    val timeObj = SimpleDateFormat("HH:mm").apply {
                                        timeZone = TimeZone.getTimeZone(Cyvalix.preferenceHelper?.orgTimeZone ?: "")
                                    }

                                    val icon = ImageView(context)

                                    val userId: String = item["doneBy"].getString("ouid")

                                    var chainImage =
                                        context?.resources?.getDrawable(R.drawable.vertical_chain) as LayerDrawable
                                    val type = item.getString("type").toInt()
                                    var name = ""

                                    // Scans every portal user for each activity; if several share
                                    // the ouid the last one wins, and no match leaves the name
                                    // empty.
                                    if (portalUsers.isJsonArray) {
                                        for (portalUser in portalUsers.asJsonArray) {
                                            if (portalUser.isJsonObject && portalUser.getString("ouid") == userId) {
                                                name = portalUser.getString("name")
                                            }
                                        }
                                    }

                                    // For types 9 and 29, a message "Approved" with Comment "ok"
                                    // gives "Approved(ok)". The styled parts are flattened to a
                                    // plain String by toString.
                                    var action = when (type) {
                                        9, 29 ->
                                            TextUtils.concat(
                                                customizeMessage(item.getString("message")),
                                                "(", customizeActionVal(item["info"].getString("Comment")), ")"
                                            ).toString()

                                        // For example, oldValue "Open" and newValue "Closed" give
                                        // "Updated Status from Open to Closed".
                                        26 -> {
                                            val info = item["info"]
                                            TextUtils.concat(
                                                "Updated Status from ",
                                                info.getString("oldValue"),
                                                " to ",
                                                info.getString("newValue")
                                            ).toString()
                                        }

                                        else -> {
                                            // Any other type shows the raw message text.
                                            item.getString("message")
                                        }
                                    }

                                    // The first and last entries use end-cap variants of the chain drawable
                                    if (index == 0) {
                                        chainImage =
                                            context?.resources?.getDrawable(R.drawable.vertical_chain_top) as LayerDrawable
                                    } else if (index == response.size() - 1) {
                                        // With three entries, index 0 gets the top cap, index 2
                                        // the last cap and index 1 the middle chain. A single
                                        // entry gets only the top cap because the index 0 test
                                        // comes first.
                                        chainImage =
                                            context?.resources?.getDrawable(R.drawable.vertical_chain_last) as LayerDrawable
                                    }

                                    // The resolved name fills both userAvatar and userName;
                                    // listSize is the full response size, including any non-object
                                    // entries.
                                    activities.add(
                                        ActivityHistoryItem(

                                            dateText = dateObj.format(date), /*date*/
                                            timeText = timeObj.format(date), /*time*/
                                            userAvatar = name, /*changes*/
                                            userName = name, /*user_name*/
                                            action = action, /*changesVal*/
                                            position = index,
                                            listSize = response.size(),
                                            img = chainImage
                                        )
                                    )
                                    index++

                                }
                            }

                            // Logs the list view found by ID, or null if the inflated layout has
                            // no flvActivities.
                            Log.i(
                                "Activities",
                                "onCreateView: ${view!!.findViewById<CyvalixListView<ActivityHistoryItem, ActivityHistoryVH>?>(
                                    R.id.flvActivities
                                )}"
                            )
                            // view!! relies on this coroutine running in the view lifecycle scope,
                            // which is cancelled when the view is destroyed.
                            activityHistoryList =
                                view!!.findViewById(R.id.flvActivities)
                            // The progress bar is shown and hidden around a single updateList call
                            // on this coroutine.
                            activityHistoryList.apply {
                                setListAdapter(ActivityHistoryAdapter())
                                progressBar.show()
                                updateList(activities)
                                progressBar.hide()
                            }
                        }
                    }
                }
            }
        }
        // Observers and coroutines are registered before this layout is inflated. They reach the
        // list later through view, which refers to this returned layout.
        return inflater.inflate(getLayout(), container, false)
    }

    /**
     * Applies a bold face of the bundled font and the resource_id colour across the whole string,
     * with span flags 0.
     */
    open fun customizeMessage(string: String): SpannableString {
        val resources = requireContext().resources
        val spannableString = SpannableString(string)
        val typeFace = Typeface.create(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_bold),
            Typeface.BOLD
        )

        spannableString.setSpan(
            CustomTypefaceSpan(typeFace), 0, string.length, 0
        )

        val color: Int = resources.getColor(R.color.resource_id)
        val foregroundColorSpan = ForegroundColorSpan(color)

        spannableString.setSpan(
            foregroundColorSpan, 0, string.length,
            0
        )
        return spannableString
    }

    /**
     * Same as customizeMessage, but bold italic in the resource_name colour; nothing in this class
     * calls it.
     */
    open fun customizeAction(string: String): SpannableString {
        val resources = requireContext().resources
        val spannableString = SpannableString(string)
        val typeFace = Typeface.create(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_bold),
            Typeface.BOLD_ITALIC
        )

        spannableString.setSpan(
            CustomTypefaceSpan(typeFace), 0, string.length, 0
        )

        val color: Int = resources.getColor(R.color.resource_name)
        val foregroundColorSpan = ForegroundColorSpan(color)

        spannableString.setSpan(
            foregroundColorSpan, 0, string.length,
            0
        )
        return spannableString
    }

    /**
     * A null input returns an empty SpannableString with no spans, so types 9 and 29 then render
     * as "message()". Otherwise the whole text is italic in the resource_id colour.
     */
    open fun customizeActionVal(string: String?): SpannableString {
        val resources = requireContext().resources
        var spannableString = SpannableString("")
        if (string != null) {
            spannableString = SpannableString(string)
            spannableString.setSpan(StyleSpan(Typeface.ITALIC), 0, string.length, 0)
            val color: Int = resources.getColor(R.color.resource_id)
            val foregroundColorSpan = ForegroundColorSpan(color)

            spannableString.setSpan(
                foregroundColorSpan, 0, string.length,
                0
            )
        }
        return spannableString
    }

    /**
     * Subclasses can return another layout; it must contain a CyvalixListView with the ID
     * flvActivities, which the activity coroutine looks up.
     */
    open fun getLayout(): Int {
        return R.layout.summary_activitytab_fragment
    }
}
