/*
 * Shows service catalog entries as a grid of name-and-icon cells and, on a tap, fetches the
 * entry's summary to open its form screen. onBindViewHolder sets the name, loads the icon through
 * Glide with request headers from Cyvalix, and attaches a click handler. The handler runs the
 * summary request on the IO dispatcher and pulls the form and module name out of the JSON result.
 * It then switches to the main thread to start ModuleFormActivity for a result. The list is fixed
 * at construction, and activity serves both the Glide requests and the launch.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GridAdapter(
    private val list: List<ServiceCatalog>,
    var activity:Activity
) : RecyclerView.Adapter<GridAdapter.ViewHolder>() {

    /**
     * Set from the parent each time onCreateViewHolder runs; reading it before the first holder is
     * created throws.
     */
    lateinit var context: Context
    private var diffResult: DiffUtil.DiffResult? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context;
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.service_catalog_grid_item, parent, false)
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val catalog = list[position]

        holder.subject.setContent(catalog.name)

        // Only a positive photoId means an icon exists; zero or a negative value shows the
        // placeholder instead.
        if(catalog.photoId>0L){
            // photoUrl is appended to the stored base URL; because of the !!, a missing
            // preferenceHelper or baseUrl throws here.
            var url = Cyvalix.preferenceHelper?.baseUrl!!+catalog.photoUrl
            // Glide asks for headers per request, so Cyvalix.getHeaders() is read each time an
            // image loads.
            var glideUrl = GlideUrl(url, object : Headers {
                override fun getHeaders(): MutableMap<String, String> {
                    return Cyvalix.getHeaders()
                }
            })
            Glide.with(activity)
                .load(glideUrl)
                .placeholder(R.drawable.ic_service_placeholder)
                .into(holder.wo_image)

        } else {
            // Clearing the recycled holder's pending Glide load keeps an earlier cell's image from
            // arriving after the placeholder is set.
            Glide.with(activity).clear(holder.wo_image)
            holder.wo_image.setImageResource(R.drawable.ic_service_placeholder)
        }

        holder.itemView.setOnClickListener {

            // Taps made while offline do nothing.
            if(Cyvalix.isOnline()) {
                // The summary call runs off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    var res = V2ViewList.getServiceCatalogSummary(catalog.id)
                    // A null response ends the handler without opening anything.
                    res?.let {
                        var json = JsonParser.parseString(res.string())
                        val detail: JsonElement = json["result"]["serviceCatalog"]["form"]
                        var name:String = json["result"]["serviceCatalog"]["module"]["name"].toString()
                        var form = Gson().fromJson(detail, Form::class.java)
                        Log.i(
                            "ListAdapter",
                            "onBindViewHolder: Clicked Item  $form"
                        )
                        // The activity launch must happen on the main thread, so the code switches
                        // back from IO before building the intent.
                        withContext(Dispatchers.Main) {
                        val intent = Intent(activity, ModuleFormActivity::class.java)
                                intent.putExtra("displayName", catalog.name)
                                intent.putExtra("desc", catalog.description)
                                intent.putExtra("form", form)
                                intent.putExtra("moduleName",name)
                                intent.putExtra("isFromServiceCatalog",true)
                                // The activity receives request code 3 back when the form screen
                                // returns its result.
                                ActivityCompat.startActivityForResult(activity, intent, 3, null)
                        }
                        }
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val subject = itemView.findViewById<View>(R.id.woSubject) as TextView
        val wo_image = itemView.findViewById<ImageView>(R.id.ivIcon)
    }


}
