/*
 * Represents a call as loading, success with a body, or error; Nothing lets each case fit any
 * other type parameter.
 */
package com.cyvalix.mobile.cyvalixCore.api

sealed class ResponseWrapper<out T, out U> {
    class Loading<out T> : ResponseWrapper<T, Nothing>()

    data class Success<out T : Any>(val body: T) : ResponseWrapper<T, Nothing>()

    data class Error<out U : Any>(val error: U) : ResponseWrapper<Nothing, U>()
}
