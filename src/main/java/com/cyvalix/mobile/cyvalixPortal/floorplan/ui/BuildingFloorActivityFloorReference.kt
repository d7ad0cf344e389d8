/*
 * Bound mutable property reference to FloorPlanFragment.currentFloor, so code needing a
 * KMutableProperty0 can read and write the floor; get and set cast the receiver and go straight to
 * the property.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Floor
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class BuildingFloorActivityFloorReference(fragment: FloorPlanFragment) : MutablePropertyReference0Impl(
    fragment,
    FloorPlanFragment::class.java,
    "currentFloor",
    "getCurrentFloor()Lcom/cyvalix/mobile/cyvalixPortal/floorplan/model/Floor;",
    0
) {
    override fun get(): Any? {
        return (receiver as FloorPlanFragment).currentFloor
    }

    override fun set(value: Any?) {
        (receiver as FloorPlanFragment).currentFloor = value as Floor?
    }
}
