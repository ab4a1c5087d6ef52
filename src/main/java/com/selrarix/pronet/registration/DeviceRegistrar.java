/*
 * Reports this device to the backend: registerDevice builds a GET URL from the Firebase token, the
 * ANDROID_ID and eight notification preferences, then sends it with OkHttp and ignores the
 * response.
 */
package com.selrarix.pronet.registration;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public class DeviceRegistrar {
    Context context;

    /** The backend address that registermalay.php follows. */
    public static String base = "https://app-backend.example/api/gcm3/";

    public DeviceRegistrar(Context context) {
        this.context = context;
    }

    public void registerDevice() {
    	
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        String unique_device_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        
        // Each flag defaults to true when unset and is written as true or false, so with no saved
        // preferences every nX parameter is true. The magnum flag goes out as n4, ahead of n1. A
        // null token is written as the text null.
        String url=base+"registermalay.php?regId="+refreshedToken+"&device_id="+unique_device_id+"&n4="
        		+sp.getBoolean("notifications_magnum_message", true)+"&n1="
        		+sp.getBoolean("notifications_damacai_message", true)+"&n2="
        		+sp.getBoolean("notifications_toto_message", true)+"&n3="
        		+sp.getBoolean("notifications_sabah_message", true)+"&n5="
        		+sp.getBoolean("notifications_sandakan_message", true)+"&n6="
        		+sp.getBoolean("notifications_cash_message", true)+"&n7="
        		+sp.getBoolean("notifications_singapore_message", true)+"&n8="
        		+sp.getBoolean("notifications_singapore_toto_message", true);
        
        // Create a client to perform networking
        OkHttpClient client = new OkHttpClient();

        // Create a new request to send to the server
        Request request = new Request.Builder()
                .url(url)
                .build();

        // execute blocks until the server answers, so registerDevice must run off the main thread,
        // where Android rejects network calls; an IOException is only printed, and there is no
        // retry.
        try {
            // Use the client to send the request
            client.newCall(request).execute();

        } catch (IOException e) {

            e.printStackTrace();
        }
        
    }
}
