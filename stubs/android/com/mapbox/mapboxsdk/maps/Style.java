// Stand-in for com.mapbox.mapboxsdk.maps.Style (Mapbox Maps SDK for Android). It keeps its URI (or JSON), sources,
// layers and images by id; nothing is fetched or drawn.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();
    private final String json;

    private Style(String uri, String json) {
        this.uri = uri;
        this.json = json;
    }

    public String getUri() { return uri; }

    public String getJson() { return json; }

    public void addImage(String name, Bitmap image) { images.put(name, image); }

    public Bitmap getImage(String name) { return images.get(name); }

    /**
     * In this stub, a source whose id is already present silently replaces the earlier one, while
     * the Mapbox SDK throws CannotAddSourceException. addLayer below likewise overwrites a layer
     * with the same id, where the SDK throws CannotAddLayerException.
     */
    public void addSource(Source source) { sources.put(source.getId(), source); }

    public Source getSource(String id) { return sources.get(id); }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String id) { return (T) sources.get(id); }

    public List<Source> getSources() { return new ArrayList<>(sources.values()); }

    public void addLayer(Layer layer) { layers.put(layer.getId(), layer); }

    public Layer getLayer(String id) { return layers.get(id); }

    public List<Layer> getLayers() { return new ArrayList<>(layers.values()); }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String uri;
        private String json;
        private final List<Source> sources = new ArrayList<>();
        private final List<Layer> layers = new ArrayList<>();

        public Builder fromUri(String uri) { this.uri = uri; return this; }

        public Builder fromJson(String json) { this.json = json; return this; }

        public Builder withSource(Source source) { sources.add(source); return this; }

        public Builder withLayer(Layer layer) { layers.add(layer); return this; }

        Style build() {
            Style style = new Style(uri, json);
            for (Source s : sources) style.addSource(s);
            for (Layer l : layers) style.addLayer(l);
            return style;
        }
    }
}
