/*
 * Binds one form field to a check box. mapData loads the stored content into the box and its
 * label. onClick publishes the holder to observers and may request rule execution. getSubmitData
 * and getFormData compare the stored content with the live checked state and write a boolean into
 * the caller's JSON. The value goes either at the top level or inside the nested "data" object,
 * chosen by isDefault, and both getters read the box that mapData looks up.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class FormCheckVH(uniqueID: Long?, data: JSONObject?) : FormViewHolder(uniqueID!!, data!!) {
	protected var cbLabel: CheckBox? = null
	override fun mapData() {
		cbLabel = getItemView().findViewById(R.id.cbLabel)
		cbLabel?.setText(getLabelName())
		
		// Only the exact text "true" checks the box; any other content unchecks it.
		cbLabel?.isChecked = getContentValue() == "true"
		if (isDisabled) disableItemView()
	}
	
	override fun setIntentData(data: Intent?) {
		TODO("Not yet implemented")
	}
	
	override fun setActionData(value: String) {
		// Boolean.valueOf is true for "true" in any letter case, so "TRUE" checks the box here,
		// while mapData needs the exact lowercase text.
		cbLabel?.setChecked(java.lang.Boolean.valueOf(value))
	}
	
	override fun setFilterRule(value: String) {
		TODO("Not yet implemented")
	}
	
	override fun setisMandate(value: Boolean) {
		super.setMandate(value)
	}
	
	override fun enableItemView() {
		cbLabel?.setClickable(true)
		cbLabel?.setEnabled(true)
		// Removes the right-side icon, such as the disable icon set by disableItemView; the !!
		// throws if mapData has not looked up the box yet.
		cbLabel!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
	}
	
	override fun disableItemView() {
		cbLabel?.setClickable(false)
		cbLabel?.setEnabled(false)
		cbLabel!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
	}
	
	override fun getLayoutID(): Int {
		return R.layout.form_view_check_box
	}
	
	override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
		Log.i("isMandate:", "mapData: ${isMandate()}")
		// isChanged is set when the stored content already matches the box state, e.g. content
		// "true" with the box checked, and then the stored text is parsed and written. Otherwise
		// the live state is written, e.g. content "" with the box unchecked compares "" to "false"
		// and writes false.
		var isChanged = false
		if (getContentValue() == cbLabel?.isChecked.toString()) isChanged = true
		
		var data: JSONObject? = null
		
		// to check whether field is changed or not
		if (!isChanged) {
			
			// checking if viewHolder is default viewHolder or not and adding it as required
			data = if (isDefault())
				jsonObject?.putOpt(getFieldName(), cbLabel?.isChecked)
			else {
				// getJSONObject throws JSONException when there is no "data" key, and the value
				// returned is the nested object, not the outer one.
				val d = jsonObject?.getJSONObject("data")
				d?.putOpt(getFieldName(), cbLabel?.isChecked)
			}
		} else {
			val value = getContentValue().isNotEmpty()
			
			if (value) {
				data = if (isDefault())
					jsonObject?.putOpt(getFieldName(), java.lang.Boolean.valueOf(getContentValue()))
				else {
					val d = jsonObject?.getJSONObject("data")
					d?.putOpt(getFieldName(), java.lang.Boolean.valueOf(getContentValue()))
				}
			} else {
				if (isMandate()) {
					Toast.makeText(
							getContext()!!,
							"Select " + getLabelName(),
							Toast.LENGTH_SHORT
					).show()
					// data has not been assigned on this path, so a mandatory field yields null
					// after the toast.
					return data
				} else {
					// JSON null is written at the top level even for non-default holders.
					data = jsonObject?.putOpt(getFieldName(), JSONObject.NULL)
				}
			}
		}
		return data
	}
	
	override fun getFormData(jsonObject: JSONObject?): JSONObject? {
		var isChanged = false
		if (getContentValue() == cbLabel?.isChecked.toString()) isChanged = true
		
		var data: JSONObject? = null
		
		// to check whether field is changed or not
		if (!isChanged) {
			
			// checking if viewHolder is default viewHolder or not and adding it as required
			data = if (isDefault())
				jsonObject?.putOpt(getFieldName(), cbLabel?.isChecked)
			else {
				val d = jsonObject?.getJSONObject("data")
				d?.putOpt(getFieldName(), cbLabel?.isChecked)
			}
		} else {
			val value = getContentValue().isNotEmpty()
			
			if (value) {
				data = if (isDefault())
					jsonObject?.putOpt(getFieldName(), java.lang.Boolean.valueOf(getContentValue()))
				else {
					val d = jsonObject?.getJSONObject("data")
					d?.putOpt(getFieldName(), java.lang.Boolean.valueOf(getContentValue()))
				}
			} else {
				// Unlike getSubmitData, nothing is written and there is no mandatory check; the
				// input object is returned unchanged.
				return jsonObject
			}
		}
		return data
	}
	
	override fun onClick(v: View) {
		if (v.id == R.id.cbLabel) {
			//posting the form view holder as a publish to observers
			notifyObserver(this)
			
			//if it exists in the rule fields then it requests the rule execution
			if (ruleFields.contains(keyId)) {
				// Only fields listed in the rule fields post a GetRules event keyed by this
				// field's key id on the default EventBus.
				val payload = GetRules(keyId)
				EventBus.getDefault().post(payload)
			}
			
			// The runnable calls onClickLogic, which has an empty body in this class.
			onInteraction(object : ActivityRunnable() {
				override fun run() {
					onClickLogic(v, activity)
				}
			})
		}
	}
	
	override fun getObservers(): FormEngineObserver<*>? {
		return object : FormEngineObserver<Any?>() {
			override fun update(item: Any?) {
				if (item is FormCheckVH) {
					if (item.uniqueID == 2L) {
						uniqueID
					}
				}
			}
		}
	}
	
	override fun updateValue(data: JSONObject) {
		// Re-runs mapData so the box reflects the new data; mapData can disable the box but never
		// re-enables it.
		super.updateValue(data)
		mapData()
	}
	
	override fun setMargin(spacing: Spacing?) {
		// The cast assumes a LinearLayout parent; the four values from getDP are applied as left,
		// top, right and bottom margins.
		val params = getItemView()!!.layoutParams as LinearLayout.LayoutParams
		
		val margin = getDP(spacing!!)
		
		params.setMargins(margin.get(0), margin.get(1), margin.get(2), margin.get(3))
		
		getItemView()!!.layoutParams = params
	}
	
	fun onClickLogic(view: View?, activity: AppCompatActivity?) {}
	
	companion object {
		private const val TAG = "FormCheckVH"
	}
}
