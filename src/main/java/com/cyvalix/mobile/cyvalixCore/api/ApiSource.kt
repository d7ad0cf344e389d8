/*
 * Declares the app's Retrofit calls. Each method takes its URL at call time through @Url, so no
 * path is fixed here and callers supply it. All are suspend functions. Each returns a
 * ResponseWrapper whose error side is the model Error, and its success side is a raw ResponseBody
 * that callers must parse. The client from API supplies the headers, timeouts and base URL.
 */
package com.cyvalix.mobile.cyvalixCore.api

import com.cyvalix.mobile.cyvalixCore.model.Error
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiSource {
    @GET
    suspend fun getApplicationDetail(@Url path: String): ResponseWrapper<ResponseBody, Error>

    @POST
    suspend fun post(@Url path: String, @Body body: RequestBody): ResponseWrapper<ResponseBody, Error>

    @POST
    suspend fun postFile(
            @Url path: String,
            @Body requestBody: RequestBody
    ): ResponseWrapper<ResponseBody, Error>

    @GET
    suspend fun get(@Url url: String): ResponseWrapper<ResponseBody, Error>

    @GET
    suspend fun getG(@Url path: String): ResponseWrapper<ResponseBody, Error>

    @PATCH
    suspend fun patch(@Url path: String, @Body body: RequestBody): ResponseWrapper<ResponseBody, Error>

    @GET
    suspend fun getAttachments(@Url path: String): ResponseWrapper<ResponseBody, Error>
}
