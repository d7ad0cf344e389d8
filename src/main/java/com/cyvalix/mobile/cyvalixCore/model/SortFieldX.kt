/*
 * Holds details of the field a SortField sorts on: table and column names, display name, data
 * type, flags such as required or disabled, and its Module. Ids are stored as Doubles.
 */
package com.cyvalix.mobile.cyvalixCore.model

data class SortFieldX(
    val accessType: Double,
    val columnName: String,
    val completeColumnName: String,
    val dataType: Double,
    val dataTypeEnum: String,
    val default: Boolean,
    val disabled: Boolean,
    val displayName: String,
    val displayTypeInt: Double,
    val fieldId: Double,
    val id: Double,
    val inputName: String,
    val mainField: Boolean,
    val module: Module,
    val moduleId: Double,
    val name: String,
    val orgId: Double,
    val required: Boolean,
    val sequenceNumber: Double,
    val tableName: String
)
