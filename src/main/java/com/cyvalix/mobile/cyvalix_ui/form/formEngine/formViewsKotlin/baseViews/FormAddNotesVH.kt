/*
 * Shows a note's content as a form row, rendering stored HTML as trimmed text, and reports taps on
 * it to the form engine. mapData looks up the text view each time it runs and runs again after
 * updateValue, so new content and the disabled state reach the view. Form and submit data pass
 * through unchanged, and the row supplies no observer.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.formViewsKotlin.baseViews

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.cyvalix.mobile.cyvalix_ui.R
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.FormViewHolder
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.Spacing
import com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer.FormEngineObserver

import org.json.JSONObject

/**
 * Both constructor arguments are asserted non-null, so a null throws at construction.
 */
class FormAddNotesVH(uniqueID: Long?, data: JSONObject?) : FormViewHolder(uniqueID!!, data!!) {
    var input: TextView? = null

    companion object {
        private const val TAG = "FormAddNotesVH"
    }

    override fun getLayoutID(): Int {
        return R.layout.form_view_add_notes
    }

    override fun mapData() {
        // The input stays null until mapData runs, and until then the other methods' safe calls do
        // nothing.
        input =  itemView!!.findViewById(R.id.etContentText)

        // Null or empty content leaves the text already shown in place.
        if(!TextUtils.isEmpty(contentValue)){
            // trim removes leading and trailing whitespace from the rendered text, such as line
            // breaks left by block tags.
            input?.text = Html.fromHtml(contentValue).trim()
        }
        // Only disabling is applied here; turning the view back on is left to enableItemView.
        if (isDisabled){
            disableItemView()
        }
    }

    override fun setIntentData(data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun setActionData(value: String) {
        // Sets the value as plain text, without HTML parsing.
        input?.text = value
    }

    override fun setFilterRule(value: String) {
        TODO("Not yet implemented")
    }

    override fun setisMandate(value: Boolean) {
        super.setMandate(value)
    }

    override fun enableItemView() {
        input?.isClickable = true
        input?.isEnabled = true
    }

    override fun disableItemView() {
        input?.isClickable = false
        input?.isEnabled = false
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.etContentText -> {
                // Observers are notified before onInteraction runs, and the runnable only logs its
                // activity.
                notifyObserver(this)
                onInteraction(object : ActivityRunnable() {
                    override fun run() {
                        Log.i(TAG, "run: ${this.activity}")
                    }
                })
            }
        }
    }

    val defaultString: String
        get() = String.format("Enter %s", labelName)

    override fun updateValue(data: JSONObject) {
        super.updateValue(data)
        mapData()
    }

    override fun setMargin(spacing: Spacing?) {
        // Requires a non-null spacing and an itemView whose layout params are
        // LinearLayout.LayoutParams, or the cast fails.
        val itemParm = itemView!!.layoutParams as LinearLayout.LayoutParams
        val margin = getDP(spacing!!)
        // The four values from getDP are passed in setMargins order: left, top, right, bottom.
        itemParm.setMargins(
            margin[0],
            margin[1],
            margin[2],
            margin[3]
        )
        itemView!!.layoutParams = itemParm
    }

    override fun getObservers(): FormEngineObserver<ArrayMap<String?, String?>?>? {
        return null
    }

    override fun getFormData(jsonObject: JSONObject?): JSONObject? {
        // Returning the input unchanged means this row adds nothing to form or submit data.
        return jsonObject
    }

    override fun getSubmitData(jsonObject: JSONObject?): JSONObject? {
        return jsonObject
    }
}
