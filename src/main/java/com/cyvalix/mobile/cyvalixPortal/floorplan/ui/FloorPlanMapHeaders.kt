package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import com.bumptech.glide.load.model.Headers
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix

/**
 * Supplies the same request headers as Cyvalix.getHeaders() to Glide, so map images load with that
 * header set.
 */
internal object FloorPlanMapHeaders : Headers {
    override fun getHeaders(): MutableMap<String, String> {
        return Cyvalix.getHeaders()
    }
}
