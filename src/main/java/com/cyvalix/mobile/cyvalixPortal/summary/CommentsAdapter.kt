/*
 * Supplies comment rows to a list. Whatever the viewType, each new holder is a CommentVH wrapping
 * a freshly inflated layout_comment_item view.
 */
package com.cyvalix.mobile.cyvalixPortal.summary

import android.view.ViewGroup

import com.cyvalix.mobile.cyvalixPortal.R
import com.cyvalix.mobile.cyvalixPortal.list.baseList.AbstractListAdapter
import com.cyvalix.mobile.cyvalixPortal.list.baseList.inflate

private const val TAG = "CommentsAdapter"
class CommentsAdapter : AbstractListAdapter<CommentItem, CommentVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentVH {
        return CommentVH(parent.inflate(R.layout.layout_comment_item))
    }
}
