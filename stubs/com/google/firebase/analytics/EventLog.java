// Stand-in for the event log service, which is not rebuilt: each event is logged.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public class EventLog {

    /** Logs an event with its parameters. */
    public void a(String event, Bundle params) {
        Log.i("EventLog", event + " " + params);
    }
}
