/*
 * Exposes markersList as a KMutableProperty0: get returns the fragment's current list, and set
 * assigns the given value, with null passed through.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MarkersListReferenceAlt(fragment: FloorPlanFragment) : MutablePropertyReference0Impl(
    fragment,
    FloorPlanFragment::class.java,
    "markersList",
    "getMarkersList()Ljava/util/List;",
    0
) {
    override fun get(): Any? {
        return (receiver as FloorPlanFragment).markersList
    }

    override fun set(value: Any?) {
        (receiver as FloorPlanFragment).markersList = value as List<Nothing>?
    }
}
