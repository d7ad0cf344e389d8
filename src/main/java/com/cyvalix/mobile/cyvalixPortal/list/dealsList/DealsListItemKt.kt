/*
 * Declares a log tag that is private to this file.
 */
package com.cyvalix.mobile.cyvalixPortal.list.dealsList

private const val TAG = "DealsListItem"
