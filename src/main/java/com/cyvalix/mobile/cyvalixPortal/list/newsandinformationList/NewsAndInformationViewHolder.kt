/*
 * Binds one news item to a list row: a posting date and time, the title, the subject, an initials
 * badge, an announcer line saying where the item was shared, a comment count and a grid of
 * attachment previews. map is the entry point. It parses three JSON-array strings carried by the
 * item (sharing types, notes and attachments) and passes the sharing array to setNewsSharingType,
 * which builds the coloured "posted to" phrase. The view references are looked up once in the
 * constructor and reused on every bind, so map sets each optional view's visibility on both
 * branches. Tapping the comment row goes through onCommentClick to ModuleFragmentFactory.
 */
package com.cyvalix.mobile.cyvalixPortal.list.newsandinformationList

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.GridSpacingItemDecoration
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.NewsAttachmentsAdapter
import com.cyvalix.mobile.cyvalixPortal.list.ModuleFragmentFactory
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.setContent

import java.text.SimpleDateFormat
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

class NewsAndInformationViewHolder(view: View) : BaseViewHolder<NewsAndInformationListItem>(view) {
    /**
     * Each view is looked up once when the holder is created and cast directly, so a layout that
     * lacks one of these ids, or uses another widget type for it, fails here rather than at bind
     * time.
     */
    val newsDate: TextView = view.findViewById(R.id.news_date) as TextView
    val newsTitle: TextView = view.findViewById(R.id.news_title) as TextView
    val newsSubject: TextView = view.findViewById(R.id.news_subject) as TextView
    val newsTag: TextView = view.findViewById(R.id.news_avatar) as TextView
    val announcerName: TextView = view.findViewById(R.id.announcer_name) as TextView
    val imageListView: RecyclerView = view.findViewById(R.id.rv_news) as RecyclerView
    val no_of_comments: TextView = view.findViewById(R.id.no_of_comments) as TextView
    /**
     * Unlike the other views, this id comes from the tenant module's R class rather than this
     * package's R.
     */
    val comment_button: LinearLayout =
        view.findViewById(com.cyvalix.mobile.facilioportal.tenant.R.id.linearCommentCustom) as LinearLayout

    /**
     * Opens the news detail for the tapped item. It builds a ViewType from fixed module strings
     * and passes it, with the item, in a Navigator to ModuleFragmentFactory.onItemClickNews. The
     * cast requires the row to sit in an Activity context; any other context throws
     * ClassCastException.
     */
    fun onCommentClick(item: NewsAndInformationListItem) {
        var viewType = ViewType("allnews", "newsandinformation", "")
        Log.i("TAG", "onClick: $item")
        ModuleFragmentFactory.onItemClickNews(itemView.context as Activity, Navigator(viewType, item), false)

    }


