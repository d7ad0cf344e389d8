/*
 * Wraps one FormAction so it can be passed as a value with data-class equality.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

import com.cyvalix.mobile.cyvalixCore.model.FormAction

data class ShowEvent(val action: FormAction)
