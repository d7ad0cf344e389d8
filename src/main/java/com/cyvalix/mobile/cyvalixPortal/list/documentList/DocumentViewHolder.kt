/*
 * Binds a DocumentItem to a document row: it shows the title and uploader, loads the preview image
 * from the server with the shared request headers, and sets the download icon and the preview to
 * open the item's attachment. map replaces both click listeners on every bind, so each listener
 * captures the item shown now. onDownloadClick opens a web view for a given URL and is not called
 * from map.
 */
package com.cyvalix.mobile.cyvalixPortal.list.documentList

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.FileDownloadUtil
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.WebViewActivity

private const val TAG = "DocumentViewHolder"

class DocumentViewHolder(view: View) : BaseViewHolder<DocumentItem>(view) {
    private val documentTitle = view.findViewById<TextView>(R.id.tvTitle)
    private val uploadedBy = view.findViewById<TextView>(R.id.tvUploadedBy)
    private val documentImg = view.findViewById<ImageView>(R.id.ivTopIcon)
    private val downloadDoc = view.findViewById<ImageView>(R.id.ivDownload)

    /**
     * Starts the web view through the application context from Cyvalix, not the activity; if that
     * context is null nothing opens.
     */
    fun onDownloadClick(url: String) {
        (itemView.context as Activity).let {
            val intent = Intent(it, WebViewActivity::class.java).apply {
                putExtra("URL_TO_LOAD", url)
            }
            Cyvalix.getContext().let { context ->
                context?.startActivity(intent)
            }
        }
    }

    override fun map(item: DocumentItem) {
        Log.d(TAG, "map: $item")
        documentTitle.setContent(item.field1)
        uploadedBy.setContent(item.field2)
        // FIT_XY stretches the preview to fill the view, ignoring its aspect ratio.
        documentImg.scaleType = ImageView.ScaleType.FIT_XY
        // Glide is bound to the application context from Cyvalix, not the row's activity, and the
        // request URL is the stored base URL with previewUrl appended as is; both must be non-null
        // or the !! throws.
        Glide.with(Cyvalix.getContext()!!)
            .load(GlideUrl(
                Cyvalix.getPreferenceHelper()?.baseUrl!! + item.previewUrl,
                object : Headers {
                    override fun getHeaders(): MutableMap<String, String> {
                        // Sends the shared Cyvalix headers with the image request so the server
                        // accepts the preview fetch.
                        return Cyvalix.getHeaders()
                    }
                }
            ))
            .error(R.drawable.ic_default_file_icon)
            .placeholder(R.drawable.ic_default_file_icon)
            .into(documentImg)
        // Both listeners call FileDownloadUtil.openFile with the same attachment and differ only
        // in the last flag: true here, false for a tap on the preview.
        downloadDoc.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Below API 26 (Android O) this check fails and the tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    FileDownloadUtil.openFile(
                        itemView.context,
                        item.attachment,
                        FileDownloadUtil.AttachmentType.URL,
                        true
                    )
                }
            }
        })
        documentImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    FileDownloadUtil.openFile(
                        itemView.context,
                        item.attachment,
                        FileDownloadUtil.AttachmentType.URL,
                        false
                    )
                }
            }
        })
    }
}
