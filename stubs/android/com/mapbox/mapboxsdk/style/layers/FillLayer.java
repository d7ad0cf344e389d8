// Stand-in for com.mapbox.mapboxsdk.style.layers.FillLayer (Mapbox Maps SDK for Android): filled polygons of a source.
package com.mapbox.mapboxsdk.style.layers;

public class FillLayer extends Layer {
    public FillLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
