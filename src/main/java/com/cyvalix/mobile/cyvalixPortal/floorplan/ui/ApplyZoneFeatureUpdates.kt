/*
 * Writes a zoneColor property into each zone feature, then replaces the zone source's data with
 * the same list on the UI thread; a null activity skips that last step.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.text.TextUtils
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

internal fun FloorPlanFragment.applyZoneFeatureUpdates(zoneFeatures: List<Feature>, zoneSource: GeoJsonSource) {
    zoneFeatures.forEach { feature ->
        val id = feature.getStringProperty("id")
        val hasDesk = feature.getBooleanProperty("desk")
        val reservable = feature.getBooleanProperty("reservable")

        // Non-desk zones with an all-digit id found in either map get a status color, and lockers
        // are checked before parking; all others fall to the else branch.
        if (!hasDesk && id != null && TextUtils.isDigitsOnly(id) &&
            (lockersIdMap.containsKey(id) || parkingIdMap.containsKey(id))
        ) {
            if (lockersIdMap.containsKey(id)) {
                val lda = lockersIdMap[id.toString()]
                // Green when the locker entry has an employee, red when it has none or the entry
                // is null.
                if (lda?.employee != null) {
                    feature.addStringProperty("zoneColor", "#00FF00")
                } else {
                    feature.addStringProperty("zoneColor", "#FF0000")
                }
            } else
                if (parkingIdMap.containsKey(id)) {
                    val pda = parkingIdMap[id.toString()]
                    // Green only when status equals "active" exactly; a null state or status gives
                    // red.
                    if (pda?.moduleState?.status?.equals("active") == true) {
                        feature.addStringProperty("zoneColor", "#00FF00")
                    } else {
                        feature.addStringProperty("zoneColor", "#FF0000")
                    }
                }
        }
        else {
            if (feature.hasNonNullValueForProperty("icon") && feature.getStringProperty("icon").isEmpty()) {
                feature.addStringProperty("zoneColor", "#000000")
            }
            // Runs after the icon check, so a reservable zone with an empty icon ends up blue, not
            // black.
            if (reservable) {
                feature.addStringProperty("zoneColor", "#0000FF")

            } // Set the color for reservable zones
        }
    }
    // Update the zoneSource with the modified zoneFeatures
    activity?.runOnUiThread {
        val updatedZoneFeatureCollection = FeatureCollection.fromFeatures(zoneFeatures)
        zoneSource.setGeoJson(updatedZoneFeatureCollection)
    }
}
