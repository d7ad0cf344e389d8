/*
 * Gives a form row where the user picks or captures files, uploads each one and reports the
 * returned file ids when the form is read. mapData binds the label, list and add button, and the
 * add button opens a chooser that offers content pickers plus a camera capture into a temp file
 * whose path is kept in currentPhotoPath. When the chooser result reaches setIntentData, the file
 * is resolved, shown in the list at once and uploaded as multipart form data in a coroutine. A
 * successful upload sets the attachment's fileId and raises attachmentUploadedCount. getSubmitData
 * and getFormData emit the id list only while that counter equals the list size.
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
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * uniqueID and data are forced with !!, so passing null for either throws a NullPointerException
 * during construction.
 */
class FormAttachmentVH(uniqueID: Long?, data: JSONObject?, var activity: Activity) : FormViewHolder(uniqueID!!, data!!) {

    /**
     * Set by createImageFile and read by setIntentData, so reading it before any file was created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currentPhotoPath: String

    var rvAttachment: RecyclerView?=null
    var attachmentListAdapter: AttachmentListAdapter?=null
    /**
     * Counts attachments whose upload succeeded; compared with attachments.size to decide whether
     * uploads are still pending, and lowered when an uploaded item is removed.
     */
    var attachmentUploadedCount: Int = 0
    var label: TextView?=null
    var addbtn: ImageView? = null
    /**
     * The same list instance is handed to the adapter, so adding or removing here changes what the
     * list shows.
     */
    var attachments: MutableList<Attachment> = mutableListOf()

