/*
 * Sets three static fields once, when the process starts and before any activity is created, and
 * the screens read them from then on. AnalyticsTest sets analytics back to null to check that
 * events are then dropped.
 */
package com.selrarix.pronet;

import android.app.Application;
import android.graphics.Typeface;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the settings the screens read: the font of their texts, the dealer code that the package
 * dial codes carry, and the event log.
 */
public class MyApplication extends Application {

    public static Typeface mainFont;
    public static String storeCode;
    public static FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        mainFont = Typeface.DEFAULT;
        storeCode = getString(R.string.store_code);
        analytics = FirebaseAnalytics.getInstance(this);
    }
}
