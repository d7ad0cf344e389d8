/*
 * Bundles a response code, message, stack trace and raw OkHttp body.
 */
package com.cyvalix.mobile.cyvalixCore.model

import okhttp3.ResponseBody

data class GenricResposne(
    val responseCode: Int = 0,
    val message: String? = "",
    val stackTrace: String?,
    val result: ResponseBody?
)
