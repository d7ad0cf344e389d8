package com.cyvalix.mobile.cyvalixPortal.util

import android.content.Context

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix

object Headers {

    /**
     * The token is read once, when the object is first used, so a later login change is not picked
     * up here.
     */
    private val AUTHORIZATION: String? = Cyvalix.preferenceHelper?.authToken

    fun getUrlWithHeaders(url: String?, context: Context): GlideUrl {
        val headers = LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer cyvalix " + AUTHORIZATION)
            .addHeader("X-Current-Org", Cyvalix.preferenceHelper?.orgName!!)
            .addHeader("X-Device-Type", "android")
            .addHeader(
                "X-App-Version",
                Cyvalix.getAppVersionName(context)
            )
            .build()
        // The headers travel with the GlideUrl, so Glide sends the auth on each image request.
        return GlideUrl(url, headers)
    }
}
