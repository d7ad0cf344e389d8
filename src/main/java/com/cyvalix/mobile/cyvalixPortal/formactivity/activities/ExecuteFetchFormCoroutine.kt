/*
 * Suspends while the host activity runs action rules 1 against its current formId.
 */
package com.cyvalix.mobile.cyvalixPortal.formactivity.activities

internal class ExecuteFetchFormCoroutine(private val activity: ModuleFormActivity) {
    suspend fun execute() {
        val formId = activity.formId
        activity.executeActionRules(1, formId)
    }
}
