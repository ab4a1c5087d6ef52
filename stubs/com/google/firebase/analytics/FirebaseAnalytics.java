// Stand-in for the event log service, which is not rebuilt: each event is logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        // New each call, unlike the library's singleton.
        return new FirebaseAnalytics();
    }

    /** Logs an event with its parameters. */
    public void logEvent(String event, Bundle params) {
        Log.i("EventLog", event + " " + params);
    }
}
