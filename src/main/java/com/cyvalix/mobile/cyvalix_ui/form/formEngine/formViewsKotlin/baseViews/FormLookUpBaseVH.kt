/*
 * A form row for picking one record from a lookup module, which writes the chosen record's id into
 * the form body. mapData binds the label and chooser views. If the stored content is all digits,
 * mapData treats it as a preselected id and loads its display label through FormList.getPickList
 * in a coroutine. Tapping the chooser opens LookUpActivity, and setIntentData receives the pick.
 * getSubmitData and getFormData then write {"id": ...} under the field name.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.util.getString
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.LookUpActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class FormLookUpBaseVH(uniqueID: Long?, data: JSONObject?, moduleName: String, activity: AppCompatActivity?)
    : FormViewHolder(uniqueID!!, data!!) {
    protected var input: TextView? = null
    protected var label: TextView? = null
    /**
     * Filter string forwarded to LookUpActivity; setFilterRule replaces it.
     */
    protected var params = ""
    var moduleName: String = moduleName
    /**
     * Null until a numeric content value or a pick result arrives, and -1 after setFilterRule.
     */
    private var selectedId: Long? = null
    protected var activity: AppCompatActivity? = activity

    /**
     * Empty hook that onClick runs through onInteraction after launching the lookup screen.
     */
    fun onClickLogic() {}

    override fun mapData() {
        label = getItemView()!!.findViewById(R.id.label)
        label?.text = getLabelName()
        input = getItemView()!!.findViewById(R.id.chooser)
        input?.text = getDefaultString()
        Log.i(TAG, "mapData: ${getLabelName()}")
        setTextColor(input!!, true)
        setRightDrawable(R.drawable.ic_arrow_point_to_right)
        // The emptiness check runs first and isDigitsOnly guards toLong; content "42" gives
        // selectedId 42, which is also mirrored into data under "selectedId".
        if (!getContentValue().isNullOrEmpty() && TextUtils.isDigitsOnly(getContentValue())){
            selectedId = getContentValue()!!.toLong()
            data.put("selectedId", selectedId!!)
            // Fetch the display label of the preselected record
            lifecycleScope.launch {
                val formList = FormList()
                var array = formList.getPickList(moduleName,0L,"",selectedId!!,"")
                // Only the first returned row's "label" is shown, and observers are notified only
                // when a row comes back.
                if(array!=null&&array.isJsonArray() && array.size() > 0){
                    val jsonObject = array.get(0).asJsonObject
                    selectedLookUpText = jsonObject.getString("label")
                    input?.text = selectedLookUpText
                    notifyObserver(this@FormLookUpBaseVH)
                }
            }
        }

        if (isDisabled())
            disableItemView()
    }

    companion object {
        private const val TAG = "FormLookUpVH"
        /**
         * Lives in the companion object, so every instance of this class shares one value, and
         * onClick forwards whichever label was stored last.
         */
        private var selectedLookUpText = ""
        const val PICK_LOOKUP_REQUEST_CODE = 1005
    }

    fun getDefaultString(): String {
        return String.format("Enter %s", getLabelName())
    }

    override fun getObservers(): FormEngineObserver<ArrayMap<String, String>>? {
        return null
    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_chooser
    }

    protected fun setRightDrawable(imageRes : Int) {
        input!!.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                imageRes, 0);
    }

    /**
     * A positive selectedId becomes {"id": n}, placed at top level when isDefault() and otherwise
     * inside bodyParams' "data" object. A null id with a mandatory field and non-empty content
     * sends the raw content string as the id. A hidden mandatory field sends JSON null. Otherwise
     * a toast appears and null is returned. A selectedId of -1 counts as no selection.
     */
    public override fun getSubmitData(bodyParams : JSONObject?): JSONObject? {
        if (selectedId!=null && selectedId!! > 0) {
            val lookupTobody = JSONObject()
            lookupTobody.put("id", selectedId!!)
            return if (isDefault()) {
                bodyParams?.putOpt(getFieldName(), lookupTobody)
            } else {
                // getJSONObject throws JSONException when bodyParams has no "data" object.
                bodyParams?.getJSONObject("data")?.putOpt(getFieldName(), lookupTobody)
            }
        } else if(isMandate()) {
            if (selectedId == null && !getContentValue().isNullOrEmpty()) {
                val lookupTobody = JSONObject()
                lookupTobody.put("id", getContentValue())
                return bodyParams?.putOpt(getFieldName(), lookupTobody)
            }else if(hideField)
                return bodyParams?.putOpt(getFieldName(), JSONObject.NULL)
            else {
                Toast.makeText(context!!, "Enter ${getLabelName()}", Toast.LENGTH_SHORT).show()
                return null
            }
        } else {
            return bodyParams?.putOpt(getFieldName(), JSONObject.NULL)
        }
    }

    /**
     * Same id handling as getSubmitData but with no mandatory check. If nothing is chosen and the
     * content is empty, bodyParams is returned unchanged.
     */
    override fun getFormData(bodyParams : JSONObject?): JSONObject? {
        if (selectedId!=null && selectedId!! > 0) {
            val lookupTobody = JSONObject()
            lookupTobody.put("id", selectedId!!)
            return if (isDefault()) {
                bodyParams?.putOpt(getFieldName(), lookupTobody)
            } else {
                bodyParams?.getJSONObject("data")?.putOpt(getFieldName(), lookupTobody)
            }
        } else if(!getContentValue().isNullOrEmpty()) {
            val lookupTobody = JSONObject()
            lookupTobody.put("id", getContentValue())
            return bodyParams?.putOpt(getFieldName(), lookupTobody)
        } else
            if (!hideField) {
            }
        return bodyParams
    }

    override fun updateValue(d : JSONObject) {
        super.updateValue(d)
        // Re-running mapData refreshes the shown text from the new content and may start another
        // label fetch.
        mapData()
    }

    override fun setMargin(spacing: Spacing?) {

        val params =
                getItemView()!!.layoutParams as LinearLayout.LayoutParams
        val margins = getDP(spacing!!)
        params.setMargins(margins[0], margins[1], margins[2], margins[3])
        getItemView()!!.layoutParams = params
    }

    override fun onClick(v : View) {
        when (v.id) {
            R.id.chooser -> {
                val myIntent = Intent(activity, LookUpActivity::class.java)
                myIntent.run {
                    putExtra("moduleName", moduleName)
                    putExtra("labelName", getLabelName())
                    putExtra("selectedSiteId", getSelectedSiteId())
                    putExtra("selectedId", selectedId)
                    putExtra("selectedLookUp", selectedLookUpText)
                    putExtra("multiSelect", false)
                    putExtra("params", params)
                }
                // The request code is this row's item view id rather than a fixed constant.
                activity?.startActivityForResult(myIntent, getItemViewId(), null)
                notifyObserver(this)
                onInteraction(object : ActivityRunnable(){
                    override fun run() {
                        onClickLogic()
                    }
                })
            }
        }
    }

    override fun setIntentData(data: Intent?) {
        // A missing extra gives -1, so selectedId stays null only when the intent itself is null.
        selectedId = data?.getLongExtra("selectedId", -1)
        selectedLookUpText = data?.getStringExtra("selectedLookUp").toString()
        if (selectedId!=null){
            input?.setTextColor(Color.parseColor("#191a45"))
            input?.text = selectedLookUpText
            // A GetRules event carrying this key is posted on the default EventBus only when the
            // key is listed in ruleFields.
            if (ruleFields.contains(getKeyId())){
                EventBus.getDefault().post(GetRules(getKeyId()))
            }
        }
        this.data.put("selectedId", selectedId)
        notifyObserver(this)
    }

    override fun setActionData(value: String) {
        // value must parse as a Long, otherwise toLong throws NumberFormatException. The fetched
        // label is shown but is not stored in selectedLookUpText.
        selectedId = value.toLong()
        input?.setTextColor(Color.parseColor("#191a45"))
        lifecycleScope.launch {
            val formList = FormList()
            var array = formList.getPickList(moduleName,0L,"",selectedId!!,"")
            if (array != null && array.isJsonArray() && array.size() > 0) {
                input?.text = array.get(0).asJsonObject.getString("label")
            }
        }
    }

    override fun setFilterRule(value: String) {
        params = value
        // A new filter clears the pick, and -1 makes getSubmitData treat the field as unselected.
        selectedId = -1
        input?.text = ""
    }

    override fun setisMandate(value: Boolean) {
        setMandate(value)
    }

    override fun enableItemView() {
        input?.isClickable = true
        input?.isCursorVisible = true
        input?.isEnabled = true
        // Clearing the label's right drawable removes the disabled icon that disableItemView sets.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun disableItemView() {
        input?.isClickable = false
        input?.isCursorVisible = false
        input?.isEnabled = false

        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

}
