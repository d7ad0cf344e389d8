/*
 * Holds a file-private log tag string.
 */
package com.cyvalix.mobile.cyvalixPortal.list.defaultList

private const val TAG = "BaseListItem"
