// Stand-in for com.mapbox.mapboxsdk.style.layers.Layer (Mapbox Maps SDK for Android): a layer known by its id,
// drawing its source's features (here: nothing is drawn).
package com.mapbox.mapboxsdk.style.layers;

public abstract class Layer {
    private final String id;
    private final String sourceId;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() { return id; }

    public String getSourceId() { return sourceId; }
}
