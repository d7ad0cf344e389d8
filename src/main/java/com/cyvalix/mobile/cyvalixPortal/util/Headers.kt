/*
 * Wraps a URL for Glide with authorization, current-org, device-type and app-version headers, so
 * image loads carry the stored token and organization.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import android.content.Context

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix

object Headers {

    /**
     * The token is read on every use, so a later login change is picked up here.
     */
    private val AUTHORIZATION: String? get() = Cyvalix.preferenceHelper?.authToken

    /**
     * orgName is forced with !!, so this throws NullPointerException when preferences or the org
     * name are missing. The header values are read at the moment of each call.
     */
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
        return GlideUrl(url, headers)
    }
}
