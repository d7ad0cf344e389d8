/*
 * Shows a site picker in a form as a labelled spinner, filled from the site map in the preference
 * helper, where each entry's position in idList gives its site id. mapData binds the views, builds
 * the list and adapter, installs the selection listener and then restores a stored choice from
 * contentValue. updateValue runs it again after the base class takes new data. The spinner's
 * isSelected flag is shared state: selection and restore set it, and getSubmitData and getFormData
 * read it to choose between the chosen id, contentValue or null.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Both constructor arguments are forced non-null with !!, so passing null throws
 * NullPointerException.
 */
class FormSiteVH(uniqueID: Long?, data: JSONObject?): FormViewHolder(uniqueID!!, data!!) {
    protected var label: TextView? = null
    var spinner: Spinner? = null
        protected set
    /**
     * Runs parallel to the adapter's entries, so spinner position i stands for site id idList[i];
     * it is cleared and refilled on every mapData.
     */
    val idList = mutableListOf<Long>()
    var selectedId: Long = -1
    /**
     * A position whose first callback must not mark the field selected; -1 means no position is
     * ignored.
     */
    private var initialPosition = -1

    override fun mapData() {
        label = itemView!!.findViewById(R.id.label)
        spinner = itemView!!.findViewById(R.id.spinner)
        label?.text = labelName
        if (isDisabled)
            disableItemView()
        val siteList = ArrayList<String>()
        val siteMap = Cyvalix.getPreferenceHelper()?.siteMap
        idList.clear()
        if(siteMap != null)
            // Names and ids are added in the same loop, so positions in siteList and idList always
            // line up.
            for ((key, value) in siteMap) {
                siteList.add(value)
                idList.add(key)
            }
        val spinnerAdapter = ArrayAdapter<String>(context!!, R.layout.spinner_text, siteList)
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item)
        spinnerAdapter.setNotifyOnChange(true)
        spinner?.adapter= spinnerAdapter
        spinner?.visibility = View.VISIBLE
        spinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                spinner?.setSelection(position,false)
                // isSelected marks that a site has been chosen; getSubmitData and getFormData read
                // this flag. The first callback after an unmatched stored id does not set it.
                if (position != initialPosition) spinner?.isSelected = true
                // Reset straight away so that only one callback is ignored.
                initialPosition = -1
                selectedId = idList[position]
                Log.i("FormViewHolder","onItemSelected: ${idList[position]}" )
                // GetRules goes to the default EventBus only when this field's keyId is listed in
                // ruleFields.
                if (ruleFields.contains(keyId)) { // has rules
                    val getRules = GetRules(keyId)
                    EventBus.getDefault().post(getRules)
                }
                notifyObserver(this@FormSiteVH)
            }
        }
        // Restore runs only for a real stored value and more than one site; with one site or none
        // the field starts unselected.
        if(contentValue.isNotEmpty() && contentValue!="{}" && siteList.size > 1){
            // content value holds the selected site id after the ':'
            spinner?.isSelected = false
            for (index in idList.indices) {
                // Example: "{site:42}" becomes ":42}" after replaceBefore, then "42", then 42L; a
                // non-numeric remainder throws NumberFormatException.
                if (idList[index] == contentValue.replaceBefore(":", "").replace(":", "").replace("}", "")
                        .toLong()
                ) {
                    spinner?.setSelection(index, false)
                    spinner?.isSelected = true
                    break
                }
            }
            // A stored id that matches no site keeps the field unselected through the spinner's
            // first callback, so the stored value is not replaced by the first site.
            if (spinner?.isSelected == false) initialPosition = spinner?.selectedItemPosition ?: -1
        }
        else {
            // initialPosition stays -1 here, so any later callback, including one for position 0,
            // marks the field selected.
            spinner?.isSelected = false
        }
    }

    override fun onClick(v: View){
        when(v.id){
            R.id.spinner -> {
                onInteraction(object : ActivityRunnable() {
                    override fun run() {
                        onClickLogic(activity)
                    }
                })

            }
        }
    }

    fun onClickLogic(activity: AppCompatActivity?) {

    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_spinner
    }

    override fun setIntentData(data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun setActionData(value: String) {
        idList.forEachIndexed{position,i ->
            if (i== value.toLong()){
                spinner?.setSelection(position,false)
               return
            }
        }
    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }

    override fun setisMandate(value: Boolean) {
        this.isMandate = value
    }

    override fun enableItemView() {
        spinner?.isClickable = true
        spinner?.isEnabled =true
        // label must already be bound by mapData, or the !! throws; clearing the drawables removes
        // the disabled icon.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun disableItemView() {
        spinner?.isClickable =false
        spinner?.isEnabled =false
        // Shows ic_disable at the label's end as the disabled marker.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

    override fun getObservers(): FormEngineObserver<*>? {
        return null
    }

    fun getSpinnerAdapter(stringArray: List<String>?): ArrayAdapter<String> {
        // Uses the same item layout as mapData; a null list throws.
        return ArrayAdapter(context!!, R.layout.spinner_text, stringArray!!)
    }

    @Throws(InterruptedException::class, JSONException::class)
    override fun updateValue(d: JSONObject) {
        super.updateValue(d)

        // Rebuilds the adapter and listener and restores the selection from the new contentValue.
        mapData()

    }

    @Throws(JSONException::class)
    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        return when{
            spinner?.isSelected!! -> {
                jsonObject?.putOpt(fieldName , idList[spinner?.selectedItemPosition!!])
            }
            isMandate ->{
                when{
                    contentValue !=null && contentValue.isNotEmpty() -> {
                        jsonObject?.putOpt(fieldName , contentValue)
                    }
                    hideField -> {
                        jsonObject?.putOpt(fieldName , JSONObject.NULL)
                    }
                    else ->   {
                        Toast.makeText(context!!,"Enter $labelName", Toast.LENGTH_SHORT).show()
                        // A null result reports that this mandatory field is still empty.
                        null
                    }
                }

            }
            else ->{
                jsonObject?.putOpt(fieldName , JSONObject.NULL)

            }
        }
    }

    @Throws(JSONException::class)
    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        return when{
            spinner?.isSelected!! -> {
                jsonObject?.putOpt(fieldName , idList[spinner?.selectedItemPosition!!])
            }
            else ->{
                when{
                    contentValue !=null && contentValue.isNotEmpty() -> {
                        jsonObject?.putOpt(fieldName , contentValue)
                    }
                    hideField -> {
                    }
                }
                jsonObject

            }
        }
    }

    override fun setMargin(spacing: Spacing?) {
        // The item view's layout params must be LinearLayout.LayoutParams, or the cast throws
        // ClassCastException.
        val params =
            itemView!!.layoutParams as LinearLayout.LayoutParams
        val dp = getDP(spacing!!)
        // setMargins takes left, top, right, bottom, so getDP must return four values in that
        // order.
        params.setMargins(dp[0],dp[1],dp[2],dp[3])
        itemView!!.layoutParams = params
    }

}
