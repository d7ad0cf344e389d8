package com.cyvalix.mobile.cyvalixCore.util

import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Lets ApiSource's suspend functions return ResponseWrapper<S, E>: the call is wrapped in
 * NetworkResponseCall, and error bodies are converted to E with the Retrofit converter.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // suspend functions reach here as Call<ResponseWrapper<S, E>>
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ResponseWrapper::class.java || responseType !is ParameterizedType) return null

        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        val errorConverter =
            retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorConverter)
    }

    private class NetworkResponseAdapter<S : Any, E : Any>(
        private val successType: Type,
        private val errorConverter: Converter<ResponseBody, E>
    ) : CallAdapter<S, Call<ResponseWrapper<S, E>>> {

        override fun responseType(): Type = successType

        override fun adapt(call: Call<S>): Call<ResponseWrapper<S, E>> =
            NetworkResponseCall(call, errorConverter)
    }
}
