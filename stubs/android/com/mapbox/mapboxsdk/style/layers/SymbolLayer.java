// Stand-in for com.mapbox.mapboxsdk.style.layers.SymbolLayer (Mapbox Maps SDK for Android): icons/labels of a source.
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {
    public SymbolLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
