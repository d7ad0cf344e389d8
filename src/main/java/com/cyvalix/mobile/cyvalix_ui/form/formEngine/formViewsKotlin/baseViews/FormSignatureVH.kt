/*
 * Renders a form field that captures signatures. The add button opens SignatureActivity, and each
 * image it returns is shown in a list and sent to the backend as a multipart upload. setIntentData
 * appends the image to attachments before the upload starts. A successful response then fills in
 * the image's fileId and raises attachmentUploadedCount. getSubmitData and getFormData compare
 * that counter with the list size and return null while any upload is pending; otherwise they
 * write file ids into the form JSON, at the top level or inside its "data" object depending on
 * isDefault().
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.model.Attachment
import com.cyvalix.mobile.cyvalixCore.util.AttachmentUtil
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.SignatureActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.AttachmentListAdapter
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Both uniqueID and data are force-unwrapped here, so a null for either throws during
 * construction.
 */
class FormSignatureVH(uniqueID:Long?,data: JSONObject?,activity: Activity) :FormViewHolder(uniqueID!!,data!!) {
    var label: TextView? = null
    var addbtn: ImageView? = null
    var rvAttachment: RecyclerView? = null
    var attachmentListAdapter: AttachmentListAdapter? = null
    var activity: Activity = activity
    private var attachment: Attachment? = null
    /**
     * Images in the order they came back. An entry whose upload has not succeeded has no fileId
     * and is not counted in attachmentUploadedCount.
     */
    var attachments: MutableList<Attachment> = mutableListOf()
    /**
     * Number of entries in attachments whose upload succeeded. Any gap from attachments.size is
     * treated as an upload still running.
     */
    var attachmentUploadedCount = 0
    /**
     * Buffer of {fileId, createdTime} objects rebuilt on output; getFormData clears it before
     * refilling.
     */
    val attachmentArray: MutableList<JSONObject> = mutableListOf()
    companion object {
        const val PICK_SIGNATURE_REQUEST_CODE = 1002
        private const val TAG = "FormSignatureVH"

    }
    /**
     * Finds the views in form_view_attachment, sets the label and wires the add button.
     * updateValue calls it again, so the listener is reattached after each value update.
     */
    override fun mapData() {
        label = getItemView()!!.findViewById(R.id.label)
        label?.text=getLabelName()
        rvAttachment=getItemView()!!.findViewById(R.id.rv_attachment)
        addbtn=getItemView()!!.findViewById(R.id.addBtn)
        addbtn?.setOnClickListener {
            val intent = Intent(activity, SignatureActivity::class.java)
            // The holder's itemViewId is passed as the request code.
            activity.startActivityForResult(intent, itemViewId)

        }
        // Runs after the listener is wired, so a disabled field ends with a non-clickable button
        // whatever mapData set up.
        if(isDisabled()){
            disableItemView()
        }

    }

    /**
     * Expects a Uri under "bitMapUri" and a path under "bitMapPath". The Uri supplies the file
     * name, MIME type and bitmap for display, while the file at the path is what gets uploaded.
     */
    override fun setIntentData(data: Intent?) {
        val returnedResult = data
        if (returnedResult != null) {
            val bitmapUri=returnedResult.extras?.get("bitMapUri") as Uri
            val bitmapPath=returnedResult.extras?.get("bitMapPath") as String
            val fileName = AttachmentUtil.getFileName(getContext()!!, bitmapUri)
            val mimeType = getContext()?.contentResolver?.getType(bitmapUri)
            Log.i(TAG, "setData:$fileName $bitmapUri$bitmapPath $mimeType")

            val bitmap = MediaStore.Images.Media.getBitmap(getContext()?.contentResolver, bitmapUri)
            val image = Attachment(bitmap, fileName!!)
            // The image is listed and the list rebuilt before the upload begins, so it appears at
            // once but counts as pending until the response arrives.
            attachments.add(image)
            recyclerViewInit(attachments)

            // Upload file to backend using MultipartBody

            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileNames", fileName)
                .addFormDataPart(
                    "files", fileName, RequestBody.create(
                        mimeType?.let { it.toMediaTypeOrNull() },
                        File(bitmapPath)
                    )
                )
                .addFormDataPart("contentTypes", mimeType!!)
                .build()
            // The upload runs in a coroutine, and the code after launch does not wait for it. Only
            // a Success response changes state; Loading and Error just show a toast.
            lifecycleScope.launch {
                val response = FormList.postFile(body)
                if (response is ResponseWrapper.Success) {
                    val responseBody = response.body.string()
                    val gson = JsonParser()
                    val jsonObject = gson.parse(responseBody).asJsonObject
                    val attachments = jsonObject["data"] as JsonObject
                    val attachmentId = attachments["attachments"]
                    // Keeps the text of the "attachments" element from its first colon onward,
                    // then strips every "}" and ":" to get the stored fileId.
                    val fileNames = attachmentId.toString().replaceBefore(":", "")
                    image.fileId = fileNames.replace("}","").replace(":","")
                    image.createdTime = System.currentTimeMillis()
                    attachmentListAdapter?.notifyDataSetChanged()
                    // Counting only here means a failed upload leaves the counter below
                    // attachments.size.
                    attachmentUploadedCount++

                    if (ruleFields.contains(keyId)) {
                        // Posts GetRules only when this field's key is in ruleFields, so rules
                        // that depend on it are recalculated.
                        val calculateRules = GetRules(keyId)
                        EventBus.getDefault().post(calculateRules)

                    }



                } else if (response is ResponseWrapper.Loading) {
                    Toast.makeText(getContext(), "Loading", Toast.LENGTH_SHORT).show()
                } else if (response is ResponseWrapper.Error) {
                    Toast.makeText(getContext(), "Error Uploading File", Toast.LENGTH_SHORT).show()
                }
            }




        }

    }

