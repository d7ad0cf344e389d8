/*
 * Shows the summary screen for one announcement record. The view model's summary data fills the
 * custom summary view, and that first successful response also sets the record id that every later
 * request uses. After that, attachments and comments load in separate lifecycle coroutines. A new
 * comment is posted as a JSON note and then the comment list is reloaded. A file picked or
 * photographed through the chooser is uploaded as multipart form data and then the attachment list
 * is reloaded; currentPhotoPath carries the temp file's path from createImageFile to
 * onActivityResult.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.util.Logger
import com.cyvalix.mobile.cyvalixCore.util.AttachmentUtil
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.contains
import com.cyvalix.mobile.cyvalixPortal.AppDelegate
import com.cyvalix.mobile.cyvalixPortal.Navigator
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixListView
import com.cyvalix.mobile.cyvalixPortal.customViews.CyvalixSummaryAnnouncementView
import com.cyvalix.mobile.cyvalixPortal.customViews.adapters.ImageItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractListAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseItem
import com.cyvalix.mobile.cyvalixPortal.util.CyvalixListUtil
import com.cyvalix.mobile.cyvalixPortal.util.getLong
import com.cyvalix.mobile.cyvalixPortal.util.getObject
import com.cyvalix.mobile.cyvalixPortal.util.getStringObject
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import kotlinx.coroutines.launch

/**
 * The type parameter T only types the Navigator read from the launching intent under
 * KEY_NAVIGATOR.
 */
class AnnouncementSummaryActivity<T: BaseItem>: AppCompatActivity() {

    /**
     * Assigned in onCreate before the summary observer can run, so getComments can use its
     * progress bar safely.
     */
    lateinit var commentsList: CyvalixListView<CommentItem, CommentVH>
    /**
     * Set from the raw JSON "id" element; sent as the record id when fetching notes and
     * attachments and when uploading a file.
     */
    var idText: String = ""
    /**
     * Numeric form of the same id, sent as parentId in new notes; stays -1 until a successful
     * summary response arrives.
     */
    var id: Long = -1
    /**
     * Module names sent with the notes, attachments and parent record requests.
     */
    var notesName = "peopleannouncementnotes"
    val attachmentName = "announcementattachments"
    var parentModuleName = "announcement"
    /**
     * Absolute path of the most recent file from createImageFile; each call overwrites it,
     * including the copy made for a picked file.
     */
    var currentPhotoPath: String = ""

    /**
     * Built on first access, which is the observer registration in onCreate; the factory receives
     * the Navigator from the launching intent.
     */
    val summaryViewModel: SummaryViewModel<*> by lazy {
        ViewModelProvider(viewModelStore, SummaryViewModel.SummaryVMFactory(intent.getParcelableExtra<Navigator<T>>(KEY_NAVIGATOR)))[SummaryViewModel::class.java]
    }

