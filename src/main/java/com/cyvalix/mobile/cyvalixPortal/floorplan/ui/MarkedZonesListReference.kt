/*
 * Exposes FloorPlanFragment's markedZonesList as a mutable property reference bound to one
 * fragment instance, so get and set read and write that field through the generic property
 * interface.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class MarkedZonesListReference(fragment: FloorPlanFragment) : MutablePropertyReference0Impl(
    fragment,
    FloorPlanFragment::class.java,
    "markedZonesList",
    "getMarkedZonesList()Ljava/util/List;", 0
) {

    override fun get(): Any? {
        return (this.receiver as FloorPlanFragment).markedZonesList
    }

    override fun set(value: Any?) {
        (this.receiver as FloorPlanFragment).markedZonesList = value as List<AFZoneUtil.BuildingSpace?>?
    }

}
