// Stand-in for the analytics service, which is not rebuilt: it hands out trackers that log their
// hits (see i).
package com.google.android.gms.a;

import android.content.Context;

public class e {

    private final Context context;

    private e(Context context) {
        this.context = context;
    }

    public static e a(Context context) {
        return new e(context);
    }

    /** A tracker configured by an XML resource, named after it. */
    public i a(int xmlRes) {
        return new i(context.getResources().getResourceEntryName(xmlRes));
    }

    /** A tracker for a property id. */
    public i a(String trackingId) {
        return new i(trackingId);
    }
}
