/*
 * Generic callback that reports an item of type T with a nullable string value.
 */
package com.cyvalix.mobile.cyvalixPortal.customViews.cyvalixTasks

interface FocusListener<T> {
    fun onFocusListener(item: T, value: String?)
}
