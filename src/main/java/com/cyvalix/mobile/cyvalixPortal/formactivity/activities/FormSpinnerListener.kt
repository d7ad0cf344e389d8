/*
 * Switches the activity to another form when the spinner changes: it shows progress, sets formId
 * and passes the matching formsList entry to setUpForm inside a lifecycle coroutine.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity.activities

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import com.cyvalix.mobile.cyvalixPortal.util.show
import kotlinx.coroutines.launch

class FormSpinnerListener(private val activity: ModuleFormActivity) : AdapterView.OnItemSelectedListener {

    /**
     * With nothing selected it falls back to the first form, so formsList must not be empty.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        activity.lifecycleScope.launch {
            activity.progressBar?.show()
            activity.formId = activity.formsList[0].id
            val formModel = activity.formsList[0]
            activity.setUpForm(formModel)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.progressBar?.show()
        activity.lifecycleScope.launch {
            // The spinner position indexes formsList directly, so the spinner items must be in the
            // same order as formsList.
            activity.formId = activity.formsList[position].id
            val formModel = activity.formsList[position]
            activity.setUpForm(formModel)
        }
    }
}