    /**
     * Up navigation goes through the same back handling as the toolbar's navigation icon.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.announcement_activity_summary)
        updateAnalyticsTracker()
        val toolbar = findViewById<Toolbar>(com.cyvalix.mobile.cyvalix_ui.R.id.toolbar)
        findViewById<TextView>(R.id.fsavTitle).text = "SUMMARY"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val drawable: Drawable? =
            resources.getDrawable(R.drawable.ic_arrow_back_24)
        toolbar.navigationIcon = drawable
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

       findViewById<FrameLayout>(R.id.fsavFrame).bringChildToFront(findViewById<LinearLayout>(R.id.fsavLinear))
        commentsList = findViewById(R.id.flvCommentsAnnouncement)
        // The comment progress bar shows until getComments receives a successful response.
        commentsList.setListAdapter(CommentsAdapter())
        commentsList.progressBar.show()
        // Only a Success response fills the view; any other state leaves the summary loading
        // indicator in place.
        summaryViewModel.summaryData.observe(this) {
            if (it is ResponseWrapper.Success) {
                val json = JsonParser.parseString(it.body.response)
                id = json.getLong("id")
                // For a numeric id this gives plain digits; Gson's toString would keep the quotes
                // if the id were a JSON string.
                idText = json["id"].toString()
                findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).itemId = "#"+json["id"]
                findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).current = "Current"
                findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).primaryField = json.getString("title")
                findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).primaryDescField = json.getString("longDescription")

                // Takes the first meta field named "category" (case-insensitive) that the record
                // contains and looks the record's value up in that field's enumMap to get the
                // label. For example, a value of 2 with enumMap {"2": "General"} shows "General".
                // A null enumMap throws, and org.json's get throws when the key is absent.
                summaryViewModel.getMeta()?.filter {
                    it.name.equals("category", true) && json.contains(it.name)
                }
                    ?.take(1)
                    ?.map {
                            findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).category = (
                                JSONObject(it.enumMap!!)
                            [json["category"].toString()] as String
                            )
                    }

                // Both values are epoch milliseconds and are formatted as dd-MMM-yyyy in the
                // organisation's time zone. For example, 0 in UTC gives 01-Jan-1970.
                val viewingTicketDate = json.getLong("sysCreatedTime")
                val expirationDate = json.getLong("expiryDate")
                val simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy")
                simpleDateFormat.timeZone = TimeZone.getTimeZone(Cyvalix.preferenceHelper?.orgTimeZone ?: "")
                findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).createdOn = simpleDateFormat.format(viewingTicketDate)
                findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).expiresOn = simpleDateFormat.format(expirationDate)
                findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).createdBy = json.getStringObject("sysCreatedBy")

                // Called here rather than earlier because both requests need idText from this
                // response.
                getAttachments()
                getComments()

                findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).findViewById<LinearLayout>(R.id.linearAttachment).setOnClickListener {
                        showFileChooser(this)
                }
                // Hides the comment prompt at once (GONE), runs a fade on it, and fades the input
                // row in from alpha 0.
                findViewById<LinearLayout>(R.id.linearCommentAnnouncement).setOnClickListener {
                    with(findViewById<LinearLayout>(R.id.linearCommentAnnouncement)){
                        alpha = 1f
                        visibility = View.GONE
                        animate().alpha(0f)
                            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                            .setListener(null)
                    }

                    with(findViewById<LinearLayout>(R.id.commentAddLinearAnnouncement)){
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate().alpha(1f)
                            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                            .setListener(null)
                    }
                }
                // The text is read before the field is cleared; the keyboard is then hidden for
                // whatever view currently has focus.
                findViewById<ImageButton>(R.id.btnCommentAnnouncement).setOnClickListener {
                    addComment(findViewById<EditText>(R.id.etvCommentAnnouncement).text.toString())
                    findViewById<EditText>(R.id.etvCommentAnnouncement).setText("")
                    val imm =
                        Cyvalix.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }
                // The loading indicator is hidden only after a successful response has filled
                // every field.
                findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).hideLoading()
            }
        }
    }
    fun showFileChooser(activity: Activity) {
        val mimeTypes = arrayOf("image/*","video/*","application/*")
        val documentIntent = Intent(Intent.ACTION_GET_CONTENT)
        val intentCapture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            // Error occurred while creating the File
            Log.i(TAG, "showFileChooser: $ex")
        }

        if(photoFile != null){
            val photoUri: Uri = FileProvider.getUriForFile(this,
                Cyvalix.preferenceHelper?.applicationId + ".fileprovider",
                photoFile)
            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }


        documentIntent.type = "*/*"

        documentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        val intentList = arrayOf(intentCapture)

