/*
 * Once the map style has loaded, pushes the fragment's current markers and marked zones into their
 * GeoJSON sources. Each update runs in the fragment's lifecycleScope, so it is cancelled if the
 * fragment is destroyed.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlinx.coroutines.launch

class UpdateFloorPlanDataStyleListener(private val fragment: FloorPlanFragment) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        val cyvalixSource = style.getSourceAs<GeoJsonSource>("CYVALIX_SOURCE_ID")
        if (fragment.markersList != null) {
            // Copying the list into a local val fixes the list the coroutine uses, even if the
            // fragment's field is replaced later.
            val markersList = fragment.markersList!!
            Log.d("FloorPlan"," takes time ? 1 ${markersList.size}")
            fragment.lifecycleScope.launch {
                updateMarkersSource(fragment, cyvalixSource, markersList)
            }
            // These log lines bracket only the launch, not the end of the source update.
            Log.d("FloorPlan"," takes time ? 3")
        }

        val markedZoneSource = style.getSourceAs<GeoJsonSource>("MZ_SOURCE_ID")
        // The markersList check also gates this block, and markedZoneList may still be null when
        // it is passed on.
        if (fragment.markersList != null) {
            val markedZoneList = fragment.markedZonesList
            Log.d("FloorPlan"," takes time ? 4")
            fragment.lifecycleScope.launch {
                updateMarkedZonesSource(fragment, markedZoneSource, markedZoneList)
            }
            Log.d("FloorPlan"," takes time ? 6")
        }
    }
}
