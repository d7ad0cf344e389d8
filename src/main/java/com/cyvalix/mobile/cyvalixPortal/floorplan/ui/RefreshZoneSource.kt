/*
 * Sends zone features to updateAllFeatures when zoneSource is non-null; otherwise it returns
 * without work.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

internal suspend fun FloorPlanFragment.refreshZoneSource(
    zoneSource: GeoJsonSource?,
    zoneFeatures: List<Feature>
) {
    zoneSource?.let { updateAllFeatures(it, zoneFeatures) }
}
