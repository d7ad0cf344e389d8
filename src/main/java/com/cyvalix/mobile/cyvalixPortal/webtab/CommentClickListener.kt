/*
 * Swaps the comment prompt row for the comment entry area, then focuses the comment field and asks
 * for the soft keyboard so the user can type straight away.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.cyvalix.mobile.cyvalixPortal.R

internal class CommentClickListener(private val observer: WorkRequestSummaryObserver<*>) : View.OnClickListener {

    override fun onClick(view: View) {

        // The prompt row is set GONE at once, so it disappears immediately; its alpha starts at 1
        // and is animated toward 0 over the system short animation time, with no listener.
        observer.summaryFragment.requireView().findViewById<LinearLayout>(R.id.linearComment).run {
            alpha = 1F
            visibility = View.GONE
            animate().alpha(0f)
                .setDuration(
                    resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                )
                .setListener(null)
        }

        // The entry area starts fully transparent but visible, then fades to opaque over the same
        // short duration, so it appears gradually.
        observer.summaryFragment.requireView().findViewById<LinearLayout>(R.id.commentAddLinear).run {
            alpha = 0F
            visibility = View.VISIBLE
            animate().alpha(1f)
                .setDuration(
                    resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                )
                .setListener(null)
        }
        observer.summaryFragment.requireView().findViewById<EditText>(R.id.etvComment).requestFocus()

        // SHOW_IMPLICIT asks for the keyboard without forcing it; if the fragment has no context,
        // imm is null and the !! throws.
        val imm = observer.summaryFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.showSoftInput(observer.summaryFragment.requireView().findViewById<EditText>(R.id.etvComment), InputMethodManager.SHOW_IMPLICIT)
    }
}
