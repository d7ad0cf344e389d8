/*
 * Event wrapper carrying the form action that enables something.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

import com.cyvalix.mobile.cyvalixCore.model.FormAction

data class EnableEvent(val action: FormAction)
