/*
 * Adds a comment through the summary fragment, then toggles the soft keyboard so it hides if shown
 * and shows if hidden.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class CommentButtonClickListener(private val observer: WorkRequestSummaryObserver<*>) : View.OnClickListener {

    override fun onClick(view: View) {

        observer.summaryFragment.addComment()
        // The fragment must be attached here: with no context, the cast of null to
        // InputMethodManager throws.
        val imm = observer.summaryFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggle the soft keyboard
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
