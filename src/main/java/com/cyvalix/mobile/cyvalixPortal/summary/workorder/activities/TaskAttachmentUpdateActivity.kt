/*
 * Shows a dialog-sized screen where a task's "before" and "after" pictures can be viewed or
 * replaced and its remarks edited, then sends the changes to the server. onCreate reads the task's
 * extras and starts getAttachments, which fills the two slots from the server; a tap on a slot
 * either opens the file chooser or a view/update dialog. The chooser's result comes back in
 * onActivityResult, which copies or locates the file, builds an Attachment and raises
 * hasBeforeImage or hasAfterImage. The confirm button runs executeUpdateTaskAttachment, which
 * saves the remarks and uploads only the flagged slots. mCurrentPhotoPath is shared state:
 * createImageFile sets it and onActivityResult reads it, so it must be set before the chooser
 * returns.
 */
package com.cyvalix.mobile.cyvalixPortal.summary.workorder.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.Attachment
import com.cyvalix.mobile.cyvalixCore.model.Tasks
import com.cyvalix.mobile.cyvalixCore.util.AttachmentUtil
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.util.AlertUtil
import com.cyvalix.mobile.cyvalixPortal.util.FileDownloadUtil
import com.cyvalix.mobile.cyvalixPortal.util.hide
import com.cyvalix.mobile.cyvalixPortal.util.show
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every view field is nullable and stays null until onCreate looks it up, so the handlers reach
 * the views through safe calls or !!.
 */
class TaskAttachmentUpdateActivity : AppCompatActivity() {

    companion object {
        /**
         * Passed to setResult by closeScreen, together with the task whose attachment count was
         * updated.
         */
        const val RESULT_CODE = 1001
        /**
         * The request codes double as slot markers: onActivityResult uses them to tell whether a
         * returned file belongs to the "before" or the "after" slot.
         */
        private const val GALLERY_RESULT_CODE_BEFORE = 1001
        private const val GALLERY_RESULT_CODE_AFTER = 1002
    }

    var cancelButton: Button? = null
    var confirmButton: Button? = null
    var beforeLayout: LinearLayout? = null
    var afterLayout: LinearLayout? = null
    var beforeProgress: ProgressBar? = null
    var afterProgress: ProgressBar? = null
    var beforeCameraIcon: ImageView? = null
    var afterCameraIcon: ImageView? = null
    var beforeImage: ImageView? = null
    var afterImage: ImageView? = null
    var remarksValue: EditText? = null

    /**
     * Set only in onActivityResult once a new file has been picked; executeUpdateTaskAttachment
     * uploads a slot only when its flag is true.
     */
    var hasBeforeImage = false
    var hasAfterImage = false

    var remarksLayout: LinearLayout? = null
    var attachmentsLayout: RelativeLayout? = null

    /**
     * Holds either the server copy read by getAttachments or, after a pick, the local file built
     * in onActivityResult, which replaces it.
     */
    var beforeImageAttachment: Attachment? = null
    var afterImageAttachment: Attachment? = null

    private var attachmentCount = 0

    private var module: String? = null
    private var photoPath: String? = null
    private var showRemarksSection: Boolean = false
    private var showAttachmentsSection: Boolean = false

    private var taskId: Long? = null

    /**
     * Path of the most recent file made by createImageFile; the camera writes there, and
     * onActivityResult reads it for the preview, thumbnail and fallback MIME type.
     */
    private var mCurrentPhotoPath = ""

    /**
     * Local paths of newly picked files; viewAttachment opens these first and falls back to the
     * server attachment when they are empty.
     */
    private var beforeImagePath = ""
    private var afterImagePath = ""
    private var remarks: String = ""

    private val alertUtil = AlertUtil

    private val TAG: String = "TaskAttachmentUpdateActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_data_update)

        // Stretches the dialog-themed window to full width with a height that fits its content;
        // setFinishOnTouchOutside(false) keeps a stray tap outside from closing it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
        this.setFinishOnTouchOutside(false)

        // All values come from the launching Intent; getAttachments and the upload later use
        // module and taskId with !!, so both extras must be present.
        if (intent.extras != null) {
            module = intent.extras?.getString("module")
            remarks = intent.extras?.getString("remarks").toString()
            showRemarksSection = intent.extras!!.getBoolean("showRemarksSection", false)
            showAttachmentsSection = intent.extras!!.getBoolean("showAttachmentsSection", false)
            taskId = intent.extras?.getLong("taskId")
        }

