/*
 * Holds a single ComputedCriteriaCondition in a property named by the digit 1.
 */
package com.cyvalix.mobile.cyvalixCore.model

data class ConditionsX(
    val `1`: ComputedCriteriaCondition
)
