// Stand-in for com.mapbox.mapboxsdk.style.sources.GeoJsonSource (Mapbox Maps SDK for Android). It keeps the
// features last set on it (getFeatures is this stand-in's own, so a run can show them); nothing is drawn.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
    private FeatureCollection featureCollection;

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        this.featureCollection = features;
    }

    public void setGeoJson(FeatureCollection features) {
        this.featureCollection = features;
    }

    public List<Feature> getFeatures() {
        List<Feature> features = featureCollection == null ? null : featureCollection.features();
        return features == null ? new ArrayList<>() : features;
    }
}
