/*
 * Contract through which form interactions are handed over as runnables.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

abstract class FormCallBack {
    abstract fun onInteraction(action: ActivityRunnable)
}
