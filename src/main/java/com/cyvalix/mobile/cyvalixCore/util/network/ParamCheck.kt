/*
 * Checks that every string parameter is non-empty before a network call.
 */
package com.cyvalix.mobile.cyvalixCore.util.network

object ParamCheck {
    /**
     * With no arguments at all, this returns true.
     */
    fun canMakeCall(vararg params : String) = params.all { it.isNotEmpty() }
}
