/*
 * Focus listener for an hours field. When the text differs from the task's stored inputValue, it
 * saves the text, parses the hours and reports them through the adapter.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText

import com.cyvalix.mobile.cyvalixCore.model.Tasks

class ReadingFieldFocusListener(
    private val adapter: TaskSectionListAdapter,
    private val hrsInput: EditText,
    private val workorderTask: Tasks,
    private val hrs: Array<String>,
    private val minInput: EditText
) : View.OnFocusChangeListener {
    /**
     * This runs both when focus is gained and when it is lost, because hasFocus is not checked.
     * Text that has not changed leaves everything untouched.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val userInput = hrsInput.text.toString()
        if (userInput != workorderTask.inputValue) {
            workorderTask.inputValue = userInput
            if (TextUtils.isEmpty(hrsInput.text))
                hrsInput.hint = "HH"
            // v is cast to EditText, so the listener must be attached to an EditText. Empty text
            // stores "0" in hrs[0].
            if (!TextUtils.isEmpty((v as EditText).text.toString()))
                hrs[0] = v.text.toString()
            else
                hrs[0] = "0"
            var hr = 0.toLong()
            try {
                // Non-numeric text such as "1a" fails toLong, so hr stays 0 and hrs[0] is reset to
                // "0".
                hr = hrs[0]!!.toLong()
            } catch (e: NumberFormatException) {
                hrs[0] = "0"
                Log.e("nfe", e.toString())
            }
            // No report is sent while minInput is focused, for example right after focus moves
            // from hours to minutes.
            if (!minInput.isFocused)
                adapter.onInputReceived(workorderTask, hr.toString(), adapter.readingFieldUnit)
        }
    }
}
