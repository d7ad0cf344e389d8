/*
 * Declares the suspending fetch implemented by both the local and remote application-details
 * sources.
 */
package com.cyvalix.mobile.cyvalixCore.applicationDetailsUseCase

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.model.Error

import okhttp3.ResponseBody

interface IDataSource {
    suspend fun getData(): ResponseWrapper<ResponseBody?, Error>
}
