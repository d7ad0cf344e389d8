/*
 * Shows snackbars and one shared progress dialog for an activity. The dialog is kept in the
 * object's progressDialog field. Showing a new dialog first dismisses any that is still up, and
 * hideProgressDialog dismisses the one shown last.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import android.app.Activity
import android.app.ProgressDialog
import com.google.android.material.snackbar.Snackbar

object AlertUtil {

    fun showSnackBar(activity: Activity, message: String?, duration: Int = Snackbar.LENGTH_SHORT) {

        // The snackbar is anchored to the activity's root content view.
        Snackbar.make(activity.findViewById(android.R.id.content), message!!, duration).show()
    }

    var progressDialog: ProgressDialog? = null

    fun showProgressDialog(activity: Activity, title: String?, message: String?) {

        // The dialog is built and shown on the UI thread, so callers on any thread can use this
        // method.
        activity.runOnUiThread {

            hideProgressDialog()

            progressDialog = ProgressDialog(activity)

            progressDialog!!.setMessage(message)

            if (title != null) {
                progressDialog!!.setTitle(title)
            }

            progressDialog!!.setCancelable(true)

            progressDialog!!.show()
        }
    }

    fun hideProgressDialog() {

        if (progressDialog != null) {
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
        }
    }
}
