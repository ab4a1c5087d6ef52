// Stand-in for an analytics tracker: each hit it is given is logged with the screen set on it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String name;
    private String screen;

    Tracker(String name) {
        this.name = name;
    }

    /** Sets the screen of the hits that follow. */
    public void setScreenName(String screen) {
        this.screen = screen;
    }

    /** Sends a hit. */
    public void send(Map<String, String> hit) {
        // The library's tracker dispatches the hit; here nothing is sent.
        Log.i("Tracker", name + " screen=" + screen + " " + hit);
    }
}
