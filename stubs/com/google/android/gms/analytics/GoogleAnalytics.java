// Stand-in for the analytics service, which is not rebuilt: it hands out trackers that log their
// hits (see Tracker).
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        // A new object on each call, unlike the library's shared singleton.
        return new GoogleAnalytics(context);
    }

    /** A tracker configured by an XML resource, named after it. */
    public Tracker newTracker(int xmlRes) {
        return new Tracker(context.getResources().getResourceEntryName(xmlRes));
    }

    /** A tracker for a property id. */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
