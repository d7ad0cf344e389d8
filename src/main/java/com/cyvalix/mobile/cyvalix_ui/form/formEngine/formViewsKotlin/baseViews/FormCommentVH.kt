/*
 * Binds a comment input field in the form engine and turns its text into a one-element JSON array
 * of comment entries. mapData fills the label, the hint, any existing value and a Done-key
 * handler. When this field's key is in ruleFields, that handler posts a rules request on the event
 * bus. updateValue lets the base class take new data and then re-runs mapData. getSubmitData and
 * getFormData both build a body, createdTime and createdBy entry from the stored current user,
 * placing it either at the top level of the passed object or under its "data" child depending on
 * isDefault; only getSubmitData enforces the mandatory check.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Both constructor arguments are force-unwrapped, so passing null for either throws a
 * NullPointerException at construction.
 */
class FormCommentVH(uniqueID: Long?, data: JSONObject?) : FormViewHolder(uniqueID!!, data!!) {

    var label: TextView? = null
    var input: EditText? = null
    /**
     * A negative value means unset, and mapData then limits the input to one line; for example -1
     * gives 1 line and 5 gives 5.
     */
    var maxLines = -1


    override fun mapData() {
        label = itemView!!.findViewById(R.id.label)
        label?.text = labelName


        input = itemView!!.findViewById(R.id.etContentText)
        input?.maxLines = if (maxLines < 0) 1 else maxLines
        // The hint is built from labelName, so a label "Remarks" shows "Enter Remarks".
        input?.hint = getDefaultString()
        input?.setHintTextColor(ContextCompat.getColor(context!!, R.color.task_input_heading))


        // An empty or null contentValue skips setText, so whatever text the input already holds is
        // kept.
        if(!TextUtils.isEmpty(contentValue)) {
            input?.setText(contentValue)
        }

        // On "done", request rules for this field if needed and hide the keyboard
        input?.setOnEditorActionListener { view, actionId, event ->
            if (actionId==EditorInfo.IME_ACTION_DONE){


                // Only fields listed in ruleFields post a GetRules event; returning true consumes
                // the Done action, while any other action returns false so default handling runs.
                if(ruleFields.contains(keyId))
                {
                    var rules=GetRules(keyId)
                    EventBus.getDefault().post(rules)
                }
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // This runs after the listener is attached, so a disabled field keeps its listener but
        // cannot be edited.
        if (isDisabled) {
            disableItemView()
        }
    }

    override fun setIntentData(data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun setActionData(value: String) {

        // Setting text this way does not go through the Done handler, so no rules event is posted.
        input?.setText(value)

    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }

    override fun setisMandate(isMandate: Boolean) {
        setMandate(isMandate)
    }

    override fun enableItemView() {
        input?.isClickable = true
        input?.isEnabled = true
        // Passing 0 for all four sides clears the disabled icon that disableItemView sets on the
        // label.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun disableItemView() {
        input?.isClickable = false
        input?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

    override fun getLayoutID() = R.layout.form_view_input

    /**
     * A tap on the input first notifies observers with this holder, then calls onInteraction with
     * a runnable that does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.etContentText -> {
                notifyObserver(this)
                onInteraction(object : ActivityRunnable() {
                    override fun run() {

                    }
                })
            }
        }
    }

    override fun getObservers(): FormEngineObserver<*> {
        return object : FormEngineObserver<Any?>() {
            override fun update(data: Any?) {
                when (data) {
                    is FormTextAreaVH -> {
                        if (data.getUniqueID() == 2L) {
                            val uniqueId = this@FormCommentVH.getUniqueID()


                        }
                    }
                }

            }
        }
    }


    fun getDefaultString(): String {
        val text = "Enter %s"
        return String.format(text, labelName)
    }


    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {

        try {
            // The current user is serialized with Gson and read as a JSON array whose first
            // element becomes createdBy; an empty array makes get(0) throw, which the catch below
            // absorbs.
            val currentUser =
                JSONArray(Gson().toJson(Cyvalix.getPreferenceHelper()?.currentUser))
            val obj_currentuser = currentUser.get(0)
            val fulldata = JSONObject()
            val jsonobjects = ArrayList<JSONObject>()


            // Both checks test for empty text; a mandatory empty field shows a toast and returns
            // null instead of the object.
            if (TextUtils.isEmpty(input!!.text) && input!!.text.toString() == "") {
                if (isMandate) {
                    Toast.makeText(context!!, "Enter $labelName", Toast.LENGTH_SHORT).show()

                    return null

                } else {
                    // An optional empty comment is still written, with a JSON null body, so the
                    // field is present in the payload.
                    fulldata.put("body", JSONObject.NULL)
                    fulldata.put("createdTime", System.currentTimeMillis())
                    fulldata.putOpt("createdBy", obj_currentuser)
                    jsonobjects.add(fulldata)

                    // isDefault picks the target: the top level of jsonObject, or else its "data"
                    // child, and getJSONObject throws if that child is missing.
                    if (isDefault) {
                        jsonObject?.putOpt(fieldName, JSONArray(jsonobjects))
                    } else {
                        jsonObject?.getJSONObject("data")?.putOpt(fieldName, JSONArray(jsonobjects))
                    }
                    return jsonObject

                }
            }

            // For example, text "ok" yields [{"body":"ok","createdTime":<now in
            // ms>,"createdBy":{...}}] under fieldName.
            fulldata.put("body", input?.text.toString())
            fulldata.put("createdTime", System.currentTimeMillis())
            fulldata.putOpt("createdBy", obj_currentuser)
            jsonobjects.add(fulldata)

            if (isDefault) {
                jsonObject?.putOpt(fieldName, JSONArray(jsonobjects))
            } else {
                jsonObject?.getJSONObject("data")?.putOpt(fieldName, JSONArray(jsonobjects))
            }
            return jsonObject
        } catch (e: Exception) {
            // Any exception, including a missing "data" child, is logged and the passed object is
            // returned without the comment entry, since the entry is only attached as the last
            // step.
            Log.i("FormCommentVH", "getSubmitData: $e")

        }

        return jsonObject

    }

    /**
     * There is no mandatory check and no try/catch here, so parse failures and a missing "data"
     * child propagate to the caller.
     */
    override fun getFormData(jsonObject: JSONObject?): JSONObject? {

        // The current user is stored as a one-element array; strip the brackets to parse the object
        var currentUser =
            JSONObject(
                Gson().toJson(Cyvalix.getPreferenceHelper()?.currentUser).replace("[", "")
                    .replace("]", "")
            )


        val fulldata = JSONObject()
        val jsonobjects = ArrayList<JSONObject>()

        // Empty or null text stores a JSON null body rather than an empty string, matching the
        // optional case in getSubmitData.
        if (input?.text.isNullOrEmpty()) {

            fulldata.put("body", JSONObject.NULL)
            fulldata.put("createdTime", System.currentTimeMillis())
            fulldata.putOpt("createdBy", currentUser)
            jsonobjects.add(fulldata)

            if (isDefault) {
                jsonObject?.putOpt(fieldName, JSONArray(jsonobjects))
            } else {
                jsonObject?.getJSONObject("data")?.putOpt(fieldName, JSONArray(jsonobjects))
            }
            return jsonObject

        } else {
            fulldata.put("body", input?.text.toString())
            fulldata.put("createdTime", System.currentTimeMillis())
            fulldata.putOpt("createdBy", currentUser)
            jsonobjects.add(fulldata)

            if (isDefault) {
                jsonObject?.putOpt(fieldName, JSONArray(jsonobjects))
            } else {
                jsonObject?.getJSONObject("data")?.putOpt(fieldName, JSONArray(jsonobjects))
            }

            return jsonObject
        }
    }


    override fun updateValue(data: JSONObject) {
        // The base class applies the new data first so that mapData rebinds from the updated
        // values.
        super.updateValue(data)
        mapData()
    }

    override fun setMargin(spacing: Spacing?) {
        // The cast requires LinearLayout params on the item, and other params throw
        // ClassCastException; spacing!! throws on null.
        val params: LinearLayout.LayoutParams = itemView!!.layoutParams as
                LinearLayout.LayoutParams
        val margins: IntArray = getDP(spacing!!)
        // The four values from getDP are applied in left, top, right, bottom order.
        params.setMargins(margins[0], margins[1], margins[2], margins[3])
        itemView!!.layoutParams = params
    }


    companion object {
        private const val TAG: String = "FormCommentVH"
    }
}
