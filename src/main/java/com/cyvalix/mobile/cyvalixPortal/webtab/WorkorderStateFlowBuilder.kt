package com.cyvalix.mobile.cyvalixPortal.webtab

/**
 * Hands the work request overview to the listeners of the state buttons that
 * updateWorkorderStateFlow builds.
 */
internal class WorkorderStateFlowBuilder(val fragment: SummaryOverviewFragment)
