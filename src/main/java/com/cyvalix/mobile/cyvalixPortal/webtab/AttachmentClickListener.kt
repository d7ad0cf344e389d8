/*
 * Opens the summary fragment's file chooser, using the fragment's host activity, when the
 * attachment row is tapped.
 */
package com.cyvalix.mobile.cyvalixPortal.webtab

import android.view.View

internal class AttachmentClickListener(private val observer: WorkRequestSummaryObserver<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        observer.summaryFragment
            .showFileChooser(observer.summaryFragment.requireActivity())
    }
}
