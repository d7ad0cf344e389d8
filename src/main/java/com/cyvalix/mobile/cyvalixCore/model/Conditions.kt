/*
 * Holds a single CriteriaCondition in a property named by the digit 1.
 */
package com.cyvalix.mobile.cyvalixCore.model

data class Conditions(
    val `1`: CriteriaCondition
)
