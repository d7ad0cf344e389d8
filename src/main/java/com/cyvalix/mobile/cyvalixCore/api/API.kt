/*
 * Builds one shared OkHttp client and makes Retrofit services on it. Interceptors run in the order
 * added, so the logging one sees each request before the APIHeaders headers are attached.
 */
package com.cyvalix.mobile.cyvalixCore.api

import android.util.Log
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.util.NetworkResponseAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object API {
    /**
     * Evaluated once when API is first used; throws if Cyvalix.preferenceHelper or loggable is
     * still null then.
     */
    private val interceptor = HttpLoggingInterceptor().setLevel(if (Cyvalix.preferenceHelper?.loggable!!) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .addInterceptor { chain ->
                // Adds every header stored in APIHeaders to each request
                val builder = chain.request().newBuilder()
                // The map is read on every request, so later APIHeaders changes reach later calls
                // without rebuilding the client.
                for ((key, value) in APIHeaders.get().entries) {
                    builder.addHeader(key, value)
                }
                Log.i("API", "intercept: " + builder.build())
                chain.proceed(builder.build())
            }
            .build()

    /**
     * Creates a new service on each call with the currently stored baseUrl, so a changed base URL
     * takes effect on the next call.
     */
    fun newApiSource(): ApiSource {
        Log.i("API", "newApiSource: " + Cyvalix.getDomainURL())
        return Retrofit.Builder().client(okHttpClient)
                .baseUrl(Cyvalix.preferenceHelper!!.baseUrl!!)
                .addCallAdapterFactory(NetworkResponseAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiSource::class.java)
    }

}
