/*
 * Lists attachments in a RecyclerView; each row shows the bitmap, file name, a progress bar and a
 * delete button. An attachment with a fileId is treated as finished: its delete button is shown
 * and its progress bar is hidden at 100. The delete button only hands the attachment to
 * onItemClick, and removing it is left to the listener.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixCore.model.Attachment
import com.cyvalix.mobile.cyvalix_ui.R

class AttachmentListAdapter(private val list: List<Attachment>) : RecyclerView.Adapter<AttachmentListAdapter.ViewHolder>() {

    var onItemClick: ((Attachment)-> Unit) ?= null
    /**
     * Assigned from the parent in onCreateViewHolder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  context: Context

    class ViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView){

        var imageView : ImageView = itemView.findViewById(R.id.ivIcon)
        var pb : ProgressBar = itemView.findViewById(R.id.pb_attachment_list)
        var delete : ImageButton = itemView.findViewById(R.id.delete_attachment)
        var title : TextView = itemView.findViewById(R.id.attachmentSubject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.attachment_grid_list_item, parent, false)
        return  ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attachmentItem = list[position]
        holder.imageView.setImageBitmap(attachmentItem.bitMap)

        // With a null fileId this block is skipped, so the delete button and progress bar keep
        // their state from the layout or from a previous bind of a recycled row.
        if (attachmentItem.fileId != null) {
            holder.delete.visibility = View.VISIBLE
            holder.pb.visibility = View.INVISIBLE
            holder.pb.isIndeterminate = false
            holder.pb.progress = 100
        }

        holder.title.text = attachmentItem.fileName
        // The listener captures this bind's attachment and is replaced whenever the row is
        // rebound.
        holder.delete.setOnClickListener {
            onItemClick?.invoke(attachmentItem)
        }
    }
}