        cancelButton = findViewById(R.id.cancelButton)
        confirmButton = findViewById(R.id.confirmButton)
        beforeLayout = findViewById(R.id.beforeLayout)
        afterLayout = findViewById(R.id.afterLayout)
        beforeProgress = findViewById(R.id.beforeProgress)
        afterProgress = findViewById(R.id.afterProgress)
        beforeCameraIcon = findViewById(R.id.beforeCameraIcon)
        afterCameraIcon = findViewById(R.id.afterCameraIcon)
        beforeImage = findViewById(R.id.beforeImage)
        afterImage = findViewById(R.id.afterImage)
        remarksValue = findViewById(R.id.remarksValue)

        remarksLayout = findViewById(R.id.remarksLayout)
        attachmentsLayout = findViewById(R.id.attachmentsLayout)
        if (!TextUtils.isEmpty(remarks)) {
            remarksValue?.setText(remarks)
        }
        if (showRemarksSection) {
            remarksLayout?.visibility = View.VISIBLE
        } else {
            remarksLayout?.visibility = View.GONE
        }
        if (showAttachmentsSection) {
            attachmentsLayout?.visibility = View.VISIBLE
        } else {
            attachmentsLayout?.visibility = View.GONE
        }

        cancelButton?.setOnClickListener {
            finish()
        }

        confirmButton?.setOnClickListener {
            executeUpdateTaskAttachment()
        }

        // Clicks are ignored while the attachment is still loading
        beforeLayout?.setOnClickListener {
            if (beforeProgress != null && beforeProgress!!.visibility == View.VISIBLE) {
            } else {
                // A visible camera icon means the slot has no picture yet, so the chooser opens at
                // once; once a picture is loaded the icon is hidden and the view/update dialog is
                // shown instead.
                if (beforeCameraIcon != null && beforeCameraIcon!!.visibility == View.VISIBLE) {
                    updateAttachment(AttachmentType.BEFORE)
                } else {
                    showActionDialog(AttachmentType.BEFORE)
                }
            }
        }

        afterLayout?.setOnClickListener {
            if (afterProgress != null && afterProgress!!.visibility == View.VISIBLE) {
            } else {
                if (afterCameraIcon != null && afterCameraIcon!!.visibility == View.VISIBLE) {
                    updateAttachment(AttachmentType.AFTER)
                } else {
                    showActionDialog(AttachmentType.AFTER)
                }
            }
        }

        // Both spinners stay visible until getAttachments gets a Success, and while they are
        // visible the slot handlers above ignore taps.
        beforeProgress?.visibility = View.VISIBLE
        afterProgress?.visibility = View.VISIBLE

        getAttachments()

