/*
 * Displays an attachment as an icon plus text and, on a tap, opens its download URL in another app
 * through an ACTION_VIEW intent. map fills the views from the item. onClick chooses the form of
 * the intent from attachmentType and then calls the base holder's onClick.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters.facility

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder
import com.cyvalix.mobile.cyvalixPortal.util.setContent

class FacilityAttachmentVH(view: View) : BaseViewHolder<FacilityAttachmentItem>(view) {
  val imgView: ImageView = view.findViewById(R.id.img)
  val content: TextView = view.findViewById(R.id.content)

  override fun map(item: FacilityAttachmentItem) {
    imgView.setImageResource(item.imgResourceId)
    content.setContent(item.content)
  }

  override fun onClick(item: FacilityAttachmentItem) {
    Log.i("AttachmentAdapter", "map: ${item.attachmentType } ${item.downloadUrl}")

    // Any type containing "image", for example image/png, goes out with that MIME type, so the
    // viewer is chosen by type; other types send only the URI.
    if(item.attachmentType.contains("image")){
      val intent = Intent(Intent.ACTION_VIEW)
      intent.setDataAndType(Uri.parse(item.downloadUrl), item.attachmentType)
      // The context comes from the row's image view, so it is the context the list was inflated
      // in.
      ContextCompat.startActivity(imgView.context, intent, null)
    }
    else{
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.downloadUrl))
      ContextCompat.startActivity(imgView.context, intent, null)
    }
    super.onClick(item)
  }
}
