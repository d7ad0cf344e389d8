/*
 * Declares a file-level tag constant under the JVM class name FacilityItemKt.
 */
@file:JvmName("FacilityItemKt")

package com.cyvalix.mobile.cyvalixPortal.list.facilitybookinglist

private const val TAG = "FacilityBookingItem"
