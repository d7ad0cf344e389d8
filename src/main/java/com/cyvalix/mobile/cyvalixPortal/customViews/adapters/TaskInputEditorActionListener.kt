/*
 * Handles the keyboard Done action on a task input. It stores changed text on the task and
 * notifies the adapter, then clears focus and hides the soft keyboard.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.cyvalix.mobile.cyvalixCore.model.Tasks

import kotlin.jvm.internal.Ref

class TaskInputEditorActionListener(private val adapter: TaskSectionListAdapter,
                                    private val etInput: Ref.ObjectRef<EditText?>,
                                    private val task: Tasks
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val userInput = etInput.element!!.text.toString()
            if (userInput != task.inputValue) {

                task.inputValue = userInput
                // The adapter is notified only when the text changed, after inputValue has been
                // updated.
                adapter.onFocusListener(task, userInput)
                if (TextUtils.isEmpty(etInput.element!!.text))
                    etInput.element!!.hint = "Specify Input"
            }
            etInput.element!!.clearFocus()

            val imm: InputMethodManager =
                    adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
            // Hide the keyboard
            imm.hideSoftInputFromWindow(v!!.windowToken, 0);

            // Returning true consumes Done. Any other action returns false so the default handling
            // goes ahead.
            return true
        }
        return false
    }
}
