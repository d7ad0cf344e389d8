package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.GetRules
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities.AssetSpaceActivity
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Form field that opens AssetSpaceActivity to pick a resource and submits it as {"id": n}.
 * uniqueID and data must be non-null or construction throws.
 */
class FormAssetSpaceVH(uniqueID: Long?, data: JSONObject?, config: String?, activity: AppCompatActivity?)
	: FormViewHolder(uniqueID!!, data!!) {
	
	companion object {
		private const val TAG = "FormAssetSpaceVH"
	}
	
	
	protected var config: String? = null
	protected var activity: AppCompatActivity? = null
	protected var params = ""
	
	//on itemID = R.layout.form_view_chooser
	protected var label: TextView? = null
	protected var input: TextView? = null
	protected var chooserContext: Context? = null
	
	protected var configJSON: JSONObject? = null
	protected var filterValue = 0
	
	/**
	 * Held per instance, so each field keeps its own selection.
	 */
	private var selectedId: Long? = null
	private var selectedResourceText = ""
	
	init {
		this.config = config
		this.activity = activity
	}
	
	override fun mapData() {
		label = getItemView().findViewById(R.id.label)
		label?.let { it.setText(getLabelName()) }
		
		//this is the chooser of the viewHolder which opens AssetSpaceActivity
		input = getItemView().findViewById(R.id.chooser)
		input?.let {
			it.setText(getDefaultString())
		}
		
		//context of the Chooser to get the activity which started
		chooserContext = getContext()
		//setting the text color of the input
		setTextColor(input!!, true)
		
		//drawable is the right arrow in the input element pointing towards AssetSpaceActivity
		setRightDrawable(R.drawable.ic_arrow_point_to_right)
		
		//fetching filterValue to know the object filtering of the resource chooser
		if (config != null) {
			configJSON = JSONObject(config!!)
			
			// Falls back to 0 if config has no "filterValue" or it cannot be read as an Int.
			filterValue = configJSON!!.optInt("filterValue")
			Log.i(TAG, "mapData:Chooser $filterValue $config ")
		}
		
		//showing the stored id if contentValue is set
		if (getContentValue() != "" && getContentValue() != "{}") {
			// A stored value like {"id":12} shows as "12", the raw id, until a result comes back
			// with the resource text.
			selectedId = JSONObject(getContentValue()).optLong("id")
			selectedResourceText = selectedId.toString()
			input?.let {
				it.setText(selectedResourceText)
			}
		}
		//to check whether the input is disabled or not
		if (isDisabled()) {
			disableItemView()
		}
	}
	
	override fun setIntentData(data: Intent?) {
		// With no extra, getLongExtra gives -1, which the > 0 check below ignores, leaving the
		// input unchanged.
		selectedId = data?.getLongExtra("selectedId", -1L)
		// A missing extra becomes the text "null", because toString is called on a null String.
		selectedResourceText = data?.getStringExtra("selectedResource").toString()
		
		//if selected id is not null which only occurs when we select
		if (selectedId != null) {
			// Only positive ids count as a selection; 0 and -1 mean nothing was picked.
			if (selectedId!! > 0) {
				input?.setTextColor(Color.parseColor("#191a45"))
				input?.setText(selectedResourceText)
				//if it exists in the rule fields then it requests the rule execution
				if (getRuleFields().contains(getKeyId())) {
					val payload = GetRules(getKeyId())
					EventBus.getDefault().post(payload)
				}
			}
		}
	}
	
	override fun setActionData(value: String) {
		// Throws NumberFormatException if value is not a whole number.
		selectedId = java.lang.Long.valueOf(value)
		input?.setTextColor(Color.parseColor("#191a45"))
		input?.setText(value)
	}
	
	override fun setFilterRule(value: String) {
		params = value
	}
	
	override fun setisMandate(value: Boolean) {
		super.setMandate(value)
	}
	
	//setting the item view (input) as clickable, cursor visible, enabled and removing the label's drawable
	override fun enableItemView() {
		input?.isClickable = true
		input?.isCursorVisible = true
		input?.isEnabled = true
		label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
	}
	
	//reverses the enable function and shows the disabled icon on the label
	override fun disableItemView() {
		input?.isClickable = false
		input?.isCursorVisible = false
		input?.isEnabled = false
		label!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable, 0)
	}
	
	//default input text if nothing is selected
	fun getDefaultString(): String {
		return java.lang.String.format(
				"Enter %s",
				getLabelName()
		)
	}
	
	//to set the right drawable of the input
	protected fun setRightDrawable(resId: Int) {
		input!!.setCompoundDrawablesWithIntrinsicBounds(
				0,
				0,
				resId,
				0
		)
	}
	
	override fun updateValue(d: JSONObject) {
		super.updateValue(d)
		// mapData runs after the base update, so it reads the new content value.
		mapData()
	}
	
	
	override fun getLayoutID(): Int {
		return R.layout.form_view_chooser
	}
	
	override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
		var data: JSONObject? = null
		// With no positive id, a mandatory field shows a toast and returns null, and an optional
		// field sends JSON null.
		if (selectedId != null && selectedId!! > 0) {
			val obj = JSONObject()
			obj.put("id", selectedId)
			
			if (isDefault()) {
				data = jsonObject?.putOpt(getFieldName(), obj)
			} else {
				// Non-default fields are written into the nested "data" object; getJSONObject
				// throws if it is absent.
				val dataObj = jsonObject?.getJSONObject("data")
				data = dataObj?.putOpt(getFieldName(), obj)
			}
		} else {
			if (isMandate()) {
				Toast.makeText(
						getContext()!!,
						"Enter " + getLabelName(),
						Toast.LENGTH_SHORT
				).show()
				return null
			} else {
				data = jsonObject?.putOpt(getFieldName(), JSONObject.NULL)
			}
		}
		return data
	}
	
	override fun getFormData(jsonObject: JSONObject?): JSONObject? {
		var data: JSONObject? = jsonObject
		// Unlike getSubmitData, an empty selection leaves jsonObject unchanged and never shows a
		// toast.
		if (selectedId != null && selectedId!! > 0) {
			val obj = JSONObject()
			obj.put("id", selectedId)
			
			if (isDefault()) {
				data = jsonObject?.putOpt(getFieldName(), obj)
			} else {
				val d = jsonObject?.getJSONObject("data")
				data = d?.putOpt(getFieldName(), obj)
			}
		}
		return data
	}
	
	override fun getObservers(): FormEngineObserver<ArrayMap<String, String>>? {
		return null
	}
	
	override fun setMargin(spacing: Spacing?) {
		val params = getItemView()!!.layoutParams as LinearLayout.LayoutParams
		
		val margin = getDP(spacing!!)
		
		params.setMargins(margin[0], margin[1], margin[2], margin[3])
		
		getItemView()!!.layoutParams = params
	}
	
	override fun onClick(v: View) {
		if (v.id == R.id.chooser) {
			val intent = Intent(activity, AssetSpaceActivity::class.java)
			// Passes the current id so AssetSpaceActivity can mark the current choice; it may be
			// null.
			intent.putExtra("selectedId", selectedId as Serializable?)
			intent.putExtra("filterValue", filterValue)
			intent.putExtra("params", params)
			// itemViewId is the request code, so the result is sent back to this holder through
			// setIntentData.
			activity?.startActivityForResult(intent, itemViewId)
			
			//notifying the observers
			notifyObserver(this)
			
			onInteraction(object : ActivityRunnable() {
				override fun run() {
					onClickLogic()
				}
			})
		}
	}
	
	fun onClickLogic() {}
}
