package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Intent
import android.graphics.Color
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cyvalix.mobile.cyvalixCore.model.PickList
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.LookUpActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Form row for choosing several lookup values: tapping the chooser opens LookUpActivity with the
 * current picks, and setIntentData takes the returned list and label text, which getSubmitData and
 * getFormData then turn into an array of id objects.
 */
class FormMultiLookUpVH(uniqueID: Long?, data: JSONObject?, moduleName: String, activity: AppCompatActivity?) : FormViewHolder(uniqueID!!, data!!) {

    protected var activity: AppCompatActivity?
    var moduleName: String
    /**
     * Starts empty and is replaced as a whole, never merged, whenever a result Intent carries a
     * "selectedIdList" extra.
     */
    var selectedIdList: ArrayList<PickList>? = ArrayList()

    protected var label: TextView? = null
    protected var input: TextView? = null

    init {
        this.activity = activity
        this.moduleName = moduleName
    }

    override fun mapData() {
        label = itemView!!.findViewById(R.id.label)
        label?.text = labelName
        input = itemView!!.findViewById(R.id.chooser)
        // Until a result arrives, the chooser shows the prompt from defaultString.
        input?.text = defaultString

        Log.i(TAG, "mapData: $labelName")

        setTextColor(input!!, true)

        // Puts the right-pointing arrow on the end side of the chooser text and clears the other
        // compound drawables.
        setRightDrawable(R.drawable.ic_arrow_point_to_right)
        if (isDisabled()) {
            disableItemView()
        }
    }

    /**
     * For a labelName of "Site" this yields "Enter Site".
     */
    val defaultString: String
        get() = String.format("Enter %s", labelName)

    protected fun setRightDrawable(i: Int) {
        input!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0)
    }

    override fun updateValue(d: JSONObject) {
        super.updateValue(d)
        // Rebinds the views so that label and prompt reflect the updated field data.
        mapData()
    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_chooser
    }

    @Throws(JSONException::class)
    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        var returnObject: JSONObject? = null
        // Two picks with values 3 and 7 become [{"id":3},{"id":7}] under the field name.
        if (selectedIdList!!.size > 0) {
            val array = JSONArray()
            if (selectedIdList != null) {
                for (data in selectedIdList!!) {
                    array.put(JSONObject().put("id", data.value))
                }
            }
            if (isDefault) {
                returnObject = jsonObject?.putOpt(getFieldName(), array)
            } else {
                // The array goes into the nested "data" object, and that inner object is what gets
                // returned; getJSONObject throws JSONException if "data" is absent.
                returnObject = jsonObject?.getJSONObject("data")?.putOpt(getFieldName(), array)
            }
            return returnObject
        } else if (isMandate) {
            Toast.makeText(context!!, "Upload $labelName", Toast.LENGTH_SHORT).show()
        } else {
            return jsonObject?.putOpt(getFieldName(), JSONObject.NULL)
        }

        return returnObject
    }

    @Throws(JSONException::class)
    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        var returnObject: JSONObject? = null

        // Builds the same id array as getSubmitData, but an empty selection never triggers the
        // mandatory check.
        if (selectedIdList!!.size > 0) {
            val tempJSONArray = JSONArray()

            if (selectedIdList != null) {
                for (list in selectedIdList!!) {
                    tempJSONArray.put(JSONObject().put("id", list.value))
                }
            }

            if (isDefault) {
                returnObject = jsonObject?.putOpt(getFieldName(), tempJSONArray)
            } else {
                returnObject = jsonObject?.getJSONObject("data")?.putOpt(getFieldName(), tempJSONArray)
            }
            return returnObject
        }

        // With nothing picked, the input object comes back unchanged.
        return jsonObject
    }

    override fun setMargin(spacing: Spacing?) {
        // The cast assumes the row sits inside a LinearLayout; any other parent's params throw
        // ClassCastException.
        val layoutParams = itemView!!.layoutParams as LinearLayout.LayoutParams
        val margin = getDP(spacing!!)
        // getDP's four values are applied in setMargins order: left, top, right, bottom.
        layoutParams.setMargins(margin[0], margin[1], margin[2], margin[3])
        itemView!!.layoutParams = layoutParams
    }

    override fun onClick(v: View) {
        if (v.id == R.id.chooser) {
            val intent = Intent(activity, LookUpActivity::class.java)
            intent.putExtra("moduleName", moduleName)
            intent.putExtra("labelName", labelName)
            intent.putExtra("selectedSiteId", selectedSiteId)
            // The current picks are sent along, and setIntentData reads a list back from the same
            // key.
            intent.putExtra("selectedIdList", selectedIdList as Serializable?)
            intent.putExtra("singleSelectionAllowed", false)
            intent.putExtra("params", params)
            if (activity != null) {
                // itemViewId is the request code, so the result can be routed back to this row.
                activity!!.startActivityForResult(intent, itemViewId, null)
            }

            // Observers are notified before the empty onClickLogic is queued through
            // onInteraction.
            notifyObserver(this)
            onInteraction(object : ActivityRunnable() {
                override fun run() {
                    onClickLogic()
                }
            })
        }
    }

    fun onClickLogic() {

    }

    override fun setIntentData(data: Intent?) {
        if (data != null && data.hasExtra("selectedIdList")) {
            selectedIdList = data.getSerializableExtra("selectedIdList") as ArrayList<PickList>
        }

        if (data != null && data.hasExtra("selectedLookUp")) {
            // Writes to the companion field, so the text is shared by every instance of this
            // class.
            selectedLookUpText = data.getStringExtra("selectedLookUp").toString()
        }

        // The list is non-null after any cast here, so the dark text colour and the last lookup
        // text are applied even when no extras came back.
        if (selectedIdList != null) {
            input?.setTextColor(Color.parseColor("#191a45"))
            input?.text = selectedLookUpText

            // Only fields listed in ruleFields post a GetRules event, which lets rule handlers
            // react to the new selection.
            if (ruleFields.contains(keyId)) {
                val rules = GetRules(keyId)
                EventBus.getDefault().post(rules)
            }
        }

        // Keeps the selection in the row's data object under the same key used for the Intent
        // extra.
        this.data.put("selectedIdList", selectedIdList)
    }

    override fun setActionData(value: String) {

    }

    override fun setFilterRule(value: String) {
        // The stored filter is passed as the "params" extra on the next chooser tap.
        params = value
    }

    override fun setisMandate(value: Boolean) {
        setMandate(value)
    }

    override fun enableItemView() {
        input?.isClickable = true
        input?.isEnabled = true

        // Clears every compound drawable on the label, which removes the disabled icon set by
        // disableItemView.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun disableItemView() {
        input?.isClickable = false
        input?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

    override fun getObservers(): FormEngineObserver<ArrayMap<String, String>>? {
        // This row exposes no observer to the form engine.
        return null
    }

    // A plain property: a getParams() function would clash with Context.getParams().
    var params: String = ""

    companion object {

        private val TAG = "FormMultiLookUp"

        /**
         * A single value for the whole class, so whichever instance set it last decides what
         * setIntentData shows when a result lacks "selectedLookUp".
         */
        private var selectedLookUpText = ""
    }

}
