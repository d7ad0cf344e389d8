/*
 * Holder for the horizontal image list: map passes the item's url to the image view's load, and
 * onClick opens the item's downloadUrl in another app through an ACTION_VIEW intent. Both act only
 * on ImageItem; other AbstractItem types get no image and go straight to the base click handling.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractItem
import com.cyvalix.mobile.cyvalixPortal.list.baseList.BaseViewHolder

class CyvalixViewHolder<T : AbstractItem>(view: View) : BaseViewHolder<T>(view) {

    private val imageView: ImageView = view.findViewById(R.id.ivImage)

    override fun map(item: T) {

        if (item is ImageItem) {
            imageView.load(item.url)
        }
    }

    override fun onClick(item: T) {


        var imageItem : ImageItem ;
        if (item is ImageItem) {
            imageItem = item
            Log.i("ImageListAdapter", "map: ${imageItem.attachmentType} ${imageItem.downloadUrl}")
            try {
            // Image types send their MIME type along with the URI, so a viewer for that type can
            // be picked; other types send only the URI.
            if(imageItem.attachmentType.contains("image")){
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(imageItem.downloadUrl), imageItem.attachmentType)
                ContextCompat.startActivity(imageView.context, intent, null)
            }else{
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(imageItem.downloadUrl))
                ContextCompat.startActivity(imageView.context, intent, null)
            }
            } catch (e: ActivityNotFoundException) {
                Log.w("ImageListAdapter", "No app can open ${imageItem.attachmentType}", e)
            }
        }
        super.onClick(item)
    }
}
