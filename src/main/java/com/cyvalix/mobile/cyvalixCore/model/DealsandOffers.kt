package com.cyvalix.mobile.cyvalixCore.model

/**
 * A deal shown as a tile: its title and the preview image path under the base URL.
 */
data class DealsandOffers(
    val title: String? = null,
    val previewUrl: String? = null
)
