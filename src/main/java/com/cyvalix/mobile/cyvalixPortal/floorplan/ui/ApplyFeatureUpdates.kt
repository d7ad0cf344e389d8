/*
 * Passes each feature to updateFeature on the calling thread, then replaces the source's whole
 * data with that list on the UI thread.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.util.Log
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

internal fun FloorPlanFragment.applyFeatureUpdates(features: List<Feature>, source: GeoJsonSource) {
    features.forEach { feature ->
        updateFeature(feature)
    }
    val adjustedFeatureCollection = FeatureCollection.fromFeatures(features)
    // When the fragment is detached, activity is null and the source keeps its old data.
    activity?.runOnUiThread {
        Log.d("FloorPlan", "updating features ${features.size}")
        source.setGeoJson(adjustedFeatureCollection)
    }
}