        // Requests both permissions together if either is missing; loading goes on without waiting
        // for the user's answer.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                0
            )
        }

    }

    /**
     * Runs in lifecycleScope, so the work is tied to this activity's lifecycle; the progress
     * dialog stays up until one of the two finish() calls at the end.
     */
    private fun executeUpdateTaskAttachment() {
        lifecycleScope.launch {
            alertUtil.showProgressDialog(
                this@TaskAttachmentUpdateActivity,
                null,
                "Updating task data"
            )

            // The remarks typed into the shown remarks field are saved on the task.
            if (showRemarksSection && V2ViewList.updateTaskData(addRemarks(taskId!!, remarksValue?.text.toString())) !is ResponseWrapper.Success<*>) {
                Toast.makeText(this@TaskAttachmentUpdateActivity, "Error Updating Remarks", Toast.LENGTH_SHORT).show()
            }

            // Each newly picked image is sent: the "before" one first, then the "after" one.
            if (hasBeforeImage) {
                // If the attachment has no contentType, the media type is null and the file part
                // is sent without one.
                val fbType = beforeImageAttachment?.contentType?.toMediaTypeOrNull()
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("module", "taskattachments")
                    .addFormDataPart("recordId", taskId.toString())
                    .addFormDataPart("attachmentType", beforeImageAttachment?.attachmentType.toString())
                    .addFormDataPart(
                        "attachment",
                        beforeImageAttachment?.fileName!!,
                        beforeImageAttachment?.photoFile!!.asRequestBody(fbType)
                    )
                    .build()
                // Multipart form: module "taskattachments", the task id as recordId, the slot's
                // type (1 or 2) and the file under its picked name. fileName and photoFile are
                // both set by onActivityResult before hasBeforeImage is raised.
                val response = FormList.postAttachment(body)
                // The "after" branch or the last else below hides the progress dialog and finishes
                // the screen.
                if (response is ResponseWrapper.Success<*>) {
                    Log.i(
                        TAG,
                        "executeUpdateTaskAttachment: " + (response.body as ResponseBody).string()
                    )
                } else if (response is ResponseWrapper.Loading<*>) {
                    Toast.makeText(
                        this@TaskAttachmentUpdateActivity,
                        "Loading",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (response is ResponseWrapper.Error<*>) {
                    Toast.makeText(
                        this@TaskAttachmentUpdateActivity,
                        "Error Uploading File",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Sent after the "before" upload returns, because both calls run in order in the same
            // coroutine.
            if (hasAfterImage) {
                val fbType = afterImageAttachment?.contentType?.toMediaTypeOrNull()
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("module", "taskattachments")
                    .addFormDataPart("recordId", taskId.toString())
                    .addFormDataPart("attachmentType", afterImageAttachment?.attachmentType.toString())
                    .addFormDataPart(
                        "attachment",
                        afterImageAttachment?.fileName!!,
                        afterImageAttachment?.photoFile!!.asRequestBody(fbType)
                    )
                    .build()
                val response = FormList.postAttachment(body)
                // A failed upload only shows a toast; the screen still closes below whatever the
                // result.
                if (response is ResponseWrapper.Loading<*>) {
                    Toast.makeText(
                        this@TaskAttachmentUpdateActivity,
                        "Loading",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (response is ResponseWrapper.Error<*>) {
                    Toast.makeText(
                        this@TaskAttachmentUpdateActivity,
                        "Error Uploading File",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Both branches end the same way, so once the uploads run the screen always closes
                // without calling setResult.
                alertUtil.hideProgressDialog()
                finish()
            } else {
                alertUtil.hideProgressDialog()
                finish()
            }

        }
    }

    /**
     * Each button dismisses the dialog after starting its action, so the dialog never stays open
     * behind the viewer or the chooser.
     */
    private fun showActionDialog(type: AttachmentType) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_task_attachment)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val closeButton = dialog.findViewById<View>(R.id.close)
        val viewButton = dialog.findViewById<View>(R.id.viewButton)
        val updateButton = dialog.findViewById<View>(R.id.updateButton)

        closeButton.setOnClickListener { dialog.dismiss() }

        viewButton.setOnClickListener {
            viewAttachment(type)
            dialog.dismiss()
        }

        updateButton.setOnClickListener {
            updateAttachment(type)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Prefers the local file picked in this session; only when no local path is set does it open
     * the server attachment.
     */
    private fun viewAttachment(type: AttachmentType) {
        if (type == AttachmentType.BEFORE) {
            // The local file is handed to any app that can view images through an ACTION_VIEW
            // intent with a file Uri.
            if (!TextUtils.isEmpty(beforeImagePath)) {
                val newIntent = Intent(Intent.ACTION_VIEW)
                newIntent.setDataAndType(Uri.fromFile(File(beforeImagePath)), "image/*")
                startActivity(newIntent)
            } else {
                val attachment = beforeImageAttachment
                if (attachment != null && attachment.originalUrl != null) {
                    // Below API 26 the server attachment is not opened and the tap does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        FileDownloadUtil.openFile(this, attachment, FileDownloadUtil.AttachmentType.URL, false)
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(afterImagePath)) {
                var attachmentData: Attachment? = null
                attachmentData = Attachment()
                val newIntent = Intent(Intent.ACTION_VIEW)
                newIntent.setDataAndType(Uri.fromFile(File(afterImagePath)), "image/*")
                startActivity(newIntent)
            } else {
                val attachment = afterImageAttachment
                if (attachment != null && attachment.originalUrl != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        FileDownloadUtil.openFile(this, attachment, FileDownloadUtil.AttachmentType.URL, false)
                    }
                }
            }
        }
    }


    /**
     * Starts the chooser with the slot's request code, so the result lands in the right slot in
     * onActivityResult.
     */
    private fun updateAttachment(type: AttachmentType) {
        if (type == AttachmentType.BEFORE) {
            showFileChooser(this, GALLERY_RESULT_CODE_BEFORE)
        } else {
            showFileChooser(this, GALLERY_RESULT_CODE_AFTER)
        }
    }

    /**
     * Builds a chooser that offers gallery or file picking limited to images and videos, with
     * camera capture added as an extra option.
     */
    private fun showFileChooser(activity: Activity, requestCode: Int) {
        val EXTENSION_IMAGE = "image/*"
        val EXTENSION_VIDEO = "video/*"

        val acceptedMIMETypes = arrayOf(EXTENSION_IMAGE, EXTENSION_VIDEO)
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)

        // The camera is given a fresh file to write into; if the user uses the camera, its result
        // carries no data Uri and onActivityResult reads this file through mCurrentPhotoPath.
        val photoCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            Log.i(TAG, "showFileChooser: " + ex)
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            val photoURI: Uri = FileProvider.getUriForFile(
                this,
                Cyvalix.preferenceHelper?.applicationId.toString() + ".fileprovider", photoFile
            )
            photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            galleryIntent.type = "*/*"
            galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptedMIMETypes)
        } else {
            var extensions = ""
            for (i in acceptedMIMETypes.indices) {
                extensions += acceptedMIMETypes[i] + "|"
            }
            extensions = extensions.substring(0, extensions.length - 1)
            galleryIntent.type = extensions
        }

        // The gallery intent is the chooser's main target and the camera intent is added through
        // EXTRA_INITIAL_INTENTS; both report back under the same request code.
        val chooserIntent1 = Intent.createChooser(galleryIntent, "Select Source")
        chooserIntent1.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf<Parcelable>(photoCaptureIntent)
        )

        ActivityCompat.startActivityForResult(activity, chooserIntent1, requestCode, null)
    }

    /**
     * Makes an empty, uniquely named file in the app's external Pictures folder and records its
     * path; throws IOException if the file can't be created.
     */
    private fun createImageFile(): File? {
        // Time to the second, prefixed "JPEG_"; createTempFile adds random characters and ".jpg",
        // so two calls within the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // If getExternalFilesDir returns null, createTempFile falls back to the system temp
        // directory.
        val image = File.createTempFile(imageFileName, /* prefix */".jpg", /* suffix */storageDir /* directory */)

        // Every call overwrites mCurrentPhotoPath, so after a later call the earlier camera file
        // is no longer tracked.
        photoPath = image.absolutePath
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Reads the task's attachments from the server and shows a preview for type 1 in the "before"
     * slot and type 2 in the "after" slot.
     */
    private fun getAttachments() {
        lifecycleScope.launch {
            val response =
                V2ViewList.getTaskAttachment(module!!, taskId!!)
            // Any result other than Success leaves both spinners visible and both slots empty.
            if (response is ResponseWrapper.Success<*>) {
                beforeProgress?.let { hide(it) }
                afterProgress?.let { hide(it) }

                // The body is read once as a string and parsed with Gson; it is expected to be an
                // object holding an "attachments" array.
                val jsonElement = JsonParser.parseString((response.body as ResponseBody).string())
                val jsonObject = jsonElement.asJsonObject
                Log.i(TAG, "getAttachments: " + jsonObject)
                val jsonArray = jsonObject.getAsJsonArray("attachments")
                Log.i(TAG, jsonArray.size().toString())
                // Entries that are not JSON objects are skipped.
                if (jsonArray.isJsonArray) {
                    for (it in jsonArray.asJsonArray) {
                        if (it is JsonObject) {
                            val fileName = it.getString("fileName")
                            val attachmentType = it.getInt("type")
                            val contentType = it.getString("contentType")
                            val originalUrl = it.getString("originalUrl")
                            val previewUrl = it.getString("previewUrl")

                            val attachment = Attachment(
                                fileName,
                                attachmentType,
                                contentType,
                                originalUrl,
                                previewUrl
                            )

                            // Type 1 fills "before" and type 2 fills "after"; any other type is
                            // ignored, and if several entries share a type, the last one wins.
                            if (attachment.attachmentType == 1) {
                                beforeImageAttachment = attachment
                                // The preview URL is joined to the stored base URL, and GlideUrl
                                // adds Cyvalix.getHeaders() to each request; on failure the
                                // default file icon is shown.
                                Glide.with(this@TaskAttachmentUpdateActivity)
                                    .load(
                                        GlideUrl(
                                            Cyvalix.preferenceHelper?.baseUrl!! + beforeImageAttachment!!.previewUrl,
                                            object : Headers {
                                                override fun getHeaders(): Map<String, String> {
                                                    return Cyvalix.getHeaders()
                                                }
                                            })
                                    )
                                    .centerCrop()
                                    .error(R.drawable.ic_default_file_icon)
                                    .transform(RoundedCorners(5))
                                    .apply(RequestOptions().centerCrop())
                                    .transition(DrawableTransitionOptions().crossFade())
                                    .into(beforeImage!!)

                                // Hiding the camera icon switches this slot's tap handler from
                                // opening the chooser to opening the view/update dialog.
                                beforeCameraIcon!!.visibility = View.GONE
                            } else if (attachment.attachmentType == 2) {
                                afterImageAttachment = attachment
                                Glide.with(this@TaskAttachmentUpdateActivity)
                                    .load(
                                        GlideUrl(
                                            Cyvalix.preferenceHelper?.baseUrl!! + afterImageAttachment!!.previewUrl,
                                            object : Headers {
                                                override fun getHeaders(): Map<String, String> {
                                                    return Cyvalix.getHeaders()
                                                }
                                            })
                                    )
                                    .centerCrop()
                                    .error(R.drawable.ic_default_file_icon)
                                    .transform(RoundedCorners(5))
                                    .apply(RequestOptions().centerCrop())
                                    .transition(DrawableTransitionOptions().crossFade())
                                    .into(afterImage!!)

                                afterCameraIcon!!.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the task-update body, for example
     * {"taskContextList":[{"id":42,"remarks":"ok","preRequest":false}]} for task 42 with remarks
     * "ok".
     */
    private fun addRemarks(taskId: Long, remarks: String): JSONObject {

        // If a put throws JSONException, the trace is printed and the partly built object is
        // returned anyway.
        val jsonTopObject = JSONObject()//This is the top object
        val jsonArray = JSONArray()//This is the array object
        val jsonObjChild = JSONObject()//This is child object

        try {
            jsonObjChild.put("id", taskId)
            jsonObjChild.put("remarks", remarks)
            jsonObjChild.put("preRequest", false)
            jsonArray.put(jsonObjChild)
            jsonTopObject.put("taskContextList", jsonArray)

            Log.e("updatetaskobj",jsonTopObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonTopObject
    }

    /**
     * Handles the chooser's result for both slots: finds the file, works out a bitmap from its
     * MIME type, shows a preview and stores an Attachment for upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var attachmentType: Int
        // Only the two chooser request codes are handled here; other results are ignored.
        if (requestCode == GALLERY_RESULT_CODE_BEFORE || requestCode == GALLERY_RESULT_CODE_AFTER) {
            if (data == null || data.data == null) {
                /**
                 * Fallback if the camera intent was launched directly and the default app didn't handle the intent
                 * Checks for the size of the file created
                 */
                if (File(mCurrentPhotoPath).length() <= 0) {
                    // With no data Uri and an empty camera file, nothing was captured, so the file
                    // is deleted, the media scanner is told, and no slot changes.
                    val file = File(mCurrentPhotoPath)
                    file.delete()
                    MediaScannerConnection.scanFile(
                        this, arrayOf(
                            file.toString()
                        ), arrayOf(
                            file.name
                        ), null
                    )
                    return
                }
            }

            // Maps the request code to the slot's type number: 1 for "before" and 2 for "after",
            // the same values getAttachments reads from the server.
            if (requestCode == GALLERY_RESULT_CODE_BEFORE) {
                beforeProgress?.let { show(it) }
                attachmentType = 1
            } else if (requestCode == GALLERY_RESULT_CODE_AFTER) {
                afterProgress?.let { show(it) }
                attachmentType = 2
            } else {
                attachmentType = 0
            }

            /**
             * Gets the fileUri based on the data intent from the previous activity,
             * In case the data == null which happens when we launch the camera intent directly, the content URI
             * is obtained using AttachmentUtil.getImageContentUri()
             */
            val fileUri: Uri? = if (data?.data != null) {
                // A data Uri means the file came from the gallery or a file picker; without one,
                // the camera's file is turned into a content Uri.
                data.data
            } else {
                AttachmentUtil.getImageContentUri(this, File(mCurrentPhotoPath))
            }

            // photoFile is the File that executeUpdateTaskAttachment later uploads.
            val photoFile: File
            // A picked Uri is copied into a new app file so the upload has a real File; this call
            // also points mCurrentPhotoPath at the copy, so the preview and decoding below read
            // the copy.
            if (data?.data != null) {
                photoFile = createImageFile()!!
                val inputStream = Cyvalix.context?.contentResolver?.openInputStream(fileUri!!)
                    inputStream?.copyTo(FileOutputStream(photoFile))
            } else {
                photoFile = File(mCurrentPhotoPath)
            }

            /**
             * Obtains the filename of the fileUri and returns a bitmap for the photo file based on the mime type
             */
            val name = AttachmentUtil.getFileName(this, fileUri!!)

            // The resolver's type is used first; if it has none, the type is derived from the
            // local file path.
            var mimeType = contentResolver.getType(fileUri)
            if (mimeType == null) {
                mimeType = AttachmentUtil.getMimeType(mCurrentPhotoPath).toString()
            }

            var bitmap: Bitmap?

            when {
                // An MP4 gets a frame thumbnail from the local copy, and the default icon if no
                // frame can be made.
                mimeType == "video/mp4" -> {
                    bitmap = ThumbnailUtils.createVideoThumbnail(mCurrentPhotoPath, MediaStore.Video.Thumbnails.MINI_KIND)
                        ?: ResourcesCompat.getDrawable(resources, R.drawable.ic_default_file_icon, null)!!.toBitmap()
                }

                // Any "application/..." type, such as a PDF, uses the default file icon.
                mimeType.contains("application/") -> {
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_default_file_icon, null)!!
                        .toBitmap().let {
                            bitmap = it
                        }
                }

                else -> {
                    // Everything else is decoded as an image, for example "image/jpeg"; when
                    // decodeFile returns null because the data can't be decoded, the default icon
                    // is used.
                    bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath)
                        ?: ResourcesCompat.getDrawable(resources, R.drawable.ic_default_file_icon, null)!!
                            .toBitmap()
                }
            }

            // Type 1 updates the "before" slot; any other value updates the "after" slot.
            if (attachmentType == 1) {
                beforeProgress?.let { hide(it) }
                Glide.with(this)
                    .load(File(mCurrentPhotoPath))
                    .apply(RequestOptions().centerCrop())
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(beforeImage!!)

                beforeCameraIcon!!.visibility = View.GONE

                // Replaces the server attachment for this slot, so viewAttachment and the upload
                // now use the new local file.
                beforeImageAttachment = Attachment(
                    bitmap!!,
                    name!!,
                    1,
                    mCurrentPhotoPath,
                    photoFile,
                    mimeType
                )
                // Setting the path and the flag together makes viewAttachment open the local file
                // and makes confirm upload it.
                beforeImagePath = mCurrentPhotoPath
                hasBeforeImage = true
            } else {
                afterProgress?.let { hide(it) }
                Glide.with(this)
                    .load(File(mCurrentPhotoPath))
                    .apply(RequestOptions().centerCrop())
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(afterImage!!)

                afterCameraIcon!!.visibility = View.GONE

                afterImageAttachment = Attachment(
                    bitmap!!,
                    name!!,
                    2,
                    mCurrentPhotoPath,
                    photoFile,
                    mimeType
                )
                afterImagePath = mCurrentPhotoPath
                hasAfterImage = true
            }
        }
    }

    /**
     * Sets the task's attachment count from attachmentCount, returns the task (when there is one)
     * under RESULT_CODE and closes the screen.
     */
    private fun closeScreen(tasks: Tasks?) {
        val intent = Intent()
        if (tasks != null) {
            tasks.noOfAttachments = attachmentCount.toLong()
            intent.putExtra("task", tasks)
        }
        setResult(RESULT_CODE, intent)
        finish()
    }

    /**
     * Names the two picture slots; updateAttachment and viewAttachment use it to choose the
     * request code and the fields to read.
     */
    enum class AttachmentType {
        BEFORE, AFTER
    }

}
