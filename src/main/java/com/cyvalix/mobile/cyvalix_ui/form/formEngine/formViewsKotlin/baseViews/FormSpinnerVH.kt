/*
 * Binds a form field to a drop-down by filling a label, a list of option texts and a parallel list
 * of option ids, then restoring any stored selection. Position 0 is a "---" placeholder with id 0,
 * so each adapter position maps to an id through optionIds. The spinner's isSelected flag records
 * whether a real choice was made, and getSubmitData and getFormData read it to decide whether to
 * write the chosen id into the JSON. mapData must run before the other methods because it assigns
 * spinner, label and optionIds, and updateValue runs it again.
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

import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.ColoredSpinnerData
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters.CustomSpinnerAdapter
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class FormSpinnerVH(uniqueID: Long?, data: JSONObject?) : FormViewHolder(uniqueID!!, data!!) {
    var spinner: Spinner? = null
        protected set
    protected var label: TextView? = null
    /**
     * Index i holds the id for the text at adapter position i, so the two lists must grow in step.
     */
    private val optionIds: MutableList<Long> = mutableListOf()
    val id: List<Long>
        get() = optionIds

    override fun mapData() {
        label = itemView!!.findViewById(R.id.label)
        spinner = itemView!!.findViewById(R.id.spinner)
        label?.text = labelName
        if (isDisabled) {
            disableItemView()
        }
        val enumList: MutableList<String> = mutableListOf()
        enumList.add("---")
        // Clearing matters because updateValue calls mapData again; without it, ids would be
        // appended twice and positions would stop matching ids.
        optionIds.clear()
        optionIds.add(0)
        // A field labelled "Urgency" gets three fixed options with ids 1 to 3, and enumMap is
        // ignored.
        if (labelName == "Urgency") {
            enumList.add("Not Urgent")
            enumList.add("Urgent")
            enumList.add("Emergency")
            optionIds.add(1)
            optionIds.add(2)
            optionIds.add(3)
        } else {
            // Each enumMap value is cast to String and each key to Long, so other types throw
            // ClassCastException; the map's iteration order sets the positions.
            enumMap.forEach { (key, value) ->
                Log.i("enumMap", "mapData: $key = $value")
                enumList.add(value as String)
                optionIds.add(key as Long)
            }
        }
        getSpinnerAdapter(enumList).apply {
            setDropDownViewResource(R.layout.spinner_drop_down_list_item)
            setNotifyOnChange(true)
            spinner?.adapter = this
            spinner?.visibility = View.VISIBLE
            spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    rowId: Long
                ) {
                    spinner?.setSelection(position, false)
                    spinner?.isSelected = true
                    // Choosing the placeholder never posts GetRules; any other position posts it
                    // only when keyId is listed in ruleFields.
                    if (position != 0 && ruleFields.contains(keyId)){
                        GetRules(keyId).let { EventBus.getDefault().post(it) }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    spinner?.isSelected = false
                }
            }

            // contentValue is used directly as an adapter position, not as an id, and a
            // non-numeric value throws NumberFormatException.
            if (contentValue.isNotEmpty() && contentValue != "{}")
            {
                spinner?.setSelection(contentValue.toInt(), false)
                spinner?.isSelected = true
            }
            else
            {
                spinner?.setSelection(0, false)
                spinner?.isSelected = false
            }
        }
    }

    override fun setIntentData(data: Intent?) {
        TODO("Not yet implemented")
    }

    /**
     * Maps an id to its position: for Urgency, value "3" matches optionIds[3] and selects
     * "Emergency". If no id matches, the selection stays unchanged.
     */
    override fun setActionData(value: String) {
        for (i in 0 until optionIds.size) {
            if (optionIds[i] == value.toLong()) {
                spinner?.setSelection(i, false)
                break
            }
        }
    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }

    override fun setisMandate(value: Boolean) {
        isMandate = value
    }

    override fun enableItemView() {
        spinner?.isClickable = true
        spinner?.isEnabled = true
        // label is dereferenced with !!, so this and disableItemView need mapData to have run
        // first.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun disableItemView() {
        spinner?.isClickable = false
        spinner?.isEnabled = false
        // Shows the ic_disable drawable at the right of the label to mark the field as read-only.
        label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
    }

    fun getSpinnerAdapter(stringArray: List<String>?): ArrayAdapter<String> {
        return ArrayAdapter(context!!, R.layout.spinner_text, stringArray!!)
    }

    fun onClickLogic(activity: AppCompatActivity?) {}
    fun getColoredSpinnerAdapter(coloredSpinnerData: List<ColoredSpinnerData?>?): CustomSpinnerAdapter? {
        return CustomSpinnerAdapter(
            itemView!!.context,
            R.layout.colored_spinner_item,
            R.id.priority_tv,
            coloredSpinnerData as List<ColoredSpinnerData>
        )
    }

    override fun updateValue(d: JSONObject) {
        super.updateValue(d)
        mapData()
    }

    override fun getLayoutID(): Int = R.layout.form_view_spinner

    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        // The id at the selected position is written: picking "Urgent" (position 2) writes 2. With
        // isDefault it goes at the top level; otherwise it goes into the nested "data" object, and
        // getJSONObject throws if that object is missing.
        if (spinner?.isSelected!! && (spinner?.selectedItemPosition != 0) ) {
            return if (isDefault)
                jsonObject?.putOpt(fieldName, optionIds[spinner?.selectedItemPosition!!])
            else
                jsonObject?.getJSONObject("data")?.putOpt(fieldName, optionIds[spinner?.selectedItemPosition!!])
        } else {
            // A mandatory field with no choice shows a toast and returns null. An optional one
            // writes JSONObject.NULL at the top level, whatever isDefault is.
            if(isMandate)
            {
                Toast.makeText(context!!, "Select ${labelName}", Toast.LENGTH_SHORT).show()
                return null
            }
            else{
                return jsonObject?.putOpt(fieldName, JSONObject.NULL)
            }
        }
    }

    /**
     * Unlike getSubmitData, an empty choice returns the JSON unchanged and shows no toast, whether
     * or not the field is mandatory.
     */
    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        return if (spinner?.isSelected!! && (spinner?.selectedItemPosition != 0) ) {
            if (isDefault)
                jsonObject?.putOpt(fieldName, optionIds[spinner?.selectedItemPosition!!])
            else
                jsonObject?.getJSONObject("data")?.putOpt(fieldName, optionIds[spinner?.selectedItemPosition!!])
        } else {
            jsonObject
        }
    }
    override fun getObservers(): FormEngineObserver<*>? = null

    override fun onClick(v: View) {
        // Only clicks on the spinner view notify observers and queue onClickLogic, which does
        // nothing here.
        if (v.id == R.id.spinner) {
            notifyObserver(this@FormSpinnerVH)
            onInteraction(object : ActivityRunnable() {
                override fun run() {
                    onClickLogic(activity)
                }
            })
        }
    }

    override fun setMargin(spacing: Spacing?) {
        // The cast needs LinearLayout params, otherwise it throws ClassCastException. The four
        // values from getDP are passed in setMargins order: left, top, right and bottom.
        val params = itemView!!.layoutParams as LinearLayout.LayoutParams
        val margins = getDP(spacing!!)
        params.setMargins(
            margins[0],
            margins[1],
            margins[2],
            margins[3]
        )
        itemView!!.layoutParams = params
    }
}