        val chooserIntent = Intent.createChooser(documentIntent, "Select Source")

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList)

        startActivityForResult(chooserIntent, 5, null)
    }


    /**
     * Creates an empty file named JPG_, then yyyyMMdd_HHmmss, an underscore, random digits and
     * .jpg, in the app's external Pictures directory. If that directory is null,
     * File.createTempFile falls back to the default temp directory. As a side effect it records
     * the path in currentPhotoPath.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
            Log.i(TAG, "createImageFile: $absolutePath")
        }
    }

    /**
     * On success the body must be a JSON object with an "attachments" array. Each object element
     * becomes an ImageItem holding the preview URL (prefixed with baseUrl), the content type and
     * the download URL. Other elements are skipped. The same list feeds both the attachment list
     * and the image slider. A non-success result changes nothing.
     */
    fun getAttachments(){
        lifecycleScope.launch {

                when (val result: ResponseWrapper<ResponseBody, *> =
                    summaryViewModel.getAttachments(attachmentName, idText, parentModuleName)) {
                    is ResponseWrapper.Success -> {
                        val jObject = JsonParser.parseString(result.body.string()).asJsonObject
                        Log.i(TAG, "getAttachments: $jObject")
                        val attachmentsArray = jObject.getAsJsonArray("attachments")
                        var attachments: ArrayList<ImageItem> = arrayListOf()

                        if(attachmentsArray.isJsonArray) {
                            for (i in attachmentsArray.asJsonArray) {
                                if (i is JsonObject) {
                                    // The non-null assertion throws if the preference helper or
                                    // its baseUrl is null.
                                    val attachment = ImageItem(
                                        Cyvalix.preferenceHelper?.baseUrl!! + i.getString(
                                            "previewUrl"
                                        ),
                                        i.getString("contentType"),
                                        i.getString("downloadUrl")
                                    )
                                    attachments.add(attachment)
                                }
                            }
                        }

                     findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav)
                         .attachmentList = attachments


                     findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav)
                         .sliderImageList = attachments

                    }
                    else -> {}
                }
            }
        }

    /**
     * Null or empty text only shows a toast; whitespace-only text is still sent. The request is
     * {module, note: {parentModuleLinkName, body, parentId, notifyRequester: false},
     * parentModuleName}. A successful post reloads the comment list, and a failure is ignored.
     */
    fun addComment(body: String?) {
        if (body != null && body != "") {
            var json = JSONObject()
            json.put("module",notesName)

            var note = JSONObject()
            note.put("parentModuleLinkName", notesName)
            note.put("body", body)
            note.put("parentId", id)
            note.put("notifyRequester", false)
            json.put("note", note)

            json.put("parentModuleName", parentModuleName)

            lifecycleScope.launch {
                when(val result : ResponseWrapper<ResponseBody, *> = summaryViewModel.postNotes(json) ) {
                    is ResponseWrapper.Success -> {
                        getComments()
                    }
                    else -> {}
                }
            }
        }
        else
            Toast.makeText(applicationContext, "Empty Comment", Toast.LENGTH_LONG).show()
    }

    /**
     * Fetches notes for the "peopleannouncement" parent. The success body must be a top-level JSON
     * array, because asJsonArray throws for anything else. On a non-success result the progress
     * bar stays shown.
     */
    fun getComments(){
        lifecycleScope.launch {
            commentsList.progressBar.show()
            when (val result: ResponseWrapper<ResponseBody, *> =
                summaryViewModel.getNotes(notesName,idText, "peopleannouncement")) {
                is ResponseWrapper.Success -> {
                    val array: ArrayList<CommentItem> = arrayListOf()
                    val robj = JsonParser.parseString(result.body.string())
                    val jArray = robj.asJsonArray

                    if(jArray.isJsonArray) {

                        // Walking the array in reverse while inserting each item at index 0 keeps
                        // the server's order. For example, [a, b, c] is visited as c, b, a and
                        // ends as [a, b, c]. Elements that are not objects are skipped.
                        for (obj in jArray.asJsonArray.reversed()) {
                            if (obj.isJsonObject) {
                                // The creator's name fills both name slots, and createdTime
                                // becomes relative text through dateDiffFormatter.
                                val user = obj.getObject("createdBy")
                                array.add(
                                    0,
                                    CommentItem(
                                        0,
                                        user.getString("name"),
                                        user.getString("name"),
                                        CyvalixListUtil.dateDiffFormatter(obj.getLong("createdTime")),
                                        obj.getString("body")
                                    )
                                )
                            }
                        }
                    }

                    Logger.Forest.d(array.toString())

                    commentsList.progressBar.show()
                    commentsList.updateList(array)
                    commentsList.progressBar.hide()
                }
                else -> {}
            }
        }
    }

    /**
     * Handles the chooser started with request code 5. The branch depends on whether a content URI
     * came back and on the photo file's length, not on resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5) {
            // With no picked URI and an empty or missing photo file (length 0), nothing was
            // chosen. The placeholder file is deleted and the path is rescanned so the media store
            // drops it.
            if(data?.data == null && File(currentPhotoPath).length() <=0){
                var fdelete = File(currentPhotoPath);
                fdelete.delete()

                MediaScannerConnection.scanFile(
                    this, arrayOf(fdelete.toString()), arrayOf(fdelete.name),
                    null
                );

                return
            }
            else{
                // A picked file uses its own URI, while a camera photo gets a content URI for the
                // file the camera wrote.
                val uri : Uri? = if(data?.data != null) {
                    data.data
                } else {
                    AttachmentUtil.getImageContentUri(this, File(currentPhotoPath))
                }

                var attachmentFile: File? = null
                // A picked file is copied into a new temp file, which also moves currentPhotoPath
                // to the copy. A camera photo is uploaded from its original file.
                if (data?.data != null){
                    attachmentFile = createImageFile()
                    contentResolver?.openInputStream(uri!!)?.copyTo(FileOutputStream(attachmentFile))
                } else {
                    attachmentFile = File(currentPhotoPath)
                }

                val mPhotoFilePath = currentPhotoPath


                // The upload name comes from the URI. The MIME type comes from the content
                // resolver, or is guessed from the file path when the resolver returns null.
                val fileName: String = AttachmentUtil.getFileName(this, uri!!)
                var mimeType = contentResolver.getType(uri)
                if (mimeType == null) {
                    mimeType = AttachmentUtil.getMimeType(mPhotoFilePath).toString()
                }
                val type = mimeType.toMediaTypeOrNull()
                // Shows the attachment progress bar and posts a multipart form with module,
                // recordId, parentModuleName and the file part. Success reloads attachments, and
                // the Loading and Error results each show a toast.
                lifecycleScope.launch {
                    findViewById<CyvalixSummaryAnnouncementView>(R.id.fsav).findViewById<ContentLoadingProgressBar>(R.id.progressAttachmentsAnnouncement)
                        .show()
                    val requestBody: RequestBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("module", attachmentName.toString())
                        .addFormDataPart("recordId", idText)
                        .addFormDataPart("parentModuleName", parentModuleName)
                        .addFormDataPart(
                            "attachment", fileName,
                            RequestBody.create(type, attachmentFile!!)
                        )
                        .build()

                    when (val result =
                        summaryViewModel.postAttachments(
                            requestBody
                        )) {
                        is ResponseWrapper.Success -> {
                            getAttachments()
                        }
                        is ResponseWrapper.Loading -> {
                            Toast.makeText(this@AnnouncementSummaryActivity, "Loading", Toast.LENGTH_SHORT).show()
                        }

                        is ResponseWrapper.Error -> {
                            Toast.makeText(this@AnnouncementSummaryActivity, "Error Uploading File", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one screen-view hit with this screen name; nothing is sent when the app has no default
     * tracker.
     */
    private fun updateAnalyticsTracker() {
        val googleAnalytics: Tracker? = AppDelegate.getInstance().defaultTracker

        googleAnalytics?.screenName = "AnnouncementSummaryActivity"
        val builder: HitBuilders.ScreenViewBuilder = HitBuilders.ScreenViewBuilder()

        googleAnalytics?.send(builder.build())
    }

    companion object {
        /**
         * Extra key for the Navigator that the lazy view model factory reads from the launching
         * intent.
         */
        const val KEY_NAVIGATOR = "NAVIGATOR"
        private const val TAG = "SummaryActivity"
    }
}