    override fun setActionData(value: String) {
    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }

    override fun setisMandate(value: Boolean) {
        setMandate(value)
    }

    override fun enableItemView() {
        addbtn?.isClickable=true
        addbtn?.isEnabled = true
        // Clears the disabled marker that disableItemView puts in the label's end (right) drawable
        // slot.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun disableItemView() {
        addbtn?.isClickable=false
        addbtn?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_disable,
            0
        )
    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_attachment
    }

    /**
     * Reacts only to formSampleItem: observers are notified with this holder, then a no-op
     * runnable is passed to onInteraction.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.formSampleItem -> {
                notifyObserver(this)
                onInteraction(object : ActivityRunnable() {
                    override fun run() {
                    }
                })

            }

        }

    }

    /**
     * The returned observer handles only FormTextAreaVH updates whose uniqueID is 2, and it
     * changes no state.
     */
    override fun getObservers(): FormEngineObserver<*>? {
        return object : FormEngineObserver<Any?>() {
            override fun update(data: Any?) {
                if (data is FormTextAreaVH) {
                    val formViewHolderObserverRule = data as FormViewHolder?
                    if (formViewHolderObserverRule!!.uniqueID == 2L) {

                        val id = getUniqueID()

                    }
                }
            }
        }
    }

    /**
     * Example with two attachments and one uploaded: a mandatory field shows "Upload" and returns
     * null, and an optional one shows "Wait till" and returns null. With no attachments, an
     * optional field writes JSONObject.NULL under the field name.
     */
    override fun getSubmitData(jsonObject: org.json.JSONObject?): org.json.JSONObject? {
        if(attachments.size == 0 || attachmentUploadedCount!=attachments.size){
            if(isMandate()){
                Toast.makeText(getContext()!!, "Upload "+getLabelName(), Toast.LENGTH_SHORT).show()
                return null
            }
            else if (attachmentUploadedCount!=attachments.size){
                Toast.makeText(getContext()!!, "Wait till "+getLabelName()+" is done uploading", Toast.LENGTH_SHORT).show()
                return null
            }
            else{
                return jsonObject?.putOpt(getFieldName(),JSONObject.NULL)
            }
        }
        else{
            for (attachment in attachments) {
                val fileData = JSONObject()
                fileData.put("fileId", attachment.fileId)
                fileData.put("createdTime", attachment.createdTime)
                attachmentArray.add(fileData)
            }
            // Only the first attachment's fileId is written, under the field name plus "Id". The
            // rebuilt attachmentArray is not used in this result.
            return if(isDefault()){
                jsonObject?.putOpt(getFieldName()+"Id", attachments[0].fileId)

            } else{
                // org.json getJSONObject throws JSONException when "data" is absent or not an
                // object.
                val formObj = jsonObject?.getJSONObject("data")
                formObj?.putOpt(getFieldName()+"Id", attachments[0].fileId)

            }

        }


    }

    /**
     * Has no mandatory check: an empty list returns the input unchanged, and only a pending upload
     * returns null.
     */
    override fun getFormData(jsonObject: org.json.JSONObject?): org.json.JSONObject? {
        if(attachments.size == 0 || attachmentUploadedCount!=attachments.size){
            if (attachmentUploadedCount!=attachments.size){
                Toast.makeText(getContext()!!, "Wait till "+getLabelName()+" is done uploading", Toast.LENGTH_SHORT).show()
                return null
            }
            else{
                return jsonObject
            }
        }
        else{
            attachmentArray.clear()
            for (attachment in attachments) {
                val fileData = JSONObject()
                fileData.put("fileId", attachment.fileId)
                fileData.put("createdTime", attachment.createdTime)
                attachmentArray.add(fileData)
            }
            return if(isDefault()){
                // Unlike getSubmitData, this writes every attachment as an array of {fileId,
                // createdTime} under the plain field name.
                jsonObject?.putOpt(getFieldName(), JSONArray(attachmentArray))

            } else{
                val formObj = jsonObject?.getJSONObject("data")
                formObj?.putOpt(getFieldName(), JSONArray(attachmentArray))

            }

        }


    }

    override fun updateValue(data: JSONObject) {
        // Re-binds the views and the add-button listener after the base class applies the value.
        super.updateValue(data)
        mapData()
    }

    override fun setMargin(spacing: Spacing?) {
        // The cast requires the item to sit in a LinearLayout. getDP's four values feed setMargins
        // as left, top, right and bottom.
        val layoutParams = itemView!!.layoutParams as LinearLayout.LayoutParams
        val margin = getDP(spacing!!)
        layoutParams.setMargins(margin[0], margin[1], margin[2], margin[3])
        itemView!!.layoutParams = layoutParams
    }

    /**
     * Each call builds a new adapter over the passed list, which is this holder's attachments, so
     * removals through the click handler change the field's list itself.
     */
    private fun recyclerViewInit( attachments: MutableList<Attachment>,) {
        attachmentListAdapter = AttachmentListAdapter(attachments)
        rvAttachment?.let {
            rvAttachment?.layoutManager = LinearLayoutManager(this)
            rvAttachment?.visibility = View.VISIBLE
            rvAttachment!!.adapter = attachmentListAdapter
        }

        // Tapping an item removes it from the list
        attachmentListAdapter!!.onItemClick = { attachment ->
            if (attachments.remove(attachment) && !attachment.fileId.isNullOrEmpty()) {
                // The counter drops only for a removed entry that has a fileId. This keeps it
                // equal to the number of uploaded entries still in the list.
                attachmentUploadedCount--
            }
            attachmentListAdapter?.notifyDataSetChanged()
        }

    }



}