    /**
     * Reused across reads of the form, which is why the filling branches clear it first.
     */
    val attachmentArray = mutableListOf<JSONObject>()
    /**
     * A non-null data.data means content was picked; otherwise the camera is expected to have
     * written into currentPhotoPath.
     */
    override fun setIntentData(data: Intent?) {
        // File.length() is 0 both for an empty file and for a missing one, so a cancelled capture
        // takes this early return.
        if (data?.data == null && File(currentPhotoPath).length() <= 0L) {
            // Nothing was captured: drop the empty placeholder file
            val emptyFile = File(currentPhotoPath)
            emptyFile.delete()
            MediaScannerConnection.scanFile(getContext(), arrayOf(emptyFile.toString()), arrayOf(emptyFile.name), null)
            return
        }
        // For a camera capture, a content Uri for the written file is looked up so the name and
        // type can be read the same way as for picked content.
        val uri: Uri? = if (data?.data != null) data.data else AttachmentUtil.getImageContentUri(getContext()!!, File(currentPhotoPath))
        val file: File
        if (data?.data != null) {
            // Picked content is copied into a new local file because the upload body needs a File;
            // createImageFile also repoints currentPhotoPath to this copy, so the thumbnail and
            // the MIME fallback below read the copy.
            file = createImageFile()
            val inputStream = getContext()?.contentResolver?.openInputStream(uri!!)
            inputStream?.copyTo(FileOutputStream(file))
        } else {
            file = File(currentPhotoPath)
        }
        val fileName = AttachmentUtil.getFileName(getContext()!!, uri!!)
        val contentResolver = getContext()?.contentResolver
        // The resolver's type is preferred; only when it returns null is the type guessed from
        // currentPhotoPath.
        val type = contentResolver?.getType(uri) ?: AttachmentUtil.getMimeType(currentPhotoPath).toString()
        Log.i(TAG, "setData:" + fileName + " " + currentPhotoPath + " " + type + " " + uri)

        // Videos get a frame thumbnail and "application/" types a generic icon; anything else is
        // decoded as an image, and a null from any branch falls back to the generic icon below.
        val bmp = if (type == "video/mp4") ThumbnailUtils.createVideoThumbnail(currentPhotoPath, MediaStore.Images.Thumbnails.MINI_KIND) else if (type.contains("application/")) ResourcesCompat.getDrawable(getContext()!!.resources,
            R.drawable.ic_default_file_icon, null)!!.toBitmap() else BitmapFactory.decodeFile(
            currentPhotoPath)
        val attachment = Attachment(bmp ?: ResourcesCompat.getDrawable(getContext()!!.resources,
            R.drawable.ic_default_file_icon, null)!!.toBitmap(), fileName!!)
        // The body streams the file with its MIME type; a type string that cannot be parsed yields
        // a null media type.
        val reqType = file.asRequestBody(type.toMediaTypeOrNull())
        // Sends three form fields: the name, the file bytes under "files", and the content type.
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("fileNames", fileName)
            .addFormDataPart("files", fileName, reqType)
            .addFormDataPart("contentTypes", type).build()
        // The row is shown before the upload finishes; its fileId stays unset until the success
        // branch fills it.
        attachments.add(attachment)
        // Each call builds a new adapter over the whole list.
        recyclerViewInit(attachments)
        // lifecycleScope belongs to this holder's lifecycle, so the upload coroutine is cancelled
        // when that lifecycle is destroyed.
        lifecycleScope.launch {
            when(val data = FormList.postFile(requestBody)){
                is ResponseWrapper.Success -> {
                    val responseBody = data.body
                    val jsonResponse = responseBody.string()
                    // Expects a reply shaped like {"data":{"attachments":{...}}}; a "data" value
                    // that is not an object fails the cast with ClassCastException.
                    val jsonObject = JsonParser().parse(jsonResponse).asJsonObject
                    val jsonObjectData = jsonObject.get("data") as JsonObject
                    val attachmentsData: String = jsonObjectData.get("attachments").toString()
                    // The value of the first entry in the server reply's "attachments" object is
                    // taken as the file id. E.g. {"7":"x"} gives x without JSON quotes.
                    val attachmentId = jsonObjectData.getAsJsonObject("attachments").entrySet().first().value.asString
                    attachment.fileId = attachmentId
                    attachment.createdTime = System.currentTimeMillis()
                    attachmentListAdapter?.notifyDataSetChanged()
                    // Only a successful upload raises the counter, so a failed one keeps the form
                    // reporting a pending upload.
                    attachmentUploadedCount++
                    if (getRuleFields().contains(getKeyId())) {
                        val getRules = GetRules(this@FormAttachmentVH.getKeyId())
                        EventBus.getDefault().post(getRules)
                    }
                }
                is ResponseWrapper.Loading -> {
                    Toast.makeText(getContext(), "Loading", Toast.LENGTH_SHORT).show()
                }
                is ResponseWrapper.Error -> {
                    Toast.makeText(getContext(),"Error Uploading File",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Must run before enableItemView, disableItemView or recyclerViewInit, which rely on the views
     * looked up here; updateValue calls it again, rebinding the listener and reapplying the
     * disabled state.
     */
    override fun mapData() {
        label = getItemView()!!.findViewById(R.id.label)
        label?.text = getLabelName()
        rvAttachment = getItemView()!!.findViewById(R.id.rv_attachment)
        addbtn = getItemView()!!.findViewById(R.id.addBtn)
        addbtn?.setOnClickListener {
            showFileChooser(activity)
        }

        if (isDisabled())
            disableItemView()
    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }


    override fun setisMandate(value: Boolean) {
      setMandate(value)
    }

    override fun setActionData(value: String) {

    }

    /**
     * Clears every compound drawable on the label, removing the icon that disableItemView sets.
     */
    override fun enableItemView() {
        addbtn?.isClickable = true
        addbtn?.isEnabled = true

        label!!.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
    }

    /**
     * Turns off the add button and shows ic_disable at the end of the label.
     */
    override fun disableItemView() {
        addbtn?.isClickable = false
        addbtn?.isEnabled = false

        label!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_disable,0)
    }



    override fun getLayoutID(): Int {
        return R.layout.form_view_attachment
    }

    /**
     * Observers are notified before the chooser is opened through onInteraction.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.formSampleItem -> {
                notifyObserver(this);
                onInteraction(object : ActivityRunnable() {
                    override fun run() {
                        activity?.let { showFileChooser(it) }
                    }
                })
            }
        }
    }

    override fun getObservers(): FormEngineObserver<*> {
        return object : FormEngineObserver<Any>() {
            override fun update(data: Any) {
                if (data is FormTextAreaVH && data.getUniqueID() == 2L) {

                    val id = getUniqueID()

                }
            }
        }
    }

    /**
     * Example: three attachments with two uploaded and the field not mandatory shows the wait
     * toast and returns null; with no attachments and the field mandatory it shows the upload
     * prompt and returns null. A mandatory field with uploads still pending also gets the upload
     * prompt, since that check comes first.
     */
    override fun getSubmitData(jsonObject: JSONObject?):JSONObject? {
        Log.i("isMandate:","mapData: " + isMandate())
        if (attachments.size != 0 && attachmentUploadedCount == attachments.size) {
            // attachmentArray is a field, so it is cleared before each call refills it.
            attachmentArray.clear()
            for (i in attachments) {
                val attachmentObject = JSONObject()
                attachmentObject.put("fileId", i.fileId)
                attachmentObject.put("createdTime", i.createdTime)
                attachmentArray.add(attachmentObject)

            }
            // Each entry holds the server fileId and the local time the upload finished.
            jsonObject?.putOpt("ticketattachments", JSONArray(attachmentArray))
            Log.i(TAG, "setData: loop " + attachmentArray)
            return jsonObject
        }else if (isMandate()){
            Toast.makeText(getContext()!!,"Upload ${getLabelName()}",Toast.LENGTH_SHORT).show()
            return null
        }else if(attachmentUploadedCount != attachments.size) {
            Toast.makeText(getContext()!!,"Wait till ${getLabelName()} is done uploading",Toast.LENGTH_SHORT).show()
            return null
        }
        else
            return jsonObject?.putOpt("ticketattachments", attachmentArray)
    }

    /**
     * Unlike getSubmitData, this never returns null: pending uploads show the wait toast but the
     * object is still returned.
     */
    override fun getFormData(jsonObject: JSONObject?):JSONObject? {
        // Mandate still needs to handled
        if (attachments.size != 0 && attachmentUploadedCount == attachments.size) {
            attachmentArray.clear()
            for (i in attachments) {
                val attachmentObject = JSONObject()
                attachmentObject.put("fileId", i.fileId)
                attachmentObject.put("createdTime", i.createdTime)
                attachmentArray.add(attachmentObject)

            }
            jsonObject?.putOpt("ticketattachments", JSONArray(attachmentArray))
            Log.i(TAG, "setData: loop " + attachmentArray)
            return jsonObject
        }
        else if(attachmentUploadedCount != attachments.size) {
            Toast.makeText(getContext()!!,"Wait till ${getLabelName()} is done uploading",Toast.LENGTH_SHORT).show()
            return jsonObject?.putOpt("ticketattachments", attachmentArray)
        }
        return jsonObject
    }

    override fun updateValue(data: JSONObject) {
        super.updateValue(data)
        mapData()  // calling map data to update all the data available
    }

    /**
     * The item's layout params must be LinearLayout.LayoutParams or the cast throws; the four
     * values from getDP are applied in setMargins order: left, top, right, bottom.
     */
    override fun setMargin(spacing: Spacing?) {
        val layoutParams = getItemView()!!.layoutParams as LinearLayout.LayoutParams
        val spacingValue = getDP(spacing!!)
        layoutParams.setMargins(spacingValue[0], spacingValue[1], spacingValue[2], spacingValue[3])
        getItemView()!!.layoutParams = layoutParams
    }



    /**
     * When rvAttachment is null no adapter is created here, so the listener assignment below uses
     * any adapter left from an earlier call.
     */
    private fun recyclerViewInit(attachments: MutableList<Attachment>) {
        if (rvAttachment != null) {
            // The hosting activity supplies the Context.
            rvAttachment?.layoutManager = LinearLayoutManager(activity)
            rvAttachment?.visibility = View.VISIBLE
            attachmentListAdapter = AttachmentListAdapter(attachments)
            rvAttachment!!.adapter = attachmentListAdapter
        }

        // Removing an uploaded item lowers attachmentUploadedCount too, so the counts stay equal.
        attachmentListAdapter!!.onItemClick = { it ->

            if (attachments.remove(it) && !it.fileId.isNullOrEmpty()) attachmentUploadedCount--
            Log.i(TAG, "recyclerViewInit: ${attachments}")
            attachmentListAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * Creates an empty file named JPG_, then a timestamp, an underscore, random digits from
     * createTempFile and .jpg; with a null external directory createTempFile uses the default temp
     * directory. Its path becomes currentPhotoPath.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp =  SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(
            Date()
        )
        val storageDir = getContext()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = this.absolutePath
        }
    }

    /**
     * The capture file is created up front so the camera has a target; setIntentData later reads
     * it through currentPhotoPath.
     */
    private fun showFileChooser(activity: Activity) {

        val mimeTypes = arrayOf<String>("image/*", "video/*","application/*")

        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)

        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            Log.i(TAG, "showFileChooser: $ex")
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority is the application id plus ".fileprovider" and has to match a
            // FileProvider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            val photoURI: Uri = FileProvider.getUriForFile(
                getContext()!!,
                "${Cyvalix.getPreferenceHelper()?.applicationId}.fileprovider",
                photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            contentSelectionIntent.type = "*/*"
            contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        } else{
            var mimeTypesStr = ""
            for (mimeType in mimeTypes) {
                mimeTypesStr += "$mimeType|"
            }
            contentSelectionIntent.type = mimeTypesStr.substring(0, mimeTypesStr.length - 1)
        }

        val chooserIntent = Intent.createChooser(contentSelectionIntent, "Select Source")

        // Adds the camera capture as an extra choice beside the content pickers.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))

        // The request code is this item's view id, which lets the host send the result back to
        // this holder.
        ActivityCompat.startActivityForResult(
            activity,
            chooserIntent,
            getItemViewId(),
            null
        )

    }

    companion object {
        const val PICK_ATTACHMENT_REQUEST_CODE: Int = 1001
        private const val TAG = "FormAttachmentVH"
    }
}
