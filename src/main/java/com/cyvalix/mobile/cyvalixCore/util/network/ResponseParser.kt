/*
 * Turns a raw response string into a list of parsed items.
 */
package com.cyvalix.mobile.cyvalixCore.util.network

abstract class ResponseParser<out T> {
    abstract fun parse(response: String): List<T>
}
