package com.cyvalix.mobile.cyvalixPortal.summary

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.util.AttachmentUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The record attachment chooser and upload body shared by SummaryActivity and
 * SummaryOverviewFragment: a document picker with the camera offered beside it, and the multipart
 * body of the picked file or the photo taken.
 */
object SummaryAttachments {

    /** A new empty JPG file in the app's Pictures folder, for the camera to write into. */
    fun createImageFile(context: Context): File = File.createTempFile(
        "JPG_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_", ".jpg",
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    )

    fun chooserIntent(context: Context, photoFile: File): Intent {
        // The camera writes into photoFile through a FileProvider URI. The authority must match
        // the provider declared as "<applicationId>.fileprovider".
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(context, "${Cyvalix.preferenceHelper?.applicationId}.fileprovider", photoFile)
        )
        val document = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*", "application/*"))
        // The camera appears as an extra choice beside the document picker.
        return Intent.createChooser(document, "Select Source").putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(capture))
    }

    /**
     * The upload body for a chooser result: the picked document (copied to a file) or the photo at
     * photoPath. Null when nothing was picked and no photo was taken; the empty photo file is then
     * deleted.
     */
    fun uploadBody(context: Context, data: Intent?, photoPath: String, module: String, recordId: String, parentModuleName: String): RequestBody? {
        val photo = File(photoPath)
        val picked: Uri? = data?.data
        // A picked document takes precedence over the photo. File.length() is 0 for an unused or
        // absent file, so an empty photo means the camera was not used.
        if (picked == null && photo.length() <= 0) {
            photo.delete()
            return null
        }
        // Throws if no content URI can be found for the photo file.
        val uri = picked ?: AttachmentUtil.getImageContentUri(context, photo)!!
        val file = if (picked != null) {
            // The picked content is copied into a new .jpg file in Pictures whatever its type,
            // because the upload needs a File. If openInputStream returns null, the copy stays
            // empty.
            createImageFile(context).also { copy ->
                context.contentResolver.openInputStream(picked)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
            }
        } else photo
        val name = AttachmentUtil.getFileName(context, uri)
        // The resolver's type is used first; otherwise the type is guessed from the file name.
        val type = context.contentResolver.getType(uri) ?: AttachmentUtil.getMimeType(name).toString()
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("module", module)
            .addFormDataPart("recordId", recordId)
            .addFormDataPart("parentModuleName", parentModuleName)
            .addFormDataPart("attachment", name, file.asRequestBody(type.toMediaTypeOrNull()))
            .build()
    }
}
