/*
 * Data record for one criteria condition with its operator, field, column, computed value list and
 * where-clause text; all ids and the sequence are stored as Double.
 */
package com.cyvalix.mobile.cyvalixCore.model

data class ComputedCriteriaCondition(
    val columnName: String,
    val computedValues: List<String>,
    val computedWhereClause: String,
    val conditionId: Double,
    val criteriaValueId: Double,
    val expressionValue: Boolean,
    val fieldName: String,
    val operator: String,
    val operatorId: Double,
    val parentCriteriaId: Double,
    val sequence: Double,
    val value: String
)
