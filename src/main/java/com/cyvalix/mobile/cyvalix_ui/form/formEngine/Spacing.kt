package com.cyvalix.mobile.cyvalix_ui.form.formEngine

/**
 * Margins around one form field, in dp, in start, top, end, bottom order (FormViewHolder.getDP
 * converts them to pixels).
 */
data class Spacing(val start: Int, val top: Int, val end: Int, val bottom: Int)
