/*
 * Loads an image URL into an ImageView through Glide, attaching the Cyvalix request headers and
 * showing the default file icon while loading or on error.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixPortal.R

fun ImageView.load(url: String) {
    Glide.with(this)
        .load(GlideUrl(url, object : Headers {
            // Cyvalix.getHeaders() runs each time Glide asks this object for headers, not once
            // when load is called.
            override fun getHeaders(): Map<String, String> {
            return Cyvalix.getHeaders()
            }
        }))
        .centerCrop()
        .error(R.drawable.ic_default_file_icon)
        .placeholder(R.drawable.ic_default_file_icon)
        .transform(RoundedCorners(5))
        .into(this)
}
