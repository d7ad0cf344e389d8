/*
 * Same shape as Criteria, but its conditions hold a ComputedCriteriaCondition.
 */
package com.cyvalix.mobile.cyvalixCore.model

data class CriteriaValue(
    val conditions: ConditionsX,
    val criteriaId: Double,
    val empty: Boolean,
    val orgId: Double,
    val pattern: String
)
