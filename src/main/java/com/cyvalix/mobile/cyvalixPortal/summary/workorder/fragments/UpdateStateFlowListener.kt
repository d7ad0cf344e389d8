package com.cyvalix.mobile.cyvalixPortal.summary.workorder.fragments

/**
 * Hands the work order overview to the listeners of the state buttons that
 * updateWorkRequestStateFlow builds.
 */
internal class UpdateStateFlowListener(val fragment: WOOverViewFragment<*>)
