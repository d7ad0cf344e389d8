/*
 * Shows the summary screen of one news and information post. When the view model's summary data
 * arrives, it fills in the date, title, description, author avatar and a "posted to" line, then
 * loads the post's comments and attachments. Every network call goes through summaryViewModel,
 * which is built from the Navigator extra passed under KEY_NAVIGATOR: the summary comes through
 * LiveData, while notes, note posting and attachments are suspend calls launched in
 * lifecycleScope. The post id parsed from the summary is shared state that getComments,
 * getAttachments and addComment all read, and within this class they are started only from the
 * summary's success branch. Posting a comment reloads the whole comment list on success.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.GridSpacingItemDecoration
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.NewsAttachmentsAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getObject
import com.cyvalix.mobile.cyvalixPortal.util.getStringObject
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.google.android.gms.analytics.HitBuilders
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.text.SimpleDateFormat

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * T is the item type carried by the Navigator extra; the activity only passes it on to the
 * Navigator and view model factory types.
 */
class NewsandinformationSummaryActivity<T : BaseItem> : AppCompatActivity() {

    /**
     * Sends the action bar's up arrow to the same back behaviour as the toolbar's navigation
     * click, and returns true to mark the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    /**
     * Post id as read from the summary response. It is empty until the first successful summary,
     * and addComment converts it with toLong, so by then it has to hold a plain decimal number.
     */
    var id = ""
    /**
     * Serves as the module queried for existing notes and, in posted notes, as both the outer
     * module and the inner parentModuleLinkName.
     */
    var notesName = "newsandinformationnotes"
    val attachmentName = "newsandinformationattachments"
    /**
     * Module name of the Navigator's view type. If the extra or its view type is null, Kotlin's
     * toString on the null chain stores the text "null", which is then sent as is with note and
     * attachment requests.
     */
    var parentModuleName = ""
    /**
     * Comments currently shown. getComments replaces this with a fresh list on every successful
     * load instead of appending to it.
     */
    var comments = mutableListOf<CommentItem>()
    /**
     * Views are looked up and the comments adapter is attached before the observer is registered,
     * because the success branch writes into them and starts the comment and attachment loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_activity_summary)
        updateAnalyticsTracker()
        // The page spinner is hidden only at the end of a successful summary; any other response
        // leaves it showing.
        findViewById<ProgressBar>(R.id.fsniv_pb).show()
        // Read here only for parentModuleName; the view model factory reads the same extra
        // separately.
        val param = intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)
        parentModuleName = param?.viewType?.moduleName.toString()
        // The toolbar id comes from the shared UI library's resources, not from this module's R.
        val toolbar = findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        findViewById<TextView>(R.id.fsnivTitle).text = "SUMMARY"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_24)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val fsnivLinear = findViewById<LinearLayout>(R.id.fsnivLinear)
        val newsDate = findViewById<TextView>(R.id.fsniv_news_date)
        val newsTitle = findViewById<TextView>(R.id.fsniv_news_title)
        val newsSubject = findViewById<TextView>(R.id.fsniv_news_subject)

        val announcerName = findViewById<TextView>(R.id.fsniv_announcer_name)
        commentsList = findViewById(R.id.flnivComments)
        commentsList.setListAdapter(CommentsAdapter())
        commentsList.progressBar.show()
        // Every success emission reruns the whole fill-in, including the comment and attachment
        // loads and the button listener; all other responses are ignored.
        summaryViewModel.summaryData.observe(this, Observer { response ->
            when (response) {
                is ResponseWrapper.Success -> {

                    //Set Values to Summary Layout
                    val responseObject = JsonParser.parseString(response.body.response)
                    // Stores the string form of the response's "id" element, which later serves as
                    // the parent id for notes and attachments.
                    id = responseObject.get("id").toString()
                    // Both formatters use the device's default locale and time zone.
                    // sysCreatedTime is passed as a Long, which DateFormat reads as milliseconds
                    // since the epoch, so the line reads "<Mon>-<dd>-<yyyy> at <hh:mm AM/PM>".
                    val sdf = SimpleDateFormat("MMM-dd-yyyy")
                    val date = sdf.format(responseObject.getLong("sysCreatedTime"))
                    val sdf2 = SimpleDateFormat("hh:mm aa")
                    val time = sdf2.format(responseObject.getLong("sysCreatedTime"))
                    newsDate.setContent("$date at $time")
                    newsTitle.setContent(responseObject.getString("title"))
                    newsSubject.setContent(responseObject.getString("description"))
                    // assigned to
                    setAssignedTo(responseObject.getStringObject("sysCreatedBy"))
                    // getAsJsonArray returns null when the key is absent, and size() then throws;
                    // the response is expected to always carry this array. An empty array leaves
                    // the target text empty.
                    val sharedSpaces = responseObject.asJsonObject.getAsJsonArray("newsandinformationsharing")
                    // Stays empty when the sharing array has no entries, so the announcer line
                    // then ends with " posted to ".
                    var finalSharedString = SpannableStringBuilder()
                    // Only the first entry's sharingType picks the wording. Types 1 and 2 show
                    // space names, and any other type shows "All Sites" whatever the count.
                    when (sharedSpaces.size()){
                        1 -> {
                            val spaces = JSONObject(sharedSpaces.get(0).toString())
                            // For a single entry, types 1 and 2 render the same way: just the
                            // shared space's name in the link colour.
                            when(spaces.getInt("sharingType")){
                                1 -> {
                                    finalSharedString = SpannableStringBuilder()
                                    val color = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    val start = finalSharedString.length
                                    finalSharedString.append(spaces.getJSONObject("sharedToSpace").getString("name"))
                                    finalSharedString.setSpan(color,start,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                                2 -> {
                                    finalSharedString = SpannableStringBuilder()
                                    val color = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    val start = finalSharedString.length
                                    finalSharedString.append(spaces.getJSONObject("sharedToSpace").getString("name"))
                                    finalSharedString.setSpan(color,start,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                                else -> {
                                    finalSharedString = SpannableStringBuilder()
                                    val color = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    val start = finalSharedString.length
                                    finalSharedString.append("All Sites")
                                    finalSharedString.setSpan(color,start,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                        2 -> {
                            var spaces1 = JSONObject(sharedSpaces.get(0).toString())
                            val spaces2 = JSONObject(sharedSpaces.get(1).toString())
                            // With two entries, both names are coloured and joined by an
                            // uncoloured " and ", for example "North and South". The second
                            // entry's own sharingType is never checked.
                            when(spaces1.getInt("sharingType")){
                                1 -> {
                                    finalSharedString = SpannableStringBuilder()
                                    val color = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    val start = finalSharedString.length
                                    finalSharedString.append(spaces1.getJSONObject("sharedToSpace").getString("name"))
                                    finalSharedString.setSpan(color,start,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    val color1 = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    finalSharedString.append(" and ")
                                    val start2 = finalSharedString.length
                                    finalSharedString.append(spaces2.getJSONObject("sharedToSpace").getString("name"))
                                    finalSharedString.setSpan(color1,start2,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                                2 -> {
                                    finalSharedString = SpannableStringBuilder()
                                    val color = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    val start = finalSharedString.length
                                    finalSharedString.append(spaces1.getJSONObject("sharedToSpace").getString("name"))
                                    finalSharedString.setSpan(color,start,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    val color2 = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    finalSharedString.append(" and ")
                                    val start4 = finalSharedString.length
                                    finalSharedString.append(spaces2.getJSONObject("sharedToSpace").getString("name"))
                                    finalSharedString.setSpan(color2,start4,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                                else -> {
                                    finalSharedString = SpannableStringBuilder()
                                    val color = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    val start = finalSharedString.length
                                    finalSharedString.append("All Sites")
                                    finalSharedString.setSpan(color,start,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                        0 -> {}
                        else -> {
                            // Three or more entries show the first name plus a coloured count of
                            // the rest. With 4 entries of type 2 the tail reads " and  3 other
                            // sites ", where the doubled space comes from " and " followed by the
                            // leading space of the count text.
                            val spaces1 = JSONObject(sharedSpaces.get(0).toString())
                            when(spaces1.getInt("sharingType")) {
                                1 -> {
                                    finalSharedString = SpannableStringBuilder()
                                    val color = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    val start = finalSharedString.length
                                    finalSharedString.append("${spaces1.getJSONObject("sharedToSpace").getString("name")}")
                                    finalSharedString.setSpan(color,start,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    val color1 = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    finalSharedString.append(" and ")
                                    val start2 = finalSharedString.length
                                    // Type 1 counts the remaining entries as buildings; the type 2
                                    // branch below counts them as sites.
                                    finalSharedString.append(" " + (sharedSpaces.size() - 1) + " other buildings ")
                                    finalSharedString.setSpan(color1, start2, finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                                2 -> {
                                    finalSharedString = SpannableStringBuilder()
                                    val color = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    val start = finalSharedString.length
                                    finalSharedString.append("${spaces1.getJSONObject("sharedToSpace").getString("name")}")
                                    finalSharedString.setSpan(color,start,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    val color1 = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    finalSharedString.append(" and ")
                                    val start2 = finalSharedString.length
                                    finalSharedString.append(" " + (sharedSpaces.size() - 1) + " other sites ")
                                    finalSharedString.setSpan(color1, start2, finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                                else -> {
                                    finalSharedString = SpannableStringBuilder()
                                    val color = ForegroundColorSpan(Color.parseColor("#4c8aff"))
                                    val start = finalSharedString.length
                                    finalSharedString.append("All Sites")
                                    finalSharedString.setSpan(color,start,finalSharedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                    }

                    // The announcer line is the creator name in the dark colour, then an
                    // uncoloured " posted to ", then the shared-to text built above with its own
                    // spans kept.
                    val strBuild = SpannableStringBuilder()
                    val color2 = ForegroundColorSpan(Color.parseColor("#191a45"))
                    val start = strBuild.length
                    strBuild.append(responseObject.getStringObject("sysCreatedBy"))
                    strBuild.setSpan(color2,start,strBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    strBuild.append(" posted to ").append(finalSharedString)
                    announcerName.text = strBuild
                    //Initialisation
                    getComments()
                    getAttachments()
                    // The listener is only set here, so no comment can be posted before id is
                    // known. The field is cleared as soon as addComment has taken its text,
                    // without waiting for the post result.
                    findViewById<ImageButton>(R.id.fsniv_btnCommentCustom).setOnClickListener {
                        var text = findViewById<EditText>(R.id.fsniv_etvCommentCustom)
                        addComment(text.text.toString())
                        findViewById<EditText>(R.id.fsniv_etvCommentCustom).setText("")
                        //Hide keyboard
                        val imm: InputMethodManager = Cyvalix.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        var view: View? = currentFocus
                        imm.hideSoftInputFromWindow(view?.windowToken, 0)
                    }
                    findViewById<ProgressBar>(R.id.fsniv_pb).hide()
                }
                else -> {}
            }
        })
    }

    /**
     * Assigned in onCreate before the observer is registered. getComments uses its progress bar,
     * so it must not run any earlier.
     */
    lateinit var commentsList: CyvalixListView<CommentItem, CommentVH>

