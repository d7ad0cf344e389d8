/*
 * Recolours the marked zones once the map style is ready. If the fragment has a zone list and the
 * style holds the "MZ_SOURCE_ID" source, updateAllZoneFeatures runs in a coroutine tied to the
 * fragment's lifecycle.
 */
package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import androidx.lifecycle.lifecycleScope
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlinx.coroutines.launch

class UpdateZoneColorStyleListener(private val fragment: FloorPlanFragment) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        val markedZonesSource = style.getSourceAs<GeoJsonSource>("MZ_SOURCE_ID")
        if (fragment.markedZonesList != null) {
            val markedZoneList = fragment.markedZonesList
            markedZoneList?.let {
                fragment.lifecycleScope.launch {
                    // When the style has no such source, getSourceAs yields null and nothing is
                    // updated.
                    markedZonesSource?.let {
                        fragment.updateAllZoneFeatures(it, markedZoneList)
                    }
                }
            }
        }
    }
}
