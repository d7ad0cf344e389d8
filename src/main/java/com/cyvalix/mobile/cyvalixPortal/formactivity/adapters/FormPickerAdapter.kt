/*
 * Lists visitor types in a RecyclerView, and when one is tapped while online, fetches that type's
 * invite form and opens the form screen for it. Each bound row shows the type's name and icon and
 * gets a click listener. The listener sends the type id on an IO thread, parses the reply, and
 * then either shows the server message or starts ModuleFormActivity with the form and the type
 * details.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.model.Form
import com.cyvalix.mobile.cyvalixCore.model.VisitorType
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getInt
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.formactivity.activities.ModuleFormActivity
import com.cyvalix.mobile.cyvalixPortal.util.getFormIconDrawable
import com.cyvalix.mobile.cyvalixPortal.util.setContent
import com.google.gson.Gson
import com.google.gson.JsonParser

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class FormPickerAdapter(
    private val list: List<VisitorType>,
    var activity: Activity
) :
    RecyclerView.Adapter<FormPickerAdapter.ViewHolder>() {

    /**
     * Assigned from the parent in onCreateViewHolder, so it is initialized only after the first
     * holder has been created.
     */
    lateinit var context: Context

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val subject: TextView = itemView.findViewById(R.id.formSubject)
        val image: ImageView = itemView.findViewById(R.id.formIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_form_picker_item, parent,
                false)
        return ViewHolder(view)
    }

    override fun getItemCount() = list.size

    /**
     * Each bind sets a new click listener that captures this position's item, so a recycled holder
     * opens the form for the item it now shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val formItem = list[position]
        holder.subject.setContent(formItem.name)
        // Each item must carry a visitorLogo, because the !! assertion throws on null.
        holder.image.setImageResource(getFormIconDrawable(formItem.visitorLogo!!))

        holder.itemView.setOnClickListener {
            // When offline, the tap does nothing.
            if (Cyvalix.isOnline()) {
                var jsonFormObject: Form? = null
            // The request runs off the main thread, and the intent is only built after the
            // response is parsed and the form is known.
            CoroutineScope(Dispatchers.Main).launch {
                // The request body has the shape {"visitorType":{"id":<id>}}.
                val re = JSONObject()
                val vt = JSONObject()
                vt.put("id", formItem.id)
                re.put("visitorType", vt)
                val responseWrapper =
                    withContext(Dispatchers.IO) { V2ViewList.getVisitorTypeForm(re) }
                // Any wrapper other than Success ends the tap without a message.
                if (responseWrapper is ResponseWrapper.Success) {
                    val responseBody = responseWrapper.body
                    val response = withContext(Dispatchers.IO) {
                        JsonParser.parseString(responseBody?.string())
                    }

                    // A responseCode of 1 is treated as an error, so its message is shown and no
                    // screen opens; any other code goes on to read the form.
                    if (response.getInt("responseCode") == 1) {
                        val message = response.getString("message", "")
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

                    } else {
                        // The form sits at result.visitorSettings.visitorInviteForm and is mapped
                        // to Form by Gson.
                        val resultObj = response.get("result")
                        val settingsObj = resultObj.get("visitorSettings")
                        jsonFormObject =
                            Gson().fromJson(settingsObj.get("visitorInviteForm"), Form::class.java)
                        val intent = Intent(activity, ModuleFormActivity::class.java)
                        intent.putExtra(
                            "displayName",
                            formItem.name
                        )
                        intent.putExtra("desc", formItem.description)
                        // The casts select the Parcelable and Serializable overloads of putExtra.
                        intent.putExtra("form", jsonFormObject as Parcelable?)
                        intent.putExtra("visitorType", formItem.id as Serializable)
                        intent.putExtra("moduleName", "invitevisitor")
                        intent.putExtra("isFromInvites", true)
                        // The current activity's back action runs first, and then the form is
                        // started for a result under request code 3, which the result handler must
                        // match.
                        activity.onBackPressed()
                        activity.startActivityForResult(
                            intent,
                            3,
                            null
                        )
                    }
                }
            }
        }
        }
    }
}
