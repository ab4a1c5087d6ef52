/*
 * Downloads a JSON array of app entries from a fixed endpoint and turns each entry into an
 * AppInfo, keeping only those whose app_show_android field contains a fixed marker string. The
 * request runs synchronously on the calling thread, so it must be called off the main thread,
 * where Android forbids network calls. Failures never throw to the caller; the list just comes
 * back empty or partial.
 */
package com.selrarix.pronet.network;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.selrarix.pronet.model.AppInfo;

public class AppFetcher {

    public static String baseUrl = "https://apps.example/api/mysql3/";

    public static ArrayList<AppInfo> fetchApps() {

        ArrayList<AppInfo> appInfoList = new ArrayList<AppInfo>();
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(baseUrl + "api_app.php")
                .build();

        String line = "";
        try {
            // After an IOException, line stays empty, so the JSONArray constructor below throws
            // JSONException and an empty list is returned.
            line = client.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            JSONArray jArray = new JSONArray(line);

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json_data = jArray.getJSONObject(i);

                // A missing key makes getString throw, which ends the loop, but entries added
                // before that point are still returned.
                AppInfo appInfo = new AppInfo(
                        json_data.getString("app_id"),
                        json_data.getString("app_name_th"),
                        json_data.getString("app_detail_th"),
                        json_data.getString("app_icon"),
                        json_data.getString("app_url")
                );
                if (json_data.getString("app_show_android").contains("AIS")) {
                    appInfoList.add(appInfo);
                }
            }
        } catch (JSONException e1) {
            Log.e("log_tag", "Error parsing data " + e1.toString());
        }
        return appInfoList;
    }
}
