/*
 * Click listener that dismisses the given dialog; a null dialog makes the click throw.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.app.AlertDialog
import android.view.View

class TaskPopupCloseListener(private val dialog: AlertDialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog!!.dismiss()
    }
}
