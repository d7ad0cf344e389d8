package com.cyvalix.mobile.cyvalix_ui.form.formEngine.adapters

/**
 * One option of a multi-select spinner: the enum id, its label and whether it is ticked.
 */
data class MultiSpinnerData(val id: Long, val content: String, var isSelected: Boolean)
