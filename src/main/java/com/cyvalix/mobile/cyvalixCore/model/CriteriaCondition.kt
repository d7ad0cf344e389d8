/*
 * Data record for a condition like ComputedCriteriaCondition, but it nests a CriteriaValue object
 * instead of carrying where-clause text and a plain value string.
 */
package com.cyvalix.mobile.cyvalixCore.model

data class CriteriaCondition(
    val columnName: String,
    val computedValues: List<String>,
    val conditionId: Double,
    val criteriaValue: CriteriaValue,
    val criteriaValueId: Double,
    val expressionValue: Boolean,
    val fieldName: String,
    val operator: String,
    val operatorId: Double,
    val parentCriteriaId: Double,
    val sequence: Double
)
