/*
 * Pairs an optional type with a message, and getMessage falls back to a fixed text when a
 * throwable's message is null or empty.
 */
package com.cyvalix.mobile.cyvalixCore.model

data class Error(val type: Type? = Type.UNKNOWN, val message: String) {
    companion object {
        private const val unknownError = "Unknown Error"

        fun getMessage(throwable: Throwable): String =
            if (throwable.message.isNullOrEmpty()) {
                unknownError
            } else {
                throwable.message!!
            }
    }
}
