/*
 * Click listener that closes the AlertDialog it was built with when the view is tapped.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.app.AlertDialog
import android.view.View

class CommentDialogCloseListener(
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
