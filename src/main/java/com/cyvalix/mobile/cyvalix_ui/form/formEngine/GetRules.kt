/*
 * Immutable data class carrying one field id; equal ids compare equal.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

data class GetRules(val fieldId: Long)
