// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics for Android, play-services-analytics),
// whose classes Maven Central does not serve. It sends nothing: trackers keep what they are given.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {}

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** A new tracker; the XML configuration resource is not read. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
