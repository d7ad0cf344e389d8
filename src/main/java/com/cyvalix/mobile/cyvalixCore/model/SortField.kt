/*
 * Describes one sort on a view: which field, its SortFieldX details, and the direction.
 */
package com.cyvalix.mobile.cyvalixCore.model

data class SortField(
    val fieldId: Double,
    val id: Double,
    val isAscending: Boolean,
    val orgId: Double,
    val sortField: SortFieldX,
    val sortableFieldId: Double,
    val viewId: Double
)
