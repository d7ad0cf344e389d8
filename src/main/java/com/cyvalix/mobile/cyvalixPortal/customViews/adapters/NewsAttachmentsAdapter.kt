/*
 * Shows news attachment images in a RecyclerView grid, one ImageItem URL per cell. Each bind loads
 * the URL through this class's own Glide helper with the Cyvalix headers, a rounded-corner
 * transform and the default file icon as placeholder and error image.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R

class NewsAttachmentsAdapter (
    private val list: List<ImageItem>
): RecyclerView.Adapter<NewsAttachmentsAdapter.ViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder; because it is lateinit, reading it before
     * the first holder is created throws.
     */
    lateinit var context: Context
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_news_attachment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val viewItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.news_attachments_grid_item,parent,false)
        return ViewHolder(viewItem)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item_at_position = list[position]

       // This resolves to the member load below rather than the top-level ImageView.load in the
       // same package.
       holder.imageView.load(item_at_position.url)

    }

    /**
     * Cyvalix.getHeaders() is called whenever Glide asks the anonymous Headers object for headers,
     * so the request carries the headers current at that moment.
     */
    fun ImageView.load(url: String) {
        Glide.with(this)
            .load(GlideUrl(url, object : Headers {
                override fun getHeaders(): Map<String, String> {
                    return Cyvalix.getHeaders()
                }
            }))
            .centerCrop()
            .error(R.drawable.ic_default_file_icon)
            .placeholder(R.drawable.ic_default_file_icon)
            .transform(RoundedCorners(5))
            .into(this)
    }


}