    /**
     * Runs on every bind. Every view and the click listener are assigned again here, so nothing
     * from an item bound earlier to this recycled holder stays visible.
     */
    override fun map(item: NewsAndInformationListItem) {
        var date = ""
        var time = ""
        // Both formatters use the organisation's time zone from preferenceHelper, so the date part
        // and the time part describe the same instant in the same zone. The result reads as the
        // month abbreviation, day and year, then " at ", then a 12-hour clock time with an AM/PM
        // marker, for example "... at 09:30 PM".
        var original: SimpleDateFormat = SimpleDateFormat("MMM-dd-yyyy")
        original.timeZone = TimeZone.getTimeZone(Cyvalix.Companion.preferenceHelper?.orgTimeZone ?: "")
        date = original.format(item.news_date)
        original = SimpleDateFormat("hh:mm aa")
        original.timeZone = TimeZone.getTimeZone(Cyvalix.Companion.preferenceHelper?.orgTimeZone?:"")
        time = original.format(item.news_date)
        newsDate.setContent("$date at $time")
        newsTitle.setContent(item.news_title)
        newsSubject.setContent(item.news_subject)
        setAssignedTo(item.news_name)
        // news_sharing_type must hold a JSON array string. A malformed value makes the JSONArray
        // constructor throw JSONException, and the whole bind fails.
        val t: String = item.news_sharing_type
        val news_sharing_types = JSONArray(t)

        val ssb = setNewsSharingType(news_sharing_types)
        // Only the announcer name gets the dark colour span, and SPAN_INCLUSIVE_EXCLUSIVE keeps
        // text appended later outside it. " posted to " therefore stays uncoloured, and the
        // sharing phrase keeps its own blue spans, giving "<name> posted to <spaces>".
        var ssb1 = SpannableStringBuilder()
        var span: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#191a45"))
        val start = ssb1.length
        ssb1.append(item.news_name)
        ssb1.setSpan(span, start, ssb1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        announcerName.setText(ssb1.append(" posted to ").append(ssb))


        // The notes string is a JSON array of comments, and only its length is used; three entries
        // show "3 COMMENTS". An empty string hides the counter instead. The visible branch sets
        // VISIBLE because a recycled row may have been hidden earlier.
        if (item.notes != "") {
            val t2: String = item.notes
            val no_of_comments1 = JSONArray(t2)
            var count: Int = 0
            for (i in 0 until no_of_comments1.length()) {
                val obj: Any = no_of_comments1.get(i)
                count++

            }
            no_of_comments.setContent(count.toString() + " COMMENTS")
            no_of_comments.visibility = View.VISIBLE


        } else {
            no_of_comments.setVisibility(View.GONE)

        }

        // Each attachment entry is turned back into a string and parsed as an object. Its
        // previewUrl is appended to the stored base URL, while contentType and downloadUrl are
        // passed through unchanged. The !! throws if preferenceHelper or its baseUrl is null, and
        // a missing key throws JSONException.
        if (item.attachments != "") {
            val t1: String = item.attachments
            val attach_images = JSONArray(t1)
            val album = mutableListOf<ImageItem>()
            for (i in 0 until attach_images.length()) {
                val obj: Any = attach_images.get(i)
                val objJ: String = obj.toString()
                val objedJ: JSONObject = JSONObject(objJ)
                album.add(
                    ImageItem(
                        Cyvalix.preferenceHelper?.baseUrl!! + objedJ.getString("previewUrl")
                        , objedJ.getString("contentType"),
                        objedJ.getString("downloadUrl")
                    )
                )

            }

            // The grid uses at most three columns, and fewer when there are fewer images. For
            // example, 2 images give 2 columns in one row, and 5 images give 3 columns over two
            // rows.
            if (album.size > 0) {
                var recycleColNo: Int = 3
                if (album.size < 3) {
                    recycleColNo = album.size
                }

                val layoutManager = GridLayoutManager(
                    itemView.context,
                    recycleColNo
                )
                // A new layout manager and a new adapter are set on every bind, because both the
                // column count and the image list change from item to item.
                imageListView.setLayoutManager(layoutManager)
                imageListView.setAdapter(NewsAttachmentsAdapter(album))
                // A recycled holder already carries the spacing from an earlier bind
                while (imageListView.itemDecorationCount > 0) {
                    imageListView.removeItemDecorationAt(0)
                }
                // The decoration gets the same recycleColNo as the layout manager, so the spacing
                // it applies matches the grid's column count.
                imageListView.addItemDecoration(
                    GridSpacingItemDecoration(
                        recycleColNo,
                        5,
                        false
                    )
                )
                imageListView.visibility = View.VISIBLE
            } else {
                // An array with no entries hides the grid, just as an empty attachments string
                // does.
                imageListView.visibility = View.GONE

            }

        } else {
            imageListView.visibility = View.GONE

        }

        // The listener is replaced on each bind, so a tap always opens the item now shown rather
        // than one bound earlier.
        comment_button.setOnClickListener {
            onCommentClick(item)
        }
    }

    /**
     * Builds the blue target phrase from the sharing array. Only the first entry's sharingType
     * chooses the wording: types 1 and 2 name spaces taken from sharedToSpace.name, and any other
     * type renders "All Sites" however many entries follow.
     */
    private fun setNewsSharingType(news_sharing_types: JSONArray): SpannableStringBuilder {
        // The loop only counts entries, so count always equals news_sharing_types.length().
        var count : Int = 0
        var ssb = SpannableStringBuilder()
        var spantext: SpannableString
        var span: ForegroundColorSpan
        for (i in 0 until news_sharing_types.length()) {
            val obj: Any = news_sharing_types.get(i)
            count++
        }
        // Handle cases for All sites, all buildings and some buildings as well as single buildings
        when (count) {
            // With a single entry, types 1 and 2 give the same output: that entry's space name.
            // The entry must contain sharedToSpace with a name, or getJSONObject/getString throws
            // JSONException.
            1 -> {
                val obj: Any = news_sharing_types.get(0)
                val obJ: String = obj.toString()
                val objj = JSONObject(obJ)
                var sharetype = objj.getInt("sharingType")
                when (sharetype) {
                    1 -> {
                        ssb = SpannableStringBuilder()
                        spantext = SpannableString(objj.getJSONObject("sharedToSpace").getString("name"))
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext)
                    }
                    2 -> {
                        ssb = SpannableStringBuilder()
                        spantext = SpannableString(objj.getJSONObject("sharedToSpace").getString("name"))
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext)
                    }
                    else -> {
                        ssb = SpannableStringBuilder()
                        spantext = SpannableString("All Sites")
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext)
                    }
                }
            }
            // Two entries join both space names with an uncoloured " and ". The second entry's own
            // sharingType is never read, so a first entry of type 1 followed by any second entry
            // that has a sharedToSpace name still prints "<first> and <second>".
            2 -> {
                val obj1: Any = news_sharing_types.get(1)
                val obJ1: String = obj1.toString()
                val objj1 = JSONObject(obJ1)
                val obj: Any = news_sharing_types.get(0)
                val obJ: String = obj.toString()
                val objj = JSONObject(obJ)
                var sharetype = objj.getInt("sharingType")
                when (sharetype) {
                    1 -> {
                        ssb = SpannableStringBuilder()
                        spantext = SpannableString(objj.getJSONObject("sharedToSpace").getString("name"))
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext).append(" and ")
                        spantext = SpannableString(objj1.getJSONObject("sharedToSpace").getString("name"))
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext)
                    }
                    2 -> {
                        ssb = SpannableStringBuilder()
                        spantext = SpannableString(objj.getJSONObject("sharedToSpace").getString("name"))
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext).append(" and ")
                        spantext = SpannableString(objj1.getJSONObject("sharedToSpace").getString("name"))
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext)
                    }
                    else -> {
                        ssb = SpannableStringBuilder()
                        spantext = SpannableString("All Sites")
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext)
                    }
                }

            }
            // An empty array leaves the phrase empty.
            0 -> {
            }
            else -> {
                // Three or more entries name the first space and count the rest. For example, 4
                // entries of type 1 render as "<name> and  3 other buildings ", including the
                // padding spaces.
                val obj: Any = news_sharing_types.get(0)
                val obJ: String = obj.toString()
                val objj = JSONObject(obJ)
                var sharetype = objj.getInt("sharingType")
                // In this branch types 1 and 2 differ only in the noun. Type 1 counts "other
                // buildings" and type 2 counts "other sites"; for example, 3 entries with a first
                // entry of type 2 give "<name> and  2 other sites ".
                when (sharetype) {
                    1 -> {
                        ssb = SpannableStringBuilder()
                        spantext = SpannableString(objj.getJSONObject("sharedToSpace").getString("name"))
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext).append(" and ")
                        spantext = SpannableString(" ${count - 1} other buildings ")
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext)
                    }
                    2 -> {
                        ssb = SpannableStringBuilder()
                        spantext = SpannableString(objj.getJSONObject("sharedToSpace").getString("name"))
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext).append(" and ")
                        spantext = SpannableString(" ${count - 1} other sites ")
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext)
                    }
                    else -> {
                        ssb = SpannableStringBuilder()
                        spantext = SpannableString("All Sites")
                        span = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                        spantext.setSpan(span, 0, spantext.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(spantext)
                    }
                }
            }


        }
        // Every branch that builds text first replaces ssb with a fresh builder, so the empty
        // builder from the start is returned only when the array is empty.
        return ssb

    }


    private fun setAssignedTo(techName: String?) {
        // A null or empty name falls back to a grey badge showing the initials of "Unknown". A
        // real name gets a colour from CyvalixListUtil.getRandomBgColor, derived from that name.
        // The badge background must be a GradientDrawable or the cast throws ClassCastException.
        if (techName != null && techName.isNotEmpty()) {
            (newsTag.background as GradientDrawable).setColor(Color.parseColor(CyvalixListUtil.getRandomBgColor(techName)))
            newsTag.setContent(CyvalixListUtil.getTrimmedUserName(techName))
        } else {
            (newsTag.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.avatar_grey
                )
            )
            newsTag.setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
        }
    }

}
