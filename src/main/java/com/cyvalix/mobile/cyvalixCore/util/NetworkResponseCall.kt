/*
 * Adapts a Retrofit Call so that every outcome of an asynchronous request reaches the caller as a
 * successful Response holding a ResponseWrapper, either Success with the body or Error. enqueue
 * puts its own callback on the delegate, which sorts each result into a 2xx reply with a body, a
 * 2xx reply without one, a non-2xx reply or a transport failure. The caller's onFailure is never
 * invoked. The other Call members forward to the delegate, except execute, which throws, so only
 * enqueue can be used.
 */
package com.cyvalix.mobile.cyvalixCore.util

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.model.Error
import com.cyvalix.mobile.cyvalixCore.model.Type
import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<ResponseWrapper<S, E>> {

    override fun enqueue(callback: Callback<ResponseWrapper<S, E>>) {
        return delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                val code = response.code()
                val error = response.errorBody()

                // isSuccessful is true for status codes 200 through 299, whatever the body holds.
                if (response.isSuccessful) {
                    // A 2xx reply with no body, such as a 204, becomes an Error rather than a
                    // Success.
                    if (body != null) {
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(ResponseWrapper.Success(body))
                        )
                    } else {
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(
                                ResponseWrapper.Error(
                                    Error(
                                        type = Type.API,
                                        message = "Body is empty"
                                    )
                                ) as ResponseWrapper<S, E>
                            )
                        )
                    }
                } else {

                    // Any of three cases yields null and falls through to the status-based
                    // message: no error body, a body declared as zero length, or a converter that
                    // throws. A contentLength of -1 means the length is unknown, so such a body
                    // still goes to the converter.
                    val errorBody = when {
                        error == null -> null
                        error.contentLength() == 0L -> null
                        else -> try {
                            errorConverter.convert(error)
                        } catch (ex: Exception) {
                            null
                        }
                    }

                    // Takes the desc of the first HttpStatusCode entry whose code equals the
                    // reply's status. If no entry has that code, the message is an empty string.
                    if (errorBody == null)
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(
                                ResponseWrapper.Error(
                                    Error(
                                        type = Type.API,
                                        message = HttpStatusCode.values()
                                            .firstOrNull { it.code == code }?.desc ?: ""
                                    )
                                ) as ResponseWrapper<S, E>
                            )
                        )
                    else
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(ResponseWrapper.Error(errorBody))
                        )

                }
            }

            // Both branches build the same API-typed Error. The throwable is reported through
            // callback.onResponse, not onFailure.
            override fun onFailure(call: Call<S>, throwable: Throwable) {
                val networkResponse = when (throwable) {
                    is IOException -> ResponseWrapper.Error(
                        error = Error(
                            type = Type.API,
                            message = Error.getMessage(throwable)
                        )
                    )
                    else -> ResponseWrapper.Error(
                        error = Error(
                            type = Type.API,
                            message = Error.getMessage(throwable)
                        )
                    )
                }
                callback.onResponse(
                    this@NetworkResponseCall,
                    Response.success(networkResponse as ResponseWrapper<S, E>)
                )
            }
        })
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    /**
     * A Call can be enqueued only once, so a retry needs this fresh wrapper around a cloned
     * delegate. The wrapper shares the same errorConverter.
     */
    override fun clone(): NetworkResponseCall<S, E> {
        return NetworkResponseCall(
            delegate.clone(),
            errorConverter
        )
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun cancel() {
        delegate.cancel()
    }

    /**
     * Callers must use enqueue, because this always throws.
     */
    override fun execute(): Response<ResponseWrapper<S, E>> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
