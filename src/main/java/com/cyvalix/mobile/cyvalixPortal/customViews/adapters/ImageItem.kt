/*
 * Image entry whose equality and hash use only url, so two items with the same url count as equal
 * even when their type, download link or id differ.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.adapters

import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractItem

data class ImageItem(
    val url: String,
    val attachmentType: String,
    val downloadUrl: String,
    override val id: Long = 0L
) : AbstractItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageItem) return false

        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
