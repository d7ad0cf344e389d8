/*
 * Data class wrapping one FormAction; equal actions make equal events.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

import com.cyvalix.mobile.cyvalixCore.model.FormAction

data class RemoveMandateEvent(val action: FormAction)
