/*
 * Shows one deal or offer record: it watches the view model's summary data, parses the JSON
 * record, fills the summary view, then loads that record's attachments and comments. Comment
 * posting and file uploads (camera capture or picked content, returned through onActivityResult
 * with request code 5) each reload their list after a successful call. `id`, `idText` and
 * `parentModuleName` are filled before any fetch or post, and the comment and attachment click
 * handlers are only attached once a successful response has arrived. A second observer, registered
 * in onMapReady, reads the same response to place a map marker. Each Activity lifecycle callback
 * is forwarded to the embedded MapView.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.util.AttachmentUtil
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixSummaryDealsView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getObject
import com.cyvalix.mobile.cyvalixPortal.util.getStringElement
import com.cyvalix.mobile.cyvalixPortal.util.getStringLocation
import com.cyvalix.mobile.cyvalixPortal.util.getStringObject
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.io.copyTo
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The type parameter only types the Navigator extra, which is read both for the view model factory
 * and for the parent module name.
 */
class DealsSummaryActivity <T : BaseItem> : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mapView: MapView

    /**
     * Lazy, so the intent is read on first use, the observe call in onCreate; the factory gets the
     * Navigator stored under KEY_NAVIGATOR.
     */
    val summaryViewModel by lazy {
        ViewModelProvider(viewModelStore, SummaryViewModel.SummaryVMFactory(intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)))[SummaryViewModel::class.java]
    }

    /**
     * Holds -1 until a successful response sets it; addComment sends it as the note's parentId.
     */
    var id: Long = -1
    /**
     * Module name used for both fetching and posting notes, in getComments and addComment.
     */
    var notesName = "dealsandoffersnotes"
    val attachmentName = "dealsandoffersattachments"
    var parentModuleName = ""
    /**
     * Set as a side effect of createImageFile and read back in onActivityResult to find the
     * captured or copied file.
     */
    var currentPhotoPath: String = ""
    /**
     * JSON text of the record id, e.g. "42" for the numeric id 42; used as the record id in
     * attachment and notes requests.
     */
    var idText = ""

    /**
     * Up navigation behaves like Back; returning true reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.deals_activity_summary)
        updateAnalyticsTracker()

        // The map state is restored from the nested bundle that onSaveInstanceState writes under
        // MAPVIEW_BUNDLE_KEY.
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }

        mapView = findViewById(R.id.mapView)
        // MapView needs onCreate before getMapAsync; onMapReady is called later with the map.
        mapView.onCreate(mapViewBundle)
        mapView.getMapAsync(this)

        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        findViewById<TextView>(R.id.fsdvTitle).text = "SUMMARY"

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_24)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // If the extra, its viewType or moduleName is null, toString on the nullable result gives
        // the text "null".
        parentModuleName = intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)?.viewType?.moduleName.toString()

        val frame: FrameLayout = findViewById(R.id.fsdvFrame)
        val linear: LinearLayout = findViewById(R.id.fsdvLinear)
        // Raises the linear layout so it draws above the frame's other children.
        frame.bringChildToFront(linear)
        commentsList = findViewById(R.id.flvCommentsDeals)
        commentsList.setListAdapter(CommentsAdapter())
        // The spinner stays shown until getComments gets a successful response.
        commentsList.progressBar.show()

        // Only Success is handled. Each emission re-parses the record, re-binds the click
        // listeners and fetches attachments and comments again.
        summaryViewModel.summaryData.observe(this) {
            when (it) {
                is ResponseWrapper.Success -> {
                    // Also assigned by the observer in onMapReady; both parse the same body.
                    responseObject = JsonParser.parseString(it.body.response)
                    id = responseObject.get("id").asLong
                    idText = responseObject.get("id").toString()
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv).itemId = "#" + responseObject.get("id")
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv).dealer = responseObject.getString("dealer")

                    // sysCreatedTime and expiryDate are epoch-millisecond strings, formatted as
                    // day-month-year in the organisation's time zone; TimeZone.getTimeZone gives
                    // GMT for an ID it cannot resolve.
                    val time = responseObject.getString("sysCreatedTime").toLong()
                    val formatter = SimpleDateFormat("dd-MMM-yyyy")
                    formatter.timeZone = TimeZone.getTimeZone(Cyvalix.getPreferenceHelper()?.orgTimeZone ?: "")
                    val date: String = formatter.format(time)
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv).time = date
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv).expiry = "Expires on ${formatter.format(responseObject.getString("expiryDate").toLong())}"
                    // A deal is Inactive only once now is strictly past expiryDate; an equal
                    // instant still counts as Active.
                    if (System.currentTimeMillis() > responseObject.getString("expiryDate").toLong()) {
                        findViewById<CyvalixSummaryDealsView>(R.id.fsdv).active = "Inactive"
                    } else {
                        findViewById<CyvalixSummaryDealsView>(R.id.fsdv).active = "Active"
                    }

                    val jsonObject = responseObject.getStringElement("neighbourhood")

                    this.findViewById<CyvalixSummaryDealsView>(R.id.fsdv)
                        .locationLat = jsonObject.getStringLocation("location")
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv)
                        .nameIcon = responseObject.getStringObject("sysCreatedBy")
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv)
                        .nameTag = findViewById<CyvalixSummaryDealsView>(R.id.fsdv).nameIcon
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv)
                        .primaryField = responseObject.getString("title")
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv)
                        .primaryDescField = responseObject.getString("description")

                    // Both calls use idText, so they must run after it is assigned above.
                    getAttachments()
                    getComments()

                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv).findViewById<LinearLayout>(
                        R.id.linearAttachment
                    ).setOnClickListener {
                        // Opens the camera/picker chooser; the result comes back in
                        // onActivityResult.
                        showFileChooser(this)
                    }

                    // Swaps the prompt row for the input row: the prompt is hidden at once (GONE),
                    // while the input row fades in from alpha 0 over the platform's short
                    // animation time.
                    findViewById<LinearLayout>(R.id.linearCommentDeals).setOnClickListener {
                        findViewById<LinearLayout>(R.id.linearCommentDeals).apply {
                            alpha = 1f
                            visibility = View.GONE
                            animate()
                                .alpha(0f)
                                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                                .setListener(null)
                        }

                        findViewById<LinearLayout>(R.id.commentAddLinearDeals).apply {
                            alpha = 0f
                            visibility = View.VISIBLE
                            animate()
                                .alpha(1f)
                                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                                .setListener(null)
                        }
                    }

                    findViewById<ImageButton>(R.id.btnCommentDeals).setOnClickListener {
                        // addComment rejects empty text; the field is cleared either way and the
                        // keyboard is dismissed.
                        addComment(findViewById<EditText>(R.id.etvCommentDeals).text.toString())
                        findViewById<EditText>(R.id.etvCommentDeals).setText("")

                        (Cyvalix.getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            currentFocus?.windowToken, 0
                        )
                    }
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv).hideLoading()
                }
                else -> {}
            }
        }
    }

    /**
     * Builds a chooser around a GET_CONTENT intent for any type, narrowed by EXTRA_MIME_TYPES to
     * image, video and application types, and adds camera capture as an extra option. Camera
     * output goes to a FileProvider URI for a fresh temp file, whose authority is the
     * applicationId plus ".fileprovider". If the temp file cannot be created, the camera option is
     * still offered but without EXTRA_OUTPUT. Request code 5 is matched in onActivityResult.
     */
    private fun showFileChooser(activity: Activity) {
        val mimeTypes = arrayOf("image/*", "video/*", "application/*")
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            Log.i(TAG, "showFileChooser: $ex")
        }

        if (photoFile != null) {
            val photoURI = FileProvider.getUriForFile(this, "${Cyvalix.getPreferenceHelper()?.applicationId}.fileprovider", photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }

        galleryIntent.type = "*/*"
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        val chooser = Intent.createChooser(galleryIntent, "Select Source");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))
        startActivityForResult(
            chooser,
            5,
            null
        )
    }

    /**
     * Creates an empty file in the app-specific external Pictures directory, named
     * JPG_yyyyMMdd_HHmmss_ plus a random part from createTempFile and ending in .jpg. It records
     * the path in currentPhotoPath.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
                "JPG_${timeStamp}_",  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )

        currentPhotoPath = image.absolutePath
        return image

    }

    /**
     * Fetches the record's attachments and turns each JSON object in "attachments" into an
     * ImageItem. The preview URL gets the configured baseUrl prepended; contentType and
     * downloadUrl are kept as given. Elements that are not objects are skipped. The same list
     * feeds both the attachment list and the image slider. Non-success responses are ignored.
     */
    private fun getAttachments() {

        lifecycleScope.launch {
            when (val resp =
                summaryViewModel.getAttachments(attachmentName, idText, parentModuleName)) {
                is ResponseWrapper.Success -> {         //Handles if the list response was successful
                    val jsonObject = JsonParser.parseString(resp.body.string()).asJsonObject
                    Log.i(TAG, "getAttachments: $jsonObject")
                    val attachmentArray = jsonObject.getAsJsonArray("attachments")
                    val imageItemList = arrayListOf<ImageItem>()

                    if (attachmentArray.isJsonArray) {
                        val asArray = attachmentArray.asJsonArray
                        for (attachment in asArray) {

                            if (attachment is JsonObject) {
                                val temp =
                                    ImageItem(
                                        "${Cyvalix.getPreferenceHelper()?.baseUrl!!}${attachment.getString("previewUrl")}",
                                        attachment.getString("contentType"),
                                        attachment.getString("downloadUrl")
                                    )
                                imageItemList.add(temp)
                            }
                        }
                    }
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv).attachmentList = imageItemList
                    findViewById<CyvalixSummaryDealsView>(R.id.fsdv).sliderImageList = imageItemList
                }
                else -> {}
            }
        }
    }

    /**
     * Only a null or empty string is rejected, so whitespace-only text is posted. The payload has
     * the shape {module, note:{parentModuleLinkName, body, parentId, notifyRequester:false},
     * parentModuleName}; a successful post reloads the comments.
     */
    private fun addComment(comment: String?) {
        if (comment == null || comment.toString() == "") {
            Toast.makeText(applicationContext, "Empty Comment", Toast.LENGTH_LONG).show()
            return
        }

        val notesObject = JSONObject().apply {
            put("module", notesName)
            put(
                "note", JSONObject().apply {
                    put("parentModuleLinkName", notesName)
                    put("body", comment)
                    put("parentId", id)
                    put("notifyRequester", false)
                }
            )
            put("parentModuleName", parentModuleName)
        }

        lifecycleScope.launch {
            when (val resp = summaryViewModel.postNotes(notesObject)) {
                is ResponseWrapper.Success -> {
                    getComments()
                }
                else -> {}
            }
        }
    }

    /**
     * Expects a top-level JSON array of notes. Each object becomes a CommentItem with the
     * creator's name twice, a relative time from createdTime and the body. The list view is looked
     * up again and given a new adapter before the items are set. On a failed response the spinner
     * is left showing.
     */
    private fun getComments() {

        this.lifecycleScope.launch {

            commentsList.progressBar.show()


            when (val resp = summaryViewModel.getNotes(notesName, idText, parentModuleName)) {

                is ResponseWrapper.Success -> {

                    val temp = arrayListOf<CommentItem>()
                    val jsonObject =
                        JsonParser.parseString(
                            resp.body.string()
                        ).asJsonArray

                    if (jsonObject.isJsonArray) {
                        // The array is walked in reverse and each item is inserted at index 0, so
                        // server order is kept: [a,b,c] is visited c,b,a and ends as [a,b,c].
                        for (note in jsonObject.asJsonArray.reversed()) {
                            if (note.isJsonObject) {
                                val createdBy = note.getObject("createdBy")
                                temp.add(
                                    0,
                                    CommentItem(
                                        0,
                                        createdBy.getString("name"),
                                        createdBy.getString("name"),
                                        CyvalixListUtil.dateDiffFormatter(note.getLong("createdTime")),
                                        note.getString("body")
                                    )
                                )
                            }
                        }
                    }
                    Logger.Forest.d(temp.toString())
                    commentsList = findViewById(R.id.flvCommentsDeals)
                    commentsList.setListAdapter(CommentsAdapter())
                    commentsList.progressBar.show()
                    commentsList.updateList(temp)
                    commentsList.progressBar.hide()
                }
                else -> {}
            }
        }
    }

    /**
     * Handles the chooser result for request code 5; resultCode is not consulted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 5) {

            // Nothing was picked and the capture file is empty or absent (length 0), so the temp
            // file is deleted and passed to the media scanner before returning.
            if (data?.data == null && File(currentPhotoPath).length() <= 0) {
                val fdelete: File = File(currentPhotoPath)
                fdelete.delete()
                MediaScannerConnection.scanFile(this, arrayOf(fdelete.toString()), arrayOf(fdelete.name), null)
                return
            }

            // A picked item keeps its content URI; a camera capture gets a content URI for the
            // file from AttachmentUtil.
            val uri: Uri? = data?.data
                ?: AttachmentUtil.getImageContentUri(this, File(currentPhotoPath))

            val file: File?

            if (data?.data != null) {
                // Picked content is copied into a new temp file, and this also moves
                // currentPhotoPath to that copy. A camera capture is uploaded from its own file.
                file = createImageFile()
                Cyvalix.getContext()?.contentResolver?.openInputStream(uri!!)?.copyTo(file.outputStream())

            } else {
                file = File(currentPhotoPath)
            }

            val fileName = AttachmentUtil.getFileName(this, uri!!)
            var fileType = contentResolver.getType(uri)
            // If the resolver knows no type, the MIME type comes from currentPhotoPath, which now
            // always names a .jpg file.
            if (fileType == null)
                fileType = AttachmentUtil.getMimeType(currentPhotoPath).toString()

            // Uploads a multipart form with module, recordId, parentModuleName and the file part,
            // showing the attachment progress bar first. Success reloads the attachments; Loading
            // and Error only show a toast.
            lifecycleScope.launch {

                findViewById<CyvalixSummaryDealsView>(R.id.fsdv).findViewById<ContentLoadingProgressBar>(R.id.progressAttachmentsDeals).show()

                val data = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("module", attachmentName)
                    .addFormDataPart("recordId", idText)
                    .addFormDataPart("parentModuleName", parentModuleName)
                    .addFormDataPart(
                        "attachment",
                        fileName,
                        RequestBody.create(
                            fileType.toMediaTypeOrNull(),
                            file
                        )
                    ).build()

                when (val resp = summaryViewModel.postAttachments(data)) {
                    is ResponseWrapper.Success -> {
                        getAttachments()
                    }
                    is ResponseWrapper.Loading -> {
                        Toast.makeText(
                            this@DealsSummaryActivity,
                            "Loading",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is ResponseWrapper.Error -> {
                        Toast.makeText(
                            this@DealsSummaryActivity,
                            "Error Uploading File",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Set by whichever summary observer runs first; both parse the same response.
     */
    private lateinit var responseObject: JsonElement

    companion object {
        /**
         * Intent extra key under which callers must pass the Navigator.
         */
        const val KEY_NAVIGATOR = "NAVIGATOR"
        private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
        private const val TAG = "SummaryActivity"
    }

    /**
     * Assigned in onCreate and assigned again on each successful getComments.
     */
    lateinit var commentsList:CyvalixListView<CommentItem, CommentVH>



    /**
     * Makes sure the nested map bundle exists in outState before MapView writes its state into it;
     * onCreate reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        mapView.onSaveInstanceState(mapViewBundle)
    }

    /**
     * Adds a second observer on the same summary data so the marker is placed only once the map
     * exists. A location of exactly "0, 0" is treated as absent. Otherwise the "lat, lng" text is
     * split on the comma and trimmed, e.g. "12.97, 77.59" becomes LatLng(12.97, 77.59), and the
     * camera animates to it at zoom 12.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        summaryViewModel.summaryData.observe(this) {
            when (it) {
                is ResponseWrapper.Success -> {
                    responseObject = JsonParser.parseString(it.body.response)

                    val jsonObject = responseObject.getStringElement("neighbourhood")
                    if (jsonObject.getString("location") != "0, 0") {
                        val locationSplit = jsonObject.getStringLocation("location").split(",").map { it.trim() }
                        val location = LatLng(locationSplit[0].toDouble(), locationSplit[1].toDouble())
                        googleMap.addMarker(MarkerOptions().position(location).title("Marker"))
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 12f))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * MapView needs every Activity lifecycle call forwarded; the start and resume calls run after
     * super.
     */
    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        // Pause and destroy reach MapView before super, the reverse of start and resume.
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /**
     * Sends a screen view named after this class; if no tracker is returned, nothing is sent.
     */
    private fun updateAnalyticsTracker() {
        val t = AppDelegate.getInstance().getDefaultTracker()
        t?.setScreenName(DealsSummaryActivity::class.java.simpleName)
        t?.send(HitBuilders.ScreenViewBuilder().build())
    }
}