    /**
     * Created on first access, which happens in onCreate once the intent is available.
     * ViewModelProvider returns the same instance from this activity's view model store, so the
     * instance and its summary data survive configuration changes.
     */
    val summaryViewModel by lazy {
        val factory = SummaryViewModel.SummaryVMFactory<T, Navigator<T>>(intent.getParcelableExtra(KEY_NAVIGATOR))
        ViewModelProvider(viewModelStore, factory).get(SummaryViewModel::class.java)
    }


    /**
     * Fills the author avatar. A null or empty name gets the grey avatar colour and the trimmed
     * form of "Unknown"; any other name gets a background colour derived from that name and the
     * trimmed name. The avatar's background must be a GradientDrawable, or the cast throws.
     */
    fun setAssignedTo(techName: String?) {
        if (techName == null || techName.isEmpty()) {
            (findViewById<TextView>(R.id.fsniv_news_avatar).background as GradientDrawable).setColor(ContextCompat.getColor(Cyvalix.context!!, R.color.avatar_grey))
            findViewById<TextView>(R.id.fsniv_news_avatar).setContent(CyvalixListUtil.getTrimmedUserName("Unknown"))
            return
        } else {
            (findViewById<TextView>(R.id.fsniv_news_avatar).background as GradientDrawable).setColor(Color.parseColor(CyvalixListUtil.getRandomBgColor(techName)))
            findViewById<TextView>(R.id.fsniv_news_avatar).setContent(CyvalixListUtil.getTrimmedUserName(techName))
        }
    }

