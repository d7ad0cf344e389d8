// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics for Android, play-services-analytics).
// It sends nothing: it keeps its fields (screen name, custom dimensions "&cdN", host and app name) and every hit sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();

    public void set(String key, String value) {
        if (value == null) fields.remove(key); else fields.put(key, value);
    }

    public String get(String key) { return fields.get(key); }

    public void setScreenName(String screenName) { set("&cd", screenName); }

    public String getScreenName() { return fields.get("&cd"); }

    public void setHostname(String hostname) { set("&dh", hostname); }

    public void setAppName(String appName) { set("&an", appName); }

    /** Records the hit together with the tracker's current fields (the hit's own values win). */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        if (params != null) hit.putAll(params);
        hits.add(hit);
    }

    /**
     * Not in the library Tracker; it returns the live list of hits.
     */
    public List<Map<String, String>> getHits() { return hits; }
}
