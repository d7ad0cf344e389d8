// Stand-in for com.mapbox.mapboxsdk.Mapbox (Mapbox Maps SDK for Android), whose served AAR lacks a dependency here and
// draws only through native code. It keeps the access token and nothing else.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;
    private final String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        instance = new Mapbox(accessToken);
        return instance;
    }

    public static String getAccessToken() {
        // Null before getInstance here; the SDK throws MapboxConfigurationException instead.
        return instance == null ? null : instance.accessToken;
    }
}
