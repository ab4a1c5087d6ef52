// Stand-in for the push service's instance id, which is not rebuilt: the push token is a random
// value made once per run, and each request for it is logged.
package com.google.firebase.iid;

import android.util.Log;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** The push token. */
    public String getToken() {
        Log.i("InstanceId", "token requested");
        // Never null here; the library returns null until it has a token.
        return token;
    }
}
