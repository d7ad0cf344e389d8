/*
 * Asks for the next page of a list when scrolling reaches its end, and keeps the page counter that
 * subclasses receive through loadMoreItems.
 */
package com.cyvalix.mobile.cyvalixPortal.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(var layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    var pageNo = 1
    fun reset() {
        pageNo = 1
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage()) {
            // Example: 20 items, first visible position 12 and 8 children gives 20 >= 20, so page
            // 2 is requested. isLoading must turn true once loading starts, or each scroll step
            // raises pageNo again.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                loadMoreItems(++pageNo)
            }
        }
    }

    abstract fun loadMoreItems(pageNo: Int)
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
