/*
 * Shows a lookup field as a spinner whose options come from a pick list that FormList loads for
 * moduleName, filtered by params. mapData builds the label list and a parallel ids list, both
 * starting with a "---" placeholder, then restores the saved selection from contentValue. Picking
 * a real option posts GetRules on EventBus when the field's key is in ruleFields. getSubmitData
 * and getFormData write the chosen id as {"id": ...} under fieldName, either at the top level or
 * inside the nested "data" object, depending on isDefault. setFilterRule only takes effect the
 * next time mapData runs, for example through updateValue.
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
import com.cyvalix.mobile.cyvalixCore.form.FormList
import com.cyvalix.mobile.cyvalixCore.util.get
import com.cyvalix.mobile.cyvalixCore.util.getLong
import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.ColoredSpinnerData
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.CustomSpinnerAdapter
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class FormLookUpVH(uniqueID: Long?, data: JSONObject?, var moduleName: String?) : FormViewHolder(uniqueID!!, data!!) {
    protected var label: TextView? = null
    var spinner: Spinner? = null
        protected set
    var params = ""
    /**
     * Position i in the spinner maps to ids[i], and index 0 holds 0L for the "---" placeholder.
     */
    private val ids = mutableListOf<Long>()
    fun getId(): List<Long> {
        return ids
    }

    override fun mapData() {
        label = itemView!!.findViewById<TextView>(R.id.label)
        spinner = itemView!!.findViewById(R.id.spinner)
        label?.text = labelName
        if (isDisabled) disableItemView()
        var values = ArrayList<String>()
        // runBlocking holds the calling thread until the pick list arrives, and params is whatever
        // setFilterRule last stored.
        var jsonArray = runBlocking { FormList().getPickList(moduleName!!, params = params) }
        Log.i("ModuleFormActivity", "mapData: " + jsonArray)
        values.add("---")
        // Keep ids aligned with the freshly built option list when mapData runs again
        ids.clear()
        ids.add(0L)
        // Entries that are not JSON objects are skipped for both lists, so labels and ids stay the
        // same length.
        for (value in jsonArray) {
            if (value.isJsonObject) {
                // Quote characters are removed so the label shows as plain text.
                values.add(value["label"].toString().replace("\"", ""))
                ids.add(value.getLong("value"))
            }
        }
        val adapter: ArrayAdapter<*> = ArrayAdapter<String>(context!!, R.layout.spinner_text, values)
        adapter.setDropDownViewResource(R.layout.spinner_drop_down_list_item)
        adapter.setNotifyOnChange(true)
        spinner?.adapter = adapter
        spinner?.visibility = View.VISIBLE
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                spinner?.setSelection(position, false)
                // isSelected acts as the flag that getSubmitData and getFormData check before
                // reading the selected position.
                spinner?.isSelected = true
                // Position 0 is the placeholder, so choosing it never triggers rules.
                if (position != 0 && ruleFields.contains(keyId)) {
                    var rules = GetRules(keyId)
                    EventBus.getDefault().post(rules)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
        // values.size > 1 means the pick list produced at least one real option besides "---".
        if (contentValue.isNotEmpty() && contentValue != "{}" && values.size > 1) {
            for (x in 0 until ids.size) {
                // The numeric id is cut out of contentValue, for example {"id":42} becomes :42}
                // after replaceBefore, then 42 once ":" and "}" are removed. If no id matches, the
                // selection is left as it was, but isSelected is still set below.
                if (ids[x] == contentValue.replaceBefore(":", "").replace(":", "").replace("}", "").toLong()) {
                    spinner?.setSelection(x, false)
                    break
                }
            }
            spinner?.isSelected = true
        } else {
            spinner?.setSelection(0, false)
            spinner?.isSelected = false
        }
    }

    override fun setIntentData(data: Intent?) {
        TODO("Not yet implemented")
    }


    /**
     * value must parse as a Long, and if no id matches, the current selection stays.
     */
    override fun setActionData(value: String) {

        for (x in 0 until ids.size) {
            if (ids[x] == value.toLong()) {
                spinner?.setSelection(x, false)
                break
            }
        }


    }

    override fun setFilterRule(value: String) {
        params = value
    }

    override fun setisMandate(value: Boolean) {
        setMandate(value)

    }

    override fun enableItemView() {
        spinner?.isClickable = true
        spinner?.isEnabled = true
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun disableItemView() {
        spinner?.isClickable = false
        spinner?.isEnabled = false
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

    fun getSpinnerAdapter(stringArray: List<String>?): ArrayAdapter<String> {
        return ArrayAdapter(context!!, R.layout.spinner_text, stringArray!!)
    }

    fun getColoredSpinnerAdapter(coloredSpinnerData: List<ColoredSpinnerData>?): CustomSpinnerAdapter {
        return CustomSpinnerAdapter(itemView!!.context, R.layout.colored_spinner_item, R.id.priority_tv, coloredSpinnerData as List<ColoredSpinnerData>)
    }

    fun onClickLogic(activity: AppCompatActivity?) {

    }

    /**
     * Rerunning mapData reloads the pick list and applies the updated contentValue.
     */
    override fun updateValue(d: JSONObject) {
        super.updateValue(d)
        mapData()
    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_spinner
    }

    /**
     * Returns the object written into, which for non-default fields is the nested "data" object
     * and not jsonObject. A null return means a required value is missing, and a toast has been
     * shown.
     */
    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        if (spinner?.isSelected!! && spinner?.selectedItemPosition != 0) {
            var value = JSONObject()
            value.put("id", ids[spinner?.selectedItemPosition!!])
            if (isDefault)
                return jsonObject?.putOpt(fieldName, value)
            else
                return jsonObject?.getJSONObject("data")?.putOpt(fieldName, value)
        } else {
            // With no live selection, a required field falls back to the stored contentValue as
            // the id.
            if (isMandate) {
                return if (!contentValue.isNullOrEmpty()) {
                    var value = JSONObject()
                    value.put("id", contentValue)
                    if (isDefault) {
                        jsonObject?.putOpt(fieldName, value)
                    } else {
                        jsonObject?.getJSONObject("data")?.putOpt(fieldName, value)
                    }
                } else {
                    // A hidden required field with no value is written as JSONObject.NULL at the
                    // top level instead of blocking submission.
                    if (hideField) {
                        jsonObject?.putOpt(fieldName, JSONObject.NULL)
                    } else {
                        Toast.makeText(context!!, "Enter " + labelName, Toast.LENGTH_SHORT).show()
                        return null
                    }
                }
            } else {
                // An optional field with no selection is written as JSONObject.NULL at the top
                // level, whatever isDefault is.
                return jsonObject?.putOpt(fieldName, JSONObject.NULL)
            }
        }
    }

    /**
     * Works like getSubmitData but has no required-field check. When there is neither a selection
     * nor a contentValue, jsonObject comes back unchanged.
     */
    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        if (spinner?.isSelected!! && spinner?.getSelectedItemPosition() != 0) {
            val value = JSONObject()
            value.put("id", ids[spinner?.getSelectedItemPosition()!!])
            return if (isDefault) {
                jsonObject?.putOpt(fieldName, value);
            } else {
                jsonObject?.getJSONObject("data")?.putOpt(fieldName, value)
            }
        } else {
            if (!contentValue.isNullOrEmpty()) {
                val value = JSONObject()
                value.put("id", contentValue);
                if (isDefault) {
                    return jsonObject?.putOpt(fieldName, value);
                } else {
                    return jsonObject?.getJSONObject("data")?.putOpt(fieldName, value)
                }
            } else {
                if (hideField) {
                } else {
                }
            }
            return jsonObject
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.spinner) {
            // The click reaches onClickLogic only through onInteraction, which supplies the
            // activity.
            onInteraction(object : ActivityRunnable() {
                override fun run() {
                    onClickLogic(activity)
                }
            })
        }
    }

    override fun setMargin(spacing: Spacing?) {
        val params = itemView!!.layoutParams as LinearLayout.LayoutParams
        val dp = getDP(spacing!!)
        // The four values from getDP are applied in left, top, right, bottom order.
        params.setMargins(dp[0], dp[1], dp[2], dp[3])
        itemView!!.layoutParams = params
    }

    override fun getObservers(): FormEngineObserver<*>? {
        return null
    }

    companion object {
        private const val TAG = "FormLookUpVH"
    }
}
