/*
 * Works as a function value that gives an ActivityRunnable this activity and then runs it.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity.activities

import com.cyvalix.mobile.cyvalix_ui.form.formEngine.ActivityRunnable

internal class ExecuteFetchFormLambda(private val activity: ModuleFormActivity) :
    (ActivityRunnable) -> Unit {

    override fun invoke(p1: ActivityRunnable) {
        // The activity is set before run() so the runnable can use it while running.
        p1.activity = activity
        p1.run()
    }
}
