/*
 * Wraps FloorPlanFragment.currentFloor as a bound property reference, identified by the name and
 * JVM getter signature passed to the superclass.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import com.cyvalix.mobile.cyvalixPortal.floorplan.model.Floor
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CurrentFloorReference(fragment: FloorPlanFragment) : MutablePropertyReference0Impl(
    fragment,
    FloorPlanFragment::class.java,
    "currentFloor",
    "getCurrentFloor()Lcom/cyvalix/mobile/cyvalixPortal/floorplan/model/Floor;",
    0
) {
    override fun get(): Any? {
        return (receiver as FloorPlanFragment).currentFloor
    }

    /**
     * Casts the value to Floor?, so null is accepted and any other type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as FloorPlanFragment).currentFloor = value as Floor?
    }
}
