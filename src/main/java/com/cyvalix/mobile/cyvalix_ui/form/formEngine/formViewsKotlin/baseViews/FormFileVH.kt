/*
 * A form field that lets the user attach files, either picked from storage or taken with the
 * camera, uploads each file as a multipart request, and writes the uploaded file ids into the form
 * JSON. mapData binds the label and the add button, and the button opens a chooser. The chooser
 * result comes back through setIntentData, which builds a thumbnail Attachment, adds it to the
 * shared attachments list, redraws the list and launches the upload in a coroutine. A successful
 * upload stores the returned fileId and increments attachmentUploadedCount. getSubmitData and
 * getFormData write the array only when that count equals the list size. currentPhotoPath is set
 * by createImageFile and read by setIntentData, so a result can only be handled after the chooser
 * has run.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.Attachment
import com.cyvalix.mobile.cyvalixCore.util.AttachmentUtil
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.AttachmentListAdapter
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.io.copyTo

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor forces uniqueID and data through !!, so passing null for either throws at
 * construction.
 */
class FormFileVH(
    uniqueID: Long?,
    data: JSONObject?,
    var activity: Activity
) : FormViewHolder(uniqueID!!, data!!) {

    /**
     * Assigned by createImageFile, both when the chooser opens and when a picked file is copied;
     * because it is lateinit, reading it before either has happened throws.
     */
    lateinit var currentPhotoPath: String
    var label: TextView? = null
    var addbtn: ImageView? = null
    var rvAttachment: RecyclerView? = null
    /**
     * The adapter holds this same list, so removals made through its onItemClick change the data
     * that the submit methods read.
     */
    var attachments: MutableList<Attachment> = arrayListOf()
    /**
     * Counts uploads that succeeded and are still in the list; for example, 3 attachments with 2
     * finished gives 2 != 3, so submitting waits.
     */
    var attachmentUploadedCount = 0
    var attachmentListAdapter: AttachmentListAdapter? = null
    /**
     * Cleared and rebuilt from attachments on every save, so stale entries for removed files do
     * not survive.
     */
    val attachmentArray: MutableList<JSONObject> = arrayListOf()

    override fun mapData() {
        label = itemView!!.findViewById(R.id.label)
        label?.text = getLabelName()
        rvAttachment = itemView!!.findViewById(R.id.rv_attachment)
        addbtn = itemView!!.findViewById(R.id.addBtn)
        addbtn?.setOnClickListener {
            showFileChooser(activity)
        }
        // Runs after the click listener is set and turns the button off, so a disabled field
        // cannot open the chooser.
        if (isDisabled()) {
            disableItemView()
        }
    }

    override fun setActionData(value: String) {
    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }

    override fun setIntentData(data: Intent?) {
        if (data?.data == null) {
            // A null data URI means the camera branch; an empty photo file means nothing was
            // captured, so the temp file is deleted, the media scanner is told, and no attachment
            // is added.
            if (File(currentPhotoPath).length() == 0L) {
                val imgFile = File(currentPhotoPath)
                imgFile.delete()
                MediaScannerConnection.scanFile(context, arrayOf(imgFile.toString()), arrayOf(imgFile.name), null)
                return
            }
        }
        // Gallery results carry their own content URI, while camera results are resolved to one
        // from the photo file.
        val contentUri = data?.data ?: AttachmentUtil.getImageContentUri(context!!, File(currentPhotoPath))
        var file: File
        // A picked item is copied into a new temp file so the upload reads a local file;
        // createImageFile also moves currentPhotoPath to the copy, which the thumbnail and MIME
        // fallback then read.
        if (data?.data != null) {
            file = createImageFile()
            context?.contentResolver?.openInputStream(contentUri!!)?.copyTo(file.outputStream())
        } else {
            file = File(currentPhotoPath)
        }
        val fileName = AttachmentUtil.getFileName(context!!, contentUri!!)
        var mimetype = context?.contentResolver?.getType(contentUri)
        // When the content resolver reports no type, the type is derived from the local file path
        // instead.
        if (mimetype == null) {
            mimetype = AttachmentUtil.getMimeType(currentPhotoPath).toString()
        }
        Log.i(TAG, "setData: $currentPhotoPath $fileName $contentUri $mimetype")
        // Thumbnail choice: video/mp4 gets a video frame, any application/ type gets the default
        // file icon, and anything else is decoded as an image, falling back to the icon when
        // decoding returns null.
        val thumbnail = when {
            mimetype == "video/mp4" ->
                ThumbnailUtils.createVideoThumbnail(currentPhotoPath, MediaStore.Images.Thumbnails.MINI_KIND)
            mimetype.contains("application/") -> {
                val vectorDrawable = ResourcesCompat.getDrawable(context!!.resources, R.drawable.ic_default_file_icon, null)!!
                vectorDrawable.toBitmap()
            }
            else ->
                BitmapFactory.decodeFile(currentPhotoPath)
                    ?: ResourcesCompat.getDrawable(context!!.resources, R.drawable.ic_default_file_icon, null)!!.toBitmap()
        }
        val attachment = Attachment(thumbnail!!, fileName!!)
        // The multipart form carries three parts: the file name, the file body typed with its MIME
        // type, and the content type as text.
        val requestFile: RequestBody = RequestBody.create(mimetype.toMediaTypeOrNull(), file)
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("fileNames", fileName)
            .addFormDataPart("files", fileName, requestFile)
            .addFormDataPart("contentTypes", mimetype)
            .build()
        // The item is listed before its upload finishes, so it appears at once with no fileId
        // until the response arrives.
        attachments.add(attachment)
        recyclerViewInit(attachments)
        lifecycleScope.launch {
            when(val response = FormList.postFile(requestBody)){
                is ResponseWrapper.Success -> {
                    val json = response.body.string()
                    val parser = JsonParser()
                    val res = parser.parse(
                        json
                    ).asJsonObject
                    val result = res.get("data") as JsonObject
                    val attachmentId =
                        result.get("attachments").toString()
                    // The id is cut out of the serialized attachments element; for example,
                    // {"id":42} becomes :42} after replaceBefore, then 42 once the brace and colon
                    // are removed.
                    val fileId = attachmentId.replaceBefore(":","").replace("}","").replace(":","")
                    attachment.fileId =  fileId
                    attachment.createdTime =  System.currentTimeMillis()
                    attachmentListAdapter?.notifyDataSetChanged()
                    // The count rises only here, after fileId is set, and a GetRules event is
                    // posted only when this field's keyId is one of the rule fields.
                    attachmentUploadedCount++
                    if (getRuleFields().contains(keyId)) EventBus.getDefault()
                        .post(GetRules(keyId))
                }
                is ResponseWrapper.Loading -> {
                    Toast.makeText(context,"Loading", Toast.LENGTH_SHORT).show()
                }
                is ResponseWrapper.Error -> {
                    // On failure the attachment stays listed without a fileId and the count is not
                    // raised, so saving keeps waiting until the user removes that item.
                    Toast.makeText(context,"Error Uploading File", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun setisMandate(value: Boolean) {
        setMandate(value)
    }

    override fun enableItemView() {
        addbtn?.isClickable = true
        addbtn?.isEnabled = true
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun disableItemView() {
        addbtn?.isClickable = false
        addbtn?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_attachment
    }

    /**
     * Tapping the item first notifies observers with this holder, then opens the chooser through
     * onInteraction.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.formSampleItem -> {
                notifyObserver(this)
                onInteraction(object : ActivityRunnable() {
                    override fun run() {
                        activity?.let {
                            showFileChooser(it)
                        }
                    }
                })
            }
        }
    }

    override fun getObservers(): FormEngineObserver<*> {
        return object : FormEngineObserver<Any?>() {
            override fun update(data: Any?) {
                // Only FormTextAreaVH updates whose unique ID is 2 are matched; every other update
                // is ignored.
                when (data) {
                    is FormTextAreaVH -> {
                        if (data.getUniqueID() == 2L) {
                            getUniqueID()
                        }
                    }
                }
            }

        }
    }

    /**
     * Returning null stops submission. When all uploads are done, the fileId/createdTime array is
     * written. A mandatory field with nothing or with pending uploads gets the "Upload" toast,
     * because that check comes before the pending check. An optional field with pending uploads
     * gets the wait toast. An optional field that is empty sets ticketattachments to JSON null.
     */
    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        Log.i("isMandate:", "mapData: ${isMandate()}")
        if (attachments.size != 0 && attachmentUploadedCount == attachments.size) {
            attachmentArray.clear()
            attachments.map {
                val json = JSONObject()
                json.put("fileId", it.fileId)
                json.put("createdTime", it.createdTime)
                attachmentArray.add(json)
            }
            return if (isDefault()) {
                // putOpt returns the object it was called on. The non-default branch uses
                // getJSONObject, which throws if the caller's JSON has no "data" object.
                jsonObject?.putOpt(this.getFieldName(), JSONArray(attachmentArray))
            } else {
                jsonObject?.getJSONObject("data")?.putOpt(this.getFieldName(), JSONArray(attachmentArray))
            }
        } else {
            if (this.isMandate()) {
                Toast.makeText(context!!, "Upload ${getLabelName()}", Toast.LENGTH_SHORT).show()
                return null
            } else if (attachmentUploadedCount != attachments.size) {
                Toast.makeText(
                    context!!,
                    "Wait till ${getLabelName()} is done uploading",
                    Toast.LENGTH_SHORT
                ).show()
                return null
            } else {
                return jsonObject?.putOpt("ticketattachments", JSONObject.NULL)
            }
        }
    }

    /**
     * Uses the same serialization as getSubmitData but never returns null; pending uploads only
     * show a toast, and the JSON is returned without this field.
     */
    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        if (attachments.size != 0 && attachmentUploadedCount == attachments.size) {
            attachmentArray.clear()
            attachments.map {
                val json = JSONObject()
                json.put("fileId", it.fileId)
                json.put("createdTime", it.createdTime)
                attachmentArray.add(json)
            }
            return if (isDefault()) {
                jsonObject?.putOpt(this.getFieldName(), JSONArray(attachmentArray))
            } else {
                jsonObject?.getJSONObject("data")?.putOpt(this.getFieldName(), JSONArray(attachmentArray))
            }
        } else {
            if (attachmentUploadedCount != attachments.size) {
                Toast.makeText(
                    context!!,
                    "Wait till ${getLabelName()} is done uploading",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return jsonObject
        }
    }

    override fun updateValue(data: JSONObject) {
        super.updateValue(data)
        // Rebinds the label, the click listener and the disabled state after the base class has
        // taken the new data.
        mapData()
    }

    override fun setMargin(spacing: Spacing?) {
        // The cast requires the item to sit in a LinearLayout; the four values from getDP are
        // passed in setMargins order: left, top, right, bottom.
        val params = itemView!!.layoutParams as LinearLayout.LayoutParams
        val space = getDP(spacing!!)
        params.setMargins(space[0], space[1], space[2], space[3])
        itemView!!.layoutParams = params
    }

    /**
     * Each call builds a new adapter over the same list. Removing an item lowers the count only
     * when it has a fileId, so the count keeps matching the uploaded items still listed.
     */
    private fun recyclerViewInit(attachments: MutableList<Attachment>) {
        attachmentListAdapter = AttachmentListAdapter(attachments)
        if (rvAttachment != null) {
            rvAttachment?.layoutManager = LinearLayoutManager(this as Context)
            rvAttachment?.visibility = (View.VISIBLE)
            rvAttachment!!.adapter = attachmentListAdapter
        }
        attachmentListAdapter!!.onItemClick = { attachment ->
            if (attachments.remove(attachment) && !attachment.fileId.isNullOrEmpty()) attachmentUploadedCount--
            Log.i(TAG, "recyclerViewInit: $attachments")
            attachmentListAdapter?.notifyDataSetChanged()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // If this directory is null, File.createTempFile falls back to the default temporary
        // directory.
        val storageDir: File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // This side effect is what setIntentData relies on to find the camera output or the
            // copied file.
            currentPhotoPath = absolutePath
            Log.i(TAG, "createImageFile: $currentPhotoPath")
        }
    }

    private fun showFileChooser(activity: Activity) {
        val mimeTypes = arrayOf("image/*", "video/*", "application/*")
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Create the File where the photo should go
        val photoFile: File? = try {
            createImageFile()
        } catch (ex: IOException) {
            Log.i(TAG, "showFileChooser: $ex")
            null
        }
        // Continue only if the File was successfully created
        photoFile?.also {
            // FileProvider throws IllegalArgumentException when no provider matches this authority
            // or the file's path is not configured for it.
            val photoURI: Uri = FileProvider.getUriForFile(
                context!!,
                "${Cyvalix.preferenceHelper?.applicationId}.fileprovider",
                it
            )
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            galleryIntent.type = "*/*"
            galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        } else {
            var mimeTypesStr = ""
            for (i in mimeTypes.indices) {
                mimeTypesStr += mimeTypes[i] + "|"
            }
            galleryIntent.type = mimeTypesStr.substring(0, mimeTypesStr.length - 1)
        }
        val chooserIntent = Intent.createChooser(galleryIntent, "Select Source")
        // Putting the camera in as an initial intent makes it appear next to the gallery sources
        // in one chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        ActivityCompat.startActivityForResult(activity, chooserIntent, itemViewId, null)
    }

    companion object {
        private const val TAG = "FormAttachmentVH"
        /**
         * Request code constant; showFileChooser passes itemViewId instead.
         */
        const val PICK_ATTACHMENT_REQUEST_CODE = 1001
    }
}
