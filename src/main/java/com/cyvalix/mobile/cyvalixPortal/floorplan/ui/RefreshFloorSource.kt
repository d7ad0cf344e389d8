/*
 * Suspending wrapper that hands features to updateAllFeatures, doing nothing when the source is
 * null.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

internal suspend fun FloorPlanFragment.refreshFloorSource(
    source: GeoJsonSource?,
    features: List<Feature>
) {
    source?.let { updateAllFeatures(it, features) }
}
