package com.cyvalix.mobile.cyvalixCore.api

sealed class ResponseWrapper<out T, out U> {
    /**
     * Loading carries no data, so it is typed with Any for both sides.
     */
    class Loading : ResponseWrapper<Any, Any>()

    data class Success<out T : Any>(val body: T) : ResponseWrapper<T, Any>()

    data class Error<out U : Any>(val error: U) : ResponseWrapper<Any, U>()
}
