/*
 * Shows each DealsandOffers entry as a row with its title and a preview image loaded by Glide.
 * Rows are inflated in onCreateViewHolder, which also saves the parent's context for the Glide
 * calls made in onBindViewHolder. Binding therefore relies on at least one view holder having been
 * created first.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Attachment
import com.cyvalix.mobile.cyvalixCore.model.DealsandOffers
import com.cyvalix.mobile.cyvalix_ui.R

class DealsListAdapter(private val list: List<DealsandOffers>) : RecyclerView.Adapter<DealsListAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder. Reading it before any holder exists throws, and
     * RecyclerView's create-then-bind order prevents that.
     */
    lateinit var context: Context
    var onItemClick: ((Attachment) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.deals_list_item, parent, false))
    }

    override fun getItemCount() = list.size

    /**
     * Sets the title, then starts an image load that shows the default file icon while loading and
     * also when the load fails.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        holder.textView.text = item.title

        // The image URL is baseUrl followed directly by previewUrl, with no separator added, and
        // baseUrl must be set. The request sends the same headers as Cyvalix.getHeaders().
        Glide.with(context).load(GlideUrl(Cyvalix.preferenceHelper?.baseUrl!!+item.previewUrl, object :Headers{
            // Glide reads the headers from Cyvalix through this object when it asks for them, so
            // they are not copied once at bind time.
            override fun getHeaders(): MutableMap<String, String> = Cyvalix.getHeaders()
        }))
            .error(R.drawable.ic_default_file_icon)
            .placeholder(R.drawable.ic_default_file_icon)
            .into(holder.imageView)
    }

    /**
     * Finds the icon and title views once per inflated row, so binding only sets their contents.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.ivIcon)
        var textView: TextView = itemView.findViewById(R.id.tvTitle)
    }
}
