/*
 * Holds one comment's display data (an optional avatar string, user name, time and content) as an
 * item for the shared base list. The id defaults to -1 when none is given.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractItem

data class CommentItem(
    override val id: Long = -1,
    val userAvatar: String? = null,
    val userName: String,
    val time: String,
    val content: String
) : AbstractItem() {

    // Equality and hashing leave the id out
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentItem) return false
        return userAvatar == other.userAvatar &&
                userName == other.userName &&
                time == other.time &&
                content == other.content
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order equals compares them, with multiplier 31 and a null
        // avatar counting as 0. So two items that differ only by id always hash alike.
        var result = userAvatar?.hashCode() ?: 0
        result = result * 31 + userName.hashCode()
        result = result * 31 + time.hashCode()
        result = result * 31 + content.hashCode()
        return result
    }
}