    /**
     * Builds the note request: the outer object carries module and parentModuleName, and the inner
     * note carries the body, the numeric parent id and notifyRequester set to false.
     */
    fun addComment(text: String?) {

        // Only a null or exactly empty string is rejected with a toast; whitespace-only text
        // passes and is posted.
        if(text != null && text.toString() != ""){
            val nameParam = JSONObject()
            nameParam.put("module", notesName)
            val paramObj = JSONObject()
            paramObj.put("parentModuleLinkName", notesName)
            paramObj.put("body", text)
            // Requires id to be a decimal number string as set from the summary; toLong throws
            // NumberFormatException otherwise, for example while id is still empty.
            paramObj.put("parentId", id.toLong())
            paramObj.put("notifyRequester", false)
            nameParam.put("note", paramObj)
            nameParam.put("parentModuleName",parentModuleName)
            // The post runs in lifecycleScope, so it is cancelled if the activity is destroyed. On
            // success the list is reloaded from the server rather than having the new note added
            // locally; failures are dropped without any message.
            lifecycleScope.launch {
                val result =summaryViewModel.postNotes(nameParam)
                when(result){
                    is ResponseWrapper.Success -> {
                        getComments()
                    }
                    else -> {}
                }
            }
        }else{
            Toast.makeText(applicationContext,"Empty Comment",Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Fetches the notes for the current id and replaces the shown list. The list's own spinner is
     * shown at the start and hidden only on success, so a failed load leaves it spinning.
     */
    fun getComments() {
        lifecycleScope.launch {
            commentsList.progressBar.show()
            val result = summaryViewModel.getNotes(notesName, id,parentModuleName)
            when (result) {
                is ResponseWrapper.Success -> {
                    // A new list is built on each success so a reload never duplicates earlier
                    // entries.
                    comments = mutableListOf()

                    val response = JsonParser.parseString(result.body.string()).asJsonArray
                    if (response.isJsonArray) {
                        val array = response.asJsonArray
                        // Walking the array backwards while inserting each item at index 0 keeps
                        // the server's order. For [a, b, c] the list grows as [c], then [b, c],
                        // then [a, b, c]. Elements that are not JSON objects are skipped.
                        for (x in array.reversed()) {
                            if (x.isJsonObject) {
                                val createdBy = x.getObject("createdBy")
                                // The author's name fills both the name and avatar fields, and
                                // time is relative text that dateDiffFormatter builds from
                                // createdTime.
                                val commentItem = CommentItem(
                                    userName = createdBy.getString("name"),
                                    userAvatar = createdBy.getString("name"),
                                    time = CyvalixListUtil.dateDiffFormatter(
                                        x.getLong(
                                            "createdTime"
                                        )
                                    ),
                                    content = x.getString("body")
                                )
                                comments.add(0, commentItem)
                            }
                        }
                    }
                    Logger.Forest.d(comments.toString())
                    // The adapter receives the same list object that is stored in comments.
                    commentsList.updateList(comments)
                    commentsList.progressBar.hide()
                }
                else -> {}
            }
        }
    }

    /**
     * Loads the post's attachments and lays them out in a grid of previews. The response must be
     * an object holding an "attachments" array; non-object entries are skipped.
     */
    fun getAttachments() {
        lifecycleScope.launch {
            val result = summaryViewModel.getAttachments(attachmentName, id,parentModuleName)
            when (result) {
                is ResponseWrapper.Success -> {
                    val jsonObject =
                        JsonParser.parseString(result.body.string()).asJsonObject
                    Log.i("SummaryActivity", "getAttachments: $jsonObject")
                    val attachmentObj = jsonObject.getAsJsonArray("attachments")
                    val dataList = arrayListOf<ImageItem>()
                    if (attachmentObj.isJsonArray) {

                        val array = attachmentObj.asJsonArray
                        for (x in array) {
                            if (x is JsonObject) {
                                // Only the preview URL is made absolute by prefixing the stored
                                // base URL; contentType and downloadUrl are passed on as received.
                                dataList.add(
                                    ImageItem(
                                        "${Cyvalix.preferenceHelper?.baseUrl!!}${x.getString("previewUrl")}",
                                        x.getString("contentType"),
                                        x.getString("downloadUrl")
                                    )
                                )
                            }
                        }
                    }
                    // With no attachments, the grid is removed from the layout entirely instead of
                    // being left as empty space.
                    if (dataList.size > 0) {
                        // Columns are capped at three: 1 attachment gives 1 column, 2 give 2, and
                        // 5 give 3 columns over two rows.
                        val span = if(dataList.size < 3) dataList.size else 3

                        findViewById<RecyclerView>(R.id.fsniv_rv_news).layoutManager =
                            GridLayoutManager(Cyvalix.context, span)
                        findViewById<RecyclerView>(R.id.fsniv_rv_news).adapter =
                            NewsAttachmentsAdapter(dataList)

                        // The spacing decoration gets the same column count as the layout manager,
                        // so the gaps line up with the grid.
                        findViewById<RecyclerView>(R.id.fsniv_rv_news).addItemDecoration(
                            GridSpacingItemDecoration(
                                span,
                                5,
                                false
                            )
                        )
                    }else{
                        findViewById<RecyclerView>(R.id.fsniv_rv_news).setVisibility(View.GONE)
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Reports one screen view under this activity's name; when the app's tracker is null, nothing
     * is sent.
     */
    private fun updateAnalyticsTracker() {
        AppDelegate.instance.defaultTracker?.let {
            it.setScreenName("NewsandinformationSummaryActivity")
            it.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    companion object {
        private const val TAG = "SummaryActivity"
        /**
         * Intent extra key for the Navigator, read both in onCreate and by the view model factory,
         * so callers must put a Navigator under it when starting this screen.
         */
        const val KEY_NAVIGATOR = "NAVIGATOR"
    }
}
