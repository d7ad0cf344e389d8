package com.cyvalix.mobile.cyvalixPortal

/**
 * Log tag used for this activity's messages.
 */
private const val TAG = "MainActivity"
