// Stand-in for com.mapbox.mapboxsdk.maps.OnMapReadyCallback (Mapbox Maps SDK for Android).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
