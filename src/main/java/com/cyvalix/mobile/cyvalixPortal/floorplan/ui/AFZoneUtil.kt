package com.cyvalix.mobile.cyvalixPortal.floorplan.ui

import com.cyvalix.mobile.cyvalixPortal.floorplan.model.MarkedZone
import com.mapbox.geojson.Feature

/**
 * Turns a floor plan's marked zones into the zone features of the map source "MZ_SOURCE_ID".
 */
object AFZoneUtil {

    /**
     * A marked zone as drawn: id is the id of the space it covers (the zone's own id without a
     * space), which is also the id of the locker or parking stall on that space.
     */
    data class BuildingSpace(
        val id: String,
        val label: String,
        val geometry: String?,
        val properties: String?,
        val reservable: Boolean,
        val desk: Boolean
    )

    fun getBuildingSpaces(zones: List<MarkedZone>?): List<BuildingSpace?> = zones.orEmpty().map {
        BuildingSpace(
            (it.space?.id ?: it.id ?: 0L).toString(), it.label ?: it.space?.name ?: "", it.geometry,
            it.properties, it.isReservable == true, it.type.equals("desk", true)
        )
    }

    fun getZoneFeatures(spaces: List<BuildingSpace?>?): List<Feature> = spaces.orEmpty().mapNotNull { space ->
        space?.geometry?.let {
            toFeature(it, space.properties).apply {
                addStringProperty("id", space.id)
                addStringProperty("label", space.label)
                addBooleanProperty("desk", space.desk)
                addBooleanProperty("reservable", space.reservable)
            }
        }
    }

    /**
     * A GeoJSON feature from a stored geometry and its stored properties object (none when blank).
     */
    fun toFeature(geometry: String, properties: String?): Feature = Feature.fromJson(
        "{\"type\":\"Feature\",\"geometry\":$geometry,\"properties\":${properties?.takeIf { it.isNotBlank() } ?: "{}"}}"
    )
}
