// Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap (Mapbox Maps SDK for Android). Setting a style loads it at once
// (nothing is fetched or drawn) and hands it to the setStyle callback and then to every getStyle callback waiting.
package com.mapbox.mapboxsdk.maps;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap {
    private Style style;
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();

    MapboxMap() {}

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUri(uri), callback);
    }

    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        style = builder.build();
        if (callback != null) callback.onStyleLoaded(style);
        List<Style.OnStyleLoaded> waiting = new ArrayList<>(awaitingStyle);
        awaitingStyle.clear();
        for (Style.OnStyleLoaded c : waiting) c.onStyleLoaded(style);
    }

    /** Calls back now when a style is loaded, else once one is. */
    public void getStyle(Style.OnStyleLoaded callback) {
        if (style != null) callback.onStyleLoaded(style); else awaitingStyle.add(callback);
    }

    public Style getStyle() {
        return style;
    }
}
