/*
 * Holds what one activity history row shows: date and time text, the user's avatar source and
 * name, the action text and a marker drawable. It also records the row's position within a list of
 * listSize rows, which ActivityHistoryVH uses to anchor the marker.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.graphics.drawable.LayerDrawable
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractItem

data class ActivityHistoryItem(
        override val id: Long = -1,
        val dateText: String? = null,
        val timeText: String,
        val userAvatar: String,
        val userName: String,
        val action: String,
        val position: Int,
        val listSize: Int,
        val img:LayerDrawable
        ) : AbstractItem() {

    // Equality and hash ignore id, position and listSize
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityHistoryItem) return false
        if (dateText != other.dateText) return false
        if (timeText != other.timeText) return false
        if (userAvatar != other.userAvatar) return false
        if (userName != other.userName) return false
        if (action != other.action) return false
        // Drawable does not override equals, so two items match only when they share the same
        // LayerDrawable instance.
        return img == other.img
    }

    override fun hashCode(): Int {
        // A null dateText contributes 0. Each later field is folded in as result * 31 + hash, so
        // the same texts in a different order give a different hash.
        var result = dateText?.hashCode() ?: 0
        result = result * 31 + timeText.hashCode()
        result = result * 31 + userAvatar.hashCode()
        result = result * 31 + userName.hashCode()
        result = result * 31 + action.hashCode()
        result = result * 31 + img.hashCode()
        return result
    }
}
