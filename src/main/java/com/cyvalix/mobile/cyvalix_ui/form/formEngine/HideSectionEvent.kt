/*
 * Wraps a single FormAction; two events are equal when their actions are equal.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

import com.cyvalix.mobile.cyvalixCore.model.FormAction

data class HideSectionEvent(val action: FormAction)
