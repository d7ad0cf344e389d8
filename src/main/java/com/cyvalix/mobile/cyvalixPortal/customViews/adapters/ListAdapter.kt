/*
 * Binds ServiceCatalog entries to rows with a name, a description and an icon loaded with the
 * Cyvalix headers. Tapping a row while online fetches that entry's catalog summary on the IO
 * dispatcher. It pulls the form and module name out of the JSON reply and opens ModuleFormActivity
 * for a result from the supplied activity. The list is read by position and never changed here.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Form
import com.cyvalix.mobile.cyvalixCore.model.ServiceCatalog
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import com.cyvalix.mobile.cyvalixPortal.util.setContent

import com.google.gson.Gson
import com.google.gson.JsonParser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListAdapter (
    private val list: List<ServiceCatalog>, var activity: Activity
) : RecyclerView.Adapter<ListAdapter.ViewHolder>() {
    /**
     * Looks up the three row views once per inflated row so that binding only sets their content.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val subject: TextView = itemView.findViewById(R.id.woSubject)
        val description: TextView = itemView.findViewById(R.id.woDescription)
        val wo_image: ImageView = itemView.findViewById(R.id.ivIcon)
    }
    private var diffResult: DiffUtil.DiffResult? = null
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.service_catalog_item,parent,false)
        return ViewHolder(viewItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position must be within 0 until list.size, as reported by getItemCount.
        val item_at_pos = list[position]

        holder.description.setContent(item_at_pos.description)
        holder.subject.setContent(item_at_pos.name)
        // Only positive photo ids load an image; otherwise the holder is cleared to the placeholder.
        if (item_at_pos.photoId > 0 ){
            // The image URL is the preference helper's base URL followed directly by photoUrl with
            // nothing inserted between them. A separating slash, if one is needed, must therefore
            // come from one of the two values.
            Log.i("TAG", "onBindViewHolder: ${Cyvalix.getPreferenceHelper()?.baseUrl!!}${item_at_pos.photoUrl}")
            Glide.with(activity)
                .load(GlideUrl("${Cyvalix.getPreferenceHelper()?.baseUrl!!}${item_at_pos.photoUrl}", object : Headers {
                    override fun getHeaders(): Map<String, String> {
                        return Cyvalix.getHeaders()
                    }
                }))
                .placeholder(R.drawable.ic_service_placeholder)
                .into(holder.wo_image)

        } else {
            // Holders are recycled, so clearing cancels any request still running from an earlier
            // row before the placeholder is set.
            Glide.with(activity).clear(holder.wo_image)
            holder.wo_image.setImageResource(R.drawable.ic_service_placeholder)
        }

        // A new listener is set on every bind, so it always captures the item currently shown in
        // this row.
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // When offline, the tap does nothing.
                if (Cyvalix.isOnline()) {
                    var form: Form? = null
                    // The network call runs on a background dispatcher; the activity is started
                    // back on the main thread once the summary returns.
                    CoroutineScope(Dispatchers.IO).launch {
                        val response =
                            V2ViewList.getServiceCatalogSummary(item_at_pos.id)
                        if (response != null) {

                            // The body is read as text and parsed as one JSON tree. The form and
                            // the module name are both read from result.serviceCatalog in that
                            // tree.
                            val json = JsonParser.parseString(response.string())
                            val formJson = json["result"]["serviceCatalog"]["form"]
                            val module = json["result"]["serviceCatalog"]["module"]["name"].toString()
                            // Gson builds the Form from the form subtree alone.
                            form = Gson().fromJson(formJson, Form::class.java)
                            Log.i("ListAdapter", "onBindViewHolder: Clicked Item  ${item_at_pos} ${form} ")
                            val intent = Intent(activity, ModuleFormActivity::class.java)

                            // The cast selects the Parcelable overload of putExtra; it throws
                            // ClassCastException if Form does not implement Parcelable.
                            intent.putExtra("form", form as Parcelable)
                            intent.putExtra("displayName", item_at_pos.name)
                            intent.putExtra("desc", item_at_pos.description)
                            intent.putExtra("moduleName", module)
                            // This flag is set to true on every launch from this adapter.
                            intent.putExtra("isFromServiceCatalog", true)

                            // Starting an activity must happen on the main thread, so only this
                            // step leaves the IO dispatcher.
                            withContext(Dispatchers.Main) {
                                // Request code 3 is what the supplied activity will see in its
                                // result callback for this launch.
                                ActivityCompat.startActivityForResult(
                                    activity, intent, 3, null)
                            }

                        }
                    }
                }
            }
        })


    }

}
