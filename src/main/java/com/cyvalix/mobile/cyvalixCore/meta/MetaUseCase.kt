package com.cyvalix.mobile.cyvalixCore.meta

/**
 * Log tag shared by everything in this file.
 */
private const val TAG = "MetaUseCase"
