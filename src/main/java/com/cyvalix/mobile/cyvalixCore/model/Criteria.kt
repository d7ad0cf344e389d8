/*
 * Pairs Conditions with ids held as Double, an empty flag and a pattern.
 */
package com.cyvalix.mobile.cyvalixCore.model

data class Criteria(
    val conditions: Conditions,
    val criteriaId: Double,
    val empty: Boolean,
    val orgId: Double,
    val pattern: String
)
