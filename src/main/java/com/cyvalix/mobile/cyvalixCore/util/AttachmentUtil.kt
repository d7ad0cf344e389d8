package com.cyvalix.mobile.cyvalixCore.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import java.io.File

object AttachmentUtil {

    /**
     * The content Uri of a photo file under the app's FileProvider (authority: application id +
     * ".fileprovider"), or null when the file does not exist.
     */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        if (!imageFile.exists()) return null
        return FileProvider.getUriForFile(context, "${Cyvalix.preferenceHelper?.applicationId}.fileprovider", imageFile)
    }

    /**
     * The display name the content provider gives the Uri, else the last segment of its path.
     */
    fun getFileName(context: Context, uri: Uri): String {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (cursor.moveToFirst() && index >= 0) {
                    cursor.getString(index)?.let { return it }
                }
            }
        }
        return uri.path?.substringAfterLast('/') ?: ""
    }

    /**
     * The MIME type for the file extension of the path, or null when it is unknown.
     */
    fun getMimeType(path: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }
}
