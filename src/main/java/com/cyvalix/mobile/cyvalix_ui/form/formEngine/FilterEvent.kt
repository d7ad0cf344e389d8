/*
 * Event wrapper carrying the form action used for filtering.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

import com.cyvalix.mobile.cyvalixCore.model.FormAction

data class FilterEvent(val action: FormAction)
